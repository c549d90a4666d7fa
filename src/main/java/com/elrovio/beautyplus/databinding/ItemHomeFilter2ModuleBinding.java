/*
 * Exposes the views of the item_home_filter2_module layout, including a nested InnerRecyclerView,
 * as final typed fields. Inflate overloads build the tree and the binding in one call. The entry
 * that wraps an existing tree is named bindView here rather than bind, though it still ends in
 * ViewDataBinding's three-argument bind with R.layout.item_home_filter2_module. Overloads without
 * a component fetch DataBindingUtil's default one and forward.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.home.InnerRecyclerView;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.IndicatorLineView;

public abstract class ItemHomeFilter2ModuleBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;
  @NonNull
  public final IndicatorLineView indicator;
  @NonNull
  public final ImageView thumbnail;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final InnerRecyclerView recyclerView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;

  /**
   * The views arrive already found in the inflated tree, and each is stored once in a final field.
   */
  protected ItemHomeFilter2ModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatar, IndicatorLineView indicator,
      ImageView thumbnail, LinearLayout container, InnerRecyclerView recyclerView,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.indicator = indicator;
    this.thumbnail = thumbnail;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ItemHomeFilter2ModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With the parent list as root and attachToRoot false, the item gets root's layout params but
    // is left for the list to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFilter2ModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFilter2ModuleBinding>inflateInternal(inflater, R.layout.item_home_filter2_module, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeFilter2ModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFilter2ModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFilter2ModuleBinding>inflateInternal(inflater, R.layout.item_home_filter2_module, null, false, component);
  }

  /**
   * This method is named bindView, but it follows the same path as bind in the other bindings: it
   * takes the default component and then does the layout-id lookup.
   */
  public static ItemHomeFilter2ModuleBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFilter2ModuleBinding bindView(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_home_filter2_module tree. The cast matches because the
    // lookup uses that layout id.
    return (ItemHomeFilter2ModuleBinding)bind(component, view, R.layout.item_home_filter2_module);
  }
}
