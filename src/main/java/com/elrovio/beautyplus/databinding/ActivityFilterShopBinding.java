/*
 * Holds typed references to the views of the activity_filter_shop layout, so callers reach the app
 * bar, the three RecyclerViews, the detail container and the title without looking views up by id.
 * The static inflate methods create the view tree and the binding together, while bind wraps a
 * tree that already exists. Each shorter overload forwards to a longer one and passes
 * DataBindingUtil's default component. Every field is final and assigned once in the constructor,
 * so a binding stays tied to the one tree it was built for.
 */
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

public abstract class ActivityFilterShopBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final IconFrontView iconFront;

  @NonNull
  public final FrameLayout detailContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView groupRv;

  /**
   * Wraps a ViewStub, so the view behind it is not part of the hierarchy until the stub is
   * inflated; go through the proxy instead of expecting a live view here.
   */
  @NonNull
  public final ViewStubProxy netErrorLayout;

  @NonNull
  public final RecyclerView oneLineRv;

  @NonNull
  public final CoordinatorLayout tagLayoutContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView twoLineRv;

  protected ActivityFilterShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, IconFrontView iconFront, FrameLayout detailContainer, View divider,
      RecyclerView groupRv, ViewStubProxy netErrorLayout, RecyclerView oneLineRv,
      CoordinatorLayout tagLayoutContainer, TextView title, RecyclerView twoLineRv) {
    // The base class takes the component, the root and the local field count before any view field
    // is assigned; the count sizes the set of observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.iconFront = iconFront;
    this.detailContainer = detailContainer;
    this.divider = divider;
    this.groupRv = groupRv;
    this.netErrorLayout = netErrorLayout;
    this.oneLineRv = oneLineRv;
    this.tagLayoutContainer = tagLayoutContainer;
    this.title = title;
    this.twoLineRv = twoLineRv;
  }

  @NonNull
  public static ActivityFilterShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilterShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params and the caller must add the returned root view itself.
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
    // Passes a null parent and false, so the tree is inflated detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ActivityFilterShopBinding>inflateInternal(inflater, R.layout.activity_filter_shop, null, false, component);
  }

  public static ActivityFilterShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_filter_shop; the base bind result
    // is cast down to this type.
    return (ActivityFilterShopBinding)bind(component, view, R.layout.activity_filter_shop);
  }
}
