/*
 * Holds typed references to the five views of the dialog_edit_mode_layout layout: a circular
 * avatar image, a ratio layout, two text views and a divider. It is obtained through the static
 * inflate and bind methods. Their short forms fill in DataBindingUtil's default component and
 * forward to the deprecated forms, which pass the layout resource.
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
import com.elrovio.widget.CircleImageView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class DialogEditModeLayoutBinding extends ViewDataBinding {
  /**
   * Typed as the custom CircleImageView, so its own methods can be reached without a cast.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final RatioRelativeLayout ratioLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  /**
   * titleText and subtitleText are adjacent parameters of the same type, so their order here
   * decides which field each text view lands in.
   */
  protected DialogEditModeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarImage, RatioRelativeLayout ratioLayout,
      TextView titleText, TextView subtitleText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.ratioLayout = ratioLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static DialogEditModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through, so the caller controls whether the inflated
    // root is attached.
    return ViewDataBinding.<DialogEditModeLayoutBinding>inflateInternal(inflater, R.layout.dialog_edit_mode_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditModeLayoutBinding>inflateInternal(inflater, R.layout.dialog_edit_mode_layout, null, false, component);
  }

  public static DialogEditModeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the single-argument bind supplies the
   * default one.
   */
  @Deprecated
  public static DialogEditModeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEditModeLayoutBinding)bind(component, view, R.layout.dialog_edit_mode_layout);
  }
}
