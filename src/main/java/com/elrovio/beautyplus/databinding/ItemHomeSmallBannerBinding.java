/*
 * Holds typed references to the views of the item_home_small_banner layout: two
 * RatioRelativeLayouts, the icon and banner images, a round avatar, a title text, an overlay, a
 * divider and a NativeAdView. Instances come from the inflate overloads, which build the view
 * tree, or from bind, which wraps an existing one. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take a component, which reach
 * ViewDataBinding with R.layout.item_home_small_banner.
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
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class ItemHomeSmallBannerBinding extends ViewDataBinding {
  @NonNull
  public final RatioRelativeLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final CircleImageView avatarImage;

  /**
   * overlay and divider are both plain Views, so only their names and constructor positions tell
   * them apart.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final View divider;

  @NonNull
  public final NativeAdView adView;

  /**
   * This is a separate RatioRelativeLayout from container; the constructor fills container first
   * and this one last.
   */
  @NonNull
  public final RatioRelativeLayout layoutBanner;

  /**
   * After the superclass arguments, the views come in field order. The two RatioRelativeLayouts,
   * the two ImageViews and the two plain Views would each compile if swapped, so keep this order
   * in step with the field list.
   */
  protected ItemHomeSmallBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioRelativeLayout container, ImageView iconImage, TextView titleText, ImageView bannerImage,
      CircleImageView avatarImage, View overlay, View divider, NativeAdView adView,
      RatioRelativeLayout layoutBanner) {
    // The superclass keeps the root view that getRoot() hands back to callers.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.bannerImage = bannerImage;
    this.avatarImage = avatarImage;
    this.overlay = overlay;
    this.divider = divider;
    this.adView = adView;
    this.layoutBanner = layoutBanner;
  }

  @NonNull
  public static ItemHomeSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the returned binding's root is already inside
    // that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSmallBannerBinding>inflateInternal(inflater, R.layout.item_home_small_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeSmallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must add getRoot() to a parent, because this overload inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSmallBannerBinding>inflateInternal(inflater, R.layout.item_home_small_banner, null, false, component);
  }

  public static ItemHomeSmallBannerBinding bind(@NonNull View view) {
    // Wraps a view tree inflated earlier from item_home_small_banner and inflates nothing new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeSmallBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view's layout is item_home_small_banner.
    return (ItemHomeSmallBannerBinding)bind(component, view, R.layout.item_home_small_banner);
  }
}
