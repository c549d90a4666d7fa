/*
 * Binds the dialog_new_feature_test layout, passing its root RelativeLayout to the base class
 * alongside fourteen id-mapped views. Its binding cycle writes nothing, since the layout has no
 * variables. Unlike the FrameLayout-rooted bindings here, it keeps no mboundView0: it hands
 * bindings[0] to the base constructor as the seventh view argument and clears the tag on the
 * inherited rootLayout. mapBindings fills fifteen slots, invalidateAll sets bit 0x1 and requests a
 * rebind, and executeBindings zeroes mDirtyFlags.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.dialog_new_feature_test: 15 view slots, no variables.
 */
public class DialogNewFeatureTestBindingImpl extends DialogNewFeatureTestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The fourteen ids take slots 1 to 14, with the root in slot 0, so 15 slots are requested
        // from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cdv_count, 1);
        sViewsWithIds.put(R.id.content_scroll, 2);
        sViewsWithIds.put(R.id.dialog_video_view, 3);
        sViewsWithIds.put(R.id.iv_feature_title, 4);
        sViewsWithIds.put(R.id.iv_new_feature, 5);
        sViewsWithIds.put(R.id.iv_show, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.ps_feature_former, 8);
        sViewsWithIds.put(R.id.ps_feature_latter, 9);
        sViewsWithIds.put(R.id.ratio_layout, 10);
        sViewsWithIds.put(R.id.subtitle_text, 11);
        sViewsWithIds.put(R.id.tv_feature_content, 12);
        sViewsWithIds.put(R.id.tv_feature_skip, 13);
        sViewsWithIds.put(R.id.tv_feature_tryit, 14);
    }

    public DialogNewFeatureTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogNewFeatureTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the base constructor's parameter order. bindings[0] sits between
        // bindings[6] and bindings[7] because the root is passed as the seventh view.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.CountDownView) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            , (com.elrovio.widget.VideoPlayView) bindings[3]
            , (com.elrovio.widget.AutoFitTextView) bindings[4]
            , (com.elrovio.widget.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (com.elrovio.widget.PressTextView) bindings[8]
            , (com.elrovio.widget.PressTextView) bindings[9]
            , (com.elrovio.widget.RatioConnerRelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.elrovio.widget.AutoFitTextView) bindings[12]
            , (com.elrovio.widget.PressTextView) bindings[13]
            , (com.elrovio.widget.PressTextView) bindings[14]
            );
        // rootLayout is inherited from the base class. Its tag is cleared here before setRootTag
        // attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a pass is still owed, either from the all-ones starting value
            // or from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
