/*
 * Exposes the fourteen id-tagged views of an adjustment page as typed fields, and keeps a single
 * dirty flag that says whether a rebind is pending. mapBindings fills an array with the root and
 * the tagged views. The private constructor casts each slot and hands them to the superclass in
 * slot order. After construction the binding is marked dirty and a rebind is requested.
 * executeBindings just clears the flag, since the layout declares no variables and no observed
 * fields, and the flag is guarded by the instance lock in every method that touches it.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.item_montage_adjust_page: 15 view slots, no variables.
 */
public class ItemMontageAdjustPageBindingImpl extends ItemMontageAdjustPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are slot indexes into the array from mapBindings, and slot 0 is the root. The
        // three seek bars sit at 1, 3 and 5, each followed by its ConstraintLayout at 2, 4 and 6,
        // and the six text views take 9 through 14. For example, value_text maps to 10, so
        // bindings[10] becomes a TextView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.brightness_seek_bar, 1);
        sViewsWithIds.put(R.id.brightness_layout, 2);
        sViewsWithIds.put(R.id.contrast_seek_bar, 3);
        sViewsWithIds.put(R.id.contrast_layout, 4);
        sViewsWithIds.put(R.id.saturation_seek_bar, 5);
        sViewsWithIds.put(R.id.saturation_layout, 6);
        sViewsWithIds.put(R.id.preview_image, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.title_text, 9);
        sViewsWithIds.put(R.id.value_text, 10);
        sViewsWithIds.put(R.id.label_text, 11);
        sViewsWithIds.put(R.id.hint_text, 12);
        sViewsWithIds.put(R.id.reset_text, 13);
        sViewsWithIds.put(R.id.apply_text, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemMontageAdjustPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is the root at slot 0 plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemMontageAdjustPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the slot numbers. The six TextView slots share one type, so reordering
        // these arguments or the ids would compile and silently attach the wrong views. The 0
        // passes zero observed local fields.
        super(bindingComponent, root, 0
            , (com.elrovio.camera.montage.CustomSeekbar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.elrovio.camera.montage.CustomSeekbar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.elrovio.camera.montage.CustomSeekbar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the root's plain tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initial flag with 0x1L and requests the first execution of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Kept outside the lock so the request is made without holding this monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction or the last invalidateAll until
            // executeBindings sets the flag back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without keeping the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated from data, so the bind pass consists only of resetting the dirty
            // flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
