/*
 * Typed binding for the item_suit_makeup layout. It gives direct references to three ImageViews
 * (cover, frame and badge), a ForeverRotateView, a CircleImageView and a TextView. Callers inflate
 * the layout through the inflate overloads or attach to an existing root with bind. Every overload
 * without an explicit component fills in the default DataBindingComponent and delegates to the
 * component-taking one.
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
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.ForeverRotateView;

public abstract class ItemSuitMakeupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final ForeverRotateView rotateView;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView badgeImage;

  protected ItemSuitMakeupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ImageView frameImage, ForeverRotateView rotateView,
      CircleImageView circleImage, TextView nameText, ImageView badgeImage) {
    // The six views are held in final fields, so one binding serves one inflated item for its
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.frameImage = frameImage;
    this.rotateView = rotateView;
    this.circleImage = circleImage;
    this.nameText = nameText;
    this.badgeImage = badgeImage;
  }

  @NonNull
  public static ItemSuitMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When present, it supplies layout parameters, and attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSuitMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSuitMakeupBinding>inflateInternal(inflater, R.layout.item_suit_makeup, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuitMakeupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSuitMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes wait until
    // it is placed in a container.
    return ViewDataBinding.<ItemSuitMakeupBinding>inflateInternal(inflater, R.layout.item_suit_makeup, null, false, component);
  }

  public static ItemSuitMakeupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuitMakeupBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by layout id. view must be the root of an item_suit_makeup tree for the
    // cast to succeed.
    return (ItemSuitMakeupBinding)bind(component, view, R.layout.item_suit_makeup);
  }
}
