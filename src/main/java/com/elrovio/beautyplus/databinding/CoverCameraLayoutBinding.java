/*
 * Holds typed references to the exposure seek bar and the frame layout of the cover_camera_layout
 * layout. The static inflate and bind methods create it. The short ones add DataBindingUtil's
 * default component before forwarding to the deprecated forms, which pass the layout resource.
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
import com.elrovio.widget.ExposureSeekBar;

public abstract class CoverCameraLayoutBinding extends ViewDataBinding {
  /**
   * Typed as the custom ExposureSeekBar, so its own methods can be used without a cast.
   */
  @NonNull
  public final ExposureSeekBar exposureSeekBar;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Both views are set once here and, being final, cannot be replaced later; rebinding means
   * creating a new binding.
   */
  protected CoverCameraLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExposureSeekBar exposureSeekBar, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exposureSeekBar = exposureSeekBar;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static CoverCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new root is added to root and root's layout parameters apply.
    return ViewDataBinding.<CoverCameraLayoutBinding>inflateInternal(inflater, R.layout.cover_camera_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CoverCameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoverCameraLayoutBinding>inflateInternal(inflater, R.layout.cover_camera_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view from this layout instead of inflating a new one.
   */
  public static CoverCameraLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverCameraLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoverCameraLayoutBinding)bind(component, view, R.layout.cover_camera_layout);
  }
}
