/*
 * Binds a FrameLayout root holding three id-mapped views: a camera layout, a focus view and a
 * cover container. These are passed to the superclass in slots 1 to 3. Nothing is observed and
 * nothing is included, so the binding pass only clears dirtyFlags.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miraclevision.fotoart.R;

public class CameraCoverBinding extends ActivityIdCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts are passed to mapBindings.
    INCLUDES = null;
    // The three ids map to slots 1, 2 and 3. The constructor reads them in reverse order, slot 3
    // first, to match the superclass parameter order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mMTCameraLayout, 1);
    sViewsWithIds.put(R.id.mFocusView, 2);
    sViewsWithIds.put(R.id.cc, 3);
  }

  @NonNull
  private final FrameLayout container;

  /**
   * -1 sets every bit, so the binding counts as pending until executeBindings runs.
   */
  private long dirtyFlags = -1;

  public CameraCoverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count 4 is the root plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, sViewsWithIds));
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
        // The single invalidation bit, since there are no observed fields.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts any variable id and returns true without storing it.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so this always returns false and never triggers a rebind.
    return false;
    }

  private CameraCoverBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.elrovio.camera.xcamera.cover.CoverContainer) bindings[3]
        , (com.elrovio.camera.mvp.SimpleFocusView) bindings[2]
        , (com.renvozo.library.camera.MTCameraLayout) bindings[1]
        );
    this.container = (FrameLayout) bindings[0];
    // Clears the tag on the root, which mapping found as slot 0.
    this.container.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

}
