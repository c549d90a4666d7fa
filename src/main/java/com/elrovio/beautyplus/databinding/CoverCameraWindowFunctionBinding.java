/*
 * Exposes the views of the cover_camera_window_function layout, including a TextureView, a
 * ProgressBar, press-aware image and text views and two view stubs, as final fields. Callers get
 * an instance by inflating the layout or by binding an existing root; the short overloads add the
 * default binding component and delegate to the deprecated component forms, which alone pass the
 * layout constant to the ViewDataBinding base class.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.PressTextView;

public abstract class CoverCameraWindowFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout thirdFrameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout fourthFrameLayout;

  @NonNull
  public final PressImageView firstPressImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final PressImageView secondPressImageView;

  @NonNull
  public final PressTextView pressTextView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View overlayView;

  /**
   * Proxy for a ViewStub: its views exist only after the stub is inflated, so code must check the
   * proxy rather than expect them to exist with the rest of the layout.
   */
  @NonNull
  public final ViewStubProxy firstStubProxy;

  @NonNull
  public final View secondOverlayView;

  /**
   * A second, independent stub; inflating one proxy does not inflate the other.
   */
  @NonNull
  public final ViewStubProxy secondStubProxy;

  /**
   * Parameters follow a different order from the fields (imageView comes right after rootLayout),
   * and Java matches arguments by position; swapping two of one type, such as the four
   * FrameLayouts or the two PressImageViews, compiles but assigns the wrong widgets.
   */
  protected CoverCameraWindowFunctionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView imageView,
      FrameLayout frameLayout, FrameLayout secondFrameLayout, FrameLayout thirdFrameLayout,
      FrameLayout fourthFrameLayout, RelativeLayout relativeLayout,
      PressImageView firstPressImageView, PressImageView secondPressImageView,
      ImageView secondImageView, LinearLayout linearLayout, ProgressBar progressBar, View overlayView,
      ImageView thirdImageView, TextureView textureView, PressTextView pressTextView,
      ViewStubProxy firstStubProxy, View secondOverlayView, ViewStubProxy secondStubProxy) {
    // The base constructor must run first; it keeps _root as the view that getRoot() returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.thirdFrameLayout = thirdFrameLayout;
    this.fourthFrameLayout = fourthFrameLayout;
    this.relativeLayout = relativeLayout;
    this.firstPressImageView = firstPressImageView;
    this.secondPressImageView = secondPressImageView;
    this.secondImageView = secondImageView;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.overlayView = overlayView;
    this.thirdImageView = thirdImageView;
    this.textureView = textureView;
    this.pressTextView = pressTextView;
    this.firstStubProxy = firstStubProxy;
    this.secondOverlayView = secondOverlayView;
    this.secondStubProxy = secondStubProxy;
  }

  /**
   * Supplies the default binding component and keeps the caller's root and attach flag.
   */
  @NonNull
  public static CoverCameraWindowFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverCameraWindowFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoverCameraWindowFunctionBinding>inflateInternal(inflater, R.layout.cover_camera_window_function, root, attachToRoot, component);
  }

  /**
   * Detached inflation: root is null and attachToRoot false, so the caller must add the returned
   * root view to a parent itself.
   */
  @NonNull
  public static CoverCameraWindowFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverCameraWindowFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoverCameraWindowFunctionBinding>inflateInternal(inflater, R.layout.cover_camera_window_function, null, false, component);
  }

  /**
   * Reuses existing views instead of inflating; pass the root of a view tree built from this
   * layout.
   */
  public static CoverCameraWindowFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverCameraWindowFunctionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CoverCameraWindowFunctionBinding)bind(component, view, R.layout.cover_camera_window_function);
  }
}
