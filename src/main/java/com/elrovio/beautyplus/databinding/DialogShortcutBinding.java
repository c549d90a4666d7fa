/*
 * Gives direct, typed access to the thirteen views of the dialog_shortcut layout: one button, four
 * images, five AutoFitTextView titles, and a ConstraintLayout, a RoundCornerRelativeLayout and a
 * RelativeLayout. Instances come only from the static inflate and bind methods. These pass the id
 * R.layout.dialog_shortcut to ViewDataBinding and return the binding for the new or supplied view
 * tree. Each factory without a component argument forwards to its deprecated twin, adding
 * DataBindingUtil's default component.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautymain.widget.RoundCornerRelativeLayout;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.AutoFitTextView;

public abstract class DialogShortcutBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final RoundCornerRelativeLayout roundCornerLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AutoFitTextView titleOne;

  @NonNull
  public final AutoFitTextView titleTwo;

  @NonNull
  public final AutoFitTextView titleThree;

  @NonNull
  public final AutoFitTextView titleFour;

  @NonNull
  public final AutoFitTextView titleFive;

  /**
   * Stores each view reference after the super call. The parameters are positional, and several
   * share a type, such as the four ImageViews and the five titles. Passing them in a different
   * order would compile but bind the wrong views.
   */
  protected DialogShortcutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout constraintRoot, RoundCornerRelativeLayout roundCornerLayout,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
      RelativeLayout relativeLayout, AutoFitTextView titleOne, AutoFitTextView titleTwo,
      AutoFitTextView titleThree, AutoFitTextView titleFour, AutoFitTextView titleFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.constraintRoot = constraintRoot;
    this.roundCornerLayout = roundCornerLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.relativeLayout = relativeLayout;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.titleThree = titleThree;
    this.titleFour = titleFour;
    this.titleFive = titleFive;
  }

  @NonNull
  public static DialogShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root, and the binding's root is
    // still the layout's own top view, not root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShortcutBinding>inflateInternal(inflater, R.layout.dialog_shortcut, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShortcutBinding>inflateInternal(inflater, R.layout.dialog_shortcut, null, false, component);
  }

  public static DialogShortcutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShortcutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_shortcut tree carrying its binding tag. The base bind
    // returns a ViewDataBinding, hence the cast to this type.
    return (DialogShortcutBinding)bind(component, view, R.layout.dialog_shortcut);
  }
}
