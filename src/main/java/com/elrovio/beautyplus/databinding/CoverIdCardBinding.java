/*
 * Gives typed, final references to the views of layout cover_id_card. The static inflate overloads
 * build a new tree from that layout and the bind overloads wrap an existing one; the ones without
 * a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding. The constructor assigns each field once.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.IconFrontView;

public abstract class CoverIdCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IconFrontView iconLeft;

  @NonNull
  public final IconFrontView iconCenter;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final IconFrontView iconRight;

  @NonNull
  public final IconFrontView iconExtraOne;

  @NonNull
  public final IconFrontView iconExtraTwo;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final View dividerView;

  /**
   * Arguments fill fields by position; five are IconFrontView and three are ImageView, so a
   * reordering among them compiles but binds the wrong views.
   */
  protected CoverIdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, IconFrontView iconLeft, IconFrontView iconCenter,
      ImageView imageOne, ImageView imageTwo, ImageView imageThree, IconFrontView iconRight,
      IconFrontView iconExtraOne, IconFrontView iconExtraTwo, LinearLayout buttonLayout,
      View dividerView) {
    // Runs before the assignments as Java requires; the base class stores the component and root
    // and sizes its observed-field tracking by _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.iconLeft = iconLeft;
    this.iconCenter = iconCenter;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.iconRight = iconRight;
    this.iconExtraOne = iconExtraOne;
    this.iconExtraTwo = iconExtraTwo;
    this.buttonLayout = buttonLayout;
    this.dividerView = dividerView;
  }

  /**
   * attachToRoot true adds the tree to root; a null root leaves the top element's layout_*
   * attributes unapplied.
   */
  @NonNull
  public static CoverIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CoverIdCardBinding)ViewDataBinding.<CoverIdCardBinding>inflateInternal(inflater, R.layout.cover_id_card, root, attachToRoot, component);
  }

  @NonNull
  public static CoverIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent; the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CoverIdCardBinding)ViewDataBinding.<CoverIdCardBinding>inflateInternal(inflater, R.layout.cover_id_card, null, false, component);
  }

  /**
   * Wraps a view that is already the root of this layout instead of inflating another copy.
   */
  public static CoverIdCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverIdCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base bind returns ViewDataBinding.
    return (CoverIdCardBinding)bind(component, view, R.layout.cover_id_card);
  }
}
