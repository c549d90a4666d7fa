/*
 * Ties the acne fragment layout to its typed view fields. The constructor gathers seventeen views
 * by id into an array, passes them to the superclass in a fixed order and links the single view
 * stub back to this binding. Rebinding runs on one dirty bit: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it and then forwards the pass
 * to the stub's own binding once the stub has been inflated. There are no variables or observed
 * fields, so nothing else ever sets the bit.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.beauty_acne_fragment_new: 17 view slots, no variables.
 */
public class AcneFragmentBindingImpl extends AcneFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its cell in the bindings array: the ids listed here take cells 1 to
        // 16, and the root takes cell 0 without an entry. A cell number here must match the index
        // cast for that view in the private constructor, or the view lands in the wrong field or
        // the cast fails.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_container, 1);
        sViewsWithIds.put(R.id.right_container, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.acne_button, 4);
        sViewsWithIds.put(R.id.undo_button, 5);
        sViewsWithIds.put(R.id.redo_button, 6);
        sViewsWithIds.put(R.id.compare_button, 7);
        sViewsWithIds.put(R.id.aiming_view, 8);
        sViewsWithIds.put(R.id.mask_image, 9);
        sViewsWithIds.put(R.id.tip_mask, 10);
        sViewsWithIds.put(R.id.face_select_view, 11);
        sViewsWithIds.put(R.id.bottom_layout, 12);
        sViewsWithIds.put(R.id.title_text, 13);
        sViewsWithIds.put(R.id.hint_text, 14);
        sViewsWithIds.put(R.id.overlay_view, 15);
        sViewsWithIds.put(R.id.stub_proxy, 16);
    }

    public AcneFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 17-cell array, one cell per slot,
        // which the private constructor then distributes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AcneFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (com.elrovio.beautymain.widget.AlphaImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (com.elrovio.beautymain.widget.AlphaImageButton) bindings[7]
            , (com.elrovio.beautymain.widget.gesturewidget.AimingImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (com.elrovio.makeup.widget.MakeupMultipleFaceSelectView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[16])
            );
        // The root goes to the superclass as rootLayout, and its tag is cleared once the view has
        // been bound.
        this.rootLayout.setTag(null);
        // Linking the stub here lets the binding created when the stub inflates know this binding
        // as its container.
        this.stubProxy.setContainingBinding(this);
        // Records this binding on the root view so it can be looked up from that view later;
        // invalidateAll then marks it dirty so the first pass runs.
        setRootTag(root);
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
            // Any set bit counts as pending. The flag starts as all ones and the constructor's
            // invalidateAll narrows it to bit 0, so this stays true from construction until
            // executeBindings runs.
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
            // The flag is cleared before the stub's binding runs, so an invalidation raised during
            // that nested pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub inflates; after that, the child binding's pending work
        // runs in the same pass as this one.
        if (stubProxy.getBinding() != null) {
            executeBindingsOn(stubProxy.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
