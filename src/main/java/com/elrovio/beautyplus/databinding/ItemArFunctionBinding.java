/*
 * Wraps the item_ar_function layout so its views can be read as final typed fields. Inflate
 * overloads create the view tree along with its binding, and bind wraps an existing tree.
 * Overloads without a component fetch DataBindingUtil's default one and forward to the ones that
 * take it, ending in ViewDataBinding.inflateInternal or bind with R.layout.item_ar_function.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.PressImageView;

public abstract class ItemArFunctionBinding extends ViewDataBinding {
  @NonNull
  public final PressImageView closeButton;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final RelativeLayout container;

  protected ItemArFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PressImageView closeButton, ImageView icon, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.icon = icon;
    this.container = container;
  }

  @NonNull
  public static ItemArFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a RecyclerView item, pass the parent list as root with attachToRoot false, because the
    // list attaches the item view itself. Root still supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArFunctionBinding>inflateInternal(inflater, R.layout.item_ar_function, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a root, layout params declared on the layout's root element have no parent to
    // resolve against.
    return ViewDataBinding.<ItemArFunctionBinding>inflateInternal(inflater, R.layout.item_ar_function, null, false, component);
  }

  public static ItemArFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from item_ar_function. The lookup uses that
    // same layout id, so the cast matches.
    return (ItemArFunctionBinding)bind(component, view, R.layout.item_ar_function);
  }
}
