/*
 * Holds typed references to three views of the activity_id_card layout: a cover container, a focus
 * view and a camera layout. Instances are built through the static inflate or bind calls. The
 * short overloads supply DataBindingUtil's default component and hand off to the deprecated ones,
 * which pass the fixed layout resource to ViewDataBinding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.mvp.SimpleFocusView;
import com.elrovio.camera.xcamera.cover.CoverContainer;
import com.renvozo.library.camera.MTCameraLayout;

public abstract class ActivityIdCardBinding extends ViewDataBinding {
  @NonNull
  public final CoverContainer coverContainer;

  @NonNull
  public final SimpleFocusView focusView;

  @NonNull
  public final MTCameraLayout cameraLayout;

  /**
   * The three views arrive in this positional order, and each field is final, so it keeps the view
   * it was built with.
   */
  protected ActivityIdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoverContainer coverContainer, SimpleFocusView focusView, MTCameraLayout cameraLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverContainer = coverContainer;
    this.focusView = focusView;
    this.cameraLayout = cameraLayout;
  }

  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIdCardBinding>inflateInternal(inflater, R.layout.activity_id_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the inflated root comes back unattached
    // and the caller must add it to a view hierarchy.
    return ViewDataBinding.<ActivityIdCardBinding>inflateInternal(inflater, R.layout.activity_id_card, null, false, component);
  }

  public static ActivityIdCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIdCardBinding)bind(component, view, R.layout.activity_id_card);
  }
}
