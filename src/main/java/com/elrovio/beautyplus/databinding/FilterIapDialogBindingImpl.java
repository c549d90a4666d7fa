/*
 * Holds the views of the filter purchase dialog layout: recycler views, loading indicators, an
 * image, a ratio layout, text views and a divider go to the superclass, and the root FrameLayout
 * stays in a private field. No variables are declared, so a rebind only sets and clears one dirty
 * bit and changes nothing on screen. The public constructor collects fourteen slots from the
 * inflated tree, and the private one casts each slot to its widget type before handing it on.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.filter_iap_dialog: 14 view slots, no variables.
 */
public class FilterIapDialogBindingImpl extends FilterIapDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The thirteen ids fill slots 1 to 13; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.custom_recycler_view, 1);
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.loading_view_first, 4);
        sViewsWithIds.put(R.id.loading_view_second, 5);
        sViewsWithIds.put(R.id.ratio_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.auto_fit_text, 8);
        sViewsWithIds.put(R.id.press_text_first, 9);
        sViewsWithIds.put(R.id.press_text_second, 10);
        sViewsWithIds.put(R.id.press_text_third, 11);
        sViewsWithIds.put(R.id.text_view, 12);
        sViewsWithIds.put(R.id.divider_view, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FilterIapDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: the root plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FilterIapDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A widget of a different type in any slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.CustomRecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.elrovio.widget.LoadingView) bindings[4]
            , (com.elrovio.widget.LoadingView) bindings[5]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.elrovio.widget.AutoFitTextView) bindings[8]
            , (com.elrovio.widget.PressTextView) bindings[9]
            , (com.elrovio.widget.PressTextView) bindings[10]
            , (com.elrovio.widget.PressTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // With the plain tag cleared, setRootTag can record this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full refresh.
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
        boolean variableSet = true;
            // Without variables, every id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass consists only of resetting the flag, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
