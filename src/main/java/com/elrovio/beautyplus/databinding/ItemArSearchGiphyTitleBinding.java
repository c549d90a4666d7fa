/*
 * Binds the item_ar_search_giphy_title layout but exposes no view fields, so callers reach its
 * content only through getRoot(). As in this document's other bindings, the overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() to the ones that take a component, and
 * those call the ViewDataBinding helpers with this layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public abstract class ItemArSearchGiphyTitleBinding extends ViewDataBinding {
  /**
   * Only forwards to the superclass, since this binding has no view fields to assign.
   */
  protected ItemArSearchGiphyTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemArSearchGiphyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null, its layout params are used for the inflated item view even if
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArSearchGiphyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArSearchGiphyTitleBinding>inflateInternal(inflater, R.layout.item_ar_search_giphy_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArSearchGiphyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArSearchGiphyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated detached, with a null root and attachToRoot false, so its outer layout
    // params are not resolved against any parent.
    return ViewDataBinding.<ItemArSearchGiphyTitleBinding>inflateInternal(inflater, R.layout.item_ar_search_giphy_title, null, false, component);
  }

  public static ItemArSearchGiphyTitleBinding bind(@NonNull View view) {
    // Use this on a view already inflated from item_ar_search_giphy_title; the only handle it adds
    // is getRoot().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArSearchGiphyTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the helper maps this layout id to this binding class.
    return (ItemArSearchGiphyTitleBinding)bind(component, view, R.layout.item_ar_search_giphy_title);
  }
}
