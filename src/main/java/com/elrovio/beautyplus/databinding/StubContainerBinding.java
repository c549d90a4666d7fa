/*
 * Wires a root FrameLayout and one ViewStub to its parent class, and accepts a Boolean variable
 * under id 3. The stub is wrapped in a ViewStubProxy linked to this binding. executeBindings runs
 * the inflated stub's bindings once that binding exists. The confirmed value is only stored; no
 * expression here reads it, so no view changes when it is set.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

public class StubContainerBinding extends CoverSelfieConfirmBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // The stub takes slot 1 after the root at 0, which gives the size 2 below.
        viewIdMap.put(R.id.vs, 1);
    }

    public StubContainerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }
    private StubContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ViewStub in slot 1 is wrapped in a ViewStubProxy, so its layout can be inflated
        // later and bound then.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            );
        this.confirmFrame.setTag(null);
        // Ties the proxy to this binding, so a binding inflated from the stub belongs to this one.
        this.confirmStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2) is mapped, and bit 0 is never set in this class.
                mDirtyFlags = 0x2L;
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
        // Variable id 3 is the Boolean; any other id returns false. A non-Boolean value fails the
        // cast with ClassCastException.
        if (3 == variableId) {
            setConfirmed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirmed(@Nullable java.lang.Boolean Confirmed) {
        // Only stores the value: no dirty bit, no property notification and no rebind request
        // follow.
        this.confirmed = Confirmed;
    }
        

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the stub's binding runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The stub's binding is null until the stub is inflated, so before that this pass does
        // nothing more.
        if (this.confirmStub.getBinding() != null) {
            executeBindingsOn(this.confirmStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
