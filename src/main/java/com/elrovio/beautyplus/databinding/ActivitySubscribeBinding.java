/*
 * Holds typed references to the views of the activity_subscribe layout, so callers reach them as
 * fields instead of looking each one up by id. A binding is created in one of two ways: by
 * inflating the layout through an inflate overload, or by wrapping a view tree already built from
 * that layout through bind. Both routes pass the layout resource id to ViewDataBinding, which
 * returns the binding with every view already in place. Each non-deprecated overload only adds
 * DataBindingUtil's default component and then delegates, so all creation goes through
 * inflateInternal or ViewDataBinding.bind.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.RotateTextView;
import com.elrovio.widget.infiniteview.InfinitePageRecyclerView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

/**
 * Declared abstract, so code cannot create an instance with new; instances come back from the
 * static inflate and bind methods below.
 */
public abstract class ActivitySubscribeBinding extends ViewDataBinding {

  /**
   * Every view field is final and is set exactly once in the constructor, so a binding points at
   * the same views for its whole life. Several fields share a type and are numbered rather than
   * named by role, so match a field to a layout element by its position in the constructor's
   * parameter list.
   */
  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final ImageView fifthImageView;

  @NonNull
  public final ImageView sixthImageView;

  @NonNull
  public final ImageView seventhImageView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final RatioRelativeLayout firstRatioLayout;

  @NonNull
  public final RatioRelativeLayout secondRatioLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final RatioRelativeLayout thirdRatioLayout;

  @NonNull
  public final RatioRelativeLayout fourthRatioLayout;

  @NonNull
  public final RotateTextView firstRotateTextView;

  @NonNull
  public final RotateTextView secondRotateTextView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final AutoFitTextView firstAutoFitTextView;

  @NonNull
  public final AutoFitTextView secondAutoFitTextView;

  @NonNull
  public final AutoFitTextView thirdAutoFitTextView;

  @NonNull
  public final AutoFitTextView fourthAutoFitTextView;

  @NonNull
  public final AutoFitTextView fifthAutoFitTextView;

  @NonNull
  public final AutoFitTextView sixthAutoFitTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final AutoFitTextView seventhAutoFitTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final AutoFitTextView eighthAutoFitTextView;

  @NonNull
  public final AutoFitTextView ninthAutoFitTextView;

  @NonNull
  public final AutoFitTextView tenthAutoFitTextView;

  @NonNull
  public final AutoFitTextView eleventhAutoFitTextView;

  @NonNull
  public final AutoFitTextView twelfthAutoFitTextView;

  @NonNull
  public final AutoFitTextView thirteenthAutoFitTextView;

  @NonNull
  public final AutoFitTextView fourteenthAutoFitTextView;

  /**
   * This is the only list-like view in this binding. It is typed as InfinitePageRecyclerView
   * rather than a plain RecyclerView, so callers can use that class's own methods without a cast.
   */
  @NonNull
  public final InfinitePageRecyclerView pageRecyclerView;

  /**
   * Receives the views found in the inflated tree. _bindingComponent and _localFieldCount go to
   * ViewDataBinding unchanged; the count sizes its table of observed local fields. Arguments must
   * arrive in exactly the declared order. Many neighbouring parameters share a type, so swapping
   * two ImageView or AutoFitTextView arguments would still compile but would point fields at the
   * wrong views.
   */
  protected ActivitySubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout firstFrameLayout, FrameLayout secondFrameLayout, ImageButton imageButton,
      ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView,
      ImageView fourthImageView, ImageView fifthImageView, ImageView sixthImageView,
      ImageView seventhImageView, LinearLayout firstLinearLayout,
      RatioRelativeLayout firstRatioLayout, RatioRelativeLayout secondRatioLayout,
      LinearLayout secondLinearLayout, RatioRelativeLayout thirdRatioLayout,
      RatioRelativeLayout fourthRatioLayout, RotateTextView firstRotateTextView,
      RotateTextView secondRotateTextView, TextView firstTextView,
      AutoFitTextView firstAutoFitTextView, AutoFitTextView secondAutoFitTextView,
      AutoFitTextView thirdAutoFitTextView, AutoFitTextView fourthAutoFitTextView,
      AutoFitTextView fifthAutoFitTextView, AutoFitTextView sixthAutoFitTextView,
      TextView secondTextView, TextView thirdTextView, TextView fourthTextView,
      AutoFitTextView seventhAutoFitTextView, TextView fifthTextView,
      AutoFitTextView eighthAutoFitTextView, AutoFitTextView ninthAutoFitTextView,
      AutoFitTextView tenthAutoFitTextView, AutoFitTextView eleventhAutoFitTextView,
      AutoFitTextView twelfthAutoFitTextView, AutoFitTextView thirteenthAutoFitTextView,
      AutoFitTextView fourteenthAutoFitTextView, InfinitePageRecyclerView pageRecyclerView) {
    // ViewDataBinding's constructor runs before any field is assigned, as Java requires. It
    // records the component and the root view that getRoot later returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstFrameLayout = firstFrameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.imageButton = imageButton;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.fifthImageView = fifthImageView;
    this.sixthImageView = sixthImageView;
    this.seventhImageView = seventhImageView;
    this.firstLinearLayout = firstLinearLayout;
    this.firstRatioLayout = firstRatioLayout;
    this.secondRatioLayout = secondRatioLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdRatioLayout = thirdRatioLayout;
    this.fourthRatioLayout = fourthRatioLayout;
    this.firstRotateTextView = firstRotateTextView;
    this.secondRotateTextView = secondRotateTextView;
    this.firstTextView = firstTextView;
    this.firstAutoFitTextView = firstAutoFitTextView;
    this.secondAutoFitTextView = secondAutoFitTextView;
    this.thirdAutoFitTextView = thirdAutoFitTextView;
    this.fourthAutoFitTextView = fourthAutoFitTextView;
    this.fifthAutoFitTextView = fifthAutoFitTextView;
    this.sixthAutoFitTextView = sixthAutoFitTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.seventhAutoFitTextView = seventhAutoFitTextView;
    this.fifthTextView = fifthTextView;
    this.eighthAutoFitTextView = eighthAutoFitTextView;
    this.ninthAutoFitTextView = ninthAutoFitTextView;
    this.tenthAutoFitTextView = tenthAutoFitTextView;
    this.eleventhAutoFitTextView = eleventhAutoFitTextView;
    this.twelfthAutoFitTextView = twelfthAutoFitTextView;
    this.thirteenthAutoFitTextView = thirteenthAutoFitTextView;
    this.fourteenthAutoFitTextView = fourteenthAutoFitTextView;
    this.pageRecyclerView = pageRecyclerView;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), which is null unless a default was installed with
   * setDefaultComponent. As with LayoutInflater, a non-null root with attachToRoot false only
   * supplies layout parameters, while attachToRoot true also adds the new tree to root.
   */
  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation of R.layout.activity_subscribe. The component is typed as Object,
   * and inflateInternal treats it as a DataBindingComponent, so pass one of those or null.
   */
  @Deprecated
  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscribeBinding>inflateInternal(inflater, R.layout.activity_subscribe, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The overload below passes null and false, so the root view gets no
   * parent layout parameters and is not attached anywhere; the caller must add it to a hierarchy,
   * for example with setContentView.
   */
  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscribeBinding>inflateInternal(inflater, R.layout.activity_subscribe, null, false, component);
  }

  /**
   * Wraps a tree that already exists instead of inflating a new one. The view passed in must be
   * the root of a tree built from activity_subscribe.
   */
  public static ActivitySubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general ViewDataBinding type.
    // The layout id passed here selects which binding is produced.
    return (ActivitySubscribeBinding)bind(component, view, R.layout.activity_subscribe);
  }
}
