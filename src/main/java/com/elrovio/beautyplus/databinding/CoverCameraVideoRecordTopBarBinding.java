/*
 * Gives typed access to four views of the cover_camera_video_record_top_bar layout: one
 * FrameLayout and three IconFrontView fields, each set once in the constructor. Callers get an
 * instance from inflate, which builds a new tree from the layout, or from bind, which wraps an
 * existing tree. The one- and three-argument forms add DataBindingUtil's default component and
 * defer to the deprecated forms, which are the only ones that name the layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.IconFrontView;

public abstract class CoverCameraVideoRecordTopBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IconFrontView iconFrontFirst;

  @NonNull
  public final IconFrontView iconFrontSecond;

  @NonNull
  public final IconFrontView iconFrontThird;

  /**
   * Fields are assigned in parameter order after the base constructor has stored the component,
   * root and field count. The three IconFrontView arguments share a type, so their position alone
   * ties each one to its field.
   */
  protected CoverCameraVideoRecordTopBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, IconFrontView iconFrontFirst,
      IconFrontView iconFrontSecond, IconFrontView iconFrontThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.iconFrontFirst = iconFrontFirst;
    this.iconFrontSecond = iconFrontSecond;
    this.iconFrontThird = iconFrontThird;
  }

  /**
   * Passing attachToRoot true with a non-null root adds the bar to that parent at once. Otherwise
   * the caller places getRoot() itself.
   */
  @NonNull
  public static CoverCameraVideoRecordTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverCameraVideoRecordTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoverCameraVideoRecordTopBarBinding>inflateInternal(inflater, R.layout.cover_camera_video_record_top_bar, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with a null root and attachToRoot false, so the bar's root
   * view gets no layout parameters from a parent.
   */
  @NonNull
  public static CoverCameraVideoRecordTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverCameraVideoRecordTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoverCameraVideoRecordTopBarBinding>inflateInternal(inflater, R.layout.cover_camera_video_record_top_bar, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of making a new one.
   */
  public static CoverCameraVideoRecordTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverCameraVideoRecordTopBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base binding returned for this layout id.
    return (CoverCameraVideoRecordTopBarBinding)bind(component, view, R.layout.cover_camera_video_record_top_bar);
  }
}
