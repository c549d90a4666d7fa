/*
 * Gives typed fields for the views of the fragment_new_makeup layout: three RecyclerViews, two
 * FrameLayouts, two IconFrontViews, two LinearLayouts and title text views, one of them an
 * AutoFitTextView. Instances come from the inflate overloads or from bind on an existing root, all
 * routed to the ViewDataBinding base class with the same layout constant.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;

public abstract class FragmentNewMakeupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMakeupReset;

  @NonNull
  public final IconFrontView firstIconView;

  @NonNull
  public final IconFrontView secondIconView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final RecyclerView rvMakeup;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final FrameLayout flMakeupShrink;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final AutoFitTextView autoFitTextView;

  @NonNull
  public final TextView titleView;

  /**
   * linearLayout is the first parameter but the fourth field, and the RecyclerViews come as
   * rvMakeup, rvChild, rvTitle here but as rvChild, rvMakeup, rvTitle among the fields; assignment
   * is by name, yet callers pass by position, so mixing up the three RecyclerViews compiles and
   * binds the wrong lists.
   */
  protected FragmentNewMakeupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, FrameLayout flMakeupReset, FrameLayout flMakeupShrink,
      IconFrontView firstIconView, IconFrontView secondIconView,
      LinearLayout secondLinearLayout, RecyclerView rvMakeup,
      RecyclerView rvChild, RecyclerView rvTitle, TextView subtitleView,
      AutoFitTextView autoFitTextView, TextView titleView) {
    // The base class needs the root and local field count before the fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.flMakeupReset = flMakeupReset;
    this.firstIconView = firstIconView;
    this.secondIconView = secondIconView;
    this.linearLayout = linearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.rvChild = rvChild;
    this.rvMakeup = rvMakeup;
    this.rvTitle = rvTitle;
    this.flMakeupShrink = flMakeupShrink;
    this.subtitleView = subtitleView;
    this.autoFitTextView = autoFitTextView;
    this.titleView = titleView;
  }

  /**
   * Adds the default binding component; root and attachToRoot pass through unchanged.
   */
  @NonNull
  public static FragmentNewMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewMakeupBinding>inflateInternal(inflater, R.layout.fragment_new_makeup, root, attachToRoot, component);
  }

  /**
   * No parent: the view comes back unattached and its root layout attributes from the XML are
   * ignored.
   */
  @NonNull
  public static FragmentNewMakeupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewMakeupBinding>inflateInternal(inflater, R.layout.fragment_new_makeup, null, false, component);
  }

  /**
   * Wraps an already inflated root of this layout rather than inflating anew.
   */
  public static FragmentNewMakeupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewMakeupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewMakeupBinding)bind(component, view, R.layout.fragment_new_makeup);
  }
}
