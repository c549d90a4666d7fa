/*
 * Holds typed references to the views with ids in the beauty_remold_fragment_new layout, so
 * callers reach its buttons, radio groups, seek bars and overlays without looking them up by id.
 * Instances come only from the static inflate and bind methods, which pass this layout id and a
 * binding component to ViewDataBinding. The overloads without a component fill in
 * DataBindingUtil's default and delegate to the deprecated ones. The protected constructor just
 * stores the views it is handed. No bindable variables are declared here, so the binding exposes
 * views and nothing else.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautymain.widget.AlphaImageButton;
import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.beautyplus.R;
import com.elrovio.camera.mvp.widget.ToastAnimationView;
import com.elrovio.makeup.widget.MakeupMultipleFaceSelectView;
import com.elrovio.widget.IconFrontRadioButton;
import com.elrovio.widget.XSeekBar;

/**
 * Every field is public, final and set once in the constructor, so a reference read from the
 * binding stays the same view for the binding's whole life.
 */
public abstract class BeautyRemoldFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AlphaImageButton buttonBack;

  @NonNull
  public final AlphaImageButton buttonClose;

  @NonNull
  public final AlphaImageButton buttonCompare;

  @NonNull
  public final AlphaImageButton buttonConfirm;

  @NonNull
  public final ImageButton buttonMore;

  @NonNull
  public final AlphaImageButton buttonUndo;

  @NonNull
  public final MakeupMultipleFaceSelectView faceSelectView;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final LinearLayout layoutBeauty;

  @NonNull
  public final LinearLayout layoutExtra;

  @NonNull
  public final LinearLayout layoutFace;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutShape;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  /**
   * This class only exposes the five groups; which radio buttons each group holds is decided by
   * the layout.
   */
  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RadioGroup radioGroup3;

  @NonNull
  public final RadioGroup radioGroup4;

  @NonNull
  public final RadioGroup radioGroup5;

  /**
   * Fields are declared in alphabetical order of name, not layout order, which is why radioItem10
   * through radioItem14 sit between radioItem1 and radioItem2.
   */
  @NonNull
  public final IconFrontRadioButton radioItem1;

  @NonNull
  public final IconFrontRadioButton radioItem10;

  @NonNull
  public final IconFrontRadioButton radioItem11;

  @NonNull
  public final IconFrontRadioButton radioItem12;

  @NonNull
  public final IconFrontRadioButton radioItem13;

  @NonNull
  public final IconFrontRadioButton radioItem14;

  @NonNull
  public final IconFrontRadioButton radioItem2;

  @NonNull
  public final IconFrontRadioButton radioItem3;

  @NonNull
  public final IconFrontRadioButton radioItem4;

  @NonNull
  public final IconFrontRadioButton radioItem5;

  @NonNull
  public final IconFrontRadioButton radioItem6;

  @NonNull
  public final IconFrontRadioButton radioItem7;

  @NonNull
  public final IconFrontRadioButton radioItem8;

  @NonNull
  public final IconFrontRadioButton radioItem9;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final XSeekBar seekBarStrength;

  /**
   * This field wraps a ViewStub, not a live view, so the stubbed content exists only after the
   * stub is inflated; check the proxy's isInflated or use its getRoot instead of assuming the
   * content is there.
   */
  @NonNull
  public final ViewStubProxy stubProxy;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ToastAnimationView toastView;

  @NonNull
  public final UpShowView upShowView;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewOverlay;

  /**
   * Parameters arrive in a different order from the field declarations, with layoutRoot first and
   * seekBarStrength last, so a call must match them by position, not by name. _localFieldCount is
   * handed to ViewDataBinding to size its table of observed fields.
   */
  protected BeautyRemoldFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, FrameLayout frameTop, FrameLayout frameBottom,
      AlphaImageButton buttonBack, AlphaImageButton buttonConfirm, AlphaImageButton buttonCompare,
      AlphaImageButton buttonUndo, ImageButton buttonMore, AlphaImageButton buttonClose,
      View viewDivider, LinearLayout layoutMenu, LinearLayout layoutFace, LinearLayout layoutBeauty,
      LinearLayout layoutShape, MakeupMultipleFaceSelectView faceSelectView,
      IconFrontRadioButton radioItem1, IconFrontRadioButton radioItem2,
      IconFrontRadioButton radioItem3, IconFrontRadioButton radioItem4,
      IconFrontRadioButton radioItem5, IconFrontRadioButton radioItem6,
      IconFrontRadioButton radioItem7, IconFrontRadioButton radioItem8,
      IconFrontRadioButton radioItem9, IconFrontRadioButton radioItem10,
      IconFrontRadioButton radioItem11, IconFrontRadioButton radioItem12,
      IconFrontRadioButton radioItem13, IconFrontRadioButton radioItem14,
      RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3,
      RadioButton radioButton4, RadioGroup radioGroup1, RadioGroup radioGroup2,
      RadioGroup radioGroup3, RadioGroup radioGroup4, RadioGroup radioGroup5, LinearLayout layoutExtra,
      SeekBar seekBar, ToastAnimationView toastView, TextView textTitle, TextView textSubtitle,
      UpShowView upShowView, View viewBottom, View viewOverlay, ViewStubProxy stubProxy,
      XSeekBar seekBarStrength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.frameTop = frameTop;
    this.frameBottom = frameBottom;
    this.buttonBack = buttonBack;
    this.buttonConfirm = buttonConfirm;
    this.buttonCompare = buttonCompare;
    this.buttonUndo = buttonUndo;
    this.buttonMore = buttonMore;
    this.buttonClose = buttonClose;
    this.viewDivider = viewDivider;
    this.layoutMenu = layoutMenu;
    this.layoutFace = layoutFace;
    this.layoutBeauty = layoutBeauty;
    this.layoutShape = layoutShape;
    this.faceSelectView = faceSelectView;
    this.radioItem1 = radioItem1;
    this.radioItem2 = radioItem2;
    this.radioItem3 = radioItem3;
    this.radioItem4 = radioItem4;
    this.radioItem5 = radioItem5;
    this.radioItem6 = radioItem6;
    this.radioItem7 = radioItem7;
    this.radioItem8 = radioItem8;
    this.radioItem9 = radioItem9;
    this.radioItem10 = radioItem10;
    this.radioItem11 = radioItem11;
    this.radioItem12 = radioItem12;
    this.radioItem13 = radioItem13;
    this.radioItem14 = radioItem14;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.radioGroup3 = radioGroup3;
    this.radioGroup4 = radioGroup4;
    this.radioGroup5 = radioGroup5;
    this.layoutExtra = layoutExtra;
    this.seekBar = seekBar;
    this.toastView = toastView;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.upShowView = upShowView;
    this.viewBottom = viewBottom;
    this.viewOverlay = viewOverlay;
    this.stubProxy = stubProxy;
    this.seekBarStrength = seekBarStrength;
  }

  /**
   * Supplies DataBindingUtil's default component, which can be null when none was registered. When
   * attachToRoot is true the inflated layout is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static BeautyRemoldFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.beauty_remold_fragment_new through inflateInternal, which returns the
   * binding already typed as this class. Code without its own component should use the
   * three-argument overload instead.
   */
  @Deprecated
  @NonNull
  public static BeautyRemoldFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BeautyRemoldFragmentBinding>inflateInternal(inflater, R.layout.beauty_remold_fragment_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent by routing to the two-argument overload, which passes null and false.
   * The layout's root layout attributes are then not resolved against any parent until some
   * container adds the view.
   */
  @NonNull
  public static BeautyRemoldFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyRemoldFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BeautyRemoldFragmentBinding>inflateInternal(inflater, R.layout.beauty_remold_fragment_new, null, false, component);
  }

  /**
   * Binds to a view that already exists instead of inflating one. The view is expected to be the
   * root of beauty_remold_fragment_new, since the lookup goes by that layout id.
   */
  public static BeautyRemoldFragmentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeautyRemoldFragmentBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The superclass bind returns a plain ViewDataBinding; the cast holds because the same layout
    // id passed here decides which binding type is built.
    return (BeautyRemoldFragmentBinding)bind(component, view, R.layout.beauty_remold_fragment_new);
  }
}
