/*
 * Binds the filter shop tag item: a TextView under a FrameLayout root, plus one variable, a
 * FilterShopTag. Setting the tag item stores it, raises dirty bit 0x1, notifies listeners of
 * property 1 and schedules a rebind; the rebind clears the flags and leaves the TextView
 * unchanged.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.item_filter_shop_tag: 2 view slots.
 */
public class ItemFilterShopTagBindingImpl extends ItemFilterShopTagBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_view, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemFilterShopTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFilterShopTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate all and bit 0x1 belongs to the tag item, so the two
                // causes stay distinct in mDirtyFlags.
                mDirtyFlags = 0x2L;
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
        // Id 1 routes to setTagItem and every other id returns false; an object that is not a
        // FilterShopTag throws ClassCastException.
        if (1 == variableId) {
            setTagItem((com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FilterShopTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagItem(@Nullable com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.FilterShopTag TagItem) {
        // Null is accepted and stored like any other value.
        this.tagItem = TagItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notification runs outside the lock and after the field is written, so a listener that
        // reads the binding already sees the new item.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken together with the reset inside one locked step.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tagItem
        flag 1 (0x2L): null
    flag mapping end*/
}
