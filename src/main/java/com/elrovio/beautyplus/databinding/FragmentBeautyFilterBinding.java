/*
 * Binds the fragment_beauty_filter layout to typed fields. These include two ConstraintLayouts,
 * two RecyclerViews, several buttons, images and texts, a RealtimeFilterImageView and an XSeekBar,
 * plus two nested bindings for included sub-layouts. Unlike the plain view fields,
 * containedBinding1 and nameTips are ViewDataBinding objects in their own right. The constructor
 * links each of them to this binding, so this parent binding drives their updates. Instances come
 * from the inflate and bind methods, which all route through ViewDataBinding with the id
 * R.layout.fragment_beauty_filter.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautymain.widget.gesturewidget.RealtimeFilterImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.LinearGradient;
import com.elrovio.widget.XSeekBar;

public abstract class FragmentBeautyFilterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is the binding of an included sub-layout, not a view. Reach its views through its own
   * fields and its top view through its getRoot().
   */
  @NonNull
  public final BeautySubmoduleNewBottomBarBinding containedBinding1;

  @NonNull
  public final ConstraintLayout adjustLayout;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final ImageView ivLeftCollect;

  @NonNull
  public final TextView collectTips;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final View footerView;

  @NonNull
  public final BeautyFilterTipsBinding nameTips;

  @NonNull
  public final LinearGradient gradientView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView premiumTips;

  @NonNull
  public final RealtimeFilterImageView filterImageView;

  @NonNull
  public final XSeekBar seekBar;

  protected FragmentBeautyFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout,
      BeautySubmoduleNewBottomBarBinding containedBinding1, ConstraintLayout adjustLayout,
      RecyclerView firstRecycler, RecyclerView secondRecycler, ImageView ivLeftCollect, TextView collectTips,
      ImageButton imageButton, FrameLayout frameLayout, View dividerView, ImageView overlayImage,
      ImageButton closeButton, View footerView, BeautyFilterTipsBinding nameTips,
      LinearGradient gradientView, RelativeLayout relativeLayout, TextView titleText,
      TextView premiumTips, RealtimeFilterImageView filterImageView, XSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.containedBinding1 = containedBinding1;
    // Marks this binding as the container of the included one, so the child's pending bindings run
    // when this binding executes its own. It reads the field, so it must come after the assignment
    // above.
    setContainedBinding(this.containedBinding1);
    this.adjustLayout = adjustLayout;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.ivLeftCollect = ivLeftCollect;
    this.collectTips = collectTips;
    this.imageButton = imageButton;
    this.frameLayout = frameLayout;
    this.dividerView = dividerView;
    this.overlayImage = overlayImage;
    this.closeButton = closeButton;
    this.footerView = footerView;
    this.nameTips = nameTips;
    // Applies the same link to nameTips. setContainedBinding ignores a null argument, so a missing
    // include would simply stay unlinked.
    setContainedBinding(this.nameTips);
    this.gradientView = gradientView;
    this.relativeLayout = relativeLayout;
    this.titleText = titleText;
    this.premiumTips = premiumTips;
    this.filterImageView = filterImageView;
    this.seekBar = seekBar;
  }

  @NonNull
  public static FragmentBeautyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBeautyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil uses the layout id to choose which binding to build. Root only lends layout
    // params unless attachToRoot is true.
    return ViewDataBinding.<FragmentBeautyFilterBinding>inflateInternal(inflater, R.layout.fragment_beauty_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBeautyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBeautyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBeautyFilterBinding>inflateInternal(inflater, R.layout.fragment_beauty_filter, null, false, component);
  }

  public static FragmentBeautyFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBeautyFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for a tree already inflated from fragment_beauty_filter. The cast depends
    // on the binder registered for that id.
    return (FragmentBeautyFilterBinding)bind(component, view, R.layout.fragment_beauty_filter);
  }
}
