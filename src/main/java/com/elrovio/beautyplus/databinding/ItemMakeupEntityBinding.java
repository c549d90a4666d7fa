/*
 * Maps the item_makeup_entity layout to typed fields: an ImageView, a CircleImageView, a
 * LoadingView, a FrameLayout, a TextView and an overlay View. Code that displays the layout gets
 * the binding in one of two ways. It can call inflate, which builds the views from
 * R.layout.item_makeup_entity, or bind on a tree made earlier. It then works on the fields
 * directly.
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
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.LoadingView;

public abstract class ItemMakeupEntityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View overlayView;

  /**
   * Runs once per inflated or bound tree. The super call registers the root view and the
   * observable field count before the six references are saved.
   */
  protected ItemMakeupEntityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, CircleImageView avatarImage, LoadingView loadingView,
      FrameLayout frameLayout, TextView labelText, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.avatarImage = avatarImage;
    this.loadingView = loadingView;
    this.frameLayout = frameLayout;
    this.labelText = labelText;
    this.overlayView = overlayView;
  }

  @NonNull
  public static ItemMakeupEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMakeupEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that take a root end here. Root may be null, in which case LayoutInflater
    // ignores attachToRoot.
    return ViewDataBinding.<ItemMakeupEntityBinding>inflateInternal(inflater, R.layout.item_makeup_entity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMakeupEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMakeupEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMakeupEntityBinding>inflateInternal(inflater, R.layout.item_makeup_entity, null, false, component);
  }

  public static ItemMakeupEntityBinding bind(@NonNull View view) {
    // Wraps a view from an earlier inflation of item_makeup_entity, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMakeupEntityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMakeupEntityBinding)bind(component, view, R.layout.item_makeup_entity);
  }
}
