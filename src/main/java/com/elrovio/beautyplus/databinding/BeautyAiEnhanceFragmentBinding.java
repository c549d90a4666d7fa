/*
 * Gives typed access to the views of the beauty_aienhance_fragment layout, including a realtime
 * filter image view, two seek bars and a nested bottom-bar binding. Instances come from the static
 * inflate and bind methods. These use DataBindingUtil's default component unless one is passed,
 * and every one of them names the same layout resource.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautymain.widget.gesturewidget.RealtimeFilterImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.XSeekBar;

public abstract class BeautyAiEnhanceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RealtimeFilterImageView filterImageView;

  /**
   * Unlike the other fields, this holds a binding for an included layout rather than a view, so
   * that layout's views are reached through it.
   */
  @NonNull
  public final BeautySubmoduleNewBottomBarBinding includedBinding;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Two slider fields exist, a platform SeekBar and an XSeekBar, so code must pick the field whose
   * type it needs.
   */
  @NonNull
  public final SeekBar intensitySeekBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final XSeekBar intensitySlider;

  /**
   * The views are positional, and some neighbouring parameters share a type, such as titleText and
   * subtitleText. A swapped argument would still compile and wire the wrong view.
   */
  protected BeautyAiEnhanceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerLayout, FrameLayout frameLayout,
      ImageButton backButton, ImageView previewImage, LinearLayout bottomLayout, View dividerView,
      RealtimeFilterImageView filterImageView, BeautySubmoduleNewBottomBarBinding includedBinding,
      RelativeLayout toolbarLayout, SeekBar intensitySeekBar, TextView titleText,
      TextView subtitleText, XSeekBar intensitySlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.frameLayout = frameLayout;
    this.backButton = backButton;
    this.previewImage = previewImage;
    this.bottomLayout = bottomLayout;
    this.dividerView = dividerView;
    this.filterImageView = filterImageView;
    this.includedBinding = includedBinding;
    // Registers the included binding as a child, so its pending bindings run together with this
    // one. It comes after the assignment because it reads the field.
    setContainedBinding(this.includedBinding);
    this.toolbarLayout = toolbarLayout;
    this.intensitySeekBar = intensitySeekBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.intensitySlider = intensitySlider;
  }

  /**
   * With a non-null root, the inflated view takes root's layout parameters, and with attachToRoot
   * true it is also added to root.
   */
  @NonNull
  public static BeautyAiEnhanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyAiEnhanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BeautyAiEnhanceFragmentBinding>inflateInternal(inflater, R.layout.beauty_aienhance_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BeautyAiEnhanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyAiEnhanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BeautyAiEnhanceFragmentBinding>inflateInternal(inflater, R.layout.beauty_aienhance_fragment, null, false, component);
  }

  /**
   * Binds to an already inflated view from this layout instead of inflating a new one.
   */
  public static BeautyAiEnhanceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeautyAiEnhanceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BeautyAiEnhanceFragmentBinding)bind(component, view, R.layout.beauty_aienhance_fragment);
  }
}
