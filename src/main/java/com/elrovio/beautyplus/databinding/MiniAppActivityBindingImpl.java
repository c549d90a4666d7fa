/*
 * Connects the mini-app activity layout's views to typed fields. Each view is found once, when the
 * binding is built, so callers do not need repeated findViewById lookups. A static table maps view
 * ids to array slots, and mapBindings fills a 21-element array from that table while walking the
 * root view's tree. The private constructor casts each slot and passes it to the parent
 * constructor, then registers this binding on the root. The layout declares no variables, so a
 * binding pass only clears the dirty flag that invalidateAll set.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.mini_app_activity: 21 view slots, no variables.
 */
public class MiniAppActivityBindingImpl extends MiniAppActivityBinding  {

    /**
     * The layout has no include tags, so mapBindings has no nested layouts to resolve into child
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is missing on purpose because
     * it always holds the root view. For example, R.id.go_camera maps to slot 5, which the private
     * constructor casts to PressImageView and passes as the sixth view argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.segment_group, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.go_album_container, 4);
        sViewsWithIds.put(R.id.go_camera, 5);
        sViewsWithIds.put(R.id.save_button, 6);
        sViewsWithIds.put(R.id.go_mini_container, 7);
        sViewsWithIds.put(R.id.preview_icon, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.iv_mini_arrow_down, 10);
        sViewsWithIds.put(R.id.compare_icon, 11);
        sViewsWithIds.put(R.id.overlay_view, 12);
        sViewsWithIds.put(R.id.ratio_layout_one, 13);
        sViewsWithIds.put(R.id.ratio_layout_two, 14);
        sViewsWithIds.put(R.id.ratio_layout_three, 15);
        sViewsWithIds.put(R.id.tool_list, 16);
        sViewsWithIds.put(R.id.title_text, 17);
        sViewsWithIds.put(R.id.subtitle_text, 18);
        sViewsWithIds.put(R.id.hint_text, 19);
        sViewsWithIds.put(R.id.v_top, 20);
    }

    public MiniAppActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 21 must be one more than the highest slot in sViewsWithIds, which is
        // 20 here; a smaller count would leave no room for a mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MiniAppActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order, and that order must match the parent constructor's
        // parameter order. If the layout changes a view's class and this code is not updated, the
        // matching cast fails with a ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (com.elrovio.beautyplus.miniapp.XSegmentButtonGroup) bindings[2]
            , (com.elrovio.widget.PressImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.elrovio.widget.PressImageView) bindings[5]
            , (com.elrovio.widget.PressImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.elrovio.widget.PressImageView) bindings[9]
            , (com.elrovio.widget.PressImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[12]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[13]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[14]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.elrovio.widget.PressAutoFitTextView) bindings[17]
            , (com.elrovio.widget.PressAutoFitTextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            );
        // Clears the tag that the layout put on the root view, and setRootTag then attaches this
        // binding to the root so that later bind lookups on that view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only flag this layout has, and it means that everything must be
                // rebound.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing anything, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a binding pass only clears the flags, which
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
