/*
 * Holds references to the seven views of the help_selfie_guide layout: a ConstraintLayout, three
 * TextViews, two ImageViews and a divider View. Callers create it with inflate, which builds the
 * tree from R.layout.help_selfie_guide, or with bind, which adopts a tree that already exists.
 * Each path ends in ViewDataBinding with that layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public abstract class HelpSelfieGuideBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView footerText;

  /**
   * Each argument goes unchanged into its matching final field after the base class registers the
   * root. None is checked for null here, so the NonNull annotations hold only if the layout
   * contains every view.
   */
  protected HelpSelfieGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, ConstraintLayout rootLayout, TextView titleText, ImageView iconImage,
      TextView subtitleText, ImageView secondIcon, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.secondIcon = secondIcon;
    this.footerText = footerText;
  }

  @NonNull
  public static HelpSelfieGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpSelfieGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpSelfieGuideBinding>inflateInternal(inflater, R.layout.help_selfie_guide, root, attachToRoot, component);
  }

  @NonNull
  public static HelpSelfieGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpSelfieGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls inflateInternal directly with a null parent and false, the same values the
    // one-argument inflate reaches with the default component.
    return ViewDataBinding.<HelpSelfieGuideBinding>inflateInternal(inflater, R.layout.help_selfie_guide, null, false, component);
  }

  public static HelpSelfieGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpSelfieGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the help_selfie_guide binding tag for the cast to hold.
    return (HelpSelfieGuideBinding)bind(component, view, R.layout.help_selfie_guide);
  }
}
