/*
 * Binds the body and face beauty layout to 13 typed views plus a private root, with no variables
 * and no includes. mapBindings walks the inflated tree once and fills a 14-slot array:
 * sViewsWithIds assigns slots 1 to 13, and slot 0 holds the FrameLayout root kept in mboundView0.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the binding's
 * lock, so a rebind request from one thread is visible to the pass that follows.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.fragment_beauty_body_face: 14 view slots, no variables.
 */
public class FragmentBeautyBodyFaceBindingImpl extends FragmentBeautyBodyFaceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here line up with the argument order of the super call below, which casts
        // slot N to the Nth view type. Moving an id to another slot without changing the cast
        // fails with ClassCastException at inflate time.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contract_image_view, 1);
        sViewsWithIds.put(R.id.icon_front_view, 2);
        sViewsWithIds.put(R.id.auto_fit_text_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.frame_layout, 5);
        sViewsWithIds.put(R.id.constraint_layout, 6);
        sViewsWithIds.put(R.id.first_view, 7);
        sViewsWithIds.put(R.id.x_seek_bar, 8);
        sViewsWithIds.put(R.id.press_image_view, 9);
        sViewsWithIds.put(R.id.first_ratio_layout, 10);
        sViewsWithIds.put(R.id.second_ratio_layout, 11);
        sViewsWithIds.put(R.id.press_auto_fit_text_view, 12);
        sViewsWithIds.put(R.id.second_view, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentBeautyBodyFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBeautyBodyFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange has no case to handle.
        super(bindingComponent, root, 0
            , (com.elrovio.camera.widget.CameraContractImageView) bindings[1]
            , (com.elrovio.widget.IconFrontView) bindings[2]
            , (com.elrovio.widget.AutoFitTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (com.elrovio.widget.XSeekBar) bindings[8]
            , (com.elrovio.widget.PressImageView) bindings[9]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[10]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[11]
            , (com.elrovio.widget.PressAutoFitTextView) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 rather than ORing it drops any other bits; with only this one flag
                // defined, the result is the same.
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
        // variableSet starts true and nothing changes it, so any id returns true and no state is
        // touched.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is all executeBindings does, as there are no expressions to evaluate.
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
