/*
 * Gives final typed fields for the views of the item_ee_filter layout, including a circular
 * avatar. The inflate overloads create the tree and the binding together, and bind wraps a tree
 * already inflated. Each overload without a component uses DataBindingUtil's default one and
 * forwards, ending in ViewDataBinding.inflateInternal or bind with R.layout.item_ee_filter.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.CircleImageView;

public abstract class ItemEeFilterBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final ImageView badge;

  /**
   * Each view is assigned once, after the super call has recorded the component, the root and the
   * local field count.
   */
  protected ItemEeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, TextView nameText, ImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
    this.badge = badge;
  }

  @NonNull
  public static ItemEeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the item takes its size from root's layout
    // params but is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEeFilterBinding>inflateInternal(inflater, R.layout.item_ee_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEeFilterBinding>inflateInternal(inflater, R.layout.item_ee_filter, null, false, component);
  }

  public static ItemEeFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEeFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an item_ee_filter tree. The cast matches because the lookup uses
    // that layout id.
    return (ItemEeFilterBinding)bind(component, view, R.layout.item_ee_filter);
  }
}
