/*
 * Binds the item_home_material_module layout, exposing its InnerRecyclerView and a title TextView
 * through inflate and bind factories. Overloads without a component pass the default
 * DataBindingComponent to the component-taking versions, which do the inflating or binding by
 * layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.home.InnerRecyclerView;

public abstract class ItemHomeMaterialModuleBinding extends ViewDataBinding {
  @NonNull
  public final InnerRecyclerView innerRecyclerView;

  @NonNull
  public final TextView titleText;

  protected ItemHomeMaterialModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InnerRecyclerView innerRecyclerView, TextView titleText) {
    // Both views are assigned once, to final fields, from the arguments the concrete subclass
    // supplies.
    super(_bindingComponent, _root, _localFieldCount);
    this.innerRecyclerView = innerRecyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemHomeMaterialModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root at once. With false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeMaterialModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMaterialModuleBinding>inflateInternal(inflater, R.layout.item_home_material_module, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMaterialModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, so the root's layout_
    // attributes wait for a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeMaterialModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMaterialModuleBinding>inflateInternal(inflater, R.layout.item_home_material_module, null, false, component);
  }

  public static ItemHomeMaterialModuleBinding bind(@NonNull View view) {
    // Use only on a view already inflated from item_home_material_module, since the cast below
    // depends on it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMaterialModuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeMaterialModuleBinding)bind(component, view, R.layout.item_home_material_module);
  }
}
