package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

/**
 * Holds the single image view of item_pager_banner.
 */
public abstract class ItemPagerBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * ivImage is stored unchanged. Root and field count go to the base class.
   */
  protected ItemPagerBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static ItemPagerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} 
   */
  @Deprecated
  @NonNull
  public static ItemPagerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, layout params are applied but the view is not added.
    return ViewDataBinding.<ItemPagerBannerBinding>inflateInternal(inflater, R.layout.item_pager_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPagerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)} 
   */
  @Deprecated
  @NonNull
  public static ItemPagerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, and its layout params are dropped.
    return ViewDataBinding.<ItemPagerBannerBinding>inflateInternal(inflater, R.layout.item_pager_banner, null, false, component);
  }

  public static ItemPagerBannerBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #bindView(View)} 
   */
  @Deprecated
  public static ItemPagerBannerBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of item_pager_banner. A foreign view breaks the cast.
    return (ItemPagerBannerBinding)bind(component, view, R.layout.item_pager_banner);
  }
}
