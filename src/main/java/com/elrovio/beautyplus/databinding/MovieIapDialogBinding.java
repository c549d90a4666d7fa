/*
 * Typed binding for the movie_iap_dialog layout. It exposes a FrameLayout, two sets of paired
 * ImageView, LoadingView and RatioRelativeLayout fields, three PressTextView buttons and a
 * divider. A concrete subclass, picked for the layout id, fills these fields through the protected
 * constructor, and callers obtain it from inflate or bind. The short overloads only add the
 * default DataBindingComponent and forward to the component-taking overloads. Those call
 * inflateInternal or the base bind with R.layout.movie_iap_dialog.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.LoadingView;
import com.elrovio.widget.PressTextView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class MovieIapDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final LoadingView loadingFirst;

  @NonNull
  public final LoadingView loadingSecond;

  @NonNull
  public final RatioRelativeLayout ratioFirst;

  @NonNull
  public final RatioRelativeLayout ratioSecond;

  @NonNull
  public final PressTextView buttonFirst;

  @NonNull
  public final PressTextView buttonSecond;

  @NonNull
  public final PressTextView buttonThird;

  @NonNull
  public final View divider;

  protected MovieIapDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, ImageView imageFirst, ImageView imageSecond, LoadingView loadingFirst,
      LoadingView loadingSecond, RatioRelativeLayout ratioFirst, RatioRelativeLayout ratioSecond,
      PressTextView buttonFirst, PressTextView buttonSecond, PressTextView buttonThird,
      View divider) {
    // The base class records the root view and the number of observable fields the subclass
    // watches before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each of the eleven views is assigned to a final field and never replaced.
    this.rootLayout = rootLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.loadingFirst = loadingFirst;
    this.loadingSecond = loadingSecond;
    this.ratioFirst = ratioFirst;
    this.ratioSecond = ratioSecond;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.divider = divider;
  }

  @NonNull
  public static MovieIapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only lends layout parameters, unless attachToRoot is true, in which case the
    // inflated tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MovieIapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MovieIapDialogBinding>inflateInternal(inflater, R.layout.movie_iap_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MovieIapDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until it is placed in a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MovieIapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MovieIapDialogBinding>inflateInternal(inflater, R.layout.movie_iap_dialog, null, false, component);
  }

  public static MovieIapDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MovieIapDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from movie_iap_dialog, because the cast relies on the binding found for that
    // layout id.
    return (MovieIapDialogBinding)bind(component, view, R.layout.movie_iap_dialog);
  }
}
