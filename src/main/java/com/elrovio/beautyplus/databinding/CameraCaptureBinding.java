/*
 * Binds a camera control layout with a FrameLayout root, mapping 21 child views by id into slots 1
 * to 21 plus the root in slot 0. The private constructor passes them to the superclass as typed
 * views, such as IconFrontView buttons, a FastCaptureProgressBar, a SwitchButton and layout
 * containers. There are no includes and no observed fields, so executeBindings only clears
 * dirtyFlags and onFieldChange always returns false. The binding still reports itself pending from
 * construction until the first pass.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class CameraCaptureBinding extends CoverTopBarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so mapBindings receives null here.
    INCLUDES = null;
    // Each id maps to one slot. For example, R.id.mIvBack goes to slot 2, which the constructor
    // casts to IconFrontView, and R.id.sb_fast_capture goes to slot 20, cast to SwitchButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_top_bar, 1);
    sViewsWithIds.put(R.id.mIvBack, 2);
    sViewsWithIds.put(R.id.rl_center, 3);
    sViewsWithIds.put(R.id.mFpbProgress, 4);
    sViewsWithIds.put(R.id.mIvAlbumNew, 5);
    sViewsWithIds.put(R.id.mIvSwitchRatio, 6);
    sViewsWithIds.put(R.id.mIvSwitchCamera, 7);
    sViewsWithIds.put(R.id.mIvSettingNew, 8);
    sViewsWithIds.put(R.id.ll_setting, 9);
    sViewsWithIds.put(R.id.iv_arrow, 10);
    sViewsWithIds.put(R.id.ll_container, 11);
    sViewsWithIds.put(R.id.ll_top_layout, 12);
    sViewsWithIds.put(R.id.ifv_flash, 13);
    sViewsWithIds.put(R.id.ifv_count_down, 14);
    sViewsWithIds.put(R.id.ifv_touch_capture, 15);
    sViewsWithIds.put(R.id.ifv_setting, 16);
    sViewsWithIds.put(R.id.v_line, 17);
    sViewsWithIds.put(R.id.rl_fast_capture, 18);
    sViewsWithIds.put(R.id.tv_fast_capture, 19);
    sViewsWithIds.put(R.id.sb_fast_capture, 20);
    sViewsWithIds.put(R.id.mFastPictureAnimView, 21);
  }

  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings returns true until executeBindings resets it.
   */
  private long dirtyFlags = -1;

  public CameraCaptureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count 22 covers the root at slot 0 and the 21 id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound here; clearing the flags is what ends the pending state.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there are no observed fields to track separately.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for any id without storing anything.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so no change ever requests a rebind.
    return false;
    }

  private CameraCaptureBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the superclass constructor, not slot order. For example, slot 14
    // comes first and slot 13 second, so a change to either side must keep the two in step.
    super(bindingComponent, root, 0
        , (com.elrovio.widget.IconFrontView) bindings[14]
        , (com.elrovio.widget.IconFrontView) bindings[13]
        , (com.elrovio.widget.IconFrontView) bindings[16]
        , (com.elrovio.widget.IconFrontView) bindings[15]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[12]
        , (android.view.View) bindings[21]
        , (com.elrovio.camera.ui.FastCaptureProgressBar) bindings[4]
        , (com.elrovio.widget.IconFrontView) bindings[5]
        , (com.elrovio.widget.IconFrontView) bindings[2]
        , (com.elrovio.widget.IconFrontView) bindings[8]
        , (com.elrovio.widget.IconFrontView) bindings[7]
        , (com.elrovio.widget.IconFrontView) bindings[6]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[18]
        , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[1]
        , (com.elrovio.widget.SwitchButton) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.view.View) bindings[17]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Only the root needs its tag cleared, since every other slot is in sViewsWithIds and is found
    // by id.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass.
    invalidateAll();
  }

}
