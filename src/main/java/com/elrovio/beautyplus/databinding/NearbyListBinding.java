/*
 * Concrete binding that fills the LocationSearchBinding fields from a 6-slot mapBindings array,
 * with no includes, no variables and no binding expressions. pendingFlags is its only state.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, each under the instance lock.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public class NearbyListBinding extends LocationSearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray sparseViewIds;

  static {
    // Each non-root view is found by its id alone and placed in slots 1 to 5, as listed here.
    sparseViewIds = new SparseIntArray();
    sparseViewIds.put(R.id.tv_cancel, 1);
    sparseViewIds.put(R.id.et_input, 2);
    sparseViewIds.put(R.id.divide_line, 3);
    sparseViewIds.put(R.id.tv_empty_tips, 4);
    sparseViewIds.put(R.id.rv_nearby_list, 5);
  }

  /**
   * -1 sets every bit, so the binding reports pending work until the first executeBindings clears
   * it.
   */
  private long pendingFlags = -1;

  public NearbyListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sparseViewIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.pendingFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        pendingFlags = 1;
    }
    requestRebind();
  }

  private NearbyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root RatioRelativeLayout, passed on as a superclass field. The 0 means no
    // observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // Only the root's binding tag is cleared, since no other view here is tagged.
    this.locationLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields there is nothing to react to, so no change ever triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }
}
