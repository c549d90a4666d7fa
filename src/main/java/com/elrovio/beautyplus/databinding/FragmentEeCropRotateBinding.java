/*
 * Gives typed access to the views of the fragment_ee_crop_rotate layout: three FrameLayouts, a
 * RecyclerView, a CustomSeekbar, a ratio layout, an EditRotateCropView and several text and spacer
 * views. A caller inflates the layout or binds an existing root; the non-deprecated overloads add
 * the default binding component, and the deprecated ones hand the layout constant and component to
 * the ViewDataBinding base class, which yields the concrete binding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautymain.widget.gesturewidget.EditRotateCropView;
import com.elrovio.beautyplus.R;
import com.elrovio.camera.montage.CustomSeekbar;
import com.elrovio.widget.PressImageView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class FragmentEeCropRotateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final FrameLayout middleLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final PressImageView pressImageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RatioRelativeLayout ratioLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSeekbar seekbar;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final EditRotateCropView cropRotateView;

  @NonNull
  public final View overlayView;

  /**
   * Each argument lands in the field of the same name, and the order matches the field
   * declarations; the three FrameLayouts and three TextViews are positional, so a swap among them
   * compiles yet wires the wrong view.
   */
  protected FragmentEeCropRotateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout topLayout, FrameLayout middleLayout,
      FrameLayout bottomLayout, PressImageView pressImageView, LinearLayout linearLayout,
      RatioRelativeLayout ratioLayout, RecyclerView recyclerView, CustomSeekbar seekbar,
      Space space, TextView firstTextView, TextView secondTextView, TextView thirdTextView,
      EditRotateCropView cropRotateView, View overlayView) {
    // Runs before any field is set; the base class records the root and sizes its observer array
    // from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.pressImageView = pressImageView;
    this.linearLayout = linearLayout;
    this.ratioLayout = ratioLayout;
    this.recyclerView = recyclerView;
    this.seekbar = seekbar;
    this.space = space;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.cropRotateView = cropRotateView;
    this.overlayView = overlayView;
  }

  /**
   * Delegates with the default component, leaving root and the attach flag to the caller.
   */
  @NonNull
  public static FragmentEeCropRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the views join root immediately; when false, a non-null root only
   * shapes the layout parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentEeCropRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEeCropRotateBinding>inflateInternal(inflater, R.layout.fragment_ee_crop_rotate, root, attachToRoot, component);
  }

  /**
   * Root is null here, so the XML layout attributes of the outer element are dropped and the view
   * is returned unattached.
   */
  @NonNull
  public static FragmentEeCropRotateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEeCropRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEeCropRotateBinding>inflateInternal(inflater, R.layout.fragment_ee_crop_rotate, null, false, component);
  }

  /**
   * Wraps views already built from this layout; the argument should be their root.
   */
  public static FragmentEeCropRotateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEeCropRotateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEeCropRotateBinding)bind(component, view, R.layout.fragment_ee_crop_rotate);
  }
}
