/*
 * Wraps the cover_test_tips layout, exposing its container, a SimpleFaceView and eleven tip text
 * views as final fields. The static inflate and bind methods are the only way to get an instance;
 * they hand R.layout.cover_test_tips and a component, by default DataBindingUtil's, to
 * ViewDataBinding. The binding declares no variables, so tip texts are set directly on the views.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.SimpleFaceView;

public abstract class CoverTestTipsBinding extends ViewDataBinding {
  @NonNull
  public final SimpleFaceView faceView;

  @NonNull
  public final LinearLayout layoutFaceTips;

  /**
   * Numbering follows sorted name order, so textTip10 and textTip11 come right after textTip1.
   */
  @NonNull
  public final TextView textTip1;

  @NonNull
  public final TextView textTip10;

  @NonNull
  public final TextView textTip11;

  @NonNull
  public final TextView textTip2;

  @NonNull
  public final TextView textTip3;

  @NonNull
  public final TextView textTip4;

  @NonNull
  public final TextView textTip5;

  @NonNull
  public final TextView textTip6;

  @NonNull
  public final TextView textTip7;

  @NonNull
  public final TextView textTip8;

  @NonNull
  public final TextView textTip9;

  /**
   * layoutFaceTips and faceView come first, then textTip1 to textTip11 in numeric order, unlike
   * the sorted field declarations; arguments must match this positional order.
   */
  protected CoverTestTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutFaceTips, SimpleFaceView faceView, TextView textTip1, TextView textTip2,
      TextView textTip3, TextView textTip4, TextView textTip5, TextView textTip6, TextView textTip7,
      TextView textTip8, TextView textTip9, TextView textTip10, TextView textTip11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFaceTips = layoutFaceTips;
    this.faceView = faceView;
    this.textTip1 = textTip1;
    this.textTip2 = textTip2;
    this.textTip3 = textTip3;
    this.textTip4 = textTip4;
    this.textTip5 = textTip5;
    this.textTip6 = textTip6;
    this.textTip7 = textTip7;
    this.textTip8 = textTip8;
    this.textTip9 = textTip9;
    this.textTip10 = textTip10;
    this.textTip11 = textTip11;
  }

  /**
   * Uses the default component; with attachToRoot true the tips layout is added to root, otherwise
   * root only lends layout parameters.
   */
  @NonNull
  public static CoverTestTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared inflation path for every overload; inflateInternal returns the binding already typed
   * for cover_test_tips.
   */
  @Deprecated
  @NonNull
  public static CoverTestTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoverTestTipsBinding>inflateInternal(inflater, R.layout.cover_test_tips, root, attachToRoot, component);
  }

  /**
   * Produces an unattached binding by passing a null parent and false for attaching.
   */
  @NonNull
  public static CoverTestTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverTestTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoverTestTipsBinding>inflateInternal(inflater, R.layout.cover_test_tips, null, false, component);
  }

  /**
   * The given view must be the root of an inflated cover_test_tips layout, because the binding is
   * chosen by that layout id.
   */
  public static CoverTestTipsBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverTestTipsBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast from the superclass result holds because cover_test_tips maps to this binding type.
    return (CoverTestTipsBinding)bind(component, view, R.layout.cover_test_tips);
  }
}
