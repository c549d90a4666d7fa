/*
 * Exposes the views of the fragment_beauty_suspend layout through final typed fields. Inflate
 * overloads create the view tree and its binding together, and bind wraps a tree inflated earlier.
 * Overloads without a component fetch DataBindingUtil's default one and forward, so every path
 * reaches ViewDataBinding.inflateInternal or bind with R.layout.fragment_beauty_suspend.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.widget.CameraContractImageView;
import com.elrovio.widget.XSeekBar;

public abstract class FragmentBeautySuspendBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final CameraContractImageView contractImage;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final XSeekBar seekBar;

  /**
   * Each view is stored once in a final field, so a binding refers to the same views for its whole
   * life.
   */
  protected FragmentBeautySuspendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CameraContractImageView contractImage, TextView titleText,
      XSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contractImage = contractImage;
    this.titleText = titleText;
    this.seekBar = seekBar;
  }

  @NonNull
  public static FragmentBeautySuspendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If the caller is a fragment, pass attachToRoot false. The fragment manager adds the returned
    // root itself, and a view that already has a parent cannot be added again.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBeautySuspendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBeautySuspendBinding>inflateInternal(inflater, R.layout.fragment_beauty_suspend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBeautySuspendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBeautySuspendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the returned view has no parent until the caller adds it.
    return ViewDataBinding.<FragmentBeautySuspendBinding>inflateInternal(inflater, R.layout.fragment_beauty_suspend, null, false, component);
  }

  public static FragmentBeautySuspendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBeautySuspendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_beauty_suspend tree.
    return (FragmentBeautySuspendBinding)bind(component, view, R.layout.fragment_beauty_suspend);
  }
}
