/*
 * Holds typed references to the views of a location search screen, plus static factories that
 * either inflate the activity_location_search layout or bind to a view already inflated from it.
 * Each overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to an overload that takes one. That overload calls the library with the layout id. The
 * class itself runs no binding logic; its constructor only stores the views.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LocationSearchBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final com.renvozo.ratiorelativelayout.RatioRelativeLayout locationLayout;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView titleText;

  /**
   * The views are passed in already cast, in parameter order. _localFieldCount goes to the
   * superclass for its observable-field tracking.
   */
  protected LocationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, AppCompatEditText searchInput,
      com.renvozo.ratiorelativelayout.RatioRelativeLayout locationLayout, RecyclerView resultList,
      TextView cancelText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.searchInput = searchInput;
    this.locationLayout = locationLayout;
    this.resultList = resultList;
    this.cancelText = cancelText;
    this.titleText = titleText;
  }

  @NonNull
  public static LocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the location search layout into the given parent; the type argument must match this
    // layout's binding class.
    return androidx.databinding.ViewDataBinding.<LocationSearchBinding>inflateInternal(inflater, com.elrovio.beautyplus.R.layout.activity_location_search, root, attachToRoot, component);
  }

  @NonNull
  public static LocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree unattached.
    return androidx.databinding.ViewDataBinding.<LocationSearchBinding>inflateInternal(inflater, com.elrovio.beautyplus.R.layout.activity_location_search, null, false, component);
  }

  public static LocationSearchBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, whose id tells the
    // library which binding to build.
    return (LocationSearchBinding)bind(component, view, com.elrovio.beautyplus.R.layout.activity_location_search);
  }

}
