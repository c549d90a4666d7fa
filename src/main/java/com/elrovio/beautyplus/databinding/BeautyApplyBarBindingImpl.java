/*
 * Binds a bar layout with six slots to the view fields of its superclass. The constructor collects
 * the root RelativeLayout and five views found by id, passes the five to the superclass, stores
 * this binding on the root and marks the binding dirty. No variable or observable field is bound,
 * so each rebind only clears the dirty flag, and hasPendingBindings returns false after the first
 * executeBindings.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

public class BeautyApplyBarBindingImpl extends BeautySubmoduleNewBottomBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array; index 0 has no entry because
        // mapBindings fills it with the root from the root's layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_divide, 1);
        sViewsWithIds.put(R.id.ibtn_beauty_cancel, 2);
        sViewsWithIds.put(R.id.tv_beauty_title, 3);
        sViewsWithIds.put(R.id.ibtn_beauty_apply, 4);
        sViewsWithIds.put(R.id.tv_beauty_apply, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BeautyApplyBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BeautyApplyBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's parameter order, not the index order; swapping bindings[4]
        // and bindings[2] would still compile, because both are ImageButtons, but the apply and
        // cancel fields would then get each other's buttons.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (com.elrovio.widget.PressTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag, so the root's tag is free for other uses once binding is set up.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the one bit this class tracks, so
                // hasPendingBindings reports true until executeBindings clears it.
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
            // Returns true for any id without keeping the value; this class has no field that
            // holds a variable.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
