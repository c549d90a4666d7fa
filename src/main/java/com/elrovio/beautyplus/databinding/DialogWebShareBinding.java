/*
 * Gives typed access to the views of the dialog_web_share layout. The static inflate overloads
 * build the view tree and its binding in one step, and bind wraps a tree already inflated from
 * that layout. Either way the caller gets an object whose final fields point at the named views.
 * Each overload without a component argument fetches DataBindingUtil's default component and
 * forwards to the matching overload, so every path ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.dialog_web_share.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.PressImageView;

public abstract class DialogWebShareBinding extends ViewDataBinding {
  @NonNull
  public final PressImageView ivFirst;
  @NonNull
  public final PressImageView ivSecond;
  @NonNull
  public final PressImageView ivThird;
  @NonNull
  public final PressImageView ivForth;
  @NonNull
  public final LinearLayout wechatLayout;
  @NonNull
  public final LinearLayout momentsLayout;
  @NonNull
  public final LinearLayout weiboLayout;
  @NonNull
  public final LinearLayout qqLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView contentText;
  @NonNull
  public final TextView urlText;
  @NonNull
  public final TextView hintText;
  @NonNull
  public final TextView cancelText;

  /**
   * The views come in already found in the inflated tree. Each goes into a final field exactly
   * once, after the super call records the component, the root view and the local field count.
   */
  protected DialogWebShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PressImageView ivFirst, PressImageView ivSecond, PressImageView ivThird,
      PressImageView ivForth, LinearLayout wechatLayout, LinearLayout momentsLayout,
      LinearLayout weiboLayout, LinearLayout qqLayout, TextView titleText, TextView contentText,
      TextView urlText, TextView hintText, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.ivForth = ivForth;
    this.wechatLayout = wechatLayout;
    this.momentsLayout = momentsLayout;
    this.weiboLayout = weiboLayout;
    this.qqLayout = qqLayout;
    this.titleText = titleText;
    this.contentText = contentText;
    this.urlText = urlText;
    this.hintText = hintText;
    this.cancelText = cancelText;
  }

  @NonNull
  public static DialogWebShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is not null and attachToRoot is false, root only supplies layout params and the
    // inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWebShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWebShareBinding>inflateInternal(inflater, R.layout.dialog_web_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWebShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWebShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so layout params declared on the layout's root element have no
    // parent to resolve against.
    return ViewDataBinding.<DialogWebShareBinding>inflateInternal(inflater, R.layout.dialog_web_share, null, false, component);
  }

  public static DialogWebShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWebShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a tree inflated from dialog_web_share. The cast
    // matches because the lookup uses that same layout id.
    return (DialogWebShareBinding)bind(component, view, R.layout.dialog_web_share);
  }
}
