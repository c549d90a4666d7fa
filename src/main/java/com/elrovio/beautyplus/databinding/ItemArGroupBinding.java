/*
 * Holds the five views of an item_ar_group layout as final fields set once in the constructor: an
 * IconFrontView, a SelectImageView, an ImageView, a FrameLayout and a BoldTextView. inflate builds
 * the tree from R.layout.item_ar_group, and bind wraps an existing one. The overloads without a
 * component argument use DataBindingUtil's default component and forward to the deprecated ones.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.BoldTextView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.SelectImageView;

public abstract class ItemArGroupBinding extends ViewDataBinding {
  @NonNull
  public final IconFrontView iconFront;

  @NonNull
  public final SelectImageView selectImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final BoldTextView boldText;

  /**
   * Stores the five views after the base class keeps the component, root and observed-field count.
   * None of them is checked for null, despite the non-null annotations.
   */
  protected ItemArGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconFrontView iconFront, SelectImageView selectImage, ImageView imageView,
      FrameLayout frameLayout, BoldTextView boldText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFront = iconFront;
    this.selectImage = selectImage;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.boldText = boldText;
  }

  /**
   * Passing a parent with false takes layout parameters from that parent without adding the view
   * now, leaving the parent to attach it later. Passing true adds the view immediately.
   */
  @NonNull
  public static ItemArGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // One of only two calls that name R.layout.item_ar_group; both return the inflated tree cast
    // to this type.
    return ViewDataBinding.<ItemArGroupBinding>inflateInternal(inflater, R.layout.item_ar_group, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false, so the item's root gets no layout parameters from a parent.
   */
  @NonNull
  public static ItemArGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemArGroupBinding>inflateInternal(inflater, R.layout.item_ar_group, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_ar_group, so calling it again on the same view reuses
   * that tree instead of building a new one.
   */
  public static ItemArGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is looked up by this layout id, and its result is cast to this type.
    return (ItemArGroupBinding)bind(component, view, R.layout.item_ar_group);
  }
}
