/*
 * Binds the cover tips layout: a FrameLayout root holding an image, a floating relative layout,
 * three StrokeTextViews and one ViewStub, with no bindable variables. Construction maps seven
 * slots, wraps the stub in a ViewStubProxy, hands the typed children to the parent, and links the
 * proxy to this binding. Each pass clears the dirty flag and then runs the stub's own binding if
 * the stub has been inflated with one.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.cover_tips: 7 view slots, no variables.
 */
public class CoverTipsBindingImpl extends CoverTipsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are children and slot 0 is the root; slot 5 is a ViewStub.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_subscribe, 1);
        sViewsWithIds.put(R.id.rl_floating, 2);
        sViewsWithIds.put(R.id.tv_floating, 3);
        sViewsWithIds.put(R.id.second_tip_text, 4);
        sViewsWithIds.put(R.id.tv_no_support_video, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CoverTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root plus six child IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CoverTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is wrapped in a ViewStubProxy, so the parent keeps the proxy as tvNoSupportVideo
        // rather than the bare stub.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.elrovio.widget.StrokeTextView) bindings[3]
            , (com.elrovio.widget.StrokeTextView) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (com.elrovio.widget.StrokeTextView) bindings[6]
            );
        // The root has no ID and is not a parent field, so it is kept here from slot 0.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Without this link, a binding created when the stub inflates would not be attached under
        // this one, and executeBindings could not drive it.
        this.tvNoSupportVideo.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 stands for no variable; it only marks a pass as pending.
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
            // Reports success for every variable ID even though none is declared.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are read and reset under the lock that invalidateAll also uses.
            mDirtyFlags = 0;
        }
        // The stub's binding is null until it inflates a layout that has one, so the child pass is
        // skipped until then.
        if (tvNoSupportVideo.getBinding() != null) {
            executeBindingsOn(tvNoSupportVideo.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
