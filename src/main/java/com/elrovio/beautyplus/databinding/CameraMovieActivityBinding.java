/*
 * Exposes the views of the camera_movie_activity layout as typed fields, including two
 * ViewStubProxy wrappers for parts of the layout that are inflated only on demand. Callers obtain
 * the binding by inflating the layout or by binding an existing tree; both paths pass the layout
 * id to ViewDataBinding. The stub fields change what they refer to once their stubs inflate, while
 * every other field keeps the same view for the binding's life.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.beauty.WaterMarkImageView;

public abstract class CameraMovieActivityBinding extends ViewDataBinding {

  @NonNull
  public final View firstView;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final FrameLayout thirdFrameLayout;

  /**
   * Holds a ViewStubProxy, not a view. Until the stub inflates, the proxy holds the ViewStub and
   * getRoot returns null; afterwards, getRoot returns the inflated view. Check isInflated before
   * touching the content.
   */
  @NonNull
  public final ViewStubProxy firstViewStub;

  @NonNull
  public final FrameLayout fourthFrameLayout;

  @NonNull
  public final WaterMarkImageView waterMarkImageView;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  @NonNull
  public final View secondView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View thirdView;

  /**
   * This stub is independent of firstViewStub. One can be inflated while the other stays a stub,
   * so check each proxy separately.
   */
  @NonNull
  public final ViewStubProxy secondViewStub;

  /**
   * Stores the views and both stub proxies in declaration order. Three parameters are plain View
   * and four are FrameLayout, so a swapped argument would not be caught by type.
   */
  protected CameraMovieActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View firstView, FrameLayout firstFrameLayout, FrameLayout secondFrameLayout,
      FrameLayout thirdFrameLayout, ViewStubProxy firstViewStub, FrameLayout fourthFrameLayout,
      WaterMarkImageView waterMarkImageView, RelativeLayout firstRelativeLayout,
      RelativeLayout secondRelativeLayout, RelativeLayout thirdRelativeLayout, View secondView,
      TextView textView, View thirdView, ViewStubProxy secondViewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstView = firstView;
    this.firstFrameLayout = firstFrameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.thirdFrameLayout = thirdFrameLayout;
    this.firstViewStub = firstViewStub;
    this.fourthFrameLayout = fourthFrameLayout;
    this.waterMarkImageView = waterMarkImageView;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.secondView = secondView;
    this.textView = textView;
    this.thirdView = thirdView;
    this.secondViewStub = secondViewStub;
  }

  /**
   * Inflates camera_movie_activity with the default component. Passing root with attachToRoot true
   * also adds the tree to root.
   */
  @NonNull
  public static CameraMovieActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraMovieActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraMovieActivityBinding>inflateInternal(inflater, R.layout.camera_movie_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the overload below passes null and false. The caller attaches
   * the returned root itself.
   */
  @NonNull
  public static CameraMovieActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraMovieActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraMovieActivityBinding>inflateInternal(inflater, R.layout.camera_movie_activity, null, false, component);
  }

  /**
   * Binds a view tree already inflated from camera_movie_activity, using the default component.
   */
  public static CameraMovieActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraMovieActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CameraMovieActivityBinding)bind(component, view, R.layout.camera_movie_activity);
  }
}
