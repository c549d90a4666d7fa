/*
 * Gives typed access to the two views of the item_photo_count layout, a RelativeLayout and a
 * TextView named countText. Inflate creates the tree from R.layout.item_photo_count, and bind
 * wraps one that already exists. Both return this binding type.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public abstract class ItemPhotoCountBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView countText;

  /**
   * Stores the two references after the base class has recorded the root and the number of
   * observable local fields.
   */
  protected ItemPhotoCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.countText = countText;
  }

  @NonNull
  public static ItemPhotoCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhotoCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoCountBinding>inflateInternal(inflater, R.layout.item_photo_count, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhotoCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree detached, with no parent, using whatever component the caller passes, which
    // may be null.
    return ViewDataBinding.<ItemPhotoCountBinding>inflateInternal(inflater, R.layout.item_photo_count, null, false, component);
  }

  public static ItemPhotoCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoCountBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a tree inflated from item_photo_count. The cast depends on the binder chosen
    // by that layout id.
    return (ItemPhotoCountBinding)bind(component, view, R.layout.item_photo_count);
  }
}
