/*
 * Exposes the views of the item_montage_adjust_page layout as final typed fields: three
 * CustomSeekbar controls, each paired with its own ConstraintLayout, plus a preview image, a plain
 * divider View and several text labels. Inflate overloads build the tree and the binding together,
 * and bind wraps a tree already inflated. Overloads without a component fetch DataBindingUtil's
 * default one and forward, so every path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_montage_adjust_page.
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
import com.elrovio.camera.montage.CustomSeekbar;

/**
 * The class is abstract, so every instance the factories return is of a concrete subclass. The
 * seek bar and layout fields come in pairs, one pair per adjustment.
 */
public abstract class ItemMontageAdjustPageBinding extends ViewDataBinding {
  @NonNull
  public final CustomSeekbar brightnessSeekBar;
  @NonNull
  public final ConstraintLayout brightnessLayout;
  @NonNull
  public final CustomSeekbar contrastSeekBar;
  @NonNull
  public final ConstraintLayout contrastLayout;
  @NonNull
  public final CustomSeekbar saturationSeekBar;
  @NonNull
  public final ConstraintLayout saturationLayout;
  @NonNull
  public final ImageView previewImage;
  /**
   * This field is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView valueText;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final TextView hintText;
  @NonNull
  public final TextView resetText;
  @NonNull
  public final TextView applyText;

  /**
   * The arguments are positional. Swapping two arguments of the same type, such as two
   * CustomSeekbar or two TextView parameters, would still compile but would bind the wrong views.
   */
  protected ItemMontageAdjustPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSeekbar brightnessSeekBar, ConstraintLayout brightnessLayout,
      CustomSeekbar contrastSeekBar, ConstraintLayout contrastLayout,
      CustomSeekbar saturationSeekBar, ConstraintLayout saturationLayout, ImageView previewImage,
      View divider, TextView titleText, TextView valueText, TextView labelText, TextView hintText,
      TextView resetText, TextView applyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessSeekBar = brightnessSeekBar;
    this.brightnessLayout = brightnessLayout;
    this.contrastSeekBar = contrastSeekBar;
    this.contrastLayout = contrastLayout;
    this.saturationSeekBar = saturationSeekBar;
    this.saturationLayout = saturationLayout;
    this.previewImage = previewImage;
    this.divider = divider;
    this.titleText = titleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.resetText = resetText;
    this.applyText = applyText;
  }

  @NonNull
  public static ItemMontageAdjustPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params and the page
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMontageAdjustPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMontageAdjustPageBinding>inflateInternal(inflater, R.layout.item_montage_adjust_page, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMontageAdjustPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMontageAdjustPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMontageAdjustPageBinding>inflateInternal(inflater, R.layout.item_montage_adjust_page, null, false, component);
  }

  public static ItemMontageAdjustPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMontageAdjustPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_montage_adjust_page tree. The lookup uses that layout
    // id, so the cast matches.
    return (ItemMontageAdjustPageBinding)bind(component, view, R.layout.item_montage_adjust_page);
  }
}
