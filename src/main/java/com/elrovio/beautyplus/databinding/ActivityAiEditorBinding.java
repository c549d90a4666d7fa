/*
 * Holds typed references to the views of the activity_ai_editor layout, so callers reach each view
 * without looking it up. The inflate overloads build a new view tree from that layout, and the
 * bind overloads wrap a tree that already exists. Each overload without a component argument
 * passes DataBindingUtil's default component to the matching overload that takes one. The
 * constructor hands the component, root view and local field count to ViewDataBinding and then
 * sets every view field once, so the references stay fixed for the life of the binding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.aieditor.AiEditorEffectView;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.PressTextView;

/**
 * Abstract with a protected constructor, so callers get instances from the static inflate and bind
 * methods rather than by construction.
 */
public abstract class ActivityAiEditorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PressImageView ivBack;

  @NonNull
  public final AiEditorEffectView effectView;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView ivModeIcon;

  @NonNull
  public final AutoFitTextView autoFitText;

  @NonNull
  public final ImageView ivColorPlusPlaceholder;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final LinearLayout vLoadFailed;

  @NonNull
  public final View vLoading;

  @NonNull
  public final PressTextView btnTry;

  @NonNull
  public final View vTryBackground;

  /**
   * The view arguments arrive in the same order as the fields they fill. Nothing checks them for
   * null, even though every field is marked non-null.
   */
  protected ActivityAiEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, PressImageView ivBack, AiEditorEffectView effectView,
      FrameLayout previewContainer, TextView tvDesc, ImageView ivModeIcon,
      AutoFitTextView autoFitText, ImageView ivColorPlusPlaceholder, TextView textViewThird,
      LinearLayout vLoadFailed, View vLoading, PressTextView btnTry,
      View vTryBackground) {
    // Java requires the super call first; the base class keeps the component, the root view later
    // returned by getRoot, and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.ivBack = ivBack;
    this.effectView = effectView;
    this.previewContainer = previewContainer;
    this.tvDesc = tvDesc;
    this.ivModeIcon = ivModeIcon;
    this.autoFitText = autoFitText;
    this.ivColorPlusPlaceholder = ivColorPlusPlaceholder;
    this.textViewThird = textViewThird;
    this.vLoadFailed = vLoadFailed;
    this.vLoading = vLoading;
    this.btnTry = btnTry;
    this.vTryBackground = vTryBackground;
  }

  /**
   * With attachToRoot true and a non-null root, the new layout is added to root. With false, root
   * only supplies layout parameters and the caller adds getRoot() itself.
   */
  @NonNull
  public static ActivityAiEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument twin, and both pin
    // R.layout.activity_ai_editor, so the layout id is named in only these two places.
    return ViewDataBinding.<ActivityAiEditorBinding>inflateInternal(inflater, R.layout.activity_ai_editor, root, attachToRoot, component);
  }

  /**
   * Same as passing a null root and false: the returned root has no parent and gets no layout
   * parameters from one.
   */
  @NonNull
  public static ActivityAiEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiEditorBinding>inflateInternal(inflater, R.layout.activity_ai_editor, null, false, component);
  }

  /**
   * Wraps the given view instead of building a new tree, so the view should be the root of an
   * activity_ai_editor tree.
   */
  public static ActivityAiEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is looked up by the layout id given here and returns a general binding, which
    // the cast narrows to this type.
    return (ActivityAiEditorBinding)bind(component, view, R.layout.activity_ai_editor);
  }
}
