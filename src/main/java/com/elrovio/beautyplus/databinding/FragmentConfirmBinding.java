/*
 * Holds typed references to the views of the fragment_confirm layout, together with one bindable
 * Boolean, confirmEnabled. The view fields are fixed in the constructor in parameter order. The
 * Boolean is the one value that can change after construction. Nothing in this class writes it,
 * and setConfirmEnabled is left abstract for a subclass. Instances come from the inflate
 * overloads, which build the tree from R.layout.fragment_confirm, or from the bind overloads,
 * which wrap a tree that exists; each overload without a component argument supplies
 * DataBindingUtil's default component. One field is a ViewStubProxy rather than a view, so its
 * content exists only after the stub is inflated.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.beauty.WaterMarkImageView;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.LinearGradient;
import com.elrovio.widget.PressRelativeLayout;
import com.elrovio.widget.PressStrokeTextView;
import com.elrovio.widget.SaveLoadingView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

/**
 * Declares fifty final fields, forty-nine views and one ViewStubProxy, plus the mutable
 * confirmEnabled. Callers obtain instances from the static inflate and bind methods.
 */
public abstract class FragmentConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final IconFrontView iconFront;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final PressStrokeTextView strokeText;

  @NonNull
  public final RatioRelativeLayout ratioLayout;

  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final View dividerView;

  @NonNull
  public final IconFrontView iconFrontSecondary;

  @NonNull
  public final RatioRelativeLayout ratioLayoutSecondary;

  @NonNull
  public final PressStrokeTextView strokeTextSecondary;

  @NonNull
  public final FrameLayout frameLeft;

  @NonNull
  public final FrameLayout frameRight;

  @NonNull
  public final AutoFitTextView autoFitText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final IconFrontView iconFrontTertiary;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as com.elrovio.widget.LinearGradient, not the android.graphics shader with the same
   * simple name; the import decides which one is meant.
   */
  @NonNull
  public final LinearGradient gradient;

  @NonNull
  public final LinearLayout linearFirst;

  @NonNull
  public final LinearLayout linearSecond;

  @NonNull
  public final LinearLayout linearThird;

  @NonNull
  public final LinearLayout linearFourth;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView imageViewSecondary;

  @NonNull
  public final SaveLoadingView saveLoading;

  @NonNull
  public final RelativeLayout relativeLayoutSecondary;

  @NonNull
  public final IconFrontView iconFrontQuaternary;

  @NonNull
  public final RatioRelativeLayout ratioLayoutThird;

  @NonNull
  public final View dividerSecondary;

  @NonNull
  public final PressStrokeTextView strokeTextThird;

  @NonNull
  public final WaterMarkImageView waterMarkImage;

  @NonNull
  public final Space space;

  @NonNull
  public final PressRelativeLayout pressLayout;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final LinearLayout linearFifth;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final TextView textEighth;

  @NonNull
  public final TextView textNinth;

  @NonNull
  public final TextView textTenth;

  @NonNull
  public final AutoFitTextView autoFitTextSecondary;

  @NonNull
  public final TextView textEleventh;

  @NonNull
  public final View dividerTertiary;

  /**
   * A ViewStubProxy, not a view: the stub's layout is built only when the stub is inflated. Before
   * reading getRoot() or getBinding() from it, check isInflated() or use the proxy's inflate
   * listener.
   */
  @NonNull
  public final ViewStubProxy viewStub;

  @Bindable
  protected Boolean confirmEnabled;

  /**
   * The fifty arguments after the base three are matched to fields by position. Many share a type,
   * such as the fourteen TextView and four IconFrontView fields, so a reordering here still
   * compiles but wires fields to the wrong views.
   */
  protected FragmentConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, SeekBar seekBar, TextView primaryText, TextView secondaryText,
      IconFrontView iconFront, LinearLayout linearContainer, PressStrokeTextView strokeText,
      RatioRelativeLayout ratioLayout, ConstraintLayout constraintContent, View dividerView,
      IconFrontView iconFrontSecondary, RatioRelativeLayout ratioLayoutSecondary,
      PressStrokeTextView strokeTextSecondary, FrameLayout frameLeft, FrameLayout frameRight,
      AutoFitTextView autoFitText, TextView confirmText, IconFrontView iconFrontTertiary,
      ImageView imageView, LinearGradient gradient, LinearLayout linearFirst,
      LinearLayout linearSecond, LinearLayout linearThird, LinearLayout linearFourth,
      RelativeLayout relativeLayout, ImageView imageViewSecondary, SaveLoadingView saveLoading,
      RelativeLayout relativeLayoutSecondary, IconFrontView iconFrontQuaternary,
      RatioRelativeLayout ratioLayoutThird, View dividerSecondary,
      PressStrokeTextView strokeTextThird, WaterMarkImageView waterMarkImage, Space space,
      PressRelativeLayout pressLayout, TextView textFirst, TextView textSecond, TextView textThird,
      TextView textFourth, TextView textFifth, TextView textSixth, LinearLayout linearFifth,
      TextView textSeventh, TextView textEighth, TextView textNinth, TextView textTenth,
      AutoFitTextView autoFitTextSecondary, TextView textEleventh, View dividerTertiary,
      ViewStubProxy viewStub) {
    // The base class keeps the component, the root view and the observed-field count. The
    // constructor never sets confirmEnabled, so it starts as null.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.seekBar = seekBar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.iconFront = iconFront;
    this.linearContainer = linearContainer;
    this.strokeText = strokeText;
    this.ratioLayout = ratioLayout;
    this.constraintContent = constraintContent;
    this.dividerView = dividerView;
    this.iconFrontSecondary = iconFrontSecondary;
    this.ratioLayoutSecondary = ratioLayoutSecondary;
    this.strokeTextSecondary = strokeTextSecondary;
    this.frameLeft = frameLeft;
    this.frameRight = frameRight;
    this.autoFitText = autoFitText;
    this.confirmText = confirmText;
    this.iconFrontTertiary = iconFrontTertiary;
    this.imageView = imageView;
    this.gradient = gradient;
    this.linearFirst = linearFirst;
    this.linearSecond = linearSecond;
    this.linearThird = linearThird;
    this.linearFourth = linearFourth;
    this.relativeLayout = relativeLayout;
    this.imageViewSecondary = imageViewSecondary;
    this.saveLoading = saveLoading;
    this.relativeLayoutSecondary = relativeLayoutSecondary;
    this.iconFrontQuaternary = iconFrontQuaternary;
    this.ratioLayoutThird = ratioLayoutThird;
    this.dividerSecondary = dividerSecondary;
    this.strokeTextThird = strokeTextThird;
    this.waterMarkImage = waterMarkImage;
    this.space = space;
    this.pressLayout = pressLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.linearFifth = linearFifth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.textNinth = textNinth;
    this.textTenth = textTenth;
    this.autoFitTextSecondary = autoFitTextSecondary;
    this.textEleventh = textEleventh;
    this.dividerTertiary = dividerTertiary;
    this.viewStub = viewStub;
  }

  /**
   * Returns the last value stored in the field, or null if none has been stored. Unboxing the
   * result straight into a boolean throws NullPointerException in that case.
   */
  @Nullable
  public Boolean getConfirmEnabled() {
    return confirmEnabled;
  }

  /**
   * Abstract, so the implementing subclass decides what storing the value does. The annotation
   * allows null, giving three states: true, false and unset.
   */
  public abstract void setConfirmEnabled(@Nullable Boolean confirmEnabled);

  /**
   * attachToRoot true with a non-null root adds the fragment view to root at once. When the view
   * is returned to a framework that attaches it, pass false and let the framework add it.
   */
  @NonNull
  public static FragmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfirmBinding>inflateInternal(inflater, R.layout.fragment_confirm, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false, so the returned root has no parent and no parent-derived layout
   * parameters.
   */
  @NonNull
  public static FragmentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConfirmBinding>inflateInternal(inflater, R.layout.fragment_confirm, null, false, component);
  }

  /**
   * The view should be the root of a fragment_confirm tree; it is wrapped rather than rebuilt, and
   * the stub stays uninflated until something inflates it.
   */
  public static FragmentConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is resolved by this layout id, and its result is cast to this type.
    return (FragmentConfirmBinding)bind(component, view, R.layout.fragment_confirm);
  }
}
