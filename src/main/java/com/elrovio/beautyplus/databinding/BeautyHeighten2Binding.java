/*
 * Gives typed, final references to the views of layout activity_beauty_heighten2_new, including
 * the binding of an included layout and a ViewStub wrapper. The static inflate overloads create a
 * fresh tree from the layout and the bind overloads wrap one that already exists; the variants
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated variants,
 * which reach ViewDataBinding. In the constructor the included binding is registered with this
 * binding right after its field is set, so both act together from the moment the binding exists.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautymain.taller.CompoundEffectPreview;
import com.elrovio.beautymain.taller.ThumbSeekBar;
import com.elrovio.beautymain.widget.AlphaImageButton;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.PressAutoFitTextView;
import com.elrovio.widget.XSeekBar;

public abstract class BeautyHeighten2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final PressAutoFitTextView titleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ThumbSeekBar thumbSeekBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AlphaImageButton confirmButton;

  @NonNull
  public final ImageView previewImage;

  /**
   * Binding of an included layout rather than a single view; its own fields reach the views inside
   * the include.
   */
  @NonNull
  public final BeautySubmoduleNewBottomBarBinding containedBinding;

  @NonNull
  public final RelativeLayout sideLayout;

  @NonNull
  public final LinearLayout sliderLayout;

  @NonNull
  public final RelativeLayout toolLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final CompoundEffectPreview effectPreview;

  /**
   * Wraps a ViewStub whose views are absent until inflated, so use isInflated() or getBinding()
   * before reaching them.
   */
  @NonNull
  public final ViewStubProxy stubProxy;

  @NonNull
  public final XSeekBar strengthSeekBar;

  /**
   * Arguments map to fields by position; several share a type (TextView, RelativeLayout,
   * LinearLayout), so a swap there compiles yet binds the wrong view.
   */
  protected BeautyHeighten2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, PressAutoFitTextView titleText, RelativeLayout contentLayout,
      ThumbSeekBar thumbSeekBar, ImageButton backButton, AlphaImageButton confirmButton,
      ImageView previewImage, BeautySubmoduleNewBottomBarBinding containedBinding,
      RelativeLayout sideLayout, LinearLayout sliderLayout, RelativeLayout toolLayout,
      TextView valueText, TextView labelText, TextView hintText, TextView subtitleText,
      TextView counterText, CompoundEffectPreview effectPreview, ViewStubProxy stubProxy,
      XSeekBar strengthSeekBar) {
    // The base constructor must come first; it stores the component and root and sizes
    // observed-field tracking by _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.thumbSeekBar = thumbSeekBar;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.previewImage = previewImage;
    this.containedBinding = containedBinding;
    // Registers the included binding as contained in this one so its rebinds run through this
    // binding; it reads the field, so it has to follow the assignment above.
    setContainedBinding(this.containedBinding);
    this.sideLayout = sideLayout;
    this.sliderLayout = sliderLayout;
    this.toolLayout = toolLayout;
    this.valueText = valueText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.counterText = counterText;
    this.effectPreview = effectPreview;
    this.stubProxy = stubProxy;
    this.strengthSeekBar = strengthSeekBar;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with root null the top element's
   * layout_* attributes are ignored.
   */
  @NonNull
  public static BeautyHeighten2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() returns null until DataBindingUtil.setDefaultComponent is called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyHeighten2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BeautyHeighten2Binding)ViewDataBinding.<BeautyHeighten2Binding>inflateInternal(inflater, R.layout.activity_beauty_heighten2_new, root, attachToRoot, component);
  }

  @NonNull
  public static BeautyHeighten2Binding inflate(@NonNull LayoutInflater inflater) {
    // Yields a tree with no parent, which the caller must attach via getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyHeighten2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BeautyHeighten2Binding)ViewDataBinding.<BeautyHeighten2Binding>inflateInternal(inflater, R.layout.activity_beauty_heighten2_new, null, false, component);
  }

  /**
   * Wraps a view that is already the root of this layout instead of inflating a new tree.
   */
  public static BeautyHeighten2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeautyHeighten2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast down to this class.
    return (BeautyHeighten2Binding)bind(component, view, R.layout.activity_beauty_heighten2_new);
  }
}
