/*
 * Gives typed access to the views of the cover_camera_capture layout, including the camera button,
 * the switch tab, five PressImageView controls, two RatioRelativeLayout containers and the hint,
 * countdown and mode label texts. Callers obtain an instance through the static inflate or bind
 * methods, never the protected constructor, and each path ends in ViewDataBinding with
 * R.layout.cover_camera_capture. The overloads without a component use DataBindingUtil's default
 * one. With no bindable variables declared, the binding holds only view references.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.xcamera.widget.BBreathePointView;
import com.elrovio.camera.xcamera.widget.BCameraButton;
import com.elrovio.camera.xcamera.widget.BCameraSwitchTab;
import com.elrovio.widget.PressAutoFitTextView;
import com.elrovio.widget.PressImageView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class CoverCameraCaptureBinding extends ViewDataBinding {
  @NonNull
  public final BBreathePointView breathePointView;

  @NonNull
  public final BCameraButton cameraButton;

  @NonNull
  public final BCameraSwitchTab cameraSwitchTab;

  @NonNull
  public final PressImageView imageBack;

  @NonNull
  public final PressImageView imageFlash;

  @NonNull
  public final PressImageView imageGallery;

  @NonNull
  public final PressImageView imageSetting;

  @NonNull
  public final PressImageView imageSwitch;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RatioRelativeLayout layoutPreview;

  @NonNull
  public final RatioRelativeLayout layoutRatio;

  @NonNull
  public final RelativeLayout layoutRelative;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final PressAutoFitTextView textModeLabel;

  @NonNull
  public final TextView textCountdown;

  @NonNull
  public final TextView textHint;

  /**
   * A Space draws nothing and only reserves room in the layout, so there is no content to set on
   * it.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final View viewShutter;

  /**
   * The order of the view parameters differs from the order the fields are declared in, with
   * imageFlash before imageBack, so a call must match them by position. The super call passes the
   * root view and the count of observed fields.
   */
  protected CoverCameraCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BBreathePointView breathePointView, BCameraButton cameraButton,
      BCameraSwitchTab cameraSwitchTab, PressImageView imageFlash, PressImageView imageSwitch,
      PressImageView imageBack, PressImageView imageGallery, PressImageView imageSetting,
      LinearLayout layoutBottom, LinearLayout layoutTop, View viewShutter,
      RatioRelativeLayout layoutRatio, RelativeLayout layoutRelative,
      RatioRelativeLayout layoutPreview, Space spaceBottom, TextView textHint, TextView textCountdown,
      PressAutoFitTextView textModeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breathePointView = breathePointView;
    this.cameraButton = cameraButton;
    this.cameraSwitchTab = cameraSwitchTab;
    this.imageFlash = imageFlash;
    this.imageSwitch = imageSwitch;
    this.imageBack = imageBack;
    this.imageGallery = imageGallery;
    this.imageSetting = imageSetting;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.viewShutter = viewShutter;
    this.layoutRatio = layoutRatio;
    this.layoutRelative = layoutRelative;
    this.layoutPreview = layoutPreview;
    this.spaceBottom = spaceBottom;
    this.textHint = textHint;
    this.textCountdown = textCountdown;
    this.textModeLabel = textModeLabel;
  }

  /**
   * Delegates with DataBindingUtil's default component. Pass attachToRoot as false when a
   * container such as a fragment or adapter will add the view itself, so it is not attached twice.
   */
  @NonNull
  public static CoverCameraCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation of cover_camera_capture funnels through here; inflateInternal inflates the
   * layout and returns it already typed as this binding.
   */
  @Deprecated
  @NonNull
  public static CoverCameraCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoverCameraCaptureBinding>inflateInternal(inflater, R.layout.cover_camera_capture, root, attachToRoot, component);
  }

  /**
   * Inflates detached: the chained overload passes null for the parent and false for attaching, so
   * the layout's root layout attributes are not applied against any parent.
   */
  @NonNull
  public static CoverCameraCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverCameraCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoverCameraCaptureBinding>inflateInternal(inflater, R.layout.cover_camera_capture, null, false, component);
  }

  /**
   * For a view already inflated from cover_camera_capture, for example one added elsewhere; it
   * builds the binding without inflating again.
   */
  public static CoverCameraCaptureBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverCameraCaptureBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Narrowing the ViewDataBinding from the superclass bind is valid only because the layout id
    // given here selects this binding type.
    return (CoverCameraCaptureBinding)bind(component, view, R.layout.cover_camera_capture);
  }
}
