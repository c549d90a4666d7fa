/*
 * Binds a layout with a RelativeLayout root into 13 slots, where slot 1 holds the container of an
 * included bottom bar layout whose binding occupies slot 3. The included bar is the one observed
 * field: a change to it sets bit 0x1 in dirtyFlags, and invalidateAll sets bit 0x2.
 * executeBindings clears the flags and runs the included binding's pass, so the nested layout
 * refreshes together with this one. Pending checks, invalidation and the lifecycle owner are all
 * forwarded to the included binding.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrovio.beautyplus.R;

public class BeautyGestureBinding extends BeautySimpleBeautyNewFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 13 matches the slot count passed to mapBindings: the root, the container, the
    // included bar and ten views mapped by id.
    INCLUDES = new ViewDataBinding.IncludedLayouts(13);
    // The include sits inside slot 1, and its binding is stored in slot 3.
    INCLUDES.setIncludes(1, 
            new String[] {"beauty_submodule_new_bottom_bar"},
            new int[] {3},
            new int[] {R.layout.beauty_submodule_new_bottom_bar});
    // R.id.iv_beauty_process_show maps to slot 8, which the private constructor casts to
    // GestureImageView. Slot numbers here must agree with the casts below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_beauty_seekbar_adjust_tip_container, 2);
    sViewsWithIds.put(R.id.rl_beauty_operator_container, 4);
    sViewsWithIds.put(R.id.sb, 5);
    sViewsWithIds.put(R.id.xsb, 6);
    sViewsWithIds.put(R.id.beauty_view_area, 7);
    sViewsWithIds.put(R.id.iv_beauty_process_show, 8);
    sViewsWithIds.put(R.id.ibtn_beauty_contrast, 9);
    sViewsWithIds.put(R.id.rl_bubble, 10);
    sViewsWithIds.put(R.id.iv_bubble, 11);
    sViewsWithIds.put(R.id.tv_progress, 12);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Begins with all bits set, so a new binding reports pending work until executeBindings runs. It
   * is only touched under this instance's lock.
   */
  private long dirtyFlags = -1;

  public BeautyGestureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Forwards the pass to the included bottom bar binding after the flags are cleared.
    ViewDataBinding.executeBindingsOn(includedBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    // True when either the own flags or the included binding report pending work.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (includedBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 records a full invalidation, and the included binding is invalidated too before
        // the rebind is scheduled.
        dirtyFlags = 0x2L;
    }
    includedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Ignores the variable and returns true for every id.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included bottom bar, the only observed field declared by the count of 1
    // given to the superclass.
    switch (localFieldId) {
      case 0 :
        return onBottomBarChange((com.elrovio.beautyplus.databinding.BeautySubmoduleNewBottomBarBinding) object, fieldId);
    }
    return false;
    }
  private boolean onBottomBarChange(com.elrovio.beautyplus.databinding.BeautySubmoduleNewBottomBarBinding object, int fieldId) {
    switch (fieldId) {
      // Field id 0 means the whole object changed. It marks bit 0x1 and returns true, and other
      // ids return false.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }


  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding shares this binding's lifecycle owner.
    includedBinding.setLifecycleOwner(lifecycleOwner);
  }

  private BeautyGestureBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.ImageButton) bindings[9]
        , (com.elrovio.beautymain.widget.gesturewidget.GestureImageView) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (android.view.View) bindings[2]
        , (com.elrovio.beautyplus.databinding.BeautySubmoduleNewBottomBarBinding) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.SeekBar) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (com.elrovio.widget.XSeekBar) bindings[6]
        );
    // Clears the mapping tag on the container in slot 1, which is found by tag rather than by id.
    this.containerLayout.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Associates this binding with the root, then schedules the first pass.
    setRootTag(root);
    invalidateAll();
  }

}
