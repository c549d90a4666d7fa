/*
 * Binds the shop filter-detail layout and pushes one FilterGroup variable, template, into two text
 * views: its group name into titleText and its description into primaryText. setTemplate or
 * setVariable with id 1 stores the group, raises dirty bit 0x1 and requests a rebind.
 * invalidateAll raises bit 0x2 instead. executeBindings reads and clears both bits under the lock
 * and rewrites the two texts when either bit was set. The other ten mapped views, and the
 * FrameLayout root kept privately, are only exposed, not filled.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.fragment_shop_filter_detail: 13 view slots.
 */
public class FragmentShopFilterDetailBindingImpl extends FragmentShopFilterDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 12 map in this order; titleText is slot 2 and primaryText is slot 9, the two
        // views executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_front, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.picture, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.frame_layout, 6);
        sViewsWithIds.put(R.id.overlay, 7);
        sViewsWithIds.put(R.id.avatar, 8);
        sViewsWithIds.put(R.id.primary_text, 9);
        sViewsWithIds.put(R.id.secondary_text, 10);
        sViewsWithIds.put(R.id.price_text, 11);
        sViewsWithIds.put(R.id.footer, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentShopFilterDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the twelve ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentShopFilterDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. A change inside the FilterGroup object
        // therefore does not refresh the texts until setTemplate or invalidateAll is called again.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.IconFrontView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (com.elrovio.widget.CircleImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough to make executeBindings refresh both texts, because it
                // tests against 0x3.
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
        // Id 1 routes to setTemplate; other ids return false. A value of another type throws
        // ClassCastException at the cast, and null is accepted.
        if (1 == variableId) {
            setTemplate((com.renvozo.template.bean.FilterGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTemplate(@Nullable com.renvozo.template.bean.FilterGroup Template) {
        // Storing null is allowed; the next rebind then sets both texts to null.
        this.mTemplate = Template;
        synchronized(this) {
            // OR keeps a pending 0x2, so both reasons for rebinding survive until executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property id 1 changed, then requests the
        // rebind.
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
            dirtyFlags = mDirtyFlags;
            // The mask is cleared inside the lock, so a setTemplate call arriving mid-rebind
            // raises its bit again and triggers a later pass.
            mDirtyFlags = 0;
        }
        // mTemplate is read once into a local, so both texts come from the same group even if
        // setTemplate runs during this pass.
        com.renvozo.template.bean.FilterGroup template = mTemplate;
        java.lang.String groupName = null;
        java.lang.String groupDesc = null;
        // 0x3 combines the template bit and the invalidate bit. For example, after setTemplate the
        // mask is 0x1 and 0x1 & 0x3 = 1, so the texts update; a mask of 0 skips them.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null template both strings stay null, so the texts are cleared rather than
            // left stale.
            if (template != null) {
                groupName = template.getGroupName();
                groupDesc = template.getGroupDesc();
            }
            // TextViewBindingAdapter.setText compares against the view's current text and skips
            // the set when they are equal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, groupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, groupDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): template
        flag 1 (0x2L): null
    flag mapping end*/
}
