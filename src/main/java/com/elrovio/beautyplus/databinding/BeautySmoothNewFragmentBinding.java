/*
 * Holds typed, final references to the views of the beauty_smooth_new_fragment layout, so callers
 * reach each widget, the radio group, the path and magnifier views and the stub, through fields.
 * An instance comes either from an inflate overload, which builds the views, or from bind, which
 * wraps views that already exist. Every overload funnels into the ViewDataBinding base class with
 * the same layout constant, and the data binding library then supplies the concrete subclass whose
 * constructor fills the fields.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautymain.fragment.smooth.SmoothPathView;
import com.elrovio.beautymain.widget.AlphaImageButton;
import com.elrovio.beautymain.widget.MagnifierFrameView;
import com.elrovio.beautymain.widget.SizeChooseView;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.IconFrontRadioButton;
import com.elrovio.widget.IconFrontView;

public abstract class BeautySmoothNewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AlphaImageButton alphaImageButton;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final IconFrontRadioButton firstRadioButton;

  @NonNull
  public final IconFrontRadioButton secondRadioButton;

  @NonNull
  public final IconFrontRadioButton thirdRadioButton;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final IconFrontView iconFrontView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton secondImageButton;

  @NonNull
  public final ImageButton thirdImageButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final RelativeLayout panelLayout;

  @NonNull
  public final RelativeLayout controlLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final SizeChooseView sizeChooseView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final SmoothPathView smoothPathView;

  @NonNull
  public final MagnifierFrameView magnifierFrameView;

  /**
   * Wraps a ViewStub, so this part of the layout is not built with the rest; the proxy reaches the
   * stub before inflation and the inflated view after it.
   */
  @NonNull
  public final ViewStubProxy stubProxy;

  /**
   * Parameter order differs from field order (relativeLayout comes first, alphaImageButton fifth),
   * and each assignment matches by name; swapping two arguments of one type, such as the three
   * ImageButtons or the three IconFrontRadioButtons, would still compile but wire the wrong
   * widgets.
   */
  protected BeautySmoothNewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relativeLayout, IconFrontView iconFrontView,
      ConstraintLayout constraintLayout, ImageButton imageButton,
      AlphaImageButton alphaImageButton, ImageButton secondImageButton,
      ImageButton thirdImageButton, ImageView imageView, View overlayView,
      RelativeLayout panelLayout, RelativeLayout controlLayout, View separatorView,
      IconFrontRadioButton firstRadioButton, IconFrontRadioButton secondRadioButton,
      IconFrontRadioButton thirdRadioButton, RadioGroup radioGroup, View bottomView,
      RelativeLayout leftLayout, RelativeLayout rightLayout, SizeChooseView sizeChooseView,
      TextView titleView, SmoothPathView smoothPathView, MagnifierFrameView magnifierFrameView,
      ViewStubProxy stubProxy) {
    // The base class takes the root first; it returns that view from getRoot() and sizes its array
    // of field listeners from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaImageButton = alphaImageButton;
    this.bottomView = bottomView;
    this.constraintLayout = constraintLayout;
    this.radioGroup = radioGroup;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.relativeLayout = relativeLayout;
    this.iconFrontView = iconFrontView;
    this.imageButton = imageButton;
    this.secondImageButton = secondImageButton;
    this.thirdImageButton = thirdImageButton;
    this.imageView = imageView;
    this.overlayView = overlayView;
    this.panelLayout = panelLayout;
    this.controlLayout = controlLayout;
    this.separatorView = separatorView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.sizeChooseView = sizeChooseView;
    this.titleView = titleView;
    this.smoothPathView = smoothPathView;
    this.magnifierFrameView = magnifierFrameView;
    this.stubProxy = stubProxy;
  }

  /**
   * Forwards with DataBindingUtil.getDefaultComponent(), which is null unless a default component
   * was registered.
   */
  @NonNull
  public static BeautySmoothNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only this and the other component variants name the layout; with attachToRoot true the new
   * views are added to root, otherwise a non-null root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static BeautySmoothNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BeautySmoothNewFragmentBinding>inflateInternal(inflater, R.layout.beauty_smooth_new_fragment, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is detached and the XML layout attributes of its root
   * element are not applied.
   */
  @NonNull
  public static BeautySmoothNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautySmoothNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BeautySmoothNewFragmentBinding>inflateInternal(inflater, R.layout.beauty_smooth_new_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating new views; the view should
   * be that layout's root.
   */
  public static BeautySmoothNewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for the view belongs to this layout constant.
   */
  @Deprecated
  public static BeautySmoothNewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BeautySmoothNewFragmentBinding)bind(component, view, R.layout.beauty_smooth_new_fragment);
  }
}
