/*
 * Wraps a 29-slot view tree as a binding with no variables, observable fields or nested bindings.
 * The public constructor lets mapBindings place each view with a listed id in its slot. The
 * private constructor casts slots 1 to 28 in the parent's argument order and keeps the root
 * RelativeLayout from slot 0, then tags the root and requests a first rebind. Each rebind just
 * resets the dirty flags.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class BeautyDefocusBinding extends SoftFocusFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_beauty_seekbar_adjust_tip_container, 1);
        sViewsWithIds.put(R.id.beauty_bottom_menu, 2);
        sViewsWithIds.put(R.id.ll_beauty_hand_operate_bar, 3);
        sViewsWithIds.put(R.id.ll_beauty_hand_mode, 4);
        sViewsWithIds.put(R.id.ctv_beauty_aiming_size, 5);
        sViewsWithIds.put(R.id.rg_hand_mode, 6);
        sViewsWithIds.put(R.id.tv_effects, 7);
        sViewsWithIds.put(R.id.rbtn_draw, 8);
        sViewsWithIds.put(R.id.rbtn_eraser, 9);
        sViewsWithIds.put(R.id.ll_beauty_auto_operate_bar, 10);
        sViewsWithIds.put(R.id.ll_beauty_auto_mode, 11);
        sViewsWithIds.put(R.id.sb_beauty_auto, 12);
        sViewsWithIds.put(R.id.rv_defocus_list, 13);
        sViewsWithIds.put(R.id.rl_beauty_bottom_bar, 14);
        sViewsWithIds.put(R.id.rg_auto_hand, 15);
        sViewsWithIds.put(R.id.rbtn_beauty_bar_auto, 16);
        sViewsWithIds.put(R.id.rbtn_beauty_bar_hand, 17);
        sViewsWithIds.put(R.id.ibtn_beauty_cancel, 18);
        sViewsWithIds.put(R.id.ibtn_beauty_apply, 19);
        sViewsWithIds.put(R.id.ll_cancel, 20);
        sViewsWithIds.put(R.id.iv_cancel, 21);
        sViewsWithIds.put(R.id.beauty_view_area, 22);
        sViewsWithIds.put(R.id.iv_beauty_focus_view, 23);
        sViewsWithIds.put(R.id.ibtn_beauty_undo, 24);
        sViewsWithIds.put(R.id.ibtn_beauty_contrast, 25);
        sViewsWithIds.put(R.id.xsb, 26);
        sViewsWithIds.put(R.id.ibtn_beauty_help, 27);
        sViewsWithIds.put(R.id.view_trans_mask, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public BeautyDefocusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 covers slots 0 to 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private BeautyDefocusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields. Each cast is tied to a slot number, so changing a slot
        // in sViewsWithIds without changing its index here would hand the parent the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[22]
                , (com.elrovio.widget.ChooseThumbView) bindings[5]
                , (android.widget.ImageButton) bindings[19]
                , (android.widget.ImageButton) bindings[18]
                , (android.widget.ImageButton) bindings[25]
                , (com.elrovio.beautymain.widget.AlphaImageButton) bindings[27]
                , (android.widget.ImageButton) bindings[24]
                , (com.elrovio.beautymain.widget.gesturewidget.DefocusImageView) bindings[23]
                , (com.elrovio.widget.PressImageView) bindings[21]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.view.View) bindings[1]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.RadioButton) bindings[16]
                , (android.widget.RadioButton) bindings[17]
                , (com.elrovio.widget.IconFrontRadioButton) bindings[8]
                , (com.elrovio.widget.IconFrontRadioButton) bindings[9]
                , (android.widget.RadioGroup) bindings[15]
                , (android.widget.RadioGroup) bindings[6]
                , (android.widget.RelativeLayout) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.SeekBar) bindings[12]
                , (com.elrovio.widget.IconFrontLayout) bindings[7]
                , (android.view.View) bindings[28]
                , (com.elrovio.widget.XSeekBar) bindings[26]
        );
        // Slot 0 is the root, which the parent does not receive, so this class keeps it and clears
        // its mapping tag.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil find this binding from the root view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit, and it replaces the -1 start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // executePendingBindings in the base class checks this first and skips executeBindings
            // when it is false.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and dropped, since the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag ends the pending state. No view properties are set.
            mDirtyFlags = 0;
        }
    }
}
