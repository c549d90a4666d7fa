/*
 * Binds the R.layout.item_home_app_wall_moudle layout to four typed view fields: two text views, a
 * FrameLayout and a plain View. The static inflate and bind factories pass this layout id to
 * ViewDataBinding. They return a concrete subclass that hands each view to the constructor.
 * Overloads without a component insert DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated variants.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.AutoFitTextView;

/**
 * Abstract, so only the factories produce instances. The final fields stay bound to the same views
 * throughout.
 */
public abstract class ItemHomeAppWallModuleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final AutoFitTextView autoFitText;

  /**
   * ViewDataBinding receives the component, root and observable field count. The four views are
   * then stored in declaration order.
   */
  protected ItemHomeAppWallModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, FrameLayout container, View divider,
      AutoFitTextView autoFitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.divider = divider;
    this.autoFitText = autoFitText;
  }

  /**
   * When root is non-null and attachToRoot is true, the tree is added to root; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemHomeAppWallModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null. Both inflate chains end in this overload or in the component-only
   * one.
   */
  @Deprecated
  @NonNull
  public static ItemHomeAppWallModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeAppWallModuleBinding>inflateInternal(inflater, R.layout.item_home_app_wall_moudle, root, attachToRoot, component);
  }

  /**
   * Inflates unattached, with no parent layout parameters.
   */
  @NonNull
  public static ItemHomeAppWallModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeAppWallModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeAppWallModuleBinding>inflateInternal(inflater, R.layout.item_home_app_wall_moudle, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating.
   */
  public static ItemHomeAppWallModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeAppWallModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding lookup uses this layout id, so view must originate from the same layout for the cast
    // to succeed.
    return (ItemHomeAppWallModuleBinding)bind(component, view, R.layout.item_home_app_wall_moudle);
  }
}
