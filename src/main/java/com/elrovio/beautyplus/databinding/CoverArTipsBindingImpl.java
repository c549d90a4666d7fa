/*
 * Binds the seven-slot AR tips cover layout: slot 0 is the private root FrameLayout; slots 1 to 4
 * hold a Lottie animation view, a RatioRelativeLayout, a TextView and a StrokeTextView; slots 5
 * and 6 are ViewStubs wrapped in ViewStubProxy objects. Both proxies are linked to this binding,
 * and executeBindings clears the single dirty flag, then forwards to each stub's binding once that
 * stub has inflated.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.cover_ar_tips: 7 view slots, no variables.
 */
public class CoverArTipsBindingImpl extends CoverArTipsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot; first_stub goes to 5 and second_stub to 6, the indices
        // the constructor wraps as stub proxies.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.animation_view, 1);
        sViewsWithIds.put(R.id.ratio_layout, 2);
        sViewsWithIds.put(R.id.tip_text, 3);
        sViewsWithIds.put(R.id.stroke_text, 4);
        sViewsWithIds.put(R.id.first_stub, 5);
        sViewsWithIds.put(R.id.second_stub, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CoverArTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CoverArTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order 1 to 6; a ViewStub is replaced when it inflates, so slots 5 and
        // 6 are wrapped in proxies that follow the inflated view and its binding.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.elrovio.widget.StrokeTextView) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        // Links each proxy to this binding before either stub can inflate, so a stub's binding
        // gets this one as its parent.
        this.firstStub.setContainingBinding(this);
        this.secondStub.setContainingBinding(this);
        setRootTag(root);
        // Sets flag 0 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock guards mDirtyFlags, which executeBindings reads and clears under the
                // same monitor.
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
            // No variables are declared, so nothing is stored and true is returned for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before forwarding, so a rebind requested during the stub work stays pending.
            mDirtyFlags = 0;
        }
        // Each stub is checked on its own; getBinding is null until that stub has inflated and
        // produced a binding.
        if (firstStub.getBinding() != null) {
            executeBindingsOn(firstStub.getBinding());
        }
        if (secondStub.getBinding() != null) {
            executeBindingsOn(secondStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
