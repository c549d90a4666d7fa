/*
 * Holds typed references to six views of the item_new_makeup_item layout and offers static ways to
 * create them. The inflate overloads build the layout and its binding in one step, while the bind
 * overloads wrap a view that is already inflated. Each overload without a component argument
 * forwards to the one that takes one, passing DataBindingUtil's default component. Every path ends
 * in inflateInternal or the superclass bind, with this layout's resource id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.ForeverRotateView;
import com.elrovio.widget.round.RoundIconfontTextView;

public abstract class ItemNewMakeupItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundIconfontTextView iconText;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ForeverRotateView ivLoading;

  @NonNull
  public final RelativeLayout flSelectMask;

  @NonNull
  public final AutoFitTextView title;

  /**
   * Protected, so only a subclass that has already found and cast the views can create the
   * binding; each field is set once here and stays final.
   */
  protected ItemNewMakeupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundIconfontTextView iconText, ImageView ivDownload, CircleImageView avatar,
      ForeverRotateView ivLoading, RelativeLayout flSelectMask, AutoFitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconText = iconText;
    this.ivDownload = ivDownload;
    this.avatar = avatar;
    this.ivLoading = ivLoading;
    this.flSelectMask = flSelectMask;
    this.title = title;
  }

  @NonNull
  public static ItemNewMakeupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when the parent's layout params should apply to the new view; with
    // attachToRoot true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewMakeupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewMakeupItemBinding>inflateInternal(inflater, R.layout.item_new_makeup_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewMakeupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewMakeupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false is what the parent-free overloads above depend on.
    return ViewDataBinding.<ItemNewMakeupItemBinding>inflateInternal(inflater, R.layout.item_new_makeup_item, null, false, component);
  }

  public static ItemNewMakeupItemBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewMakeupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was built from item_new_makeup_item, the layout id passed along
    // here.
    return (ItemNewMakeupItemBinding)bind(component, view, R.layout.item_new_makeup_item);
  }
}
