/*
 * Typed binding for the item_new_go_makeup layout, exposing a PressImageView and a TextView. It is
 * created by one of the inflate overloads or by bind on an existing root. Each shorthand overload
 * supplies the default DataBindingComponent before delegating.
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

import com.elrovio.beautyplus.R;
import com.elrovio.widget.PressImageView;

public abstract class ItemNewGoMakeupBinding extends ViewDataBinding {
  @NonNull
  public final PressImageView pressImage;

  @NonNull
  public final TextView labelText;

  protected ItemNewGoMakeupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PressImageView pressImage, TextView labelText) {
    // Stores the two views in final fields, taken from the arguments the subclass passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.pressImage = pressImage;
    this.labelText = labelText;
  }

  @NonNull
  public static ItemNewGoMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewGoMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding created for R.layout.item_new_go_makeup, using the given
    // parent and attach flag.
    return ViewDataBinding.<ItemNewGoMakeupBinding>inflateInternal(inflater, R.layout.item_new_go_makeup, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewGoMakeupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewGoMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached, for the caller to add to a
    // container.
    return ViewDataBinding.<ItemNewGoMakeupBinding>inflateInternal(inflater, R.layout.item_new_go_makeup, null, false, component);
  }

  public static ItemNewGoMakeupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewGoMakeupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_new_go_makeup tree.
    return (ItemNewGoMakeupBinding)bind(component, view, R.layout.item_new_go_makeup);
  }
}
