/*
 * Binds a filter panel layout with 33 slots. The constructor has mapBindings gather the views into
 * an array, using the id table for indices 2 to 32. It casts each index to its widget type and
 * hands the views to the superclass in that class's parameter order. It then clears the binding
 * tags on two superclass fields, stores itself on the root and requests a first rebind through
 * invalidateAll. No variable or observable is bound, so executeBindings only clears the single
 * dirty bit, and hasPendingBindings then turns false again.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

public class FilterPanelBindingImpl extends BeautyEffectNewFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table starts at index 2; indices 0 and 1 have no id entry, so mapBindings fills them
        // from the views' binding tags instead of by id lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_recommend, 2);
        sViewsWithIds.put(R.id.rl_seekbar_container, 3);
        sViewsWithIds.put(R.id.v_bk_seekbar, 4);
        sViewsWithIds.put(R.id.rl_filter_seekbar_container, 5);
        sViewsWithIds.put(R.id.ll_blur_dark_container, 6);
        sViewsWithIds.put(R.id.cb_dark_corner, 7);
        sViewsWithIds.put(R.id.cb_blur, 8);
        sViewsWithIds.put(R.id.v_blur_line, 9);
        sViewsWithIds.put(R.id.mSbEffectFilter, 10);
        sViewsWithIds.put(R.id.v_bk_new, 11);
        sViewsWithIds.put(R.id.v_bk, 12);
        sViewsWithIds.put(R.id.rl_beauty_filter_container, 13);
        sViewsWithIds.put(R.id.container_list_iv, 14);
        sViewsWithIds.put(R.id.rcv_sort, 15);
        sViewsWithIds.put(R.id.tv_collect_tips, 16);
        sViewsWithIds.put(R.id.rl_filter, 17);
        sViewsWithIds.put(R.id.rl_collect, 18);
        sViewsWithIds.put(R.id.biv_collect, 19);
        sViewsWithIds.put(R.id.rl_left_arrow, 20);
        sViewsWithIds.put(R.id.iv_left_arrow, 21);
        sViewsWithIds.put(R.id.rl_right_arrow, 22);
        sViewsWithIds.put(R.id.iv_right_arrow, 23);
        sViewsWithIds.put(R.id.hsb_filter, 24);
        sViewsWithIds.put(R.id.rl_dismiss_arrow, 25);
        sViewsWithIds.put(R.id.piv_dismiss, 26);
        sViewsWithIds.put(R.id.collect_container, 27);
        sViewsWithIds.put(R.id.pv_collect, 28);
        sViewsWithIds.put(R.id.tv_collect, 29);
        sViewsWithIds.put(R.id.collect_container_right, 30);
        sViewsWithIds.put(R.id.pv_collect_right, 31);
        sViewsWithIds.put(R.id.tv_collect_right, 32);
    }

    public FilterPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 33 sets the array size and must be larger than the highest index in
        // sViewsWithIds, which is 32, so that every entry fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FilterPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not the index order, so bindings[19]
        // comes first and bindings[0] sits near the end. Many indices share a cast type, such as
        // the nine RatioRelativeLayouts, so a wrong index still compiles but attaches the wrong
        // view.
        super(bindingComponent, root, 0
            , (com.elrovio.camera.widget.BreathImageView) bindings[19]
            , (com.elrovio.camera.widget.CheckImageView) bindings[8]
            , (com.elrovio.camera.widget.CheckImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[14]
            , (com.elrovio.widget.HorizonScrollBar) bindings[24]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[6]
            , (com.elrovio.widget.XSeekBar) bindings[10]
            , (com.elrovio.widget.PressImageView) bindings[26]
            , (com.elrovio.widget.PressImageView) bindings[28]
            , (com.elrovio.widget.PressImageView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[13]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[18]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[25]
            , (com.elrovio.camera.widget.ClipRelativeLayout) bindings[17]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[1]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[5]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[20]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[22]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[3]
            , (com.elrovio.widget.AutoFitTextView) bindings[29]
            , (com.elrovio.widget.AutoFitTextView) bindings[32]
            , (com.elrovio.camera.widget.BreathTextView) bindings[16]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            );
        // Drops the binding tags on these two views, so their tags can be used freely after
        // binding.
        this.shapePanel.setTag(null);
        this.nosePanel.setTag(null);
        // Stores this binding on the root, so it can be found later from the view, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used; setting it makes hasPendingBindings report true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it during this call.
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
        // Accepts any variable id and reports success, but keeps nothing, because this class
        // declares no field for a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the rebind does; no view property is set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
