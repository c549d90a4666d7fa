/*
 * Binds the beauty editing screen's layout to ArEffectsBinding. The public constructor has
 * mapBindings walk the view tree into an eleven-slot array. The private constructor casts each
 * slot to its view type, wraps the three ViewStubs in proxies and passes everything to the
 * superclass. A single dirty flag, guarded by synchronized(this), tracks whether a rebind is
 * pending: invalidateAll sets it and requests a rebind, and executeBindings clears it and then
 * runs the bindings of any stubs that have inflated. No variables or observable fields are bound.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class BeautyBinding extends ArEffectsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, for example R.id.touch_view to 5, so
     * bindings[5] is the view cast to View. Slot 0 is not listed because the root is located by
     * its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.beauty_bottom_menu, 1);
        sViewsWithIds.put(R.id.rl_menu, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_save, 4);
        sViewsWithIds.put(R.id.touch_view, 5);
        sViewsWithIds.put(R.id.rl_ar_container, 6);
        sViewsWithIds.put(R.id.vs_edit_text, 7);
        sViewsWithIds.put(R.id.vs_location, 8);
        sViewsWithIds.put(R.id.vs_face_tips, 9);
        sViewsWithIds.put(R.id.tv_frame, 10);
    }

    /**
     * Starts at -1 so that any nonzero value means work is pending. After the constructor's
     * invalidateAll it is 1 until executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public BeautyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 11 must exceed the highest slot in sViewsWithIds (10), or there is no
        // room for tv_frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BeautyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // stubArEffects (slot 9) comes before locationStub (slot 8) because arguments follow the
        // superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[1]
            , (com.elrovio.widget.PressImageView) bindings[3]
            , (com.elrovio.widget.PressImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[10]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            );
        // Clears the tag that let mapBindings place the root in slot 0.
        this.rootLayout.setTag(null);
        // Each proxy needs its containing binding before the stub inflates, so that it can create
        // the child binding that executeBindings later runs.
        this.editTextStub.setContainingBinding(this);
        this.stubArEffects.setContainingBinding(this);
        this.locationStub.setContainingBinding(this);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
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
            // The initial -1 also counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset inside the lock so that it does not race with invalidateAll setting the flag.
            mDirtyFlags = 0;
        }
        // inflated stubs carry their own bindings
        if (editTextStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(editTextStub.getBinding());
        }
        // getBinding is null while the stub is not inflated, so that stub is skipped.
        if (stubArEffects.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(stubArEffects.getBinding());
        }
        if (locationStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(locationStub.getBinding());
        }
    }
}
