package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

/**
 * Holds the single image view of item_look_guide.
 */
public abstract class ItemLookGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * Stores ivImage as given. The base class keeps the root.
   */
  protected ItemLookGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static ItemLookGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} 
   */
  @Deprecated
  @NonNull
  public static ItemLookGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params. attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<ItemLookGuideBinding>inflateInternal(inflater, R.layout.item_look_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLookGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)} 
   */
  @Deprecated
  @NonNull
  public static ItemLookGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the result.
    return ViewDataBinding.<ItemLookGuideBinding>inflateInternal(inflater, R.layout.item_look_guide, null, false, component);
  }

  public static ItemLookGuideBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #bindView(View)} 
   */
  @Deprecated
  public static ItemLookGuideBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of item_look_guide for the cast to succeed.
    return (ItemLookGuideBinding)bind(component, view, R.layout.item_look_guide);
  }
}
