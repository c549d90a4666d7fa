/*
 * Binds the item_abtest_group layout and its single variable, an AbTestItem. mapBindings gathers
 * four slots, the root FrameLayout plus three id-tagged views, which the private constructor casts
 * and passes to the parent. setVariable routes id 1 to setAbTestItem, which stores the item,
 * raises dirty bit 0x1, notifies listeners and requests a rebind. executeBindings then takes and
 * clears the flags under the lock without writing to any view.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.item_abtest_group: 4 view slots.
 */
public class ItemAbtestGroupBindingImpl extends ItemAbtestGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.desc_text, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemAbtestGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAbtestGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-binding flag here because bit 0x1 belongs to abTestItem, so
                // right after construction the flags read 0x2.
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
        // Id 1 is the only one accepted, and any other id returns false and leaves the binding
        // unchanged. A value that is not an AbTestItem throws ClassCastException in the cast.
        if (1 == variableId) {
            setAbTestItem((com.elrovio.beautyplus.setting.abtest.AbTestItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAbTestItem(@Nullable com.elrovio.beautyplus.setting.abtest.AbTestItem AbTestItem) {
        // The reference is stored before the flag is raised, outside the lock. For example,
        // starting from 0x2 after construction, the OR below gives 0x3, and executeBindings then
        // resets it to 0.
        this.mAbTestItem = AbTestItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies callbacks on this binding with the same id 1 that setVariable matches.
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a bit raised by a setter
            // just after this step survives into the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): abTestItem
        flag 1 (0x2L): null
    flag mapping end*/
}
