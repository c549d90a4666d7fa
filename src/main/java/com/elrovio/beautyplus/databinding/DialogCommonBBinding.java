/*
 * Binds the dialog_common_b layout and adds one bindable variable, dialogItem, of type
 * ImageBuilder, alongside the view fields. Code creates the binding through inflate or bind, then
 * sets the item with setDialogItem and can read it back with getDialogItem. The setter is
 * abstract, so the concrete binding class decides how a new item is stored and applied to the
 * views.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.RatioConnerRelativeLayout;
import com.elrovio.widget.VideoPlayView;
import com.elrovio.widget.dialog.common.ImageDialog.ImageBuilder;

public abstract class DialogCommonBBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView secondIconImage;

  @NonNull
  public final VideoPlayView videoView;

  @NonNull
  public final RatioConnerRelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final PressTextView cancelButton;

  @NonNull
  public final PressTextView confirmButton;

  @Bindable
  protected ImageBuilder mDialogItem;

  protected DialogCommonBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ImageView secondIconImage, VideoPlayView videoView,
      RatioConnerRelativeLayout contentLayout, RelativeLayout buttonLayout,
      PressTextView cancelButton, PressTextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.secondIconImage = secondIconImage;
    this.videoView = videoView;
    this.contentLayout = contentLayout;
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  public abstract void setDialogItem(@Nullable ImageBuilder dialogItem);

  /**
   * Returns whatever was last stored by setDialogItem, or null if nothing was set.
   */
  @Nullable
  public ImageBuilder getDialogItem() {
    return mDialogItem;
  }

  /**
   * Inflates dialog_common_b with the default component. The new binding starts with no dialog
   * item.
   */
  @NonNull
  public static DialogCommonBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonBBinding>inflateInternal(inflater, R.layout.dialog_common_b, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonBBinding>inflateInternal(inflater, R.layout.dialog_common_b, null, false, component);
  }

  /**
   * Wraps an existing dialog_common_b tree. dialogItem still has to be set afterwards.
   */
  public static DialogCommonBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommonBBinding)bind(component, view, R.layout.dialog_common_b);
  }
}
