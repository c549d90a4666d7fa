/*
 * Maps the camera bottom-bar layout's 18 ID'd views onto typed superclass fields. The public
 * constructor has mapBindings fill a 19-slot array, and the private constructor passes those slots
 * in parameter order and keeps slot 0 as the root FrameLayout. With no variables or observed
 * fields, binding state reduces to one dirty bit: invalidateAll sets it and requests a rebind, and
 * executeBindings only clears it.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class CameraBarBinding extends CoverCameraCaptureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view ID to its slot, 1 to 18. Slot 0 is reserved for the root, and every index
     * must stay below the 19 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.rl_bottom_bar, 1);
        viewIdMap.put(R.id.rl_camera_bar, 2);
        viewIdMap.put(R.id.cb, 3);
        viewIdMap.put(R.id.rl_camera_animation_view, 4);
        viewIdMap.put(R.id.iv_camera, 5);
        viewIdMap.put(R.id.ll_ar_enter, 6);
        viewIdMap.put(R.id.iv_ar_enter, 7);
        viewIdMap.put(R.id.tv_ar_enter, 8);
        viewIdMap.put(R.id.tvMontageAlbum, 9);
        viewIdMap.put(R.id.ll_filter_enter, 10);
        viewIdMap.put(R.id.iv_effect_enter, 11);
        viewIdMap.put(R.id.red_dot, 12);
        viewIdMap.put(R.id.tv_filter_enter, 13);
        viewIdMap.put(R.id.sp_center, 14);
        viewIdMap.put(R.id.iv_delete_video, 15);
        viewIdMap.put(R.id.iv_video_finish, 16);
        viewIdMap.put(R.id.cst, 17);
        viewIdMap.put(R.id.bpv_recording_progress, 18);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    /**
     * All bits set at construction, so hasPendingBindings returns true until the first
     * executeBindings pass clears it.
     */
    private long mDirtyFlags = -1L;

    public CameraBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 19-slot array before delegating, so super can receive the already-cast views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
    }

    private CameraBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the superclass parameters. For example, slot 18
        // (bpv_recording_progress) goes first as the breathe-point view and slot 3 (cb) second as
        // the camera button. Swapping two entries of the same type would compile but bind the
        // wrong views.
        super(bindingComponent, root, 0
                , (com.elrovio.camera.xcamera.widget.BBreathePointView) bindings[18]
                , (com.elrovio.camera.xcamera.widget.BCameraButton) bindings[3]
                , (com.elrovio.camera.xcamera.widget.BCameraSwitchTab) bindings[17]
                , (com.elrovio.widget.PressImageView) bindings[7]
                , (com.elrovio.widget.PressImageView) bindings[5]
                , (com.elrovio.widget.PressImageView) bindings[15]
                , (com.elrovio.widget.PressImageView) bindings[11]
                , (com.elrovio.widget.PressImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (android.view.View) bindings[12]
                , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[2]
                , (android.widget.Space) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (com.elrovio.widget.PressAutoFitTextView) bindings[9]
        );
        // Slot 0 is the root FrameLayout; its tag is cleared once the view has been located.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same monitor as executeBindings, so setting and clearing the single 0x1 bit never
        // interleave.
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
        // No variables exist in this layout; the arguments are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply. Resetting to 0 is what makes hasPendingBindings
        // report false after the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
