/*
 * Exposes the LinearLayout and TextView of the dialog_abtest_choose_test layout as final fields. A
 * binding is built through inflate or taken from an existing tree through bind. Every overload
 * without a component argument supplies DataBindingUtil's default component and forwards to an
 * overload that names R.layout.dialog_abtest_choose_test.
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

public abstract class DialogAbtestChooseTestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  /**
   * Stores the two views after the base class has kept the component, root view and observed-field
   * count; neither argument is checked for null.
   */
  protected DialogAbtestChooseTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.textView = textView;
  }

  @NonNull
  public static DialogAbtestChooseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated inflate overloads end in inflateInternal with this layout id. The two-argument
   * one passes a null root and false, so its result is left without a parent.
   */
  @Deprecated
  @NonNull
  public static DialogAbtestChooseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAbtestChooseTestBinding>inflateInternal(inflater, R.layout.dialog_abtest_choose_test, root, attachToRoot, component);
  }

  /**
   * Detached form: the caller must add getRoot() to a container before it shows.
   */
  @NonNull
  public static DialogAbtestChooseTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAbtestChooseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAbtestChooseTestBinding>inflateInternal(inflater, R.layout.dialog_abtest_choose_test, null, false, component);
  }

  /**
   * Use on a view that was inflated from this layout; nothing is built, only wrapped.
   */
  public static DialogAbtestChooseTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAbtestChooseTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type.
    return (DialogAbtestChooseTestBinding)bind(component, view, R.layout.dialog_abtest_choose_test);
  }
}
