/*
 * Abstract data binding for the fragment_look_suspend layout that exposes eight of its views as
 * public fields and offers static factories that inflate or bind the layout. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the data binding library builds
 * the concrete subclass that fills the fields. The non-deprecated overloads only add
 * DataBindingUtil's default component.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.miniapp.XSegmentButtonGroup;
import com.elrovio.widget.XSeekBar;

public abstract class FragmentLookSuspendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final XSeekBar seekBar;

  @NonNull
  public final XSegmentButtonGroup segmentGroup;

  /**
   * Called by the concrete subclass with views it has already found; _localFieldCount is the
   * number of observable fields the base class watches.
   */
  protected FragmentLookSuspendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivIcon, FrameLayout flContainer, RelativeLayout rlRoot,
      TextView tvTitle, TextView tvSubtitle, XSeekBar seekBar, XSegmentButtonGroup segmentGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.flContainer = flContainer;
    this.rlRoot = rlRoot;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.seekBar = seekBar;
    this.segmentGroup = segmentGroup;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters. root may be null.
   */
  @NonNull
  public static FragmentLookSuspendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} 
   */
  @Deprecated
  @NonNull
  public static FragmentLookSuspendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class the library creates, and the type argument casts the
    // result to this type.
    return ViewDataBinding.<FragmentLookSuspendBinding>inflateInternal(inflater, R.layout.fragment_look_suspend, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the deprecated overload below passes a null root and false.
   */
  @NonNull
  public static FragmentLookSuspendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)} 
   */
  @Deprecated
  @NonNull
  public static FragmentLookSuspendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLookSuspendBinding>inflateInternal(inflater, R.layout.fragment_look_suspend, null, false, component);
  }

  /**
   * Expects a view already inflated from fragment_look_suspend, such as the root of that layout.
   */
  public static FragmentLookSuspendBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #bindView(View)} 
   */
  @Deprecated
  public static FragmentLookSuspendBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // bind returns a ViewDataBinding; the cast holds because the layout id ties the result to this
    // class.
    return (FragmentLookSuspendBinding)bind(component, view, R.layout.fragment_look_suspend);
  }
}
