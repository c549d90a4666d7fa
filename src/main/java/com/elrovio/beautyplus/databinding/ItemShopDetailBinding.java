/*
 * Exposes the views of the item_shop_detail layout as final typed fields and adds two bindable
 * variables: a FilterGroup template and a Filter. The setters are abstract, so a concrete subclass
 * supplies them, while the getters here read the protected fields behind those variables. Inflate
 * overloads build the tree and the binding together, and bind wraps an existing tree. Overloads
 * without a component fetch DataBindingUtil's default one and forward.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.CircleDownloadProgressView;
import com.elrovio.widget.CircleImageView;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.FilterGroup;

public abstract class ItemShopDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final TextView filterNewName;
  @NonNull
  public final CircleDownloadProgressView downloadProgress;
  @NonNull
  public final TextView tryNowBtn;
  @NonNull
  public final TextView downloadBtn;
  @NonNull
  public final CircleImageView thumbnail;
  @NonNull
  public final TextView premiumBtn;
  @NonNull
  public final TextView filterOldName;
  /**
   * Holds the template variable. It stays null until assigned, and getTemplate returns whatever
   * the subclass's setter stores here.
   */
  @Bindable
  protected FilterGroup mTemplate;
  /**
   * Holds the filter variable in the same way that mTemplate holds the template.
   */
  @Bindable
  protected Filter mFilter;

  /**
   * Only the views are passed in here, and constructing the binding sets neither bindable
   * variable.
   */
  protected ItemShopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView filterNewName, CircleDownloadProgressView downloadProgress,
      TextView tryNowBtn, TextView downloadBtn, CircleImageView thumbnail, TextView premiumBtn,
      TextView filterOldName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.filterNewName = filterNewName;
    this.downloadProgress = downloadProgress;
    this.tryNowBtn = tryNowBtn;
    this.downloadBtn = downloadBtn;
    this.thumbnail = thumbnail;
    this.premiumBtn = premiumBtn;
    this.filterOldName = filterOldName;
  }

  /**
   * The body comes from the concrete subclass. getTemplate reflects this call only if that body
   * stores the value in mTemplate.
   */
  public abstract void setTemplate(@Nullable FilterGroup template);

  @Nullable
  public FilterGroup getTemplate() {
    return mTemplate;
  }

  public abstract void setFilter(@Nullable Filter filter);

  @Nullable
  public Filter getFilter() {
    // Returns the field directly, so the result is null until a filter has been stored.
    return mFilter;
  }

  @NonNull
  public static ItemShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopDetailBinding>inflateInternal(inflater, R.layout.item_shop_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShopDetailBinding>inflateInternal(inflater, R.layout.item_shop_detail, null, false, component);
  }

  public static ItemShopDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_shop_detail tree. The lookup uses that layout id, so
    // the cast matches.
    return (ItemShopDetailBinding)bind(component, view, R.layout.item_shop_detail);
  }
}
