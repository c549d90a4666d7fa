/*
 * Gives typed access to the views of the beauty_simple_beauty_new_fragment layout, among them a
 * gesture image view, a preview image, a SeekBar, an XSeekBar and a nested bottom-bar binding. The
 * static inflate and bind methods are the only way to get an instance. The short forms add
 * DataBindingUtil's default component and forward to the deprecated ones, which name the layout
 * resource.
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

import com.elrovio.beautymain.widget.gesturewidget.GestureImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.XSeekBar;

public abstract class BeautySimpleBeautyNewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final GestureImageView gestureImageView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final View dividerView;

  /**
   * Holds the binding of an included bottom-bar layout rather than a single view; the AI enhance
   * fragment binding uses the same type.
   */
  @NonNull
  public final BeautySubmoduleNewBottomBarBinding includedBinding;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final XSeekBar xSeekBar;

  /**
   * containerLayout and bottomLayout share the LinearLayout type, so the argument order alone
   * decides which field receives which layout.
   */
  protected BeautySimpleBeautyNewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerLayout, FrameLayout frameLayout,
      ImageButton backButton, GestureImageView gestureImageView, ImageView previewImage,
      View dividerView, BeautySubmoduleNewBottomBarBinding includedBinding,
      LinearLayout bottomLayout, RelativeLayout toolbarLayout, SeekBar seekBar, TextView titleText,
      XSeekBar xSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.frameLayout = frameLayout;
    this.backButton = backButton;
    this.gestureImageView = gestureImageView;
    this.previewImage = previewImage;
    this.dividerView = dividerView;
    this.includedBinding = includedBinding;
    // Called right after the field is set, so the included binding is refreshed whenever this
    // binding executes its pending bindings.
    setContainedBinding(this.includedBinding);
    this.bottomLayout = bottomLayout;
    this.toolbarLayout = toolbarLayout;
    this.seekBar = seekBar;
    this.titleText = titleText;
    this.xSeekBar = xSeekBar;
  }

  @NonNull
  public static BeautySimpleBeautyNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautySimpleBeautyNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BeautySimpleBeautyNewFragmentBinding>inflateInternal(inflater, R.layout.beauty_simple_beauty_new_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BeautySimpleBeautyNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautySimpleBeautyNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BeautySimpleBeautyNewFragmentBinding>inflateInternal(inflater, R.layout.beauty_simple_beauty_new_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating new views.
   */
  public static BeautySimpleBeautyNewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the one-argument bind supplies the default
   * one.
   */
  @Deprecated
  public static BeautySimpleBeautyNewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BeautySimpleBeautyNewFragmentBinding)bind(component, view, R.layout.beauty_simple_beauty_new_fragment);
  }
}
