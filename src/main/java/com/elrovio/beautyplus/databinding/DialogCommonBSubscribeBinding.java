/*
 * Holds typed references to the views of the dialog_common_b_subscribe layout: two images, two
 * progress bars and a RatioConnerRelativeLayout, so callers can reach them without findViewById. A
 * caller gets an instance in one of two ways. The inflate methods build the view tree from the
 * layout, and bind wraps a view tree that already exists. Every entry point ends in the
 * ViewDataBinding helpers, keyed by R.layout.dialog_common_b_subscribe. The fields are final and
 * set once in the constructor, so they stay tied to that one tree.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.RatioConnerRelativeLayout;

public abstract class DialogCommonBSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ProgressBar firstProgress;

  @NonNull
  public final ProgressBar secondProgress;

  @NonNull
  public final RatioConnerRelativeLayout ratioLayout;

  /**
   * Runs only when the layout is inflated or bound. The super call first records the root view and
   * _localFieldCount, the number of observable local fields the base class tracks, and only then
   * are the view fields stored.
   */
  protected DialogCommonBSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ProgressBar firstProgress,
      ProgressBar secondProgress, RatioConnerRelativeLayout ratioLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.ratioLayout = ratioLayout;
  }

  @NonNull
  public static DialogCommonBSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which stays null unless one was set with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonBSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonBSubscribeBinding>inflateInternal(inflater, R.layout.dialog_common_b_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonBSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonBSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the new tree has no parent and takes no layout params from a
    // container until someone adds it to one.
    return ViewDataBinding.<DialogCommonBSubscribeBinding>inflateInternal(inflater, R.layout.dialog_common_b_subscribe, null, false, component);
  }

  public static DialogCommonBSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommonBSubscribeBinding)bind(component, view, R.layout.dialog_common_b_subscribe);
  }
}
