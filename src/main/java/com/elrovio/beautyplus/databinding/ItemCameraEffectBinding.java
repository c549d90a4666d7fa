/*
 * Abstract data binding for the item_camera_effect layout that exposes its rounded background
 * frame, tab layout, icon view and marquee text as public fields. The static inflate overloads
 * hand the layout id to ViewDataBinding.inflateInternal, and bindView hands it to bind for a view
 * that already exists. In both cases the library supplies the concrete subclass. The overloads
 * without a component forward the default component from DataBindingUtil.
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

import com.elrovio.beautyplus.R;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.NewMarqueeTextView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.round.RoundFrameLayout;

public abstract class ItemCameraEffectBinding extends ViewDataBinding {
  @NonNull
  public final RoundFrameLayout flBackground;

  @NonNull
  public final RelativeLayout flEffectTab;

  @NonNull
  public final IconFrontView iconFront;

  @NonNull
  public final NewMarqueeTextView tv;

  /**
   * Receives views already found by the subclass; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ItemCameraEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundFrameLayout flBackground, RelativeLayout flEffectTab, IconFrontView iconFront,
      NewMarqueeTextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBackground = flBackground;
    this.flEffectTab = flEffectTab;
    this.iconFront = iconFront;
    this.tv = tv;
  }

  /**
   * Inflates into root or only borrows its layout parameters, depending on attachToRoot; a null
   * root is accepted.
   */
  @NonNull
  public static ItemCameraEffectBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemCameraEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library pick the binding class for item_camera_effect, and the type
    // argument sets the return type.
    return ViewDataBinding.<ItemCameraEffectBinding>inflateInternal(inflater, R.layout.item_camera_effect, root, attachToRoot, component);
  }

  /**
   * Builds the item with no parent; the overload below passes a null root and false.
   */
  @NonNull
  public static ItemCameraEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)} 
   */
  @Deprecated
  @NonNull
  public static ItemCameraEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCameraEffectBinding>inflateInternal(inflater, R.layout.item_camera_effect, null, false, component);
  }

  /**
   * For a view that already holds the item_camera_effect layout, such as a recycled item view.
   */
  public static ItemCameraEffectBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #bindView(View)} 
   */
  @Deprecated
  public static ItemCameraEffectBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed to bind guarantees the binding is of this class, so the cast holds.
    return (ItemCameraEffectBinding)bind(component, view, R.layout.item_camera_effect);
  }
}
