/*
 * Binds the R.layout.fragment_shop_filter_detail layout to twelve typed view fields and one data
 * variable, a FilterGroup. Callers inflate or bind through the static factories, which pass this
 * layout id to ViewDataBinding, and they receive a concrete subclass. That subclass fills the view
 * fields and implements setTemplate. The variable is read back through getTemplate from the
 * protected mTemplate field, which the subclass's setter is left to write. Overloads without a
 * component add DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.IconFrontView;
import com.renvozo.template.bean.FilterGroup;

public abstract class FragmentShopFilterDetailBinding extends ViewDataBinding {
  @Bindable
  protected FilterGroup mTemplate;

  @NonNull
  public final IconFrontView iconFront;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View overlay;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View footer;

  /**
   * The three ViewDataBinding arguments come first, and the views follow in field order. mTemplate
   * is not set here.
   */
  protected FragmentShopFilterDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconFrontView iconFront, TextView titleText, ImageView picture,
      View divider, RecyclerView recyclerView, FrameLayout frameLayout, View overlay,
      CircleImageView avatar, TextView primaryText, TextView secondaryText, TextView priceText,
      View footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFront = iconFront;
    this.titleText = titleText;
    this.picture = picture;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
    this.overlay = overlay;
    this.avatar = avatar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.priceText = priceText;
    this.footer = footer;
  }

  /**
   * Implemented by the concrete subclass. Null is accepted, per the annotation.
   */
  public abstract void setTemplate(@Nullable FilterGroup template);

  @Nullable
  public FilterGroup getTemplate() {
    // Returns the field as it stands, without requesting a rebind, so it reflects only what
    // setTemplate has stored.
    return mTemplate;
  }

  /**
   * A non-null root with attachToRoot true makes the new tree a child of root. With false, root
   * only lends layout parameters.
   */
  @NonNull
  public static FragmentShopFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a possibly null component to the library for binding adapters.
   */
  @Deprecated
  @NonNull
  public static FragmentShopFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopFilterDetailBinding>inflateInternal(inflater, R.layout.fragment_shop_filter_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller attaches the root view.
   */
  @NonNull
  public static FragmentShopFilterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopFilterDetailBinding>inflateInternal(inflater, R.layout.fragment_shop_filter_detail, null, false, component);
  }

  /**
   * Wraps an existing fragment_shop_filter_detail tree instead of inflating.
   */
  public static FragmentShopFilterDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopFilterDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen by layout id, so the cast holds only for views from this layout.
    return (FragmentShopFilterDetailBinding)bind(component, view, R.layout.fragment_shop_filter_detail);
  }
}
