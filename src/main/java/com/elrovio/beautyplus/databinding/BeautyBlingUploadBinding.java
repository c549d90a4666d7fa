/*
 * Wraps a five-slot view tree as a binding with no variables or observable fields. mapBindings
 * fills slots 1 to 4 by id and slot 0 with the root, and the private constructor casts the slots
 * for the parent. A rebind only clears the dirty flag.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class BeautyBlingUploadBinding extends GaldaRixGuideDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.blingView, 1);
        sViewsWithIds.put(R.id.lav_beauty_upload_guide, 2);
        sViewsWithIds.put(R.id.btn_start, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }
    private long mDirtyFlags = -1L;

    public BeautyBlingUploadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one past the highest mapped slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BeautyBlingUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the parent as a RelativeLayout, so no separate root field is kept here.
        super(bindingComponent, root, 0
                , (com.elrovio.widget.BeautyBlingView) bindings[1]
                , (com.elrovio.widget.PressTextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.elrovio.widget.PressTextView) bindings[4]
        );
        // Clears the tag left on rootLayout after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests the first rebind once all fields are in place.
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
            return mDirtyFlags != 0;
        }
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
            // Nothing is bound to views, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
