/*
 * Maps an in-app purchase screen layout's 18 ID'd views plus its root onto typed superclass
 * fields. The public constructor has mapBindings fill a 19-slot array. Unlike the other bindings
 * here, the private constructor passes slot 0, the root RatioRelativeLayout, to the superclass
 * instead of keeping a local field, then clears the tag of the superclass field rlContent. With no
 * variables or observed fields, invalidateAll sets one dirty bit and executeBindings only clears
 * it.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class FeatureFragment extends ArSanrioPurchaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * IDs map to slots 1 to 18; slot 0 holds the root. The 19 passed to mapBindings must exceed
     * every index.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.iv_title_bg, 1);
        viewIdMap.put(R.id.fl_cover, 2);
        viewIdMap.put(R.id.crv_inapp_info, 3);
        viewIdMap.put(R.id.infiniteViewPager, 4);
        viewIdMap.put(R.id.rv_point, 5);
        viewIdMap.put(R.id.ll_iap, 6);
        viewIdMap.put(R.id.rl_subscribe, 7);
        viewIdMap.put(R.id.subscribe, 8);
        viewIdMap.put(R.id.rl_purchase, 9);
        viewIdMap.put(R.id.pb_purchase, 10);
        viewIdMap.put(R.id.aftv_purchase, 11);
        viewIdMap.put(R.id.rl_rvideo, 12);
        viewIdMap.put(R.id.pb_rvideo, 13);
        viewIdMap.put(R.id.iv_rvideo_play, 14);
        viewIdMap.put(R.id.aftv_rvideo, 15);
        viewIdMap.put(R.id.ptv_restore, 16);
        viewIdMap.put(R.id.iv_close, 17);
        viewIdMap.put(R.id.v_header_bg, 18);
    }

    /**
     * Starts fully set so the binding counts as pending before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FeatureFragment(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array must exist before super runs, hence the delegation to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
    }

    private FeatureFragment(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the superclass parameters. For example, slot 11 (aftv_purchase) and
        // slot 15 (aftv_rvideo) are the first two AutoFitTextViews, and slot 0 appears in the
        // sixteenth position as a RatioRelativeLayout. Several arguments share a type, so swapping
        // them would still compile but bind the wrong view.
        super(bindingComponent, root, 0
                , (com.elrovio.widget.AutoFitTextView) bindings[11]
                , (com.elrovio.widget.AutoFitTextView) bindings[15]
                , (com.elrovio.widget.CustomRecyclerView) bindings[3]
                , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[2]
                , (com.elrovio.widget.InfiniteViewPager) bindings[4]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[1]
                , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[6]
                , (android.widget.ProgressBar) bindings[10]
                , (android.widget.ProgressBar) bindings[13]
                , (com.elrovio.widget.PressTextView) bindings[16]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[7]
                , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.elrovio.widget.AutoFitTextView) bindings[8]
                , (android.view.View) bindings[18]
        );
        // rlContent's tag was only needed to locate the view during mapping, so it is cleared
        // here.
        this.rlContent.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Single-bit flag set under the same lock that executeBindings uses to clear it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // No variables exist; the arguments are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to apply; clearing the flag ends the pending state reported by
        // hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
