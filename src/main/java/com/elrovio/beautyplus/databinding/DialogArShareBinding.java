/*
 * Gives typed, final references to the views of layout dialog_ar_share. The inflate overloads
 * build a fresh tree from that layout and the bind overloads wrap an existing one; the
 * component-free variants forward DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which call ViewDataBinding. Fields are set once in the constructor.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.AutoFitTextView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class DialogArShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final RatioRelativeLayout shareLayoutOne;

  @NonNull
  public final RatioRelativeLayout shareLayoutTwo;

  @NonNull
  public final RecyclerView shareList;

  @NonNull
  public final AutoFitTextView titleText;

  /**
   * Arguments go to fields by position; the two ImageView and the two RatioRelativeLayout
   * arguments can be swapped without a compile error, binding the wrong views.
   */
  protected DialogArShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageOne, ImageView imageTwo, RatioRelativeLayout shareLayoutOne,
      RatioRelativeLayout shareLayoutTwo, RecyclerView shareList, AutoFitTextView titleText) {
    // Must come first; the base class stores component and root and sizes its observed-field
    // tracking by _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.shareLayoutOne = shareLayoutOne;
    this.shareLayoutTwo = shareLayoutTwo;
    this.shareList = shareList;
    this.titleText = titleText;
  }

  /**
   * attachToRoot true adds the tree to root; with a null root the top element's layout_*
   * attributes are not applied.
   */
  @NonNull
  public static DialogArShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogArShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogArShareBinding)ViewDataBinding.<DialogArShareBinding>inflateInternal(inflater, R.layout.dialog_ar_share, root, attachToRoot, component);
  }

  /**
   * Produces a detached tree that the caller must attach via getRoot().
   */
  @NonNull
  public static DialogArShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogArShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogArShareBinding)ViewDataBinding.<DialogArShareBinding>inflateInternal(inflater, R.layout.dialog_ar_share, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; it must be the layout's root.
   */
  public static DialogArShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogArShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Downcast because the base bind is typed to ViewDataBinding.
    return (DialogArShareBinding)bind(component, view, R.layout.dialog_ar_share);
  }
}
