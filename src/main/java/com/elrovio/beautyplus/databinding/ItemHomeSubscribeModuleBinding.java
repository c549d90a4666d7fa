/*
 * Binds the R.layout.item_home_subscribe_moudle layout without exposing any typed view fields. The
 * only view reachable is the root, through ViewDataBinding.getRoot(). The inflate and bind
 * factories pass this layout id to ViewDataBinding and return a concrete subclass. The short
 * overloads fill in DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public abstract class ItemHomeSubscribeModuleBinding extends ViewDataBinding {
  /**
   * Only the three superclass arguments are needed, because the class declares no views or
   * variables of its own.
   */
  protected ItemHomeSubscribeModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With a non-null root, attachToRoot decides whether the tree is added to root or root only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemHomeSubscribeModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeSubscribeModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSubscribeModuleBinding>inflateInternal(inflater, R.layout.item_home_subscribe_moudle, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller adds the root view.
   */
  @NonNull
  public static ItemHomeSubscribeModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeSubscribeModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSubscribeModuleBinding>inflateInternal(inflater, R.layout.item_home_subscribe_moudle, null, false, component);
  }

  /**
   * Wraps an existing tree instead of inflating a new one.
   */
  public static ItemHomeSubscribeModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeSubscribeModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for views from
    // item_home_subscribe_moudle.
    return (ItemHomeSubscribeModuleBinding)bind(component, view, R.layout.item_home_subscribe_moudle);
  }
}
