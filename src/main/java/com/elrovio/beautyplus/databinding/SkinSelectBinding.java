/*
 * Wires a dialog layout to its parent class through a 27-slot view array. The layout holds six
 * repeated groups, each a FrameLayout, CircleImageView, AutoFitTextView and ImageView, plus two
 * press-text views and a root RelativeLayout. No variables or expressions are bound, so the class
 * only keeps the usual dirty-flag bookkeeping: construct, invalidate, then clear on rebind.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

public class SkinSelectBinding extends DialogSkinToneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Group n (1 to 6) uses slot 4n-3 for the frame, 4n-2 for the circle image, 4n-1 for the
        // text and 4n for the image view. For example, group 3 uses 9, 10, 11 and 12. The two
        // press-text views follow at 25 and 26.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.fl_skin_1, 1);
        viewIdMap.put(R.id.bg_select_1, 2);
        viewIdMap.put(R.id.tv_skin_1, 3);
        viewIdMap.put(R.id.iv_select_1, 4);
        viewIdMap.put(R.id.fl_skin_2, 5);
        viewIdMap.put(R.id.bg_select_2, 6);
        viewIdMap.put(R.id.tv_skin_2, 7);
        viewIdMap.put(R.id.iv_select_2, 8);
        viewIdMap.put(R.id.fl_skin_3, 9);
        viewIdMap.put(R.id.bg_select_3, 10);
        viewIdMap.put(R.id.tv_skin_3, 11);
        viewIdMap.put(R.id.iv_select_3, 12);
        viewIdMap.put(R.id.fl_skin_4, 13);
        viewIdMap.put(R.id.bg_select_4, 14);
        viewIdMap.put(R.id.tv_skin_4, 15);
        viewIdMap.put(R.id.iv_select_4, 16);
        viewIdMap.put(R.id.fl_skin_5, 17);
        viewIdMap.put(R.id.bg_select_5, 18);
        viewIdMap.put(R.id.tv_skin_5, 19);
        viewIdMap.put(R.id.iv_select_5, 20);
        viewIdMap.put(R.id.fl_skin_6, 21);
        viewIdMap.put(R.id.bg_select_6, 22);
        viewIdMap.put(R.id.tv_skin_6, 23);
        viewIdMap.put(R.id.iv_select_6, 24);
        viewIdMap.put(R.id.tv_dialog_accept, 25);
        viewIdMap.put(R.id.tv_dialog_refuse, 26);
    }

    public SkinSelectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots = root (1) + six groups of four (24) + two press-text views (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includedLayouts, viewIdMap));
    }
    private SkinSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views grouped by type, not by group: the six circle images (2, 6, ...,
        // 22), then the six frames, the six image views, the root at slot 0, the two press-text
        // views, and the six text views.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.CircleImageView) bindings[2]
            , (com.elrovio.widget.CircleImageView) bindings[6]
            , (com.elrovio.widget.CircleImageView) bindings[10]
            , (com.elrovio.widget.CircleImageView) bindings[14]
            , (com.elrovio.widget.CircleImageView) bindings[18]
            , (com.elrovio.widget.CircleImageView) bindings[22]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.elrovio.widget.PressTextView) bindings[25]
            , (com.elrovio.widget.PressTextView) bindings[26]
            , (com.elrovio.widget.AutoFitTextView) bindings[3]
            , (com.elrovio.widget.AutoFitTextView) bindings[7]
            , (com.elrovio.widget.AutoFitTextView) bindings[11]
            , (com.elrovio.widget.AutoFitTextView) bindings[15]
            , (com.elrovio.widget.AutoFitTextView) bindings[19]
            , (com.elrovio.widget.AutoFitTextView) bindings[23]
            );
        // Only toneLayout's lookup tag is cleared here.
        this.toneLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag; setting it marks the binding pending and a rebind is
                // requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id reports true with nothing stored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The rebind consists only of clearing the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
