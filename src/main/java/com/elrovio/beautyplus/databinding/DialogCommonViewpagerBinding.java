/*
 * Binds the dialog_common_viewpager layout, exposing its cover image, header, rounded container,
 * footer and ViewPager, and carries one bindable variable, a DialogItem. Callers inflate or bind
 * through the static methods, then hand the dialog's data in through setItem. setItem is abstract
 * here, so a concrete binding supplies the code that stores the item and refreshes the views.
 * getItem only reads back the stored field.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elrovio.beautymain.widget.RoundCornerRelativeLayout;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.dialog.common.pager.DialogItem;

public abstract class DialogCommonViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutFooter;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RoundCornerRelativeLayout layoutRounded;

  @NonNull
  public final ViewPager pagerContent;

  @Bindable
  protected DialogItem mItem;

  /**
   * The six view parameters are stored in the order given; the super call sizes the table of
   * observed fields from _localFieldCount.
   */
  protected DialogCommonViewpagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageCover, LinearLayout layoutContent,
      RelativeLayout layoutHeader, RoundCornerRelativeLayout layoutRounded,
      RelativeLayout layoutFooter, ViewPager pagerContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCover = imageCover;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.layoutRounded = layoutRounded;
    this.layoutFooter = layoutFooter;
    this.pagerContent = pagerContent;
  }

  /**
   * Abstract, so every concrete binding must implement it; a null item is accepted by the
   * signature.
   */
  public abstract void setItem(@Nullable DialogItem item);

  /**
   * Returns the stored field with no side effects, so it is null until an item has been set.
   */
  @Nullable
  public DialogItem getItem() {
    return mItem;
  }

  /**
   * Chains to the four-argument overload with DataBindingUtil's default component; attachToRoot
   * true adds the dialog layout to root.
   */
  @NonNull
  public static DialogCommonViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Single inflation point for dialog_common_viewpager; the returned binding is already typed as
    // this class.
    return ViewDataBinding.<DialogCommonViewpagerBinding>inflateInternal(inflater, R.layout.dialog_common_viewpager, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, so the caller adds the root view to the dialog
   * itself.
   */
  @NonNull
  public static DialogCommonViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonViewpagerBinding>inflateInternal(inflater, R.layout.dialog_common_viewpager, null, false, component);
  }

  /**
   * Wraps an already inflated dialog_common_viewpager root without inflating again.
   */
  public static DialogCommonViewpagerBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonViewpagerBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast is valid because this layout id decides the binding type returned.
    return (DialogCommonViewpagerBinding)bind(component, view, R.layout.dialog_common_viewpager);
  }
}
