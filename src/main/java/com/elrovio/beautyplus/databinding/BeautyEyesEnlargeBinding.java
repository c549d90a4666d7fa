/*
 * Gives typed, final references to the views of layout beauty_eyes_enlarge_fragment_new, so
 * callers reach them as fields instead of looking them up by id. Instances come from the static
 * factories: the inflate overloads build a new view tree from that layout, and the bind overloads
 * wrap a tree already inflated from it. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which alone call
 * into ViewDataBinding with the layout id. The constructor sets every field once, so the
 * references stay fixed for the life of the binding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautymain.widget.AlphaImageButton;
import com.elrovio.beautymain.widget.gesturewidget.AimingImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.makeup.widget.MakeupMultipleFaceSelectView;

public abstract class BeautyEyesEnlargeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout faceFrame;

  @NonNull
  public final FrameLayout eyeFrame;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final AlphaImageButton resetButton;

  @NonNull
  public final ImageButton zoomInButton;

  @NonNull
  public final ImageButton zoomOutButton;

  @NonNull
  public final AlphaImageButton applyButton;

  @NonNull
  public final AimingImageView aimingView;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MakeupMultipleFaceSelectView faceSelectView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final View overlayView;

  /**
   * A ViewStub's views exist only after the stub is inflated, so code touching that part of the
   * screen should check isInflated() or go through getBinding() or getRoot() after inflation.
   */
  @NonNull
  public final ViewStubProxy stubProxy;

  /**
   * Takes one view per field, in field order; swapping two arguments of the same type, such as the
   * ImageButton or FrameLayout ones, still compiles but ties each field to the other view.
   */
  protected BeautyEyesEnlargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, FrameLayout faceFrame, FrameLayout eyeFrame,
      ImageButton leftButton, AlphaImageButton resetButton, ImageButton zoomInButton,
      ImageButton zoomOutButton, AlphaImageButton applyButton, AimingImageView aimingView,
      ImageView guideImage, View dividerView, MakeupMultipleFaceSelectView faceSelectView,
      RelativeLayout bottomLayout, TextView leftText, TextView rightText, View overlayView,
      ViewStubProxy stubProxy) {
    // super must run first in a Java constructor; the base class keeps the component and root view
    // and sizes its tracking of observed fields by _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.faceFrame = faceFrame;
    this.eyeFrame = eyeFrame;
    this.leftButton = leftButton;
    this.resetButton = resetButton;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.applyButton = applyButton;
    this.aimingView = aimingView;
    this.guideImage = guideImage;
    this.dividerView = dividerView;
    this.faceSelectView = faceSelectView;
    this.bottomLayout = bottomLayout;
    this.leftText = leftText;
    this.rightText = rightText;
    this.overlayView = overlayView;
    this.stubProxy = stubProxy;
  }

  /**
   * Inflates with root as the parent: when attachToRoot is true the new tree is added to root, and
   * when root is null the layout_* attributes of the layout's top element are not applied.
   */
  @NonNull
  public static BeautyEyesEnlargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyEyesEnlargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BeautyEyesEnlargeBinding)ViewDataBinding.<BeautyEyesEnlargeBinding>inflateInternal(inflater, R.layout.beauty_eyes_enlarge_fragment_new, root, attachToRoot, component);
  }

  @NonNull
  public static BeautyEyesEnlargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent and no attach, so the caller must add getRoot() to a
    // parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyEyesEnlargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BeautyEyesEnlargeBinding)ViewDataBinding.<BeautyEyesEnlargeBinding>inflateInternal(inflater, R.layout.beauty_eyes_enlarge_fragment_new, null, false, component);
  }

  /**
   * Meant for a view that is the root of a tree already inflated from this layout, so no second
   * copy is inflated.
   */
  public static BeautyEyesEnlargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeautyEyesEnlargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed to ViewDataBinding, hence the downcast to this class.
    return (BeautyEyesEnlargeBinding)bind(component, view, R.layout.beauty_eyes_enlarge_fragment_new);
  }
}
