/*
 * Abstract data binding for the layout_camera_time_text layout that exposes its frame container,
 * icon and time text as public fields. The static factories call ViewDataBinding.inflateInternal
 * to inflate the layout, or bind to wrap one already inflated, passing this layout id. The library
 * returns the concrete subclass. The overloads without a component fill in DataBindingUtil's
 * default component.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public abstract class LayoutCameraTimeTextBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTime;

  /**
   * Set by the concrete subclass with views it has found; the base class keeps root and the
   * observable field count.
   */
  protected LayoutCameraTimeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivIcon, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivIcon = ivIcon;
    this.tvTime = tvTime;
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for layout parameters; root may
   * be null.
   */
  @NonNull
  public static LayoutCameraTimeTextBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LayoutCameraTimeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding subclass the library creates for layout_camera_time_text.
    return ViewDataBinding.<LayoutCameraTimeTextBinding>inflateInternal(inflater, R.layout.layout_camera_time_text, root, attachToRoot, component);
  }

  /**
   * Inflates detached: the overload below passes a null root and false.
   */
  @NonNull
  public static LayoutCameraTimeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)} 
   */
  @Deprecated
  @NonNull
  public static LayoutCameraTimeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCameraTimeTextBinding>inflateInternal(inflater, R.layout.layout_camera_time_text, null, false, component);
  }

  /**
   * view must already hold the layout_camera_time_text layout at its root.
   */
  public static LayoutCameraTimeTextBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #bindView(View)} 
   */
  @Deprecated
  public static LayoutCameraTimeTextBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // bind yields the binding for this layout id, so the cast to this class holds.
    return (LayoutCameraTimeTextBinding)bind(component, view, R.layout.layout_camera_time_text);
  }
}
