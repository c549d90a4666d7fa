/*
 * Binds the ai_beauty_container_layout resource and exposes a native ad view, an image, a Lottie
 * animation view, a container, a pressable text and several labels. It only holds references and
 * declares no bindable variables, so callers set contents on the views directly. Instances come
 * from the static inflate methods, which create the tree, or from bind, which wraps an existing
 * one, and the short overloads supply DataBindingUtil's default component. Every field is final
 * and set once in the constructor.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrovio.beautymain.widget.AlphaImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.PressTextView;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;

public abstract class GaldaRixContainerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AlphaImageView adImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LottieAnimationView aiAnimation;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final RelativeLayout containerLayout;

  /**
   * Native ad container from an external library; this binding only keeps the reference and does
   * no ad work itself.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final PressTextView pressText;

  /**
   * First of five plain TextView labels, One to Five, which differ only by their suffix.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  protected GaldaRixContainerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaImageView adImage, TextView subtitle,
      LottieAnimationView aiAnimation, TextView actionText, RelativeLayout containerLayout,
      NativeAdView nativeAdView, PressTextView pressText, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive) {
    // Must come before the field assignments, since the base class needs the root and component
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.subtitle = subtitle;
    this.aiAnimation = aiAnimation;
    this.actionText = actionText;
    this.containerLayout = containerLayout;
    this.nativeAdView = nativeAdView;
    this.pressText = pressText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  @NonNull
  public static GaldaRixContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GaldaRixContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding class name differs from the layout it inflates, ai_beauty_container_layout;
    // attachToRoot decides whether the tree is added to root.
    return ViewDataBinding.<GaldaRixContainerLayoutBinding>inflateInternal(inflater, R.layout.ai_beauty_container_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GaldaRixContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GaldaRixContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the tree is returned detached with no parent layout params.
    return ViewDataBinding.<GaldaRixContainerLayoutBinding>inflateInternal(inflater, R.layout.ai_beauty_container_layout, null, false, component);
  }

  public static GaldaRixContainerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GaldaRixContainerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an ai_beauty_container_layout tree for the cast to hold.
    return (GaldaRixContainerLayoutBinding)bind(component, view, R.layout.ai_beauty_container_layout);
  }
}
