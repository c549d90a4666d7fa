/*
 * Binds the dialog_user_protocol_layout views, an agree button, the protocol container, a title,
 * content, two option texts and a divider, and carries three bindable Boolean variables for
 * showing a checkbox, the EU case and the checked state. Callers obtain the binding through
 * inflate or bind, then drive the dialog through the three setters, which are abstract and
 * implemented by a concrete binding. The getters just read back the stored fields.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public abstract class DialogUserProtocolLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAgree;

  @NonNull
  public final LinearLayout layoutProtocol;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textOption1;

  @NonNull
  public final TextView textOption2;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewDivider;

  /**
   * The three flags are boxed Booleans, so each can be null, and each is null until its setter
   * runs; unboxing a getter's result before that throws a NullPointerException.
   */
  @Bindable
  protected Boolean mShowCheckbox;

  @Bindable
  protected Boolean mIsEu;

  @Bindable
  protected Boolean mIsChecked;

  /**
   * View parameters arrive in the order buttonAgree, layoutProtocol, textTitle, textContent, the
   * two options, then viewDivider, not in field order; calls must match by position.
   */
  protected DialogUserProtocolLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonAgree, LinearLayout layoutProtocol, TextView textTitle,
      TextView textContent, TextView textOption1, TextView textOption2, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAgree = buttonAgree;
    this.layoutProtocol = layoutProtocol;
    this.textTitle = textTitle;
    this.textContent = textContent;
    this.textOption1 = textOption1;
    this.textOption2 = textOption2;
    this.viewDivider = viewDivider;
  }

  /**
   * Abstract, like setIsEu and setIsChecked, so every concrete binding must implement all three.
   */
  public abstract void setShowCheckbox(@Nullable Boolean showCheckbox);

  /**
   * Reads the stored flag without any notification; expect null before setShowCheckbox is called.
   */
  @Nullable
  public Boolean getShowCheckbox() {
    return mShowCheckbox;
  }

  public abstract void setIsEu(@Nullable Boolean isEu);

  @Nullable
  public Boolean getIsEu() {
    return mIsEu;
  }

  public abstract void setIsChecked(@Nullable Boolean isChecked);

  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static DialogUserProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation of dialog_user_protocol_layout passes through here and comes back already
    // typed as this binding.
    return ViewDataBinding.<DialogUserProtocolLayoutBinding>inflateInternal(inflater, R.layout.dialog_user_protocol_layout, root, attachToRoot, component);
  }

  /**
   * Yields a detached binding by passing a null parent and false for attaching.
   */
  @NonNull
  public static DialogUserProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUserProtocolLayoutBinding>inflateInternal(inflater, R.layout.dialog_user_protocol_layout, null, false, component);
  }

  /**
   * The view must be the root of dialog_user_protocol_layout, since the lookup goes by that layout
   * id.
   */
  public static DialogUserProtocolLayoutBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserProtocolLayoutBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast holds because this layout id selects this binding type.
    return (DialogUserProtocolLayoutBinding)bind(component, view, R.layout.dialog_user_protocol_layout);
  }
}
