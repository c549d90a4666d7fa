/*
 * Binds the cover_selfie_confirm layout, exposing a frame and a ViewStub proxy, and carries one
 * bindable Boolean, confirmed. A concrete subclass supplies setConfirmed, and getConfirmed reads
 * the stored value back. Instances come from the static inflate methods, which create the tree, or
 * from bind, which wraps an existing one; short overloads use DataBindingUtil's default component.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautyplus.R;

public abstract class CoverSelfieConfirmBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout confirmFrame;

  /**
   * The stubbed view exists only after the stub is inflated, so reach it through the proxy.
   */
  @NonNull
  public final ViewStubProxy confirmStub;

  @Bindable
  protected Boolean confirmed;

  protected CoverSelfieConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout confirmFrame, ViewStubProxy confirmStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmFrame = confirmFrame;
    this.confirmStub = confirmStub;
  }

  /**
   * Abstract here, so only a concrete subclass stores the value and decides how the layout reacts
   * to it.
   */
  public abstract void setConfirmed(@Nullable Boolean confirmed);

  @Nullable
  public Boolean getConfirmed() {
    return confirmed;
  }

  @NonNull
  public static CoverSelfieConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverSelfieConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the tree stays detached.
    return ViewDataBinding.<CoverSelfieConfirmBinding>inflateInternal(inflater, R.layout.cover_selfie_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static CoverSelfieConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverSelfieConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoverSelfieConfirmBinding>inflateInternal(inflater, R.layout.cover_selfie_confirm, null, false, component);
  }

  public static CoverSelfieConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverSelfieConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cover_selfie_confirm tree for the cast to hold.
    return (CoverSelfieConfirmBinding)bind(component, view, R.layout.cover_selfie_confirm);
  }
}
