/*
 * Binds the dialog_share layout: a relative layout, a RecyclerView and an included footer layout,
 * the last exposed through its own binding. All factories end in ViewDataBinding with the
 * dialog_share layout id. The constructor links the footer binding to this one right after storing
 * it.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;

public abstract class DialogShareBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * A plain RecyclerView. This binding sets no adapter or layout manager on it, so the code
   * holding the binding has to set both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The binding of the included footer layout. Reach its views through this object's fields.
   */
  @NonNull
  public final ViewProcessShareLinkBinding footerBinding;

  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayout, RecyclerView recyclerView,
      ViewProcessShareLinkBinding footerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.footerBinding = footerBinding;
    // Registers footerBinding as contained by this binding, so the footer's rebind requests are
    // forwarded here. It must follow the field assignment, which it reads.
    setContainedBinding(this.footerBinding);
  }

  /**
   * Inflates dialog_share with the default component, under LayoutInflater's usual root and
   * attachToRoot rules.
   */
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  /**
   * The view must be the root of a dialog_share tree.
   */
  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }
}
