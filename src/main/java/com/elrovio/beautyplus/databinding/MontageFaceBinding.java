/*
 * Wraps a seven-slot view tree as a binding with no variables, observables or nested bindings.
 * Slots 1 to 6 come from ids and slot 0 is the root FrameLayout. A rebind only clears the dirty
 * flag.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class MontageFaceBinding extends CoverCreateMontageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_top_bar, 1);
        sViewsWithIds.put(R.id.ifv_back, 2);
        sViewsWithIds.put(R.id.ifv_switch, 3);
        sViewsWithIds.put(R.id.rl_montage_preview, 4);
        sViewsWithIds.put(R.id.iv_montage_face, 5);
        sViewsWithIds.put(R.id.tv_montage_no_face_tip, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public MontageFaceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one past the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MontageFaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elrovio.widget.IconFrontView) bindings[2]
                , (com.elrovio.widget.IconFrontView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
        );
        // The parent receives only slots 1 to 6, so the root is kept here and its mapping tag is
        // cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with bit 0x1 and requests the first rebind.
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
            // The base class rebinds only while this returns true.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the bit is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
