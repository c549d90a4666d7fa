/*
 * Applies fixed styling and sizes to the views of a store item cell; there are no variables.
 * invalidateAll sets dirty bit 0x1. executeBindings then reads three heights from HomeLayoutParams
 * and passes them, together with literal shape arguments, to BackgroundHelper for the divider,
 * check mark and container. The heights are read during each pass, so a later invalidateAll
 * reapplies whatever HomeLayoutParams returns at that moment.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miraclevision.fotoart.R;

public class StoreItemBinding extends HomeFilterMaterialBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids start at slot 3 because slots 0 to 2 hold the container, divider and check mark,
        // which are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvType, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.ivIap, 5);
    }

    public StoreItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: slots 0 to 2 are tagged views, and slots 3 to 5 come from the id table.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock lets a concurrent invalidateAll schedule
            // a new pass, so it is not lost.
            mDirtyFlags = 0;
        }
        int height = 0;
        float height1 = 0.0f;
        int height2 = 0;
        // The heights stay 0 unless bit 0x1 is set; because both checks test the same bit, the
        // zeros are never applied.
        long temp = (1 & (dirtyFlags));
        if (temp != 0) {
            height = com.elrovio.home.HomeLayoutParams.getCompactHeight();
            height1 = com.elrovio.home.HomeLayoutParams.getPairHeight();
            height2 = com.elrovio.home.HomeLayoutParams.getExpandedHeight();
        }
        // This is the only branch. Every view update depends on bit 0x1, which only invalidateAll
        // sets.
        if ((dirtyFlags & (1)) != 0) {
            app.binding.adapter.background.BackgroundHelper.setShapeBackground(this.divider, 1, -986896, 1.0f, -4605511, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            app.binding.adapter.background.BackgroundHelper.setHeight(this.checkMark, height);
            // The container receives both a ratio (height1) and a height (height2), read from
            // separate HomeLayoutParams calls.
            app.binding.adapter.background.BackgroundHelper.setRatio(this.container, height1);
            app.binding.adapter.background.BackgroundHelper.setHeight(this.container, height2);
            app.binding.adapter.background.BackgroundHelper.setShapeBackground(this.container, 0, -1, 0.5f, 419430400, 6.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this class uses.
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

    private StoreItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Each cast must match the superclass parameter at the same position; slot 0 is the
            // ratio container root.
            super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that located these three views, which are the ones executeBindings
        // styles.
        this.divider.setTag(null);
        this.checkMark.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the initial mask of -1 with 0x1, so the first pass applies the heights and
        // backgrounds.
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
}
