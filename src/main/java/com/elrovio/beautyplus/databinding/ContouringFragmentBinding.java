/*
 * Declares typed references to the views of a contouring editor layout, plus static factories that
 * produce a binding for it. A caller either inflates the layout through inflate, which passes the
 * layout id to ViewDataBinding.inflateInternal, or attaches to an already inflated view through
 * bind. The overloads without a component argument fill in DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated overloads. As a result, every path ends in one of two library
 * calls with the same layout id, and the protected constructor stores the views it is given.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautymain.widget.AlphaImageButton;
import com.elrovio.beautymain.widget.gesturewidget.GestureImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.camera.mvp.widget.ToastAnimationView;
import com.elrovio.makeup.widget.MakeupMultipleFaceSelectView;
import com.elrovio.widget.XSeekBar;

/**
 * Abstract because it implements none of ViewDataBinding's binding-cycle methods; callers get
 * instances from the inflate and bind factories.
 */
public abstract class ContouringFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final FrameLayout maskContainer;

  @NonNull
  public final ImageButton undoButton;

  @NonNull
  public final AlphaImageButton confirmButton;

  @NonNull
  public final ImageButton redoButton;

  @NonNull
  public final AlphaImageButton compareButton;

  @NonNull
  public final GestureImageView imageView;

  @NonNull
  public final ImageView brushPreview;

  @NonNull
  public final View touchOverlay;

  @NonNull
  public final MakeupMultipleFaceSelectView faceSelectView;

  /**
   * This is the binding of an included layout, not a view; its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final BeautySubmoduleNewBottomBarBinding panelBinding;

  @NonNull
  public final LinearLayout sliderContainer;

  @NonNull
  public final RelativeLayout modeContainer;

  @NonNull
  public final SeekBar strengthSeekBar;

  @NonNull
  public final ToastAnimationView toastView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View divider;

  /**
   * Wraps a ViewStub, so the stubbed layout is only inflated on demand and its view is absent
   * until then.
   */
  @NonNull
  public final ViewStubProxy viewStub;

  @NonNull
  public final XSeekBar intensitySeekBar;

  /**
   * The views arrive already cast in parameter order. _localFieldCount is passed to the
   * superclass, which uses it to size its tracking of observable fields.
   */
  protected ContouringFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout toolbarLayout, FrameLayout previewContainer, FrameLayout maskContainer,
      ImageButton undoButton, AlphaImageButton confirmButton, ImageButton redoButton,
      AlphaImageButton compareButton, GestureImageView imageView, ImageView brushPreview,
      View touchOverlay, MakeupMultipleFaceSelectView faceSelectView,
      BeautySubmoduleNewBottomBarBinding panelBinding, LinearLayout sliderContainer,
      RelativeLayout modeContainer, SeekBar strengthSeekBar, ToastAnimationView toastView,
      TextView titleText, TextView hintText, View divider, ViewStubProxy viewStub,
      XSeekBar intensitySeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.previewContainer = previewContainer;
    this.maskContainer = maskContainer;
    this.undoButton = undoButton;
    this.confirmButton = confirmButton;
    this.redoButton = redoButton;
    this.compareButton = compareButton;
    this.imageView = imageView;
    this.brushPreview = brushPreview;
    this.touchOverlay = touchOverlay;
    this.faceSelectView = faceSelectView;
    this.panelBinding = panelBinding;
    // Marks the included binding as contained in this one, so its rebinds are driven by this
    // binding. It must come after the assignment, because it reads the field.
    setContainedBinding(this.panelBinding);
    this.sliderContainer = sliderContainer;
    this.modeContainer = modeContainer;
    this.strengthSeekBar = strengthSeekBar;
    this.toastView = toastView;
    this.titleText = titleText;
    this.hintText = hintText;
    this.divider = divider;
    this.viewStub = viewStub;
    this.intensitySeekBar = intensitySeekBar;
  }

  @NonNull
  public static ContouringFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContouringFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed contouring layout. The type argument only sets the return type, so the
    // layout id must be the one that belongs to this class.
    return ViewDataBinding.<ContouringFragmentBinding>inflateInternal(inflater, R.layout.beauty_countouring_fragment_new, root, attachToRoot, component);
  }

  @NonNull
  public static ContouringFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; see the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContouringFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with attachToRoot false returns the tree unattached, with no parent layout
    // parameters.
    return ViewDataBinding.<ContouringFragmentBinding>inflateInternal(inflater, R.layout.beauty_countouring_fragment_new, null, false, component);
  }

  public static ContouringFragmentBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContouringFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the library picks the binding class
    // by the layout id passed here.
    return (ContouringFragmentBinding)bind(component, view, R.layout.beauty_countouring_fragment_new);
  }
}
