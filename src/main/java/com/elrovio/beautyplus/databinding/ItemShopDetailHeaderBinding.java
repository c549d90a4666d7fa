/*
 * Holds the views of the item_shop_detail_header layout and a bindable FilterGroup that a subclass
 * renders into them through setData. The inflate methods create the view tree from that layout,
 * and the bind methods wrap an existing one. The overloads without a component pass
 * DataBindingUtil's default component. getData returns whatever a subclass last stored in mData.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.renvozo.template.bean.FilterGroup;

public abstract class ItemShopDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView filterCount;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView groupPrompt;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView descView;

  @Bindable
  protected FilterGroup mData;

  /**
   * Receives the seven views from a subclass. _localFieldCount is the number of observed fields
   * that subclass tracks.
   */
  protected ItemShopDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView filterCount, TextView subtitleView, TextView priceView,
      TextView groupPrompt, TextView countView, TextView descView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.filterCount = filterCount;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.groupPrompt = groupPrompt;
    this.countView = countView;
    this.descView = descView;
  }

  /**
   * Implemented by the concrete subclass, which is expected to store the group in mData and
   * schedule a rebind. Null is accepted.
   */
  public abstract void setData(@Nullable FilterGroup data);

  @Nullable
  public FilterGroup getData() {
    // Returns the stored group without copying, so the caller and the binding share the same
    // object.
    return mData;
  }

  @NonNull
  public static ItemShopDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemShopDetailHeaderBinding>inflateInternal(inflater, R.layout.item_shop_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent and is not attached.
    return ViewDataBinding.<ItemShopDetailHeaderBinding>inflateInternal(inflater, R.layout.item_shop_detail_header, null, false, component);
  }

  public static ItemShopDetailHeaderBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (ItemShopDetailHeaderBinding)bind(component, view, R.layout.item_shop_detail_header);
  }
}
