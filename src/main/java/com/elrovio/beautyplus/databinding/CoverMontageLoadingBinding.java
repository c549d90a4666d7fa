/*
 * Binds the cover_montage_loading layout: an image, a Lottie animation view, two relative layouts,
 * a ratio layout and a text view. The static factories either inflate that layout or wrap a tree
 * built from it, and each one hands off to ViewDataBinding with the layout id. After construction,
 * the six fields stay fixed.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrovio.beautyplus.R;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class CoverMontageLoadingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  /**
   * A LottieAnimationView from the Lottie library. This binding only exposes it; starting or
   * stopping the animation is up to the code holding the binding.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final RatioRelativeLayout ratioLayout;

  @NonNull
  public final TextView textView;

  /**
   * Passes the component and local field count to ViewDataBinding, then stores the six views.
   * firstRelativeLayout and secondRelativeLayout share a type, so their argument order matters.
   */
  protected CoverMontageLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LottieAnimationView lottieView, RelativeLayout firstRelativeLayout,
      RelativeLayout secondRelativeLayout, RatioRelativeLayout ratioLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.lottieView = lottieView;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.ratioLayout = ratioLayout;
    this.textView = textView;
  }

  /**
   * Inflates using DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static CoverMontageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverMontageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoverMontageLoadingBinding>inflateInternal(inflater, R.layout.cover_montage_loading, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the overload below passes null and false.
   */
  @NonNull
  public static CoverMontageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverMontageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoverMontageLoadingBinding>inflateInternal(inflater, R.layout.cover_montage_loading, null, false, component);
  }

  /**
   * The view must be the root of a cover_montage_loading tree.
   */
  public static CoverMontageLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverMontageLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoverMontageLoadingBinding)bind(component, view, R.layout.cover_montage_loading);
  }
}
