/*
 * Binds a FrameLayout root with two id-mapped children: a gesture FrameLayout in slot 1 and an
 * ExposureSeekBar in slot 2. Both are handed to the superclass. With no includes and no observed
 * fields, dirtyFlags is the only state, set by invalidateAll and cleared by executeBindings.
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

public class ExposureGestureBinding extends CoverCameraLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts.
    INCLUDES = null;
    // R.id.fl_gesture maps to slot 1 and R.id.esb to slot 2. The constructor passes slot 2 first
    // to match the superclass parameter order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_gesture, 1);
    sViewsWithIds.put(R.id.esb, 2);
  }

  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Every bit set at start, so hasPendingBindings is true until the first pass clears it.
   */
  private long dirtyFlags = -1;

  public ExposureGestureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root and the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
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
        // One bit covers invalidation because nothing else is tracked.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for every id and keeps nothing.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never cause a rebind.
    return false;
    }

  private ExposureGestureBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.elrovio.widget.ExposureSeekBar) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the root's mapping tag, leaving it free for other use.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

}
