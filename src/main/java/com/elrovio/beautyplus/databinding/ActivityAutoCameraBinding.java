/*
 * Holds typed references to the views of the activity_auto_camera layout, so camera-screen code
 * can reach the capture view, the flash, switch, grid and timer icons, the panels, the zoom seek
 * bar, the focus and portrait views and the camera layout without looking each one up by id.
 * Callers get an instance in one of two ways: an inflate overload inflates the layout and returns
 * the binding, and bind wraps a view tree already inflated from that layout. Both routes end in
 * ViewDataBinding helpers keyed by R.layout.activity_auto_camera. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). Every view field is final and is assigned
 * once, in the constructor.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.autocamera.NewCaptureView;
import com.elrovio.autocamera.PortraitView;
import com.elrovio.beautyplus.R;
import com.elrovio.camera.mvp.SimpleFocusView;
import com.elrovio.camera.ui.FastCaptureProgressBar;
import com.elrovio.widget.BreathVerticalSeekBar;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.VerticalSeekBarWrapper;
import com.elrovio.widget.round.RoundLinearLayout;
import com.elrovio.widget.round.RoundTextView;
import com.renvozo.library.camera.MTCameraLayout;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

/**
 * The class is abstract, so code never constructs it directly; the object handed back by inflate
 * or bind is an instance of a subclass.
 */
public abstract class ActivityAutoCameraBinding extends ViewDataBinding {
  @NonNull
  public final View overlay;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NewCaptureView captureView;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final FrameLayout frameCenter;

  @NonNull
  public final FrameLayout frameLeft;

  @NonNull
  public final FrameLayout frameRight;

  @NonNull
  public final IconFrontView iconFlash;

  @NonNull
  public final IconFrontView iconSwitch;

  @NonNull
  public final IconFrontView iconSettings;

  @NonNull
  public final IconFrontView iconGrid;

  @NonNull
  public final IconFrontView iconTimer;

  @NonNull
  public final ImageView imageFlash;

  @NonNull
  public final ImageView imageGrid;

  @NonNull
  public final ImageView imageTimer;

  @NonNull
  public final ImageView imageSwitch;

  @NonNull
  public final ImageView imageBeauty;

  @NonNull
  public final ImageView imageFilter;

  @NonNull
  public final ImageView imageCapture;

  @NonNull
  public final RoundLinearLayout bottomPanel;

  @NonNull
  public final BreathVerticalSeekBar zoomSeekBar;

  @NonNull
  public final SimpleFocusView focusView;

  @NonNull
  public final FastCaptureProgressBar progressBar;

  @NonNull
  public final MTCameraLayout cameraLayout;

  @NonNull
  public final PortraitView portraitView;

  /**
   * This is a ViewStubProxy rather than a view because the stub's content exists only after the
   * stub is inflated; until then the proxy's getRoot() is null, so check isInflated() first.
   */
  @NonNull
  public final ViewStubProxy stubTop;

  @NonNull
  public final ViewStubProxy stubBottom;

  @NonNull
  public final View dividerLine;

  /**
   * This is the platform ProgressBar, not the FastCaptureProgressBar held in progressBar, so the
   * two progress fields are not interchangeable.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RatioRelativeLayout layoutLeft;

  @NonNull
  public final RatioRelativeLayout layoutRight;

  @NonNull
  public final RoundLinearLayout topPanel;

  @NonNull
  public final VerticalSeekBarWrapper seekBarWrapper;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final RoundTextView textCountdown;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final RoundTextView textMode;

  /**
   * The first three arguments go to ViewDataBinding: the binding component, the root view and the
   * count of observable local fields. After them comes one argument per view, in field order. Many
   * arguments share a type, such as five FrameLayouts and seven ImageViews, so passing two of them
   * in swapped order would still compile but would point each field at the wrong view.
   */
  protected ActivityAutoCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, CheckBox checkBox, ConstraintLayout rootLayout, NewCaptureView captureView,
      FrameLayout frameTop, FrameLayout frameBottom, FrameLayout frameCenter, FrameLayout frameLeft,
      FrameLayout frameRight, IconFrontView iconFlash, IconFrontView iconSwitch,
      IconFrontView iconSettings, IconFrontView iconGrid, IconFrontView iconTimer,
      ImageView imageFlash, ImageView imageGrid, ImageView imageTimer, ImageView imageSwitch,
      ImageView imageBeauty, ImageView imageFilter, ImageView imageCapture,
      RoundLinearLayout bottomPanel, BreathVerticalSeekBar zoomSeekBar, SimpleFocusView focusView,
      FastCaptureProgressBar progressBar, MTCameraLayout cameraLayout, PortraitView portraitView,
      ViewStubProxy stubTop, ViewStubProxy stubBottom, View dividerLine, ProgressBar loadingBar,
      RatioRelativeLayout layoutLeft, RatioRelativeLayout layoutRight, RoundLinearLayout topPanel,
      VerticalSeekBarWrapper seekBarWrapper, TextView textHint, RoundTextView textCountdown,
      TextView textStatus, TextView textTip, RoundTextView textMode) {
    // The superclass keeps the root view, which getRoot() returns, so this call must receive the
    // same root the view arguments were taken from.
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
    this.captureView = captureView;
    this.frameTop = frameTop;
    this.frameBottom = frameBottom;
    this.frameCenter = frameCenter;
    this.frameLeft = frameLeft;
    this.frameRight = frameRight;
    this.iconFlash = iconFlash;
    this.iconSwitch = iconSwitch;
    this.iconSettings = iconSettings;
    this.iconGrid = iconGrid;
    this.iconTimer = iconTimer;
    this.imageFlash = imageFlash;
    this.imageGrid = imageGrid;
    this.imageTimer = imageTimer;
    this.imageSwitch = imageSwitch;
    this.imageBeauty = imageBeauty;
    this.imageFilter = imageFilter;
    this.imageCapture = imageCapture;
    this.bottomPanel = bottomPanel;
    this.zoomSeekBar = zoomSeekBar;
    this.focusView = focusView;
    this.progressBar = progressBar;
    this.cameraLayout = cameraLayout;
    this.portraitView = portraitView;
    this.stubTop = stubTop;
    this.stubBottom = stubBottom;
    this.dividerLine = dividerLine;
    this.loadingBar = loadingBar;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.topPanel = topPanel;
    this.seekBarWrapper = seekBarWrapper;
    this.textHint = textHint;
    this.textCountdown = textCountdown;
    this.textStatus = textStatus;
    this.textTip = textTip;
    this.textMode = textMode;
  }

  /**
   * This follows LayoutInflater's rules. If attachToRoot is true and root is non-null, the
   * inflated tree is added to root. If root is null, the layout's outer layout params have no
   * parent to resolve against.
   */
  @NonNull
  public static ActivityAutoCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAutoCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes the ViewDataBinding result come back typed as this class.
    // The layout id decides which binding is created.
    return ViewDataBinding.<ActivityAutoCameraBinding>inflateInternal(inflater, R.layout.activity_auto_camera, root, attachToRoot, component);
  }

  /**
   * This inflates without a parent, which is the same as passing a null root and attachToRoot
   * false (see the overload below). The caller must attach the returned getRoot() view itself.
   */
  @NonNull
  public static ActivityAutoCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAutoCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAutoCameraBinding>inflateInternal(inflater, R.layout.activity_auto_camera, null, false, component);
  }

  /**
   * This wraps a view that is already inflated and inflates nothing. Unlike the inflate overloads,
   * its return is not marked NonNull.
   */
  public static ActivityAutoCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAutoCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's tree came from activity_auto_camera, because the shared
    // bind helper selects the binding by that layout id.
    return (ActivityAutoCameraBinding)bind(component, view, R.layout.activity_auto_camera);
  }
}
