/*
 * Binds fifteen views of a layout to the fields declared by MosaicActivityBinding. mapBindings
 * collects the views into an array, and the private constructor hands slots 1 to 14 to the
 * superclass in its parameter order and keeps slot 0 as the root. The layout has no variables or
 * binding expressions, so invalidateAll and executeBindings only set and clear the dirty flag, and
 * a rebind changes no view.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class MagicPenBinding extends MosaicActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 1 to 14. Slot 0 is the root, which is found without an id
     * entry, and sIncludes is null because no layouts are included.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gl_surface_view, 1);
        sViewsWithIds.put(R.id.ibtn_undo, 2);
        sViewsWithIds.put(R.id.ibtn_redo, 3);
        sViewsWithIds.put(R.id.ibtn_contrast, 4);
        sViewsWithIds.put(R.id.beauty_bottom_menu, 5);
        sViewsWithIds.put(R.id.rl_material_container, 6);
        sViewsWithIds.put(R.id.ll_mosaic_container, 7);
        sViewsWithIds.put(R.id.rbtn_eraser, 8);
        sViewsWithIds.put(R.id.rv_mosaics, 9);
        sViewsWithIds.put(R.id.ctv_aiming_size, 10);
        sViewsWithIds.put(R.id.ctv_beauty_aiming_size, 11);
        sViewsWithIds.put(R.id.ibtn_beauty_cancel, 12);
        sViewsWithIds.put(R.id.ibtn_beauty_apply, 13);
        sViewsWithIds.put(R.id.tv_beauty_title, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout2;

    public MagicPenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 15 must be the highest slot plus one; an id mapped to slot 15 or above
        // would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MagicPenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: slot 5 comes first
        // and slot 14 last. Each cast must match the view type in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (com.elrovio.beautymain.widget.AimingChooseView) bindings[10]
            , (com.elrovio.widget.ChooseThumbView) bindings[11]
            , (com.elrovio.beautyplus.magic.MagicPenGLSurfaceView) bindings[1]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.elrovio.widget.IconFrontRadioButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[14]
        );
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag used to find the root, then setRootTag tags the root view with
        // this binding so later bind calls on it can find it.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0. Because mDirtyFlags starts as all ones, hasPendingBindings
                // reports true from construction until the first executeBindings.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind only resets the flags, which makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
