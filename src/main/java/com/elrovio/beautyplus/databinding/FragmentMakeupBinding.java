/*
 * Exposes the views of the fragment_makeup layout as final typed fields. Among them are a
 * CameraContractImageView, a PressImageView, an XSeekBar, two RatioRelativeLayout containers, a
 * RecyclerView and a PressAutoFitTextView. The inflate methods build a new tree from
 * R.layout.fragment_makeup, and the bind methods wrap one that already exists. Either way, the
 * returned binding's fields all point into that one tree. No nested bindings are involved, so the
 * constructor only stores references.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.widget.CameraContractImageView;
import com.elrovio.widget.PressAutoFitTextView;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.XSeekBar;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class FragmentMakeupBinding extends ViewDataBinding {
  /**
   * Set from its own constructor argument, separately from the _root given to super; getRoot()
   * returns the latter.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CameraContractImageView cameraContractImage;

  @NonNull
  public final PressImageView pressImage;

  @NonNull
  public final XSeekBar seekBar;

  @NonNull
  public final RatioRelativeLayout ratioLayoutOne;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RatioRelativeLayout ratioLayoutTwo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PressAutoFitTextView pressTextView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View footerView;

  /**
   * The super call hands the root view and the count of observable local fields to the base class,
   * which keeps them for later rebinding.
   */
  protected FragmentMakeupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, FrameLayout frameLayout, CameraContractImageView cameraContractImage,
      PressImageView pressImage, XSeekBar seekBar, RatioRelativeLayout ratioLayoutOne,
      LinearLayout linearLayout, RatioRelativeLayout ratioLayoutTwo, RecyclerView recyclerView,
      PressAutoFitTextView pressTextView, TextView titleText, TextView subtitleText,
      View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.cameraContractImage = cameraContractImage;
    this.pressImage = pressImage;
    this.seekBar = seekBar;
    this.ratioLayoutOne = ratioLayoutOne;
    this.linearLayout = linearLayout;
    this.ratioLayoutTwo = ratioLayoutTwo;
    this.recyclerView = recyclerView;
    this.pressTextView = pressTextView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerView = footerView;
  }

  @NonNull
  public static FragmentMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the tree takes root's layout params but stays detached until it is
    // added.
    return ViewDataBinding.<FragmentMakeupBinding>inflateInternal(inflater, R.layout.fragment_makeup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMakeupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view's layout_width and layout_height are not applied
    // until a parent adds it with params.
    return ViewDataBinding.<FragmentMakeupBinding>inflateInternal(inflater, R.layout.fragment_makeup, null, false, component);
  }

  public static FragmentMakeupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMakeupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMakeupBinding)bind(component, view, R.layout.fragment_makeup);
  }
}
