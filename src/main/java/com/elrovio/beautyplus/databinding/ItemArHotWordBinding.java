/*
 * Gives typed access to the single TextView of the item_ar_hot_word layout, either by inflating
 * that layout or by binding an existing root view. All shorthand overloads forward to the
 * component-taking ones with the default DataBindingComponent.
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

public abstract class ItemArHotWordBinding extends ViewDataBinding {
  @NonNull
  public final TextView hotWordText;

  protected ItemArHotWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hotWordText) {
    // The view is stored in a final field, so each instance stays tied to one inflated item.
    super(_bindingComponent, _root, _localFieldCount);
    this.hotWordText = hotWordText;
  }

  @NonNull
  public static ItemArHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it provides layout parameters for the inflated root, and attachToRoot
    // decides whether the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArHotWordBinding>inflateInternal(inflater, R.layout.item_ar_hot_word, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArHotWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the root's layout_ attributes are not
    // applied until some parent adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemArHotWordBinding>inflateInternal(inflater, R.layout.item_ar_hot_word, null, false, component);
  }

  public static ItemArHotWordBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_ar_hot_word tree, as the cast below assumes the
    // binding made for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArHotWordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemArHotWordBinding)bind(component, view, R.layout.item_ar_hot_word);
  }
}
