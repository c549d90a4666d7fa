/*
 * Connects a layout's views to typed fields, including one view stub; no data variables are bound.
 * mapBindings fills an 18-slot array. This class keeps slot 0 as rootLayout3, while slot 1 goes to
 * the superclass, which stores it as rootLayout. Both views lack ID entries and have their tags
 * cleared in the constructor. executeBindings clears the single full-rebind flag and then runs the
 * stub's binding once the stub has inflated.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautymain.widget.AlphaImageButton;
import com.elrovio.beautymain.widget.gesturewidget.AimingImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.makeup.widget.MakeupMultipleFaceSelectView;

public class BeautyMultiFaceBinding2 extends BeautyEyesEnlargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The highest mapped slot is 17, which gives 18 slots. Slots 0 and 1 are absent here
        // because mapBindings places them by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_beauty_seekbar_adjust_tip_container, 2);
        sViewsWithIds.put(R.id.beauty_view_area, 3);
        sViewsWithIds.put(R.id.iv_beauty_acne_view, 4);
        sViewsWithIds.put(R.id.ibtn_beauty_undo, 5);
        sViewsWithIds.put(R.id.ibtn_multi_face, 6);
        sViewsWithIds.put(R.id.ibtn_beauty_help, 7);
        sViewsWithIds.put(R.id.vs_show_help_tips, 8);
        sViewsWithIds.put(R.id.ibtn_beauty_contrast, 9);
        sViewsWithIds.put(R.id.fl_multiple_face_layout, 10);
        sViewsWithIds.put(R.id.mmfsv_multiple_face_view, 11);
        sViewsWithIds.put(R.id.ibtn_face_select_cancel, 12);
        sViewsWithIds.put(R.id.v_bottom_multiple_face_cover, 13);
        sViewsWithIds.put(R.id.tv_multiple_face_tip, 14);
        sViewsWithIds.put(R.id.rl_bubble, 15);
        sViewsWithIds.put(R.id.iv_bubble, 16);
        sViewsWithIds.put(R.id.tv_progress, 17);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout3;

    public BeautyMultiFaceBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BeautyMultiFaceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the view with no ID, is the first view passed. The 0 means no observable fields,
        // and the stub at slot 8 is wrapped in a ViewStubProxy as the last argument.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[10]
            , (ImageButton) bindings[9]
            , (AlphaImageButton) bindings[7]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[12]
            , (AlphaImageButton) bindings[6]
            , (AimingImageView) bindings[4]
            , (ImageView) bindings[16]
            , (View) bindings[2]
            , (MakeupMultipleFaceSelectView) bindings[11]
            , (RelativeLayout) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (View) bindings[13]
            , new ViewStubProxy((ViewStub) bindings[8])
            );
        // rootLayout is slot 1 as stored by the superclass. Its tag is cleared, and then slot 0's
        // tag on the following lines.
        this.rootLayout.setTag(null);
        this.rootLayout3 = (RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        // Links the stub proxy to this binding, so a binding made when the stub inflates is
        // attached here; executeBindings depends on that binding.
        this.stubProxy.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 requests a full rebind and replaces the all-ones starting
                // value.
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
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub inflates, so before then a pass only clears the
        // flag.
        if (stubProxy.getBinding() != null) {
            executeBindingsOn(stubProxy.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
