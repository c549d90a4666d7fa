/*
 * Binds the R.layout.item_big_photo layout to two typed views: a RealtimeFilterImageView and its
 * RelativeLayout. Instances come from inflate, which creates the tree, or from bind, which wraps
 * one already inflated. Each path passes this layout id to ViewDataBinding and yields a concrete
 * subclass that supplies both views to the constructor. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

import com.elrovio.beautymain.widget.gesturewidget.RealtimeFilterImageView;
import com.elrovio.beautyplus.R;

public abstract class ItemBigPhotoBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeFilterImageView filterImage;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Superclass arguments first, then the two views, each stored unchanged in its final field.
   */
  protected ItemBigPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RealtimeFilterImageView filterImage, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterImage = filterImage;
    this.rootLayout = rootLayout;
  }

  /**
   * A non-null root with attachToRoot true receives the new tree. With attachToRoot false, root
   * only provides layout parameters.
   */
  @NonNull
  public static ItemBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBigPhotoBinding>inflateInternal(inflater, R.layout.item_big_photo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view.
   */
  @NonNull
  public static ItemBigPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBigPhotoBinding>inflateInternal(inflater, R.layout.item_big_photo, null, false, component);
  }

  /**
   * Binds an existing item_big_photo tree without inflating new views.
   */
  public static ItemBigPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBigPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id lookup, so view must come from item_big_photo.
    return (ItemBigPhotoBinding)bind(component, view, R.layout.item_big_photo);
  }
}
