/*
 * Binds the R.layout.item_new_makeup_none layout to three typed views: a RoundIconfontTextView,
 * the RelativeLayout flSelectMask and a TextView. Instances come only from the static inflate and
 * bind factories. These pass this layout id to ViewDataBinding, which returns a concrete subclass
 * that supplies the three views to the constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.round.RoundIconfontTextView;

public abstract class ItemNewMakeupNoneBinding extends ViewDataBinding {
  @NonNull
  public final RoundIconfontTextView roundIcon;

  @NonNull
  public final RelativeLayout flSelectMask;

  @NonNull
  public final TextView labelText;

  /**
   * The superclass receives the component, root and observable field count first. The views are
   * then stored unchanged in their final fields.
   */
  protected ItemNewMakeupNoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundIconfontTextView roundIcon, RelativeLayout flSelectMask, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundIcon = roundIcon;
    this.flSelectMask = flSelectMask;
    this.labelText = labelText;
  }

  /**
   * A non-null root with attachToRoot true adopts the new tree. With attachToRoot false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemNewMakeupNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts a null component and passes it on to the library.
   */
  @Deprecated
  @NonNull
  public static ItemNewMakeupNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewMakeupNoneBinding>inflateInternal(inflater, R.layout.item_new_makeup_none, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view.
   */
  @NonNull
  public static ItemNewMakeupNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewMakeupNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewMakeupNoneBinding>inflateInternal(inflater, R.layout.item_new_makeup_none, null, false, component);
  }

  /**
   * Reuses an already inflated item_new_makeup_none tree.
   */
  public static ItemNewMakeupNoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewMakeupNoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding is looked up by layout id, so the cast succeeds only for views from this layout.
    return (ItemNewMakeupNoneBinding)bind(component, view, R.layout.item_new_makeup_none);
  }
}
