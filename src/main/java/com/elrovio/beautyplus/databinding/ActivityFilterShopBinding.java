package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.IconFrontView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of activity_filter_shop; each field is set once in the constructor and never
 * reassigned.
 */
public abstract class ActivityFilterShopBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final IconFrontView iconFront;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView filterList;

  /**
   * Wraps a ViewStub; the stubbed view exists only after the stub is inflated, so reach it through
   * the proxy.
   */
  @NonNull
  public final ViewStubProxy viewStub;

  @NonNull
  public final RecyclerView shopList;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recommendList;

  /**
   * Arguments map to fields by position and several share a type, so a swapped pair of
   * RecyclerViews would compile and bind the wrong lists.
   */
  protected ActivityFilterShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, IconFrontView iconFront, FrameLayout contentFrame, View divider,
      RecyclerView filterList, ViewStubProxy viewStub, RecyclerView shopList,
      CoordinatorLayout coordinator, TextView title, RecyclerView recommendList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.iconFront = iconFront;
    this.contentFrame = contentFrame;
    this.divider = divider;
    this.filterList = filterList;
    this.viewStub = viewStub;
    this.shopList = shopList;
    this.coordinator = coordinator;
    this.title = title;
    this.recommendList = recommendList;
  }

  @NonNull
  public static ActivityFilterShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilterShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; with attachToRoot the inflated view is also added to root.
    return ViewDataBinding.<ActivityFilterShopBinding>inflateInternal(inflater, R.layout.activity_filter_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilterShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout_ attributes from the XML are not applied and the
    // caller must attach the view.
    return ViewDataBinding.<ActivityFilterShopBinding>inflateInternal(inflater, R.layout.activity_filter_shop, null, false, component);
  }

  public static ActivityFilterShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_filter_shop layout for this cast to hold.
    return (ActivityFilterShopBinding)bind(component, view, R.layout.activity_filter_shop);
  }
}
