/*
 * Exposes the views of the mini_app_activity layout as final typed fields: toolbar buttons, a
 * segment button group, undo and redo controls, three RatioRelativeLayout slots, a tool
 * RecyclerView, and several text and plain View elements. Inflate overloads build the tree and the
 * binding together, and bind wraps a tree already inflated. Overloads without a component fetch
 * DataBindingUtil's default one and forward, so every path ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.mini_app_activity.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.miniapp.XSegmentButtonGroup;
import com.elrovio.widget.PressAutoFitTextView;
import com.elrovio.widget.PressImageView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

/**
 * The class is abstract, so the factories return a concrete subclass. Its many view fields are all
 * final and are set once.
 */
public abstract class MiniAppActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * Plain View fields such as this one give only View methods without a cast.
   */
  @NonNull
  public final View divider;
  @NonNull
  public final XSegmentButtonGroup segmentGroup;
  @NonNull
  public final PressImageView backButton;
  @NonNull
  public final LinearLayout toolbar;
  @NonNull
  public final PressImageView shareButton;
  @NonNull
  public final PressImageView saveButton;
  @NonNull
  public final ConstraintLayout panelLayout;
  @NonNull
  public final ImageView previewIcon;
  @NonNull
  public final PressImageView undoButton;
  @NonNull
  public final PressImageView redoButton;
  @NonNull
  public final ImageView compareIcon;
  @NonNull
  public final View overlayView;
  /**
   * The three ratio layouts are separate fields. Code that picks one by position must map
   * positions to ratioLayoutOne, ratioLayoutTwo and ratioLayoutThree itself.
   */
  @NonNull
  public final RatioRelativeLayout ratioLayoutOne;
  @NonNull
  public final RatioRelativeLayout ratioLayoutTwo;
  @NonNull
  public final RatioRelativeLayout ratioLayoutThree;
  @NonNull
  public final RecyclerView toolList;
  @NonNull
  public final PressAutoFitTextView titleText;
  @NonNull
  public final PressAutoFitTextView subtitleText;
  @NonNull
  public final TextView hintText;
  @NonNull
  public final View footerView;

  /**
   * The arguments are positional and several share a type, such as the PressImageView buttons and
   * the three RatioRelativeLayout slots. Swapping two of them still compiles but binds the wrong
   * views.
   */
  protected MiniAppActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View divider, XSegmentButtonGroup segmentGroup,
      PressImageView backButton, LinearLayout toolbar, PressImageView shareButton,
      PressImageView saveButton, ConstraintLayout panelLayout, ImageView previewIcon,
      PressImageView undoButton, PressImageView redoButton, ImageView compareIcon,
      View overlayView, RatioRelativeLayout ratioLayoutOne, RatioRelativeLayout ratioLayoutTwo,
      RatioRelativeLayout ratioLayoutThree, RecyclerView toolList, PressAutoFitTextView titleText,
      PressAutoFitTextView subtitleText, TextView hintText, View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.segmentGroup = segmentGroup;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.shareButton = shareButton;
    this.saveButton = saveButton;
    this.panelLayout = panelLayout;
    this.previewIcon = previewIcon;
    this.undoButton = undoButton;
    this.redoButton = redoButton;
    this.compareIcon = compareIcon;
    this.overlayView = overlayView;
    this.ratioLayoutOne = ratioLayoutOne;
    this.ratioLayoutTwo = ratioLayoutTwo;
    this.ratioLayoutThree = ratioLayoutThree;
    this.toolList = toolList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.footerView = footerView;
  }

  @NonNull
  public static MiniAppActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent is given with attachToRoot false, it supplies layout params only, and the
    // returned root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniAppActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MiniAppActivityBinding>inflateInternal(inflater, R.layout.mini_app_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MiniAppActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniAppActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the returned root view has no parent. It can then be passed to
    // setContentView, which adds it to the activity window.
    return ViewDataBinding.<MiniAppActivityBinding>inflateInternal(inflater, R.layout.mini_app_activity, null, false, component);
  }

  public static MiniAppActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniAppActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a mini_app_activity tree. The lookup uses that layout id, so
    // the cast matches.
    return (MiniAppActivityBinding)bind(component, view, R.layout.mini_app_activity);
  }
}
