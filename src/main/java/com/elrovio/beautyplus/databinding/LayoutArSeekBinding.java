/*
 * Exposes eight views of the layout_ar_seek layout as final typed fields. Static factories either
 * inflate that layout or wrap a view that has already been built from it. Each short overload
 * fills in DataBindingUtil.getDefaultComponent() and delegates to a deprecated form that takes the
 * component as a plain Object. As a result, every path reaches inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_ar_seek.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.XSeekBar;

public abstract class LayoutArSeekBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkFirst;

  @NonNull
  public final CheckBox checkSecond;

  @NonNull
  public final CheckBox checkThird;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout row;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final XSeekBar seekBar;

  /**
   * The subclass passes each view already cast. The parameters must match the assignments below in
   * order, because the three CheckBox parameters, and also the two TextView parameters, share a
   * type, so a swap would compile and quietly relabel views.
   */
  protected LayoutArSeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkFirst, CheckBox checkSecond, CheckBox checkThird, LinearLayout container,
      RelativeLayout row, TextView titleText, TextView valueText, XSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkFirst = checkFirst;
    this.checkSecond = checkSecond;
    this.checkThird = checkThird;
    this.container = container;
    this.row = row;
    this.titleText = titleText;
    this.valueText = valueText;
    this.seekBar = seekBar;
  }

  @NonNull
  public static LayoutArSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutArSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_ar_seek under root; root's layout params apply, and the view is attached
    // only when attachToRoot is true.
    return ViewDataBinding.<LayoutArSeekBinding>inflateInternal(inflater, R.layout.layout_ar_seek, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutArSeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, for callers that add the view themselves later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutArSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the returned root view has no parent and no layout
    // params from a container.
    return ViewDataBinding.<LayoutArSeekBinding>inflateInternal(inflater, R.layout.layout_ar_seek, null, false, component);
  }

  public static LayoutArSeekBinding bind(@NonNull View view) {
    // Wraps an existing view from layout_ar_seek instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutArSeekBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from layout_ar_seek, whose id is passed along.
    return (LayoutArSeekBinding)bind(component, view, R.layout.layout_ar_seek);
  }
}
