/*
 * Gives typed, final references to the views of layout camera_beauty_activity, including two
 * independent ViewStub wrappers, so callers use fields rather than id lookups. Callers get an
 * instance from the static factories: inflate creates a new tree from the layout, while bind wraps
 * a tree already inflated from it. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, and only those call
 * ViewDataBinding with the layout id. All fields are set once in the constructor and never
 * reassigned.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.beauty.WaterMarkImageView;
import com.elrovio.camera.widget.ExpandLinearLayout;
import com.elrovio.widget.PressStrokeTextView;
import com.elrovio.widget.UpDownSeekBar;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class CameraBeautyBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final PressStrokeTextView titleText;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final PressStrokeTextView subtitleText;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final ExpandLinearLayout expandLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final RelativeLayout panelLayout;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final WaterMarkImageView waterMarkImage;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final RelativeLayout layoutThree;

  @NonNull
  public final RelativeLayout layoutFour;

  @NonNull
  public final RatioRelativeLayout ratioLayout;

  @NonNull
  public final UpDownSeekBar upDownSeekBar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Wraps a ViewStub; the views behind it exist only once it is inflated, so check isInflated() or
   * use getBinding() first.
   */
  @NonNull
  public final ViewStubProxy stubOne;

  /**
   * A separate stub from stubOne, inflated on its own; inflating one leaves the other untouched.
   */
  @NonNull
  public final ViewStubProxy stubTwo;

  /**
   * Each argument lands in the field of matching position. Many share a type (ImageView,
   * RelativeLayout, FrameLayout, TextView, View, ViewStubProxy), so reordering them still compiles
   * but silently binds fields to the wrong views.
   */
  protected CameraBeautyBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageButton backButton, PressStrokeTextView titleText,
      ImageView rightImage, PressStrokeTextView subtitleText, LinearLayout toolbarLayout,
      ExpandLinearLayout expandLayout, ImageButton closeButton, RelativeLayout topLayout,
      FrameLayout frameOne, RelativeLayout middleLayout, FrameLayout frameTwo,
      FrameLayout frameThree, RelativeLayout bottomLayout, ImageView iconOne, ImageView iconTwo,
      LinearLayout buttonLayout, TextView labelOne, TextView labelTwo, RelativeLayout panelLayout,
      ImageView imageThree, ImageView imageFour, WaterMarkImageView waterMarkImage,
      RelativeLayout layoutOne, RelativeLayout layoutTwo, RelativeLayout layoutThree,
      RelativeLayout layoutFour, RatioRelativeLayout ratioLayout, UpDownSeekBar upDownSeekBar,
      View dividerView, ConstraintLayout constraintLayout, TextView textOne, TextView textTwo,
      TextView textThree, View viewOne, View viewTwo, ViewStubProxy stubOne, ViewStubProxy stubTwo) {
    // Must precede the assignments as Java requires; the base class keeps the component and root
    // and sizes its tracking of observed fields by _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.backButton = backButton;
    this.titleText = titleText;
    this.rightImage = rightImage;
    this.subtitleText = subtitleText;
    this.toolbarLayout = toolbarLayout;
    this.expandLayout = expandLayout;
    this.closeButton = closeButton;
    this.topLayout = topLayout;
    this.frameOne = frameOne;
    this.middleLayout = middleLayout;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.bottomLayout = bottomLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.buttonLayout = buttonLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.panelLayout = panelLayout;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.waterMarkImage = waterMarkImage;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.ratioLayout = ratioLayout;
    this.upDownSeekBar = upDownSeekBar;
    this.dividerView = dividerView;
    this.constraintLayout = constraintLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.stubOne = stubOne;
    this.stubTwo = stubTwo;
  }

  /**
   * When attachToRoot is true the tree is added to root; when root is null the layout_* attributes
   * on the layout's top element are not applied.
   */
  @NonNull
  public static CameraBeautyBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called earlier.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraBeautyBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory here names R.layout.camera_beauty_activity; changing it in one place but not
    // the others would make inflate and bind refer to different layouts.
    return (CameraBeautyBinding2)ViewDataBinding.<CameraBeautyBinding2>inflateInternal(inflater, R.layout.camera_beauty_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CameraBeautyBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, so the caller adds getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraBeautyBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CameraBeautyBinding2)ViewDataBinding.<CameraBeautyBinding2>inflateInternal(inflater, R.layout.camera_beauty_activity, null, false, component);
  }

  /**
   * For a view already inflated from this layout and serving as its root; nothing new is inflated.
   */
  public static CameraBeautyBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraBeautyBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed to ViewDataBinding, so the result is cast to this class.
    return (CameraBeautyBinding2)bind(component, view, R.layout.camera_beauty_activity);
  }
}
