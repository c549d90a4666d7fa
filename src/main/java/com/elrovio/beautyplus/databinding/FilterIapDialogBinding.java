/*
 * Keeps typed references to thirteen views of the filter_iap_dialog layout. Among them are a
 * CustomRecyclerView and a RecyclerView, two LoadingView fields, three PressTextView fields and a
 * RatioRelativeLayout. Instances come from inflate, which builds the tree from
 * R.layout.filter_iap_dialog, or from bind, which wraps a tree already built. The overloads
 * without a component argument pass DataBindingUtil's default component to the ones that take it.
 * The constructor stores each view once, after the base class has kept the component and root, so
 * the fields stay fixed for the binding's lifetime.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CustomRecyclerView;
import com.elrovio.widget.LoadingView;
import com.elrovio.widget.PressTextView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class FilterIapDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomRecyclerView customRecyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LoadingView loadingViewFirst;

  @NonNull
  public final LoadingView loadingViewSecond;

  @NonNull
  public final RatioRelativeLayout ratioLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AutoFitTextView autoFitText;

  @NonNull
  public final PressTextView pressTextFirst;

  @NonNull
  public final PressTextView pressTextSecond;

  @NonNull
  public final PressTextView pressTextThird;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View dividerView;

  /**
   * The thirteen view arguments are matched to the thirteen fields by position only. Swapping two
   * of the same type, such as the LoadingView pair or the PressTextView trio, would compile but
   * point each field at the wrong view.
   */
  protected FilterIapDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRecyclerView customRecyclerView, FrameLayout frameLayout, ImageView imageView,
      LoadingView loadingViewFirst, LoadingView loadingViewSecond, RatioRelativeLayout ratioLayout,
      RecyclerView recyclerView, AutoFitTextView autoFitText, PressTextView pressTextFirst,
      PressTextView pressTextSecond, PressTextView pressTextThird, TextView textView, View dividerView) {
    // The base constructor records the binding component, the root view returned by getRoot and
    // the count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.customRecyclerView = customRecyclerView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.loadingViewFirst = loadingViewFirst;
    this.loadingViewSecond = loadingViewSecond;
    this.ratioLayout = ratioLayout;
    this.recyclerView = recyclerView;
    this.autoFitText = autoFitText;
    this.pressTextFirst = pressTextFirst;
    this.pressTextSecond = pressTextSecond;
    this.pressTextThird = pressTextThird;
    this.textView = textView;
    this.dividerView = dividerView;
  }

  /**
   * With a null root, attachToRoot has no effect and the caller must add getRoot() to a parent.
   * With a root and true, the dialog content is added there immediately.
   */
  @NonNull
  public static FilterIapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterIapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // One of only two places that name R.layout.filter_iap_dialog; every other inflate overload
    // reaches one of them.
    return ViewDataBinding.<FilterIapDialogBinding>inflateInternal(inflater, R.layout.filter_iap_dialog, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null root and false, so the layout's root element gets no layout
   * parameters from any parent.
   */
  @NonNull
  public static FilterIapDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterIapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterIapDialogBinding>inflateInternal(inflater, R.layout.filter_iap_dialog, null, false, component);
  }

  /**
   * The given view must be the root of a filter_iap_dialog tree for its views to be matched to
   * these fields.
   */
  public static FilterIapDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterIapDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by this layout id and returns a general binding, which
    // the cast narrows.
    return (FilterIapDialogBinding)bind(component, view, R.layout.filter_iap_dialog);
  }
}
