/*
 * Holds typed references to the views of the fragment_selfieconfirm layout: the preview image,
 * seek bar and watermark, the save, confirm and skip texts, the loading view, the various bars and
 * labels, and a view stub. Besides views, it carries one bindable value, selected, a nullable
 * Boolean. setSelected is left abstract, and getSelected returns the stored field. Instances come
 * from the inflate overloads or from bind on an existing view tree. All of these are keyed by
 * R.layout.fragment_selfieconfirm and use the default binding component unless one is passed.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.beauty.WaterMarkImageView;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.PressRelativeLayout;
import com.elrovio.widget.PressStrokeTextView;
import com.elrovio.widget.SaveLoadingView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

/**
 * The class is abstract because setSelected has no body here; inflate and bind return a subclass
 * that supplies it.
 */
public abstract class FragmentSelfieConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final IconFrontView closeIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * saveText, confirmText and skipText share the PressStrokeTextView type, so they can be told
   * apart only by which constructor argument filled each one.
   */
  @NonNull
  public final PressStrokeTextView saveText;

  @NonNull
  public final RatioRelativeLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final View divider;

  @NonNull
  public final IconFrontView backIcon;

  @NonNull
  public final RatioRelativeLayout layoutSide;

  @NonNull
  public final PressStrokeTextView confirmText;

  @NonNull
  public final FrameLayout frameLeft;

  @NonNull
  public final FrameLayout frameRight;

  @NonNull
  public final AutoFitTextView nameText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final SaveLoadingView loadingView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final IconFrontView nextIcon;

  @NonNull
  public final RatioRelativeLayout bottomBar;

  @NonNull
  public final View shadow;

  @NonNull
  public final PressStrokeTextView skipText;

  @NonNull
  public final WaterMarkImageView watermark;

  @NonNull
  public final Space spacer;

  @NonNull
  public final PressRelativeLayout pressLayout;

  /**
   * label1 to label6 are six TextViews. Their numbers follow their constructor position, and
   * label4 and label5 are separated by buttonsLayout in that order.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final AutoFitTextView titleAuto;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View footerDividerTop;

  @NonNull
  public final View footerLine;

  /**
   * The stub's content exists only after it is inflated, so check isInflated() before using the
   * proxy's root.
   */
  @NonNull
  public final ViewStubProxy stubProxy;

  /**
   * A Boolean rather than a boolean, so it has three states: true, false and null. It is null
   * until something assigns it, so unboxing it without a null check would throw.
   */
  @Bindable
  protected Boolean selected;

  /**
   * The first three arguments go to ViewDataBinding; then comes one argument per view, in field
   * order. With twelve TextViews, three PressStrokeTextViews and several LinearLayouts, a swapped
   * pair of arguments would compile but would misbind those views.
   */
  protected FragmentSelfieConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, SeekBar seekBar, TextView titleText,
      TextView subtitleText, IconFrontView closeIcon, LinearLayout bottomLayout,
      PressStrokeTextView saveText, RatioRelativeLayout layoutTop, ConstraintLayout layoutBottom,
      View divider, IconFrontView backIcon, RatioRelativeLayout layoutSide,
      PressStrokeTextView confirmText, FrameLayout frameLeft, FrameLayout frameRight,
      AutoFitTextView nameText, TextView hintText, ImageView previewImage,
      LinearLayout actionsLayout, LinearLayout tipsLayout, ImageView shareImage,
      SaveLoadingView loadingView, RelativeLayout topBar, IconFrontView nextIcon,
      RatioRelativeLayout bottomBar, View shadow, PressStrokeTextView skipText,
      WaterMarkImageView watermark, Space spacer, PressRelativeLayout pressLayout, TextView label1,
      TextView label2, TextView label3, TextView label4, LinearLayout buttonsLayout,
      TextView label5, TextView label6, AutoFitTextView titleAuto, TextView footerText,
      View footerDividerTop, View footerLine, ViewStubProxy stubProxy) {
    // The superclass stores the root returned by getRoot() and sizes its tracking from the local
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.seekBar = seekBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.closeIcon = closeIcon;
    this.bottomLayout = bottomLayout;
    this.saveText = saveText;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.divider = divider;
    this.backIcon = backIcon;
    this.layoutSide = layoutSide;
    this.confirmText = confirmText;
    this.frameLeft = frameLeft;
    this.frameRight = frameRight;
    this.nameText = nameText;
    this.hintText = hintText;
    this.previewImage = previewImage;
    this.actionsLayout = actionsLayout;
    this.tipsLayout = tipsLayout;
    this.shareImage = shareImage;
    this.loadingView = loadingView;
    this.topBar = topBar;
    this.nextIcon = nextIcon;
    this.bottomBar = bottomBar;
    this.shadow = shadow;
    this.skipText = skipText;
    this.watermark = watermark;
    this.spacer = spacer;
    this.pressLayout = pressLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.buttonsLayout = buttonsLayout;
    this.label5 = label5;
    this.label6 = label6;
    this.titleAuto = titleAuto;
    this.footerText = footerText;
    this.footerDividerTop = footerDividerTop;
    this.footerLine = footerLine;
    this.stubProxy = stubProxy;
  }

  /**
   * A null argument is allowed, matching the nullable field that getSelected reads.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    // Returns the field as it stands, with no default, so callers get null when nothing has been
    // set.
    return selected;
  }

  @NonNull
  public static FragmentSelfieConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root as it is
    // built.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelfieConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding that is created, and the type argument returns it as this
    // class.
    return ViewDataBinding.<FragmentSelfieConfirmBinding>inflateInternal(inflater, R.layout.fragment_selfieconfirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelfieConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the null root and false attachToRoot are fixed in the overload this
    // calls.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelfieConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfieConfirmBinding>inflateInternal(inflater, R.layout.fragment_selfieconfirm, null, false, component);
  }

  public static FragmentSelfieConfirmBinding bind(@NonNull View view) {
    // Wraps a view tree inflated earlier from fragment_selfieconfirm without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelfieConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views whose layout is fragment_selfieconfirm.
    return (FragmentSelfieConfirmBinding)bind(component, view, R.layout.fragment_selfieconfirm);
  }
}
