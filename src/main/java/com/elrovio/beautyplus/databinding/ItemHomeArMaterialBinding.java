/*
 * Connects the item_home_ar_material layout to three ImageViews, a TextView and a
 * RatioRelativeLayout, held as final typed fields. The inflate methods create a fresh tree from
 * R.layout.item_home_ar_material, and the bind methods wrap an existing one. In both cases
 * ViewDataBinding builds the binding and the constructor stores the views.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class ItemHomeArMaterialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final RatioRelativeLayout ratioLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The three ImageView arguments share one type, so only their position tells them apart.
   * Swapping two of them would compile and bind the wrong views.
   */
  protected ItemHomeArMaterialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      RatioRelativeLayout ratioLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.ratioLayout = ratioLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemHomeArMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeArMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument on inflateInternal fixes the return type, so no cast is needed
    // here, unlike in bind.
    return ViewDataBinding.<ItemHomeArMaterialBinding>inflateInternal(inflater, R.layout.item_home_ar_material, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeArMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeArMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeArMaterialBinding>inflateInternal(inflater, R.layout.item_home_ar_material, null, false, component);
  }

  public static ItemHomeArMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeArMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, id) returns a plain ViewDataBinding, hence the cast to this type.
    return (ItemHomeArMaterialBinding)bind(component, view, R.layout.item_home_ar_material);
  }
}
