/*
 * Maps the thumbnail cell of an effect list onto the view fields of its parent binding class, with
 * no variables or expressions. The constructor collects the inflated tree into an 8-slot array
 * using the id table. It passes each slot, cast to its widget type, to the superclass and then
 * schedules a first pass that only resets the dirty mask.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

public class EffectThumbBinding extends MyPageAlbumBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here must match the indexes read in the private constructor; slot 0 is
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_thumb, 1);
        sViewsWithIds.put(R.id.iv_mask_bg, 2);
        sViewsWithIds.put(R.id.cb_select, 3);
        sViewsWithIds.put(R.id.iv_imported, 4);
        sViewsWithIds.put(R.id.tv_effect, 5);
        sViewsWithIds.put(R.id.iv_preview, 6);
        sViewsWithIds.put(R.id.iv_gif, 7);
    }

    public EffectThumbBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: ids 1 to 7 plus slot 0, the root SquareView.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, clearing the mask is the entire pass.
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit in use.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing it, since there are no variables.
        return true;
    }

    private EffectThumbBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The casts must follow the superclass parameter order, or they fail at runtime or
            // wire the wrong view.
            super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.elrovio.widget.LoadingView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.elrovio.widget.SquareView) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag by which the root view was located during mapping.
        this.frame.setTag(null);
        setRootTag(root);
        // Replaces the initial mask of -1 with 0x1 and schedules the first pass.
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
}
