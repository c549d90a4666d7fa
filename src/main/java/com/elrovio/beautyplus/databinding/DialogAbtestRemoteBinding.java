/*
 * Binds a ScrollView and a TextView from the dialog_abtest_remote layout and holds one bindable
 * string variable, mText. Callers inflate or bind the view, then call setText to supply the value.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public abstract class DialogAbtestRemoteBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  @Bindable
  protected String mText;

  protected DialogAbtestRemoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.textView = textView;
  }

  public abstract void setText(@Nullable String text);

  /**
   * Returns the stored field, not the TextView's current text, so it reflects only what was last
   * set through the binding.
   */
  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * Default-component overload; the deprecated forms below carry the layout constant.
   */
  @NonNull
  public static DialogAbtestRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAbtestRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAbtestRemoteBinding>inflateInternal(inflater, R.layout.dialog_abtest_remote, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAbtestRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAbtestRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAbtestRemoteBinding>inflateInternal(inflater, R.layout.dialog_abtest_remote, null, false, component);
  }

  /**
   * Attaches this binding to an existing view tree from the same layout without inflating.
   */
  public static DialogAbtestRemoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAbtestRemoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAbtestRemoteBinding)bind(component, view, R.layout.dialog_abtest_remote);
  }
}
