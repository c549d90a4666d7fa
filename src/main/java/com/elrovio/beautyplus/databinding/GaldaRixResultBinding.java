/*
 * Concrete binding for a layout whose forty-one views with ids are found in one pass and handed to
 * the SelfieConfirmLayoutBinding constructor. The public constructor calls mapBindings to fill a
 * 42-slot array, with slot 0 holding the root and slots 1 to 41 filled by way of the id table in
 * sViewsWithIds. The private constructor casts each slot to its view type and passes it on. One
 * dirty-flag word tracks pending work: it is set to 1 by invalidateAll and cleared by
 * executeBindings. executeBindings also runs the bindings of the stub's layout once that stub has
 * been inflated.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautyplus.R;

public class GaldaRixResultBinding extends SelfieConfirmLayoutBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; for example, R.id.save_btn goes to
        // slot 10, which the private constructor casts to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_filter_explain, 1);
        sViewsWithIds.put(R.id.fl_background, 2);
        sViewsWithIds.put(R.id.source_image_view, 3);
        sViewsWithIds.put(R.id.vs_water_tips, 4);
        sViewsWithIds.put(R.id.ai_tips, 5);
        sViewsWithIds.put(R.id.tv_ai_beauty_debug, 6);
        sViewsWithIds.put(R.id.bottomOpt_container, 7);
        sViewsWithIds.put(R.id.cl_bottom_bar, 8);
        sViewsWithIds.put(R.id.saveLoadingView, 9);
        sViewsWithIds.put(R.id.save_btn, 10);
        sViewsWithIds.put(R.id.back_container, 11);
        sViewsWithIds.put(R.id.back_btn, 12);
        sViewsWithIds.put(R.id.back_text, 13);
        sViewsWithIds.put(R.id.sp_left_2, 14);
        sViewsWithIds.put(R.id.edit_container, 15);
        sViewsWithIds.put(R.id.edit_btn, 16);
        sViewsWithIds.put(R.id.edit_text, 17);
        sViewsWithIds.put(R.id.share_container, 18);
        sViewsWithIds.put(R.id.share_btn, 19);
        sViewsWithIds.put(R.id.share_text, 20);
        sViewsWithIds.put(R.id.tv_montage_tip_container, 21);
        sViewsWithIds.put(R.id.tv_montage_tip, 22);
        sViewsWithIds.put(R.id.start_ai_beauty, 23);
        sViewsWithIds.put(R.id.ai_beauty_text, 24);
        sViewsWithIds.put(R.id.imageView2, 25);
        sViewsWithIds.put(R.id.ll_ai_beauty_tips, 26);
        sViewsWithIds.put(R.id.tv_ai_beauty_tips, 27);
        sViewsWithIds.put(R.id.ai_adjustment_container, 28);
        sViewsWithIds.put(R.id.v_ai_logo, 29);
        sViewsWithIds.put(R.id.tv_beauty_title, 30);
        sViewsWithIds.put(R.id.tv_progress, 31);
        sViewsWithIds.put(R.id.ai_beauty_seek_bar, 32);
        sViewsWithIds.put(R.id.tv_natural, 33);
        sViewsWithIds.put(R.id.tv_smooth, 34);
        sViewsWithIds.put(R.id.tv_perclein, 35);
        sViewsWithIds.put(R.id.ll_ai_bottom_menu, 36);
        sViewsWithIds.put(R.id.ibtn_beauty_cancel, 37);
        sViewsWithIds.put(R.id.ibtn_beauty_apply, 38);
        sViewsWithIds.put(R.id.share_mask, 39);
        sViewsWithIds.put(R.id.fragment_save_share, 40);
        sViewsWithIds.put(R.id.clickBarrier, 41);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then sets it to 0x1; any
     * non-zero value means bindings are pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 42 is the array length: the root in slot 0 plus the 41 ids in sViewsWithIds, so adding an id
     * there requires raising this count.
     */
    public GaldaRixResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                42, INCLUDES, sViewsWithIds));
    }

    /**
     * Each cast must match the real view type in the layout, or the language throws
     * ClassCastException here; the argument order must match the superclass constructor's
     * parameters.
     */
    private GaldaRixResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 is the number of observed local fields, which matches onFieldChange
        // ignoring every change; slot 4 holds a ViewStub and is wrapped in a new ViewStubProxy.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (android.widget.SeekBar) bindings[32]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[5]
                , (com.elrovio.widget.IconFrontView) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (com.elrovio.widget.PressStrokeTextView) bindings[13]
                , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.view.View) bindings[41]
                , (com.elrovio.widget.IconFrontView) bindings[16]
                , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[15]
                , (com.elrovio.widget.PressStrokeTextView) bindings[17]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[40]
                , (com.elrovio.widget.AutoFitTextView) bindings[38]
                , (android.widget.TextView) bindings[37]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[10]
                , (com.elrovio.widget.SaveLoadingView) bindings[9]
                , (com.elrovio.widget.IconFrontView) bindings[19]
                , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[18]
                , (android.view.View) bindings[39]
                , (com.elrovio.widget.PressStrokeTextView) bindings[20]
                , (com.elrovio.camera.beauty.WaterMarkImageView) bindings[3]
                , (android.widget.Space) bindings[14]
                , (com.elrovio.widget.PressRelativeLayout) bindings[23]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[22]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[35]
                , (com.elrovio.widget.AutoFitTextView) bindings[31]
                , (android.widget.TextView) bindings[34]
                , (android.view.View) bindings[29]
                , (android.view.View) bindings[1]
                , new ViewStubProxy((android.view.ViewStub) bindings[4])
        );
        // Clears the tag that mapBindings read from this view.
        this.overlayLayout.setTag(null);
        // Links the stub proxy to this binding, so a binding created when the stub inflates has
        // this one as its container.
        stubProxy.setContainingBinding(this);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; it comes last so that every field it may
        // touch is already set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them; only this binding's flags are checked, not those of the stub's binding.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; any non-zero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, after the flag is already set.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id and value, null included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags first, under the lock, so an invalidateAll arriving while the rest
            // runs sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // getBinding() stays null until the stub is inflated with a bound layout; after that, that
        // binding's pending work runs here together with this one.
        if (stubProxy.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(stubProxy.getBinding());
        }
    }
}
