/*
 * Binds one filter group card from a FilterGroup item. The group name goes into indicatorName, and
 * the group color integer styles the two divider backgrounds and colors the price text. setItem
 * stores the item and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings splits
 * its work by mask: views that depend on the item update when either bit is set, while the root
 * layout's fixed background is applied only on a full invalidation. setVariable accepts id 5 and
 * rejects all other ids.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

public class TemplateItemBinding2 extends ShopFilterGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids use slots 5 to 11. Slot 0 is the root and slots 1 to 4 are the tagged views that
        // executeBindings updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_Icon, 5);
        sViewsWithIds.put(R.id.filterCount, 6);
        sViewsWithIds.put(R.id.btn_hot_area, 7);
        sViewsWithIds.put(R.id.premiumBtn, 8);
        sViewsWithIds.put(R.id.downloadBtn, 9);
        sViewsWithIds.put(R.id.download_progress, 10);
        sViewsWithIds.put(R.id.tryNowBtn, 11);
    }
    /**
     * The root ConstraintLayout from slot 0, kept here because executeBindings sets its
     * background.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TemplateItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: slots 0 to 4 come from binding tags, and slots 5 to 11 come from the id table.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemColorInt = 0;
        // mItem is read outside the lock; the pass uses whatever item is set at this moment.
        com.renvozo.template.bean.FilterGroup item = mItem;
        java.lang.String itemGroupName = null;
        long temp = (3 & (dirtyFlags));
        if (temp != 0) {
            // With a null item, the color stays 0 and the name stays null. The dividers and price
            // text then get color 0, and the name text is cleared.
            if (item != null) {
                // read item.getGroupName()
                itemGroupName = item.getGroupName();
                // read item.getGroupColorInt()
                itemColorInt = item.getGroupColorInt();
            }
        }
        // Mask 3 covers both bits, so these views update after setItem (1 & 3 = 1) and after
        // invalidateAll (2 & 3 = 2).
        if ((dirtyFlags & (3)) != 0) {
            app.binding.adapter.background.BackgroundHelper.setShapeBackground(this.topDivider, 0, 0, 1.0f, itemColorInt, 6.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            app.binding.adapter.background.BackgroundHelper.setShapeBackground(this.bottomDivider, 0, itemColorInt, 0.0f, 0, 4.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indicatorName, itemGroupName);
            this.priceText.setTextColor(itemColorInt);
        }
        // Mask 2 only matches invalidateAll. After setItem alone the mask is 1 and 1 & 2 = 0, so
        // the root background is not redrawn. The constructor's invalidateAll sets the mask to 2,
        // so the background is drawn on the first pass.
        if ((dirtyFlags & (2)) != 0) {
            app.binding.adapter.background.BackgroundHelper.setShapeBackground(this.rootLayout, 0, -1, 0.5f, 419430400, 6.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops a pending 0x1, but 2 & 3 is still nonzero, so
                // the item views refresh anyway.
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
            // 5 is the id that setItem also passes to notifyPropertyChanged.
            if (5 == variableId) {
                setItem((com.renvozo.template.bean.FilterGroup) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renvozo.template.bean.FilterGroup Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 5 and then schedules a pass for bit 0x1.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    private TemplateItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The casts must follow the superclass parameter order; a mismatch fails its cast at
            // runtime or wires the wrong view.
            super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.elrovio.widget.CircleImageView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.elrovio.widget.AutoFitTextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags that located the four views bound under mask 3.
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.indicatorName.setTag(null);
        this.priceText.setTag(null);
        // The root is assigned before invalidateAll, because the mask-2 branch of executeBindings
        // uses it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
}
