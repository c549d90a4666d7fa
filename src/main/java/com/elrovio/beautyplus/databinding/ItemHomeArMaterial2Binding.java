/*
 * Abstract data binding for the item_home_ar_material2 layout that exposes two images, a
 * container, an auto-fit name text and two plain views as public fields. The static factories
 * reach ViewDataBinding.inflateInternal when inflating or bind when wrapping an existing view,
 * always with this layout id. The library then returns the concrete subclass. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.AutoFitTextView;

public abstract class ItemHomeArMaterial2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AutoFitTextView tvName;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  /**
   * The subclass supplies the views it has mapped; _localFieldCount sets how many observable
   * fields the base class follows.
   */
  protected ItemHomeArMaterial2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFirst, ImageView ivSecond, LinearLayout container, AutoFitTextView tvName,
      View viewFirst, View viewSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.container = container;
    this.tvName = tvName;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
  }

  /**
   * If attachToRoot is true the new view joins root, otherwise root only supplies layout
   * parameters; root may be null.
   */
  @NonNull
  public static ItemHomeArMaterial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} 
   */
  @Deprecated
  @NonNull
  public static ItemHomeArMaterial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Naming item_home_ar_material2 makes the library build its binding subclass, which the type
    // argument returns as this type.
    return ViewDataBinding.<ItemHomeArMaterial2Binding>inflateInternal(inflater, R.layout.item_home_ar_material2, root, attachToRoot, component);
  }

  /**
   * No parent is used; the overload below passes a null root and false.
   */
  @NonNull
  public static ItemHomeArMaterial2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)} 
   */
  @Deprecated
  @NonNull
  public static ItemHomeArMaterial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeArMaterial2Binding>inflateInternal(inflater, R.layout.item_home_ar_material2, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated item_home_ar_material2 layout.
   */
  public static ItemHomeArMaterial2Binding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #bindView(View)} 
   */
  @Deprecated
  public static ItemHomeArMaterial2Binding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast is sound since the layout id given to bind maps to this class.
    return (ItemHomeArMaterial2Binding)bind(component, view, R.layout.item_home_ar_material2);
  }
}
