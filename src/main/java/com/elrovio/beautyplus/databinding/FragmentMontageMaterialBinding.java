/*
 * Exposes the views of the fragment_montage_material layout, including a RecyclerView and a
 * ViewPager, as final typed fields. The inflate overloads build the tree and the binding in one
 * call, and bind wraps a tree already inflated. Overloads without a component fetch
 * DataBindingUtil's default one and forward, so each path ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_montage_material.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrovio.beautyplus.R;

/**
 * The class is abstract, so each object the factories return belongs to a concrete subclass. Code
 * that holds this type reaches only the fields and factories declared here.
 */
public abstract class FragmentMontageMaterialBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView materialList;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout panel;

  protected FragmentMontageMaterialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, RecyclerView materialList,
      ViewPager viewPager, ImageView icon, LinearLayout panel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.materialList = materialList;
    this.viewPager = viewPager;
    this.icon = icon;
    this.panel = panel;
  }

  @NonNull
  public static FragmentMontageMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMontageMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root, yet the call still returns the binding for
    // the layout, not root.
    return ViewDataBinding.<FragmentMontageMaterialBinding>inflateInternal(inflater, R.layout.fragment_montage_material, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMontageMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMontageMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and nothing is attached, so the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<FragmentMontageMaterialBinding>inflateInternal(inflater, R.layout.fragment_montage_material, null, false, component);
  }

  public static FragmentMontageMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMontageMaterialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_montage_material tree. The cast matches because the
    // lookup uses that layout id.
    return (FragmentMontageMaterialBinding)bind(component, view, R.layout.fragment_montage_material);
  }
}
