/*
 * Gives typed access to the back icon, the title, the filter RecyclerView, the collect tip and the
 * two dividers of the fragment_filter_manager layout. An instance comes from inflate, which
 * inflates the layout, or from bind, which wraps an existing view built from it. The overloads
 * that take no component fill in DataBindingUtil.getDefaultComponent() and delegate to the ones
 * that do, so each path reaches ViewDataBinding with R.layout.fragment_filter_manager.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.IconFrontView;

public abstract class FragmentFilterManagerBinding extends ViewDataBinding {
  @NonNull
  public final IconFrontView backIcon;

  /**
   * divider and footerDivider are both plain Views, so only their names tell them apart.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView filterRv;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView filterCollectTip;

  @NonNull
  public final View footerDivider;

  /**
   * Arguments follow the parameter order, which differs from the field order: titleText comes
   * before filterRv here.
   */
  protected FragmentFilterManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconFrontView backIcon, View divider, TextView titleText, RecyclerView filterRv,
      TextView filterCollectTip, View footerDivider) {
    // The superclass records the root view and the local field count; the six views that follow
    // are stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.divider = divider;
    this.titleText = titleText;
    this.filterRv = filterRv;
    this.filterCollectTip = filterCollectTip;
    this.footerDivider = footerDivider;
  }

  @NonNull
  public static FragmentFilterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned binding's getRoot() is the inflated top view. When attachToRoot is true and
    // root is non-null, that view is already a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterManagerBinding>inflateInternal(inflater, R.layout.fragment_filter_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the caller has to add getRoot() to a container or hand it to the
    // fragment framework.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attachToRoot mean the tree is inflated detached.
    return ViewDataBinding.<FragmentFilterManagerBinding>inflateInternal(inflater, R.layout.fragment_filter_manager, null, false, component);
  }

  public static FragmentFilterManagerBinding bind(@NonNull View view) {
    // The view must come from fragment_filter_manager; no inflation happens here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the helper resolving this layout id to this binding class.
    return (FragmentFilterManagerBinding)bind(component, view, R.layout.fragment_filter_manager);
  }
}
