/*
 * Ties the auto camera layout to its typed view fields. The constructor gathers forty views by id,
 * passes them all to the superclass with the root among them, and links the top and bottom view
 * stubs back to this binding. One dirty bit drives rebinding: invalidateAll sets it and requests a
 * pass, and executeBindings clears it and then forwards the pass to each stub whose layout has
 * been inflated. The layout has no variables or observed fields, so only invalidateAll and the
 * flag's initial value make the binding pending.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * Binding for R.layout.activity_auto_camera: 40 view slots, no variables.
 */
public class ActivityAutoCameraBindingImpl extends ActivityAutoCameraBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids listed here take cells 1 to 39, and the root takes cell 0 without an entry. The
        // cell number is what ties an id to a field, so an entry changed here must also change the
        // index cast for that view in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.overlay, 1);
        sViewsWithIds.put(R.id.check_box, 2);
        sViewsWithIds.put(R.id.capture_view, 3);
        sViewsWithIds.put(R.id.frame_top, 4);
        sViewsWithIds.put(R.id.frame_bottom, 5);
        sViewsWithIds.put(R.id.frame_center, 6);
        sViewsWithIds.put(R.id.frame_left, 7);
        sViewsWithIds.put(R.id.frame_right, 8);
        sViewsWithIds.put(R.id.icon_flash, 9);
        sViewsWithIds.put(R.id.icon_switch, 10);
        sViewsWithIds.put(R.id.icon_settings, 11);
        sViewsWithIds.put(R.id.icon_grid, 12);
        sViewsWithIds.put(R.id.icon_timer, 13);
        sViewsWithIds.put(R.id.image_flash, 14);
        sViewsWithIds.put(R.id.image_grid, 15);
        sViewsWithIds.put(R.id.image_timer, 16);
        sViewsWithIds.put(R.id.image_switch, 17);
        sViewsWithIds.put(R.id.image_beauty, 18);
        sViewsWithIds.put(R.id.image_filter, 19);
        sViewsWithIds.put(R.id.image_capture, 20);
        sViewsWithIds.put(R.id.bottom_panel, 21);
        sViewsWithIds.put(R.id.zoom_seek_bar, 22);
        sViewsWithIds.put(R.id.focus_view, 23);
        sViewsWithIds.put(R.id.progress_bar, 24);
        sViewsWithIds.put(R.id.camera_layout, 25);
        sViewsWithIds.put(R.id.portrait_view, 26);
        sViewsWithIds.put(R.id.stub_top, 27);
        sViewsWithIds.put(R.id.stub_bottom, 28);
        sViewsWithIds.put(R.id.divider_line, 29);
        sViewsWithIds.put(R.id.loading_bar, 30);
        sViewsWithIds.put(R.id.layout_left, 31);
        sViewsWithIds.put(R.id.layout_right, 32);
        sViewsWithIds.put(R.id.top_panel, 33);
        sViewsWithIds.put(R.id.seek_bar_wrapper, 34);
        sViewsWithIds.put(R.id.text_hint, 35);
        sViewsWithIds.put(R.id.text_countdown, 36);
        sViewsWithIds.put(R.id.text_status, 37);
        sViewsWithIds.put(R.id.text_tip, 38);
        sViewsWithIds.put(R.id.text_mode, 39);
    }

    public ActivityAutoCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 40-cell array from the root's view tree for the private constructor to
        // distribute.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityAutoCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order here differs from cell order: the root in cell 0 is the third argument,
        // after overlay in cell 1 and check_box in cell 2. The position decides the superclass
        // field, and the index decides the view. Cells 27 and 28 are wrapped in ViewStubProxy
        // rather than cast, because the stub's layout may not exist yet.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elrovio.autocamera.NewCaptureView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.elrovio.widget.IconFrontView) bindings[9]
            , (com.elrovio.widget.IconFrontView) bindings[10]
            , (com.elrovio.widget.IconFrontView) bindings[11]
            , (com.elrovio.widget.IconFrontView) bindings[12]
            , (com.elrovio.widget.IconFrontView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (com.elrovio.widget.round.RoundLinearLayout) bindings[21]
            , (com.elrovio.widget.BreathVerticalSeekBar) bindings[22]
            , (com.elrovio.camera.mvp.SimpleFocusView) bindings[23]
            , (com.elrovio.camera.ui.FastCaptureProgressBar) bindings[24]
            , (com.renvozo.library.camera.MTCameraLayout) bindings[25]
            , (com.elrovio.autocamera.PortraitView) bindings[26]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[27])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[28])
            , (android.view.View) bindings[29]
            , (android.widget.ProgressBar) bindings[30]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[31]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[32]
            , (com.elrovio.widget.round.RoundLinearLayout) bindings[33]
            , (com.elrovio.widget.VerticalSeekBarWrapper) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (com.elrovio.widget.round.RoundTextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (com.elrovio.widget.round.RoundTextView) bindings[39]
            );
        // The root goes to the superclass as rootLayout, and its tag is cleared once it has been
        // bound.
        this.rootLayout.setTag(null);
        // Each stub is linked on its own, so whichever stub inflates first gets a binding
        // contained by this one.
        this.stubTop.setContainingBinding(this);
        this.stubBottom.setContainingBinding(this);
        // Records this binding on the root view for later lookup, then sets the dirty bit so the
        // first pass runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x1 replaces any other bits; only bit 0 is defined, so this amounts to
                // marking all the bindings dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when the flag is all ones and then bit 0, until
            // executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, since there is no variable for it to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the stub bindings run, so an invalidation raised during their
        // pass stays set for the next one instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each stub is checked separately, because getBinding stays null until that stub inflates.
        // If only the top stub has inflated, its binding still runs and the bottom one is skipped.
        if (stubTop.getBinding() != null) {
            executeBindingsOn(stubTop.getBinding());
        }
        if (stubBottom.getBinding() != null) {
            executeBindingsOn(stubBottom.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
