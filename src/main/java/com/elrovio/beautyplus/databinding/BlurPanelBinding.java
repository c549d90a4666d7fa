/*
 * Connects the views of a blur and movie panel layout to the view fields of its parent binding
 * class, and binds no expressions of its own. The public constructor asks the data binding library
 * to walk the inflated tree and collect views into a 23-slot array, using the id table below. It
 * then hands each slot, cast to its widget type, to the superclass constructor. Since nothing is
 * bound, executeBindings only clears the dirty mask, while invalidateAll and hasPendingBindings
 * still use that mask so the library's rebind cycle runs as usual.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

public class BlurPanelBinding extends MovieBlurListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the array slot where its view is stored, and the private constructor
        // reads those same slot numbers. Changing a number here means changing the matching cast
        // as well. Slot 0 is not listed because it holds the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sb_alpha, 1);
        sViewsWithIds.put(R.id.ll_tab_bar, 2);
        sViewsWithIds.put(R.id.iv_tab_movie, 3);
        sViewsWithIds.put(R.id.v_tab_movie_line, 4);
        sViewsWithIds.put(R.id.iv_tab_blur, 5);
        sViewsWithIds.put(R.id.v_tab_blur_line, 6);
        sViewsWithIds.put(R.id.ll_blur_mode, 7);
        sViewsWithIds.put(R.id.ll_blur_divergent, 8);
        sViewsWithIds.put(R.id.iv_blur_divergent, 9);
        sViewsWithIds.put(R.id.tv_blur_divergent, 10);
        sViewsWithIds.put(R.id.ll_blur_triangle, 11);
        sViewsWithIds.put(R.id.iv_blur_triangle, 12);
        sViewsWithIds.put(R.id.tv_blur_triangle, 13);
        sViewsWithIds.put(R.id.ll_blur_hexagon, 14);
        sViewsWithIds.put(R.id.iv_blur_hexagon, 15);
        sViewsWithIds.put(R.id.tv_blur_hexagon, 16);
        sViewsWithIds.put(R.id.ll_blur_heart, 17);
        sViewsWithIds.put(R.id.iv_blur_heart, 18);
        sViewsWithIds.put(com.miraclevision.fotoart.R.id.iv_vip_tip, 19);
        sViewsWithIds.put(R.id.tv_blur_heart, 20);
        sViewsWithIds.put(R.id.rl_movie_filter, 21);
        sViewsWithIds.put(R.id.rv_movie_list, 22);
    }

    public BlurPanelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: slots 1 to 22 from the id table plus slot 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions depend on the flags, so clearing them is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x1 is the only flag bit this class uses.
                mDirtyFlags = 0x1L;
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
        // No observable fields are tracked, so a field change is never reported as handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, because there are no variables to
        // set.
        return true;
    }

    private BlurPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The casts must follow the order of the superclass constructor's parameters. A slot
            // given to the wrong parameter either fails its cast at runtime or wires the wrong
            // view.
            super(bindingComponent, root, 0
            , (com.elrovio.widget.IconFrontView) bindings[9]
            , (com.elrovio.widget.IconFrontView) bindings[18]
            , (com.elrovio.widget.IconFrontView) bindings[15]
            , (com.elrovio.widget.IconFrontView) bindings[12]
            , (com.elrovio.widget.IconFrontView) bindings[5]
            , (com.elrovio.widget.IconFrontView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.elrovio.widget.XSeekBar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (com.elrovio.widget.AutoFitTextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            );
        // Clears the tag by which this view was located during mapping.
        this.modeLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass. The field initializer has already set the mask to -1
        // by this point, and this call replaces it with 0x1.
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
}
