/*
 * Declares the binding for the share_new_fragment layout: public handles to its views and two
 * nested bottom-bar bindings, plus static factories. The protected constructor stores each handle
 * and registers both nested bindings as contained bindings. The factories leave building the
 * concrete binding to ViewDataBinding.inflateInternal and bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent, while the deprecated ones pass the caller's component
 * straight through.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.PressTextView;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;

/**
 * Abstract, so instances come from inflate or bind rather than direct construction.
 */
public abstract class ShareNewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View contentView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final PressImageView closeButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final PressImageView doneButton;

  @NonNull
  public final PressTextView titleText;

  @NonNull
  public final PressTextView subtitleText;

  @NonNull
  public final RelativeLayout weiboLayout;

  @NonNull
  public final RelativeLayout wechatLayout;

  @NonNull
  public final RelativeLayout qqLayout;

  @NonNull
  public final RecyclerView shareList;

  @NonNull
  public final ShareBottomBarBinding bottomBarBinding;

  @NonNull
  public final ShareBottomBarBinding secondaryBottomBarBinding;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView footerText;

  protected ShareNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView, NativeAdView nativeAdView, FrameLayout topContainer,
      FrameLayout bottomContainer, ImageView headerImage, PressImageView closeButton,
      ImageView logoImage, RelativeLayout toolbarLayout, LinearLayout linkLayout,
      PressImageView doneButton, PressTextView titleText, PressTextView subtitleText,
      RelativeLayout weiboLayout, RelativeLayout wechatLayout, RelativeLayout qqLayout,
      RecyclerView shareList, ShareBottomBarBinding bottomBarBinding,
      ShareBottomBarBinding secondaryBottomBarBinding,
      RelativeLayout adLayout, TextView titleLabel, TextView footerText) {
    // _localFieldCount sizes the base class's table of observed fields and is chosen by the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.nativeAdView = nativeAdView;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.headerImage = headerImage;
    this.closeButton = closeButton;
    this.logoImage = logoImage;
    this.toolbarLayout = toolbarLayout;
    this.linkLayout = linkLayout;
    this.doneButton = doneButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.weiboLayout = weiboLayout;
    this.wechatLayout = wechatLayout;
    this.qqLayout = qqLayout;
    this.shareList = shareList;
    this.bottomBarBinding = bottomBarBinding;
    // Registers the bar as a child of this binding, so rebind requests from the bar are routed
    // through this one.
    setContainedBinding(this.bottomBarBinding);
    this.secondaryBottomBarBinding = secondaryBottomBarBinding;
    // Repeats the registration for the second bar, so a rebind request from either bar goes
    // through this binding.
    setContainedBinding(this.secondaryBottomBarBinding);
    this.adLayout = adLayout;
    this.titleLabel = titleLabel;
    this.footerText = footerText;
  }

  @NonNull
  public static ShareNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; when attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.share_new_fragment and returns the binding created for it.
    return ViewDataBinding.<ShareNewFragmentBinding>inflateInternal(inflater, R.layout.share_new_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShareNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the view is created detached and no parent's
    // layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking overload with root null and attachToRoot false.
    return ViewDataBinding.<ShareNewFragmentBinding>inflateInternal(inflater, R.layout.share_new_fragment, null, false, component);
  }

  public static ShareNewFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view tree already inflated from share_new_fragment instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareNewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind builds for this layout id.
    return (ShareNewFragmentBinding)bind(component, view, R.layout.share_new_fragment);
  }
}
