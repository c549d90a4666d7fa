/*
 * Binds the dialog_home_banner_ad_feedback layout to three typed fields: a RoundLinearLayout and
 * two TextView instances. The inflate overloads create the view tree, and the bind overloads wrap
 * one that exists. Each short overload fills in DataBindingUtil's default component and calls the
 * full one, so only the deprecated forms name the layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.round.RoundLinearLayout;

public abstract class DialogHomeBannerAdFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final RoundLinearLayout roundLinearLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Assigns the three final views in parameter order once the base class holds the component, root
   * and local field count. The two TextView arguments share a type, so swapping them would still
   * compile.
   */
  protected DialogHomeBannerAdFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundLinearLayout roundLinearLayout, TextView firstTextView,
      TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundLinearLayout = roundLinearLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  /**
   * attachToRoot true with a non-null root adds the dialog content to that parent. false lets the
   * caller attach getRoot() later while still taking layout parameters from root.
   */
  @NonNull
  public static DialogHomeBannerAdFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHomeBannerAdFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeBannerAdFeedbackBinding>inflateInternal(inflater, R.layout.dialog_home_banner_ad_feedback, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false, so the result has no parent and no parent-derived layout
   * parameters.
   */
  @NonNull
  public static DialogHomeBannerAdFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHomeBannerAdFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHomeBannerAdFeedbackBinding>inflateInternal(inflater, R.layout.dialog_home_banner_ad_feedback, null, false, component);
  }

  /**
   * Wraps existing views rather than inflating, so the view should come from
   * dialog_home_banner_ad_feedback.
   */
  public static DialogHomeBannerAdFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeBannerAdFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is resolved by this layout id, and its result is cast to this type.
    return (DialogHomeBannerAdFeedbackBinding)bind(component, view, R.layout.dialog_home_banner_ad_feedback);
  }
}
