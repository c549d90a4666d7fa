/*
 * Binds the dialog_skin_tone layout, which holds six parallel groups of views, each made of a
 * circular image, a frame, an image and an auto-fitting value label, plus two title texts and an
 * enclosing layout. The groups are told apart only by the numeral suffixes One to Six that their
 * field names share. Instances come from the static inflate methods, which create the tree, or
 * from bind, which wraps an existing one. The short overloads pass DataBindingUtil's default
 * component on, and all fields are final and set once in the constructor.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.PressTextView;

public abstract class DialogSkinToneBinding extends ViewDataBinding {
  /**
   * First of the six CircleImageView fields One to Six; the frame, image and value fields reuse
   * the same suffixes, and nothing in this class links them beyond that shared suffix.
   */
  @NonNull
  public final CircleImageView skinToneOne;

  @NonNull
  public final CircleImageView skinToneTwo;

  @NonNull
  public final CircleImageView skinToneThree;

  @NonNull
  public final CircleImageView skinToneFour;

  @NonNull
  public final CircleImageView skinToneFive;

  @NonNull
  public final CircleImageView skinToneSix;

  /**
   * First of six FrameLayout fields, suffixed One to Six like the skin tone fields.
   */
  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameFour;

  @NonNull
  public final FrameLayout frameFive;

  @NonNull
  public final FrameLayout frameSix;

  /**
   * First of six ImageView fields, with the same One to Six suffixes.
   */
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageSix;

  /**
   * Single layout for the tone area; unlike the numbered groups it has no siblings.
   */
  @NonNull
  public final RelativeLayout toneLayout;

  /**
   * Only two titles exist, One and Two, unlike the six-member groups.
   */
  @NonNull
  public final PressTextView titleOne;

  @NonNull
  public final PressTextView titleTwo;

  /**
   * First of six AutoFitTextView value labels, one for each tone suffix.
   */
  @NonNull
  public final AutoFitTextView valueOne;

  @NonNull
  public final AutoFitTextView valueTwo;

  @NonNull
  public final AutoFitTextView valueThree;

  @NonNull
  public final AutoFitTextView valueFour;

  @NonNull
  public final AutoFitTextView valueFive;

  @NonNull
  public final AutoFitTextView valueSix;

  /**
   * The parameters come in the same order as the fields: six tone images, six frames, six images,
   * the tone layout, two titles and six values, which makes twenty-seven views after the three
   * base arguments.
   */
  protected DialogSkinToneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView skinToneOne, CircleImageView skinToneTwo, CircleImageView skinToneThree,
      CircleImageView skinToneFour, CircleImageView skinToneFive, CircleImageView skinToneSix,
      FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, FrameLayout frameFour,
      FrameLayout frameFive, FrameLayout frameSix, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, ImageView imageFour, ImageView imageFive, ImageView imageSix,
      RelativeLayout toneLayout, PressTextView titleOne, PressTextView titleTwo,
      AutoFitTextView valueOne, AutoFitTextView valueTwo, AutoFitTextView valueThree,
      AutoFitTextView valueFour, AutoFitTextView valueFive, AutoFitTextView valueSix) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment pairs a parameter with the field of the same name, so adding a tone slot
    // needs a field, a parameter and an assignment that all match.
    this.skinToneOne = skinToneOne;
    this.skinToneTwo = skinToneTwo;
    this.skinToneThree = skinToneThree;
    this.skinToneFour = skinToneFour;
    this.skinToneFive = skinToneFive;
    this.skinToneSix = skinToneSix;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.frameFive = frameFive;
    this.frameSix = frameSix;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.toneLayout = toneLayout;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
  }

  @NonNull
  public static DialogSkinToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSkinToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return ViewDataBinding.<DialogSkinToneBinding>inflateInternal(inflater, R.layout.dialog_skin_tone, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSkinToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSkinToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<DialogSkinToneBinding>inflateInternal(inflater, R.layout.dialog_skin_tone, null, false, component);
  }

  public static DialogSkinToneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSkinToneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_skin_tone tree for the cast to this type to hold.
    return (DialogSkinToneBinding)bind(component, view, R.layout.dialog_skin_tone);
  }
}
