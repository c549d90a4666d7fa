/*
 * Wraps the item_filter_shop_premium_tag layout, whose only exposed view is a RecyclerView, behind
 * a typed binding. Instances come from inflating the layout or from binding an existing root. Each
 * overload without a component supplies the default DataBindingComponent.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;

public abstract class ItemFilterShopPremiumTagBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected ItemFilterShopPremiumTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The RecyclerView reference is final. Nothing here sets an adapter or a layout manager on it.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemFilterShopPremiumTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it provides the layout parameters for the inflated root, whether or not
    // the view is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterShopPremiumTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterShopPremiumTagBinding>inflateInternal(inflater, R.layout.item_filter_shop_premium_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterShopPremiumTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterShopPremiumTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller has to add the returned root to a container.
    return ViewDataBinding.<ItemFilterShopPremiumTagBinding>inflateInternal(inflater, R.layout.item_filter_shop_premium_tag, null, false, component);
  }

  public static ItemFilterShopPremiumTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterShopPremiumTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing root by layout id. The cast holds only when the view
    // was inflated from this layout.
    return (ItemFilterShopPremiumTagBinding)bind(component, view, R.layout.item_filter_shop_premium_tag);
  }
}
