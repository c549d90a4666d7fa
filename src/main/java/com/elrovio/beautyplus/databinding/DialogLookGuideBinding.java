/*
 * Collects the views of the dialog_look_guide layout, a CardView, a RecyclerView with an
 * IndicatorView, a logo image and three text views, into final fields. Both the inflate and bind
 * paths reach the ViewDataBinding base class with the same layout constant, the short overloads
 * filling in the default binding component.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.IndicatorView;

public abstract class DialogLookGuideBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Parameter and field order match here, but the three TextViews share a type, so passing them in
   * the wrong order would compile and mislabel them.
   */
  protected DialogLookGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, IndicatorView indicatorView, ImageView logoImageView,
      RecyclerView recyclerView, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView) {
    // Base state comes first: the root kept for getRoot() and the listener array sized by
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.indicatorView = indicatorView;
    this.logoImageView = logoImageView;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  /**
   * Keeps root and the attach flag and adds DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static DialogLookGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLookGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLookGuideBinding>inflateInternal(inflater, R.layout.dialog_look_guide, root, attachToRoot, component);
  }

  /**
   * Builds a detached tree with no parent, leaving the caller to attach the root view.
   */
  @NonNull
  public static DialogLookGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLookGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLookGuideBinding>inflateInternal(inflater, R.layout.dialog_look_guide, null, false, component);
  }

  /**
   * For a view tree that already exists, wraps it instead of inflating a second copy.
   */
  public static DialogLookGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLookGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLookGuideBinding)bind(component, view, R.layout.dialog_look_guide);
  }
}
