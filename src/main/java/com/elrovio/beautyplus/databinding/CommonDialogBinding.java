/*
 * Binds a dialog page layout and its one variable, a DialogItem, to the views. setItem stores the
 * item, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2. executeBindings reads the
 * item's visibility whenever either bit is set, and applies the rounded layout's corner radius
 * only when 0x2 is set. Slots 0 to 2 are not in viewIdMap; the constructor clears the tags of
 * imageCover, layoutFooter and layoutRounded after mapping.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class CommonDialogBinding extends DialogCommonViewpagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Only slots 3 to 5 are mapped by ID. The 6 passed to mapBindings must exceed the largest
     * index used anywhere in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.vp_common_dialog_b_d, 3);
        viewIdMap.put(R.id.ll_dialog_indicator, 4);
        viewIdMap.put(R.id.rl_common_dialog_viewpager, 5);
    }

    /**
     * All bits set initially, so the binding counts as pending before invalidateAll narrows the
     * flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CommonDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private CommonDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (com.elrovio.beautymain.widget.RoundCornerRelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
        // Each of these views had a tag that was only needed to locate it during mapping, so the
        // constructor clears it.
        this.imageCover.setTag(null);
        this.layoutFooter.setTag(null);
        this.layoutRounded.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the "refresh everything" bit, separate from the item bit 0x1. Because
            // executeBindings tests 0x3 for the item work, an invalidate also refreshes the cover
            // visibility.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the item. Any other id leaves the binding untouched and returns false.
        // Passing a value that is not a DialogItem throws ClassCastException from the cast.
        if (2 == variableId) {
            setItem((com.elrovio.widget.dialog.common.pager.DialogItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.elrovio.widget.dialog.common.pager.DialogItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR rather than assignment, so a pending 0x2 from invalidateAll is not lost when
            // setItem runs before the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 2, the same id setVariable accepts, before the rebind
        // is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock; a setItem that arrives during the
            // pass sets 0x1 again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrovio.widget.dialog.common.pager.DialogItem item = this.mItem;
        int ItemIsVisibleViewGONEViewVISIBLE = 0;

        // The 0x3 mask covers both a new item (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                boolean itemIsVisible = false;

                // A null item leaves itemIsVisible false, so the cover becomes GONE. If
                // item.isVisible() returns true, the result is VISIBLE.
                if (item != null) {
                    // read item.isVisible
                    itemIsVisible = item.isVisible();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= itemIsVisible ? 0x8L : 0x4L;
                }
                ItemIsVisibleViewGONEViewVISIBLE = itemIsVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageCover.setVisibility(ItemIsVisibleViewGONEViewVISIBLE);
        }
        // Runs only after invalidateAll, including the first pass started by the constructor. A
        // setItem alone (0x1) skips re-applying the radius.
        if ((dirtyFlags & 0x2L) != 0) {

            this.layoutRounded.setCornerRadius(10f);
        }
    }
}
