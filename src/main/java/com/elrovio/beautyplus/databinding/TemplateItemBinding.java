/*
 * Binds a FilterGroup to an item view, showing the group's description and price and switching
 * views between the free and the paid appearance. setData, or setVariable with id 5, stores the
 * group, marks flag 0x1 and requests a rebind, while invalidateAll marks flag 0x2. executeBindings
 * snapshots and clears the flags under the lock. When either flag is set, it reads the group once
 * and writes texts and visibilities. The constant shape background is applied only for flag 0x2.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class TemplateItemBinding extends ItemShopDetailHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 6 to 8. mapBindings fills the remaining slots 0 to 5 from the layout's
     * binding tags, for nine slots in total.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.filterCount, 7);
        sViewsWithIds.put(R.id.group_Prompt, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivPromptIcon;

    @Override
    public void setData(@Nullable com.renvozo.template.bean.FilterGroup data) {
        // mData is assigned before the flag is raised, so a rebind that follows sees the new
        // group. The flag write is locked because executeBindings reads and clears the flags under
        // the same lock.
        this.mData = data;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners registered on this binding with id 5, the same id that
        // setVariable accepts for the data.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public TemplateItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TemplateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot numbering; for example, the
        // first view argument is slot 6. Both sides must stay aligned.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.countView.setTag(null);
        this.descView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivPromptIcon = (android.widget.ImageView) bindings[1];
        this.ivPromptIcon.setTag(null);
        // Tags the root with this binding so that later bind calls on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them, which drops a pending data flag.
                // executeBindings still reapplies the data-dependent views, because its 0x3 mask
                // includes flag 0x2.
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
        // Id 5 is the only variable handled. Any other id returns false and leaves the binding
        // unchanged.
        if (5 == variableId) {
            setData((com.renvozo.template.bean.FilterGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setData that races with this
            // pass raises a fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvozo.template.bean.FilterGroup data = mData;
        java.lang.String dataHint = null;
        java.lang.String dataLabel = null;
        int dataVipType = 0;
        boolean dataIsFree = false;
        int subtitleViewVisibility = 0;
        int countViewVisibility = 0;
        int descViewVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null group leaves the defaults in place: paid state 0 and null texts. The item
                // is then shown as free, with both text views cleared.
                if (data != null) {
                    // read data.getGroupDesc()
                    dataLabel = data.getGroupDesc();
                    // read data.getGroupPrice()
                    dataHint = data.getGroupPrice();
                    // read data.getPaidState()
                    dataVipType = data.getPaidState();
                }


                // read data.getPaidState() == 0
                dataIsFree = (dataVipType) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsFree) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataIsFree) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // read data.getPaidState() == 0 ? View.VISIBLE : View.GONE
            subtitleViewVisibility = ((dataIsFree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read data.getPaidState() == 0 ? View.VISIBLE : View.INVISIBLE
            countViewVisibility = ((dataIsFree) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read data.getPaidState() == 0 ? View.GONE : View.VISIBLE
            descViewVisibility = ((dataIsFree) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // For paid state 0, subtitleView and countView are shown while descView and the prompt
            // icon are GONE. For paid state 2, subtitleView is GONE, countView is INVISIBLE and
            // keeps its space, and descView and the icon are VISIBLE.
            this.subtitleView.setVisibility(subtitleViewVisibility);
            // priceView gets getGroupPrice, read into dataHint above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, dataHint);
            // countView and descView both show getGroupDesc, but their visibilities ensure exactly
            // one of them is visible: countView for a free group, descView otherwise.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, dataLabel);
            this.countView.setVisibility(countViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, dataLabel);
            this.descView.setVisibility(descViewVisibility);
            // The prompt icon follows descView, so it appears only for groups whose paid state is
            // not 0.
            this.ivPromptIcon.setVisibility(descViewVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when flag 0x2 is set, that is, after invalidateAll, because every argument
            // is a constant. setData alone does not reapply it.
            app.binding.adapter.background.BackgroundHelper.setShapeBackground(this.subtitleView, 0, (int) 0xffffffff,(float) 0.5f,(int) 0x19000000,(float) 10.0f,(float) 0.0f,(float) 0.0f,(float) 0.0f,(float) 0.0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
