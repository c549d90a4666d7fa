/*
 * Binds the dialog_share layout: a FrameLayout root, a RelativeLayout, a RecyclerView and an
 * included view_process_share_link layout whose binding is footerBinding. The include is
 * registered as a contained binding and as local field 0. As a result, invalidateAll,
 * hasPendingBindings and executeBindings each also act on footerBinding. A footer change for field
 * id 0 sets bit 0x2, and the pass clears all flags and then runs the footer's bindings.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.dialog_share: 4 view slots, no variables.
 */
public class DialogShareBindingImpl extends DialogShareBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits under the root (index 0) and its binding goes into slot 3. With
        // relative_layout in slot 1 and recycler_view in slot 2, the array needs 4 slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"view_process_share_link"},
            new int[] {3},
            new int[] {R.layout.view_process_share_link});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the footer binding, which onFieldChange
        // receives as local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.elrovio.beautyplus.databinding.ViewProcessShareLinkBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links footerBinding to this binding as its contained child, so the child's rebinds are
        // driven from here.
        setContainedBinding(this.footerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the footer as well keeps hasPendingBindings true through either check until
        // the next pass.
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooterBinding((com.elrovio.beautyplus.databinding.ViewProcessShareLinkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterBinding(com.elrovio.beautyplus.databinding.ViewProcessShareLinkBinding FooterBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the footer bit and returns true so the change leads to a rebind; other
                    // field ids fall through to false.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the footer runs, so the footer's pass is
            // not executed while this binding's lock is held.
            mDirtyFlags = 0;
        }
        executeBindingsOn(footerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): footerBinding
    flag mapping end*/
}
