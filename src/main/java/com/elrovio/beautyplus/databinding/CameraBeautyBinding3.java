/*
 * Connects a layout's views to typed fields, including two view stubs; no data variables are
 * bound. mapBindings fills a 38-slot array, and every slot from 0 to 37 is handed to the
 * superclass. Slot 0, the RatioRelativeLayout root, is therefore held there as ratioLayout, not in
 * a field of this class. executeBindings clears the single full-rebind flag, then runs the binding
 * of each stub that has inflated.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.beauty.WaterMarkImageView;
import com.elrovio.camera.widget.ExpandLinearLayout;
import com.elrovio.widget.PressStrokeTextView;
import com.elrovio.widget.UpDownSeekBar;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public class CameraBeautyBinding3 extends CameraBeautyBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts are present, so the include table is null.
        sIncludes = null;
        // IDs fill slots 1 to 37. Slot 0 has no ID and is the root, reached through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.riv_camera_beauty_show, 1);
        sViewsWithIds.put(R.id.rl_camera_beauty_bottom_container, 2);
        sViewsWithIds.put(R.id.rl_camera_beauty_bottom, 3);
        sViewsWithIds.put(R.id.btn_save_and_back, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.btn_save_and_share, 6);
        sViewsWithIds.put(R.id.filter_level_container, 7);
        sViewsWithIds.put(R.id.rl_level, 8);
        sViewsWithIds.put(R.id.iv_beauty_level, 9);
        sViewsWithIds.put(R.id.red_point, 10);
        sViewsWithIds.put(R.id.mrlFilters, 11);
        sViewsWithIds.put(R.id.iv_filters, 12);
        sViewsWithIds.put(R.id.vs_story_share_tip, 13);
        sViewsWithIds.put(R.id.vs_water_tips, 14);
        sViewsWithIds.put(R.id.ell_makeup, 15);
        sViewsWithIds.put(R.id.guide_makeup_tip, 16);
        sViewsWithIds.put(R.id.arrow, 17);
        sViewsWithIds.put(R.id.tv_guide_makeup_tip, 18);
        sViewsWithIds.put(R.id.tv_left_free_count, 19);
        sViewsWithIds.put(R.id.v_click_background, 20);
        sViewsWithIds.put(R.id.fl_beauty_level_container, 21);
        sViewsWithIds.put(R.id.fl_beauty_fragment_container, 22);
        sViewsWithIds.put(R.id.tab_container, 23);
        sViewsWithIds.put(R.id.face_beauty_tab, 24);
        sViewsWithIds.put(R.id.body_beauty_tab, 25);
        sViewsWithIds.put(R.id.red_dot, 26);
        sViewsWithIds.put(R.id.camera_table_new, 27);
        sViewsWithIds.put(R.id.v_line_new, 28);
        sViewsWithIds.put(R.id.fl_filters_container, 29);
        sViewsWithIds.put(R.id.sb_beauty_filter_level, 30);
        sViewsWithIds.put(R.id.rl_filter_name, 31);
        sViewsWithIds.put(R.id.mTvFilterGroupName, 32);
        sViewsWithIds.put(R.id.mTvFilterName, 33);
        sViewsWithIds.put(R.id.ll_paid_filter, 34);
        sViewsWithIds.put(R.id.tv_paid_filter, 35);
        sViewsWithIds.put(R.id.share_mask, 36);
        sViewsWithIds.put(R.id.fragment_save_share, 37);
    }

    public CameraBeautyBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the highest slot, 37, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private CameraBeautyBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the superclass's order, not slot order. Slot 17 (R.id.arrow) comes
        // first, and the root, slot 0, is the 28th argument. Slots 13 and 14, the two ViewStubs,
        // are wrapped in ViewStubProxy objects and come last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[17]
            , (ImageButton) bindings[25]
            , (PressStrokeTextView) bindings[5]
            , (ImageView) bindings[4]
            , (PressStrokeTextView) bindings[6]
            , (LinearLayout) bindings[27]
            , (ExpandLinearLayout) bindings[15]
            , (ImageButton) bindings[24]
            , (RelativeLayout) bindings[7]
            , (FrameLayout) bindings[22]
            , (RelativeLayout) bindings[21]
            , (FrameLayout) bindings[29]
            , (FrameLayout) bindings[37]
            , (RelativeLayout) bindings[16]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[34]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (RelativeLayout) bindings[11]
            , (ImageView) bindings[26]
            , (ImageView) bindings[10]
            , (WaterMarkImageView) bindings[1]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[31]
            , (RelativeLayout) bindings[8]
            , (RatioRelativeLayout) bindings[0]
            , (UpDownSeekBar) bindings[30]
            , (View) bindings[36]
            , (ConstraintLayout) bindings[23]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[35]
            , (View) bindings[20]
            , (View) bindings[28]
            , new ViewStubProxy((ViewStub) bindings[13])
            , new ViewStubProxy((ViewStub) bindings[14])
            );
        // ratioLayout is slot 0 as stored by the superclass. Its tag is cleared before setRootTag
        // records this binding on root.
        this.ratioLayout.setTag(null);
        // Both proxies are linked to this binding, so a binding made when either stub inflates is
        // attached to this one.
        this.stubOne.setContainingBinding(this);
        this.stubTwo.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means rebind everything; it overwrites the all-ones
                // value the field starts with.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The two stubs are checked independently. If only one has inflated, only its binding
        // runs; if neither has, the pass just clears the flag.
        if (stubOne.getBinding() != null) {
            executeBindingsOn(stubOne.getBinding());
        }
        if (stubTwo.getBinding() != null) {
            executeBindingsOn(stubTwo.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
