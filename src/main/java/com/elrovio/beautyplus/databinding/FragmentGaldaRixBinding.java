/*
 * Holds the views of the layout named by the constant passed in the inflate and bind overloads,
 * including two nested bindings for included layouts, a RealtimeFilterImageView, a SeekBar and an
 * XSeekBar. The constructor registers both nested bindings with setContainedBinding, so they are
 * driven from this binding, and every factory overload ends in the ViewDataBinding base class with
 * that one layout constant.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautymain.widget.gesturewidget.RealtimeFilterImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.XSeekBar;

public abstract class FragmentGaldaRixBinding extends ViewDataBinding {
  /**
   * Binding of an included layout rather than a view; its own fields give access to the views
   * inside the include.
   */
  @NonNull
  public final GaldaRixContainerLayoutBinding includedBinding;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View dividerView;

  /**
   * The second included layout's binding, registered the same way as the first.
   */
  @NonNull
  public final BeautySubmoduleNewBottomBarBinding secondIncludedBinding;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RealtimeFilterImageView filterImageView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final XSeekBar xSeekBar;

  /**
   * Arguments are assigned by name, in a different order from the field declarations; swapping two
   * of one type, such as leftLayout and rightLayout or overlayView and dividerView, compiles but
   * wires the wrong views.
   */
  protected FragmentGaldaRixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GaldaRixContainerLayoutBinding includedBinding, ConstraintLayout constraintLayout,
      FrameLayout frameLayout, View overlayView, TextView titleView, ImageButton imageButton,
      ImageView imageView, View dividerView, BeautySubmoduleNewBottomBarBinding secondIncludedBinding,
      RelativeLayout leftLayout, RelativeLayout rightLayout, SeekBar seekBar,
      RealtimeFilterImageView filterImageView, TextView secondTextView, XSeekBar xSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
    // Marks this binding as the container of the included one, so pending bindings of the included
    // layout are run through this binding; it must come after the assignment because it reads the
    // field.
    setContainedBinding(this.includedBinding);
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.overlayView = overlayView;
    this.titleView = titleView;
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.dividerView = dividerView;
    this.secondIncludedBinding = secondIncludedBinding;
    // Same container registration for the second included binding, again after its field is set.
    setContainedBinding(this.secondIncludedBinding);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.seekBar = seekBar;
    this.filterImageView = filterImageView;
    this.secondTextView = secondTextView;
    this.xSeekBar = xSeekBar;
  }

  /**
   * Default-component overload keeping the caller's root and attach flag.
   */
  @NonNull
  public static FragmentGaldaRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGaldaRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGaldaRixBinding>inflateInternal(inflater, R.layout.fragment_ai_beauty, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and returns the tree unattached.
   */
  @NonNull
  public static FragmentGaldaRixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGaldaRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGaldaRixBinding>inflateInternal(inflater, R.layout.fragment_ai_beauty, null, false, component);
  }

  /**
   * Wraps an existing root view inflated from the same layout instead of building new views.
   */
  public static FragmentGaldaRixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGaldaRixBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGaldaRixBinding)bind(component, view, R.layout.fragment_ai_beauty);
  }
}
