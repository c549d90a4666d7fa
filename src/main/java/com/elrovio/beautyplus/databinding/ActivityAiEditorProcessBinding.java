/*
 * Holds typed references to the views of the activity_ai_editor_process layout, so callers can
 * reach them without findViewById. The abstract class only stores the views. A concrete subclass,
 * chosen by the data binding mapper for that layout id, fills them in through the protected
 * constructor. Callers get an instance by inflating the layout through one of the inflate
 * overloads, or by wrapping an already inflated root with bind. Every overload without a component
 * passes the default DataBindingComponent on to its component-taking twin.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.aieditor.AiEditorSaveView;
import com.elrovio.aieditor.EffectContactView;
import com.elrovio.beautymain.widget.gesturewidget.RealtimeFilterImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.PressImageView;

public abstract class ActivityAiEditorProcessBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final PressImageView closeButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RealtimeFilterImageView previewImage;

  @NonNull
  public final TextView resultTip;

  @NonNull
  public final View progressContainer;

  @NonNull
  public final EffectContactView effectContact;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final AiEditorSaveView saveView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View leftCover;

  @NonNull
  public final View rightCover;

  @NonNull
  public final View bottomCover;

  protected ActivityAiEditorProcessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView subtitleText, PressImageView closeButton,
      ImageButton backButton, RealtimeFilterImageView previewImage, TextView resultTip,
      View progressContainer, EffectContactView effectContact, ProgressBar progressBar,
      TextView percentText, AiEditorSaveView saveView, View divider, ImageView icon,
      TextView hintText, View leftCover, View rightCover, View bottomCover) {
    // The base class keeps the root view and the component, and _localFieldCount tells it how many
    // observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is assigned once to a final field, so a binding stays tied to one inflated view
    // tree for its whole life.
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.closeButton = closeButton;
    this.backButton = backButton;
    this.previewImage = previewImage;
    this.resultTip = resultTip;
    this.progressContainer = progressContainer;
    this.effectContact = effectContact;
    this.progressBar = progressBar;
    this.percentText = percentText;
    this.saveView = saveView;
    this.divider = divider;
    this.icon = icon;
    this.hintText = hintText;
    this.leftCover = leftCover;
    this.rightCover = rightCover;
    this.bottomCover = bottomCover;
  }

  @NonNull
  public static ActivityAiEditorProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged. When root is given, it still supplies layout
    // parameters for the inflated root even if attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiEditorProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding the mapper
    // creates for it. The type argument only fixes the return type.
    return ViewDataBinding.<ActivityAiEditorProcessBinding>inflateInternal(inflater, R.layout.activity_ai_editor_process, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiEditorProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout_ attributes are not resolved until the view is added
    // to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiEditorProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiEditorProcessBinding>inflateInternal(inflater, R.layout.activity_ai_editor_process, null, false, component);
  }

  public static ActivityAiEditorProcessBinding bind(@NonNull View view) {
    // view must be the root of an already inflated activity_ai_editor_process tree, because the
    // cast in the overload below relies on the mapper returning this class for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiEditorProcessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiEditorProcessBinding)bind(component, view, R.layout.activity_ai_editor_process);
  }
}
