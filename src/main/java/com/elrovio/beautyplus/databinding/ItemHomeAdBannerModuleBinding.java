/*
 * Holds typed references to the views of the item_home_ad_banner_module layout: a container, the
 * icon and cover images, a round avatar, title, description and ad-label texts, a divider, a
 * NativeAdView and a card view. Instances come from inflate, which builds the tree, or from bind,
 * which wraps an existing one. Each path uses R.layout.item_home_ad_banner_module, and the default
 * binding component is used unless one is passed. All ten view fields are final and are set once
 * in the constructor.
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
import com.elrovio.widget.MTCardView;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

/**
 * The class is abstract; the instance returned by inflate or bind is a subclass.
 */
public abstract class ItemHomeAdBannerModuleBinding extends ViewDataBinding {
  @NonNull
  public final RatioRelativeLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final View divider;

  /**
   * A NativeAdView field that sits alongside the layout's own image and text fields.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final MTCardView cardView;

  @NonNull
  public final TextView adLabel;

  /**
   * After the three superclass arguments, the views come in field order. Two ImageViews and three
   * TextViews share types, so a swapped pair would compile but would point fields at the wrong
   * views.
   */
  protected ItemHomeAdBannerModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RatioRelativeLayout container, ImageView iconImage, TextView titleText,
      TextView descText, ImageView coverImage, CircleImageView avatarImage, View divider,
      NativeAdView adView, MTCardView cardView, TextView adLabel) {
    // The superclass records the root view, which getRoot() returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.descText = descText;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.divider = divider;
    this.adView = adView;
    this.cardView = cardView;
    this.adLabel = adLabel;
  }

  @NonNull
  public static ItemHomeAdBannerModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has effect only with a non-null root, in which case the item is added to that
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeAdBannerModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeAdBannerModuleBinding>inflateInternal(inflater, R.layout.item_home_ad_banner_module, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeAdBannerModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the overload below fixes root to null and attachToRoot to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeAdBannerModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeAdBannerModuleBinding>inflateInternal(inflater, R.layout.item_home_ad_banner_module, null, false, component);
  }

  public static ItemHomeAdBannerModuleBinding bind(@NonNull View view) {
    // Wraps an item view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeAdBannerModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_home_ad_banner_module.
    return (ItemHomeAdBannerModuleBinding)bind(component, view, R.layout.item_home_ad_banner_module);
  }
}
