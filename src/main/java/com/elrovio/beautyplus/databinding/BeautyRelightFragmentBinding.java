/*
 * Gives typed access to the views of the beauty_relight_fragment layout: two sliders, the light
 * source view, icons, text labels, tip and result panels and a stubbed view. Besides plain views
 * it holds the binding of an included bottom bar as containedControl, which the constructor
 * registers with the base class. The static inflate overloads create the views from the layout,
 * and bind attaches to a tree that is already inflated. The shorter overloads supply
 * DataBindingUtil's default component, and every field is final and set once.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautymain.widget.AlphaImageButton;
import com.elrovio.beautymain.widget.LightSourceView;
import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.beautyplus.R;
import com.elrovio.camera.mvp.widget.ToastAnimationView;
import com.elrovio.widget.XSeekBar;

public abstract class BeautyRelightFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AlphaImageButton lightButton;

  @NonNull
  public final ImageView lightIcon;

  @NonNull
  public final ImageView shadowIcon;

  @NonNull
  public final ImageView highlightIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final LightSourceView lightSource;

  /**
   * A whole binding rather than a single view; it is created by the same inflation as this binding
   * and is owned by it.
   */
  @NonNull
  public final BeautySubmoduleNewBottomBarBinding containedControl;

  @NonNull
  public final LinearLayout sliderLayout;

  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final RelativeLayout resultLayout;

  /**
   * A platform SeekBar, separate from the xSeekBar field further down; each is bound to its own
   * view of the layout.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ToastAnimationView toastAnimation;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final UpShowView upShowView;

  /**
   * Proxy for a ViewStub; its view exists only after the stub has been inflated, so callers must
   * check or inflate through the proxy.
   */
  @NonNull
  public final ViewStubProxy stubProxy;

  @NonNull
  public final XSeekBar xSeekBar;

  protected BeautyRelightFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout controlsLayout, ImageButton backButton,
      AlphaImageButton lightButton, ImageView lightIcon, ImageView shadowIcon,
      ImageView highlightIcon, View divider, LightSourceView lightSource,
      BeautySubmoduleNewBottomBarBinding containedControl, LinearLayout sliderLayout,
      RelativeLayout tipLayout, RelativeLayout resultLayout, SeekBar seekBar,
      ToastAnimationView toastAnimation, TextView titleText, TextView valueText,
      UpShowView upShowView, ViewStubProxy stubProxy, XSeekBar xSeekBar) {
    // Must run first, since the base class needs the root and component before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.controlsLayout = controlsLayout;
    this.backButton = backButton;
    this.lightButton = lightButton;
    this.lightIcon = lightIcon;
    this.shadowIcon = shadowIcon;
    this.highlightIcon = highlightIcon;
    this.divider = divider;
    this.lightSource = lightSource;
    this.containedControl = containedControl;
    // Makes this binding the containing binding of the included one, so a rebind requested by the
    // bottom bar is routed through this binding instead of running on its own; it has to follow
    // the assignment so the field is already set.
    setContainedBinding(this.containedControl);
    this.sliderLayout = sliderLayout;
    this.tipLayout = tipLayout;
    this.resultLayout = resultLayout;
    this.seekBar = seekBar;
    this.toastAnimation = toastAnimation;
    this.titleText = titleText;
    this.valueText = valueText;
    this.upShowView = upShowView;
    this.stubProxy = stubProxy;
    this.xSeekBar = xSeekBar;
  }

  @NonNull
  public static BeautyRelightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyRelightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates beauty_relight_fragment; attachToRoot decides whether the tree is added to root or
    // root only lends layout params.
    return ViewDataBinding.<BeautyRelightFragmentBinding>inflateInternal(inflater, R.layout.beauty_relight_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BeautyRelightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyRelightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the tree comes back detached and without parent layout params.
    return ViewDataBinding.<BeautyRelightFragmentBinding>inflateInternal(inflater, R.layout.beauty_relight_fragment, null, false, component);
  }

  public static BeautyRelightFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeautyRelightFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a beauty_relight_fragment tree for the cast to this
    // type to hold.
    return (BeautyRelightFragmentBinding)bind(component, view, R.layout.beauty_relight_fragment);
  }
}
