/*
 * Gives typed, final references to the views of layout activity_select_photo, so callers reach
 * them as fields rather than by id. Instances come from the static inflate overloads, which build
 * a new tree from that layout, or the bind overloads, which wrap an existing one. The overloads
 * without a component hand DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which call ViewDataBinding with the layout id, and the constructor sets each field once.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CommonScrollbar;
import com.elrovio.widget.PressImageView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class SelectPhotoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final FrameLayout photoFrame;

  @NonNull
  public final PressImageView closeImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RatioRelativeLayout ratioLayout;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final CommonScrollbar scrollBar;

  @NonNull
  public final AutoFitTextView photoTitleText;

  /**
   * Fields are filled by argument position; three FrameLayout arguments share a type, so swapping
   * them compiles but binds each field to another view.
   */
  protected SelectPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout leftFrame, FrameLayout rightFrame, CheckBox selectCheckBox,
      FrameLayout photoFrame, PressImageView closeImage, ImageView coverImage,
      RatioRelativeLayout ratioLayout, RecyclerView photoList, CommonScrollbar scrollBar,
      AutoFitTextView photoTitleText) {
    // Runs first as Java requires; the base class keeps component and root and sizes its
    // observed-field tracking by _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.selectCheckBox = selectCheckBox;
    this.photoFrame = photoFrame;
    this.closeImage = closeImage;
    this.coverImage = coverImage;
    this.ratioLayout = ratioLayout;
    this.photoList = photoList;
    this.scrollBar = scrollBar;
    this.photoTitleText = photoTitleText;
  }

  /**
   * With attachToRoot true the tree joins root; with root null the layout_* attributes of the top
   * element are ignored.
   */
  @NonNull
  public static SelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four factories name R.layout.activity_select_photo; keep them in step so inflate and
    // bind agree on the layout.
    return (SelectPhotoBinding)ViewDataBinding.<SelectPhotoBinding>inflateInternal(inflater, R.layout.activity_select_photo, root, attachToRoot, component);
  }

  @NonNull
  public static SelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent; the caller adds getRoot() to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SelectPhotoBinding)ViewDataBinding.<SelectPhotoBinding>inflateInternal(inflater, R.layout.activity_select_photo, null, false, component);
  }

  /**
   * For a view that is already the root of this layout; nothing is inflated.
   */
  public static SelectPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this class.
    return (SelectPhotoBinding)bind(component, view, R.layout.activity_select_photo);
  }
}
