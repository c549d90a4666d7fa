/*
 * Binds the 15-slot camera movie layout: slot 0 is a private root FrameLayout, slots 1 to 14 go to
 * the base class, and the ViewStubs in slots 5 and 14 are wrapped in ViewStubProxy objects. Both
 * proxies are linked back to this binding, and executeBindings forwards to whichever stub has
 * inflated. Only one dirty flag is kept, and nothing else is bound.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.camera_movie_activity: 15 view slots, no variables.
 */
public class CameraMovieActivityBindingImpl extends CameraMovieActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots, e.g. R.id.first_view_stub to 5 and R.id.second_view_stub to 14, the
        // two indices the constructor wraps as stub proxies.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.first_view, 1);
        sViewsWithIds.put(R.id.first_frame_layout, 2);
        sViewsWithIds.put(R.id.second_frame_layout, 3);
        sViewsWithIds.put(R.id.third_frame_layout, 4);
        sViewsWithIds.put(R.id.first_view_stub, 5);
        sViewsWithIds.put(R.id.fourth_frame_layout, 6);
        sViewsWithIds.put(R.id.water_mark_image_view, 7);
        sViewsWithIds.put(R.id.first_relative_layout, 8);
        sViewsWithIds.put(R.id.second_relative_layout, 9);
        sViewsWithIds.put(R.id.third_relative_layout, 10);
        sViewsWithIds.put(R.id.second_view, 11);
        sViewsWithIds.put(R.id.text_view, 12);
        sViewsWithIds.put(R.id.third_view, 13);
        sViewsWithIds.put(R.id.second_view_stub, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CameraMovieActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 plus the 14 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CameraMovieActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order; each slot is cast to the type its position expects, so a
        // mismatch with the id table throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (android.widget.FrameLayout) bindings[6]
            , (com.elrovio.camera.beauty.WaterMarkImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[14])
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        // Each proxy has to know its parent before its stub inflates, so that the stub's binding
        // is attached to this one.
        this.firstViewStub.setContainingBinding(this);
        this.secondViewStub.setContainingBinding(this);
        setRootTag(root);
        // Sets flag 0 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with all bits set; this narrows it to flag 0, the single flag
                // the class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that guards every write to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so nothing is stored and true is returned for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, under the lock, so a rebind requested during the forwarding below
            // stays pending.
            mDirtyFlags = 0;
        }
        // The two stubs are checked independently; either, both or neither may have inflated, and
        // a null binding means there is nothing to forward.
        if (firstViewStub.getBinding() != null) {
            executeBindingsOn(firstViewStub.getBinding());
        }
        if (secondViewStub.getBinding() != null) {
            executeBindingsOn(secondViewStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
