/*
 * Gives typed access to the views of the R.layout.dialog_new_feature_test layout through the
 * Android data binding library. An instance comes either from one of the inflate overloads, which
 * build a new view tree, or from bind, which wraps a tree that already exists. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The library returns
 * a concrete subclass whose constructor fills the fifteen final view fields. The overloads without
 * a component only add DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.CountDownView;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.RatioConnerRelativeLayout;
import com.elrovio.widget.VideoPlayView;

/**
 * Abstract, so callers never construct it and always go through inflate or bind. The view fields
 * are final and assigned once, so each keeps pointing at the same view for the life of the
 * binding.
 */
public abstract class DialogNewFeatureTestBinding extends ViewDataBinding {
  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final VideoPlayView videoPlayView;

  @NonNull
  public final AutoFitTextView autoFitText;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final PressTextView leftButton;

  @NonNull
  public final PressTextView rightButton;

  @NonNull
  public final RatioConnerRelativeLayout ratioLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AutoFitTextView autoFitSubtitle;

  @NonNull
  public final PressTextView bottomLeftButton;

  @NonNull
  public final PressTextView bottomRightButton;

  /**
   * Hands the component, root view and observable field count to ViewDataBinding, which uses the
   * count to size its field tracking. Every remaining argument is stored unchanged in the field of
   * the same name.
   */
  protected DialogNewFeatureTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownView countDownView, ScrollView scrollView, VideoPlayView videoPlayView,
      AutoFitTextView autoFitText, CircleImageView circleImage, ImageView imageView,
      RelativeLayout rootLayout, TextView titleText, PressTextView leftButton,
      PressTextView rightButton, RatioConnerRelativeLayout ratioLayout, TextView subtitleText,
      AutoFitTextView autoFitSubtitle, PressTextView bottomLeftButton,
      PressTextView bottomRightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownView = countDownView;
    this.scrollView = scrollView;
    this.videoPlayView = videoPlayView;
    this.autoFitText = autoFitText;
    this.circleImage = circleImage;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.ratioLayout = ratioLayout;
    this.subtitleText = subtitleText;
    this.autoFitSubtitle = autoFitSubtitle;
    this.bottomLeftButton = bottomLeftButton;
    this.bottomRightButton = bottomRightButton;
  }

  /**
   * With a non-null root and attachToRoot true, the new tree is added to root. With attachToRoot
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static DialogNewFeatureTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component reaches the library's binding adapters and may be null. The three-argument
   * overload above ends up here.
   */
  @Deprecated
  @NonNull
  public static DialogNewFeatureTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewFeatureTestBinding>inflateInternal(inflater, R.layout.dialog_new_feature_test, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no container layout parameters until the caller adds
   * it somewhere.
   */
  @NonNull
  public static DialogNewFeatureTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewFeatureTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewFeatureTestBinding>inflateInternal(inflater, R.layout.dialog_new_feature_test, null, false, component);
  }

  /**
   * Reuses a view tree that was already inflated instead of inflating a new one.
   */
  public static DialogNewFeatureTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewFeatureTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding class by this layout id, so view must have been inflated
    // from dialog_new_feature_test for the cast to hold.
    return (DialogNewFeatureTestBinding)bind(component, view, R.layout.dialog_new_feature_test);
  }
}
