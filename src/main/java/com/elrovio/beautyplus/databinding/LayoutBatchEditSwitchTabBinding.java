/*
 * Binds the R.layout.layout_batch_edit_switch_tab layout to five typed views, two of them
 * StrokeTextView labels. Callers obtain an instance from inflate, which builds the tree, or from
 * bind, which wraps an existing tree. Both pass this layout id to ViewDataBinding and receive a
 * concrete subclass whose constructor stores every view. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.StrokeTextView;

/**
 * Abstract, so every instance comes from the factories. The final fields hold the same views for
 * as long as the binding lives.
 */
public abstract class LayoutBatchEditSwitchTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final StrokeTextView titleText;

  @NonNull
  public final StrokeTextView subtitleText;

  /**
   * The component, root view and observable field count go to ViewDataBinding. The five views
   * follow in field order and are stored by reference.
   */
  protected LayoutBatchEditSwitchTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, LinearLayout container,
      RelativeLayout rootLayout, StrokeTextView titleText, StrokeTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * With a non-null root, attachToRoot true adds the tree to root. With false, root only
   * contributes layout parameters.
   */
  @NonNull
  public static LayoutBatchEditSwitchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null and reaches the library's binding adapters.
   */
  @Deprecated
  @NonNull
  public static LayoutBatchEditSwitchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBatchEditSwitchTabBinding>inflateInternal(inflater, R.layout.layout_batch_edit_switch_tab, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller must attach the returned root.
   */
  @NonNull
  public static LayoutBatchEditSwitchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBatchEditSwitchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBatchEditSwitchTabBinding>inflateInternal(inflater, R.layout.layout_batch_edit_switch_tab, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated from this layout.
   */
  public static LayoutBatchEditSwitchTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBatchEditSwitchTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup by layout id decides the binding class, so the cast needs view to come from
    // layout_batch_edit_switch_tab.
    return (LayoutBatchEditSwitchTabBinding)bind(component, view, R.layout.layout_batch_edit_switch_tab);
  }
}
