/*
 * Wraps a six-slot view tree, rooted at a RatioRelativeLayout in slot 0, as a binding with no
 * variables, observables or nested bindings. The constructor passes slots 1 to 5 to the parent,
 * then tags the root and schedules a rebind that only resets the dirty flag.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class MontageLottieBinding extends MontageMaterialLoadingDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_content, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.lav_montage, 3);
        sViewsWithIds.put(R.id.rl_cancel, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }
    // views
    @NonNull
    private final com.renvozo.ratiorelativelayout.RatioRelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public MontageLottieBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MontageLottieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        // Slot 0 is the root and is not handed to the parent, so this class holds it and clears
        // its mapping tag.
        this.mboundView0 = (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist, so every id returns true and nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this returns false for every field.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
