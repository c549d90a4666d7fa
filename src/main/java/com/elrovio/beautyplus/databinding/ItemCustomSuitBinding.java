/*
 * Binds the item_custom_suit layout, giving typed access to its icon ImageView, its label TextView
 * and a divider View. Instances come from inflate, which creates the view tree from
 * R.layout.item_custom_suit, or from bind, which wraps a tree created earlier.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public abstract class ItemCustomSuitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View dividerView;

  /**
   * Stores the three views once. Because the fields are final, each inflated tree needs its own
   * binding.
   */
  protected ItemCustomSuitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView labelText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static ItemCustomSuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the new tree stays out of root, but root is still used to build its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCustomSuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCustomSuitBinding>inflateInternal(inflater, R.layout.item_custom_suit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomSuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCustomSuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCustomSuitBinding>inflateInternal(inflater, R.layout.item_custom_suit, null, false, component);
  }

  public static ItemCustomSuitBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless set through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomSuitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCustomSuitBinding)bind(component, view, R.layout.item_custom_suit);
  }
}
