/*
 * Exposes the views of the fragment_beauty_body_face layout as typed fields, mixing platform
 * views, an androidx ConstraintLayout and RecyclerView, and the app's own widgets. The inflate
 * overloads build the layout, while bind wraps one already built; each ends in a ViewDataBinding
 * call with this layout's id. The constructor only stores the views, and the fields never change
 * afterwards.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.widget.CameraContractImageView;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.PressAutoFitTextView;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.XSeekBar;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class FragmentBeautyBodyFaceBinding extends ViewDataBinding {

  @NonNull
  public final CameraContractImageView contractImageView;

  @NonNull
  public final IconFrontView iconFrontView;

  @NonNull
  public final AutoFitTextView autoFitTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * An androidx ConstraintLayout, not a platform class, so any layout params set on its children
   * must be ConstraintLayout.LayoutParams.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * firstView and secondView are both typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final XSeekBar xSeekBar;

  @NonNull
  public final PressImageView pressImageView;

  @NonNull
  public final RatioRelativeLayout firstRatioLayout;

  @NonNull
  public final RatioRelativeLayout secondRatioLayout;

  @NonNull
  public final PressAutoFitTextView pressAutoFitTextView;

  @NonNull
  public final View secondView;

  /**
   * Stores the thirteen views after passing the component and field count up to ViewDataBinding.
   * Two View parameters and two RatioRelativeLayout parameters share types, so swapping either
   * pair would compile unnoticed.
   */
  protected FragmentBeautyBodyFaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CameraContractImageView contractImageView, IconFrontView iconFrontView,
      AutoFitTextView autoFitTextView, RecyclerView recyclerView, FrameLayout frameLayout,
      ConstraintLayout constraintLayout, View firstView, XSeekBar xSeekBar,
      PressImageView pressImageView, RatioRelativeLayout firstRatioLayout,
      RatioRelativeLayout secondRatioLayout, PressAutoFitTextView pressAutoFitTextView,
      View secondView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contractImageView = contractImageView;
    this.iconFrontView = iconFrontView;
    this.autoFitTextView = autoFitTextView;
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
    this.firstView = firstView;
    this.xSeekBar = xSeekBar;
    this.pressImageView = pressImageView;
    this.firstRatioLayout = firstRatioLayout;
    this.secondRatioLayout = secondRatioLayout;
    this.pressAutoFitTextView = pressAutoFitTextView;
    this.secondView = secondView;
  }

  /**
   * Inflates with the default component. attachToRoot true adds the tree to root; false uses root
   * only for layout parameters.
   */
  @NonNull
  public static FragmentBeautyBodyFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBeautyBodyFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBeautyBodyFaceBinding>inflateInternal(inflater, R.layout.fragment_beauty_body_face, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, since the overload below passes null and false. The caller attaches
   * the result.
   */
  @NonNull
  public static FragmentBeautyBodyFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBeautyBodyFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBeautyBodyFaceBinding>inflateInternal(inflater, R.layout.fragment_beauty_body_face, null, false, component);
  }

  /**
   * Wraps an existing fragment_beauty_body_face tree using the default component.
   */
  public static FragmentBeautyBodyFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBeautyBodyFaceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for this layout id.
    return (FragmentBeautyBodyFaceBinding)bind(component, view, R.layout.fragment_beauty_body_face);
  }
}
