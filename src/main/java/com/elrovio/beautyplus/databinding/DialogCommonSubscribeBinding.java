/*
 * Binds the dialog_common_subscribe layout: a ConstraintLayout root, a RelativeLayout container, a
 * text view and two pressable buttons, positive and negative. It carries one bindable
 * DialogContentModel, subscribeInfo; a concrete subclass implements setSubscribeInfo, and the
 * getter reads the field back. Callers either inflate a fresh tree through the static inflate
 * methods or wrap an existing one with bind. The shorter overloads pass DataBindingUtil's default
 * component on to the longer ones.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.dialog.subscribe.model.DialogContentModel;

public abstract class DialogCommonSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final PressTextView positiveButton;

  @NonNull
  public final PressTextView negativeButton;

  @Bindable
  protected DialogContentModel subscribeInfo;

  protected DialogCommonSubscribeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintRoot, RelativeLayout container,
      TextView textContent, PressTextView positiveButton, PressTextView negativeButton) {
    // Runs before the view fields are set, since the base class needs the root and component
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.container = container;
    this.textContent = textContent;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  /**
   * Abstract here, so storing the model and pushing it into the views is left to a concrete
   * subclass.
   */
  public abstract void setSubscribeInfo(@Nullable DialogContentModel subscribeInfo);

  @Nullable
  public DialogContentModel getSubscribeInfo() {
    return subscribeInfo;
  }

  @NonNull
  public static DialogCommonSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the dialog tree to root; false only borrows root's layout params.
    return ViewDataBinding.<DialogCommonSubscribeBinding>inflateInternal(inflater, R.layout.dialog_common_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the tree is returned detached, which suits handing the root to a
    // dialog.
    return ViewDataBinding.<DialogCommonSubscribeBinding>inflateInternal(inflater, R.layout.dialog_common_subscribe, null, false, component);
  }

  public static DialogCommonSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a dialog_common_subscribe tree; the base result is cast to this type.
    return (DialogCommonSubscribeBinding)bind(component, view, R.layout.dialog_common_subscribe);
  }
}
