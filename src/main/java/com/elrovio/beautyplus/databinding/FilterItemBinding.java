/*
 * Binds one filter list row by writing the new name of the bound Filter into the title text view.
 * setFilter stores the item and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the mask under the lock, then rewrites the title if either bit
 * is set. setVariable sends variable id 4 to setFilter and reports any other id as not set.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FilterItemBinding extends FilterManagerTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root LinearLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FilterItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots, for the root and the title at slot 1. With no id table, both are found through
        // their binding tags.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setFilter that arrives during the pass
            // sets a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFilterNewName = null;
        com.renvozo.template.bean.Filter item = mFilter;
        long temp = (3 & (dirtyFlags));
        if (temp != 0) {
            // With a null item the name stays null, so the title is set to null text.
            if (item != null) {
                // read item.getFilterNewName()
                itemFilterNewName = item.getFilterNewName();
            }
        }
        // Mask 3 covers both bits. After setFilter the mask is 1, and 1 & 3 = 1. After
        // invalidateAll it is 2, and 2 & 3 = 2. Either way the title is rewritten.
        if ((dirtyFlags & (3)) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemFilterNewName);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops a pending 0x1, but 0x2 alone still passes the
                // mask-3 check.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            if (4 == variableId) {
                setFilter((com.renvozo.template.bean.Filter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFilter(@Nullable com.renvozo.template.bean.Filter Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 4, the same id setVariable accepts, and then schedules a
        // pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    private FilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags by which the title and root were located during mapping.
        this.title.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
}
