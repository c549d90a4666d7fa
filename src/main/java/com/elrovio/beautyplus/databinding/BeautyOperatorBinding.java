/*
 * Binds the slim/reshape operator layout to SlimBinding. mapBindings collects twenty slots. Slots
 * 2 to 19 are found by id, and slots 0 and 1 by binding tag. The private constructor casts each
 * slot and hands the views, plus one ViewStubProxy, to the superclass, and keeps slot 0 in its own
 * field. A synchronized dirty flag records whether a rebind is pending: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it and then runs the help-tips stub's
 * binding once that stub has inflated.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class BeautyOperatorBinding extends SlimBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists slots 2 to 19 only; slots 0 and 1 come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_beauty_operator_container, 2);
        sViewsWithIds.put(R.id.ll_beauty_seekbar_adjust_tip_container, 3);
        sViewsWithIds.put(R.id.xsb, 4);
        sViewsWithIds.put(R.id.beauty_view_area, 5);
        sViewsWithIds.put(R.id.iv_beauty_slim_view, 6);
        sViewsWithIds.put(R.id.ibtn_beauty_undo, 7);
        sViewsWithIds.put(R.id.ibtn_multi_face, 8);
        sViewsWithIds.put(R.id.ibtn_beauty_help, 9);
        sViewsWithIds.put(R.id.vs_show_help_tips, 10);
        sViewsWithIds.put(R.id.ibtn_beauty_contrast, 11);
        sViewsWithIds.put(R.id.fl_multiple_face_layout, 12);
        sViewsWithIds.put(R.id.mmfsv_multiple_face_view, 13);
        sViewsWithIds.put(R.id.ibtn_face_select_cancel, 14);
        sViewsWithIds.put(R.id.v_bottom_multiple_face_cover, 15);
        sViewsWithIds.put(R.id.tv_multiple_face_tip, 16);
        sViewsWithIds.put(R.id.rl_bubble, 17);
        sViewsWithIds.put(R.id.iv_bubble, 18);
        sViewsWithIds.put(R.id.tv_progress, 19);
    }

    /**
     * Starts at -1 and is set to 1 by the constructor's invalidateAll. Only executeBindings
     * returns it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BeautyOperatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, indexes 0 to 19, one more than the highest mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private BeautyOperatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow SlimBinding's parameter order, not slot order. For example, bindings[5]
        // (beauty_view_area) is the second view argument and bindings[12]
        // (fl_multiple_face_layout) the third, so a cast has to match the view at its slot.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageButton) bindings[11]
            , (com.elrovio.beautymain.widget.AlphaImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[14]
            , (com.elrovio.beautymain.widget.AlphaImageButton) bindings[8]
            , (com.elrovio.beautymain.widget.gesturewidget.SlimImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[3]
            , (com.elrovio.makeup.widget.MakeupMultipleFaceSelectView) bindings[13]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[15]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , (com.elrovio.widget.XSeekBar) bindings[4]
            );
        // layoutRoot and mboundView0 are the two tag-located views; their tags are cleared once
        // mapping is done.
        this.layoutRoot.setTag(null);
        // Slot 0 is not passed to the superclass, so this class keeps it itself.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Without a containing binding the proxy cannot create a child binding, and
        // executeBindings would always find getBinding null.
        this.stubPanel.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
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
        // Nothing is stored, so the call leaves the views unchanged.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable is registered to report
        // changes here, and returning false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before running the stub binding so that an invalidateAll during that run
            // leaves the flag set again.
            mDirtyFlags = 0;
        }
        // the help tips stub carries its own binding once inflated
        if (stubPanel.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(stubPanel.getBinding());
        }
    }
}
