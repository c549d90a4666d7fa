/*
 * Concrete data binding that finds thirty-seven views by id, plus the root, and passes them to
 * ActivitySubscribeBinding. The static table gives each view id a slot in the array that
 * mapBindings fills from root. The private constructor casts each slot to the type the base
 * constructor expects, in the base's parameter order rather than slot order. The layout binds no
 * variables or observable fields, so the dirty flag only records that a rebind was asked for, and
 * executeBindings clears it without writing to any view.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class VipPurchaseBinding extends ActivitySubscribeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 37 follow this table and slot 0 holds the root, hence the 38 passed to
        // mapBindings; for example tv_privacy_policy goes to slot 37 and is cast to TextView.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_subtitle, 3);
        sViewsWithIds.put(R.id.iv_title, 4);
        sViewsWithIds.put(R.id.ll_count_down, 5);
        sViewsWithIds.put(R.id.tv_left_time, 6);
        sViewsWithIds.put(R.id.ibtn_back, 7);
        sViewsWithIds.put(R.id.rl_banner, 8);
        sViewsWithIds.put(R.id.vp_banner, 9);
        sViewsWithIds.put(R.id.iv_right_first, 10);
        sViewsWithIds.put(R.id.iv_common_banner, 11);
        sViewsWithIds.put(R.id.tv_try_free, 12);
        sViewsWithIds.put(R.id.rrl_monthly, 13);
        sViewsWithIds.put(R.id.tv_month_day_price, 14);
        sViewsWithIds.put(R.id.tv_month, 15);
        sViewsWithIds.put(R.id.rtv_discount_monthly_tips, 16);
        sViewsWithIds.put(R.id.iv_25_discount_monthly_tips, 17);
        sViewsWithIds.put(R.id.tv_month_discount_price, 18);
        sViewsWithIds.put(R.id.tv_month_postfix, 19);
        sViewsWithIds.put(R.id.tv_month_price, 20);
        sViewsWithIds.put(R.id.fl_monthly_loading, 21);
        sViewsWithIds.put(R.id.iv_yearly_shadow, 22);
        sViewsWithIds.put(R.id.rrl_yearly, 23);
        sViewsWithIds.put(R.id.tv_year_day_price, 24);
        sViewsWithIds.put(R.id.tv_year, 25);
        sViewsWithIds.put(R.id.rtv_discount_yearly_tips, 26);
        sViewsWithIds.put(R.id.iv_25_discount_yearly_tips, 27);
        sViewsWithIds.put(R.id.tv_year_discount_price, 28);
        sViewsWithIds.put(R.id.tv_year_postfix, 29);
        sViewsWithIds.put(R.id.tv_year_price, 30);
        sViewsWithIds.put(R.id.fl_yearly_loading, 31);
        sViewsWithIds.put(R.id.rl_bottom, 32);
        sViewsWithIds.put(R.id.tv_restore, 33);
        sViewsWithIds.put(R.id.tv_left_line_divider, 34);
        sViewsWithIds.put(R.id.tv_terms_of_service, 35);
        sViewsWithIds.put(R.id.tv_right_line_divider, 36);
        sViewsWithIds.put(R.id.tv_privacy_policy, 37);
    }

    public VipPurchaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the 38-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private VipPurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. Slot 21 comes first and slot 0, the root,
        // is the twelfth argument, cast to RatioRelativeLayout. Adding or moving a view means
        // changing the table, the slot count and this list together, or a cast fails or the wrong
        // view lands in a field.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[32]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[13]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[23]
            , (com.elrovio.widget.RotateTextView) bindings[16]
            , (com.elrovio.widget.RotateTextView) bindings[26]
            , (android.widget.TextView) bindings[34]
            , (com.elrovio.widget.AutoFitTextView) bindings[6]
            , (com.elrovio.widget.AutoFitTextView) bindings[15]
            , (com.elrovio.widget.AutoFitTextView) bindings[14]
            , (com.elrovio.widget.AutoFitTextView) bindings[18]
            , (com.elrovio.widget.AutoFitTextView) bindings[19]
            , (com.elrovio.widget.AutoFitTextView) bindings[20]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (com.elrovio.widget.AutoFitTextView) bindings[3]
            , (android.widget.TextView) bindings[35]
            , (com.elrovio.widget.AutoFitTextView) bindings[2]
            , (com.elrovio.widget.AutoFitTextView) bindings[12]
            , (com.elrovio.widget.AutoFitTextView) bindings[25]
            , (com.elrovio.widget.AutoFitTextView) bindings[24]
            , (com.elrovio.widget.AutoFitTextView) bindings[28]
            , (com.elrovio.widget.AutoFitTextView) bindings[29]
            , (com.elrovio.widget.AutoFitTextView) bindings[30]
            , (com.elrovio.widget.infiniteview.InfinitePageRecyclerView) bindings[9]
            );
        // The tag on firstRatioLayout is reset to null, and setRootTag then stores this binding on
        // root so DataBindingUtil can find it from the view.
        this.firstRatioLayout.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings from the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only flag bit, since there are no variables; requestRebind runs outside the
        // lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the writers; it is nonzero from invalidateAll until
        // executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the call returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is cleared: no expression writes to any view here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
