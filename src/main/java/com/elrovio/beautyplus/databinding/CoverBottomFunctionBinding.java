/*
 * Binds the cover_bottom_function layout and exposes its left and right FrameLayouts, which serve
 * as slots that callers fill with their own content. Callers get an instance either by inflating
 * the layout through the static inflate methods or by wrapping an existing tree with bind, and the
 * short overloads pass DataBindingUtil's default component on to the longer ones.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public abstract class CoverBottomFunctionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  protected CoverBottomFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout leftFrame, FrameLayout rightFrame) {
    // The base constructor receives the root and component before the two frames are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
  }

  @NonNull
  public static CoverBottomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverBottomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout params.
    return ViewDataBinding.<CoverBottomFunctionBinding>inflateInternal(inflater, R.layout.cover_bottom_function, root, attachToRoot, component);
  }

  @NonNull
  public static CoverBottomFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverBottomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<CoverBottomFunctionBinding>inflateInternal(inflater, R.layout.cover_bottom_function, null, false, component);
  }

  public static CoverBottomFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverBottomFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a cover_bottom_function tree; the base result is cast to this type.
    return (CoverBottomFunctionBinding)bind(component, view, R.layout.cover_bottom_function);
  }
}
