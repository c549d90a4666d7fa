/*
 * Gives typed access to the views of the beauty_gl_single_seekbar_new_fragment layout, plus a
 * nested binding for an included bottom bar layout. Every inflate or bind call ends in
 * ViewDataBinding with this layout's id. The constructor then stores each view and links the
 * nested binding to this one, so the two bindings work as a pair from then on. Callers read the
 * fields after creation and never reassign them.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.XSeekBar;

public abstract class BeautyGlSingleSeekbarNewFragmentBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View view;

  /**
   * This is not a view but the binding of an included layout. Reach the bottom bar's own views
   * through this field's fields.
   */
  @NonNull
  public final BeautySubmoduleNewBottomBarBinding bottomBarBinding;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout seekBarContainer;

  /**
   * The layout holds both a platform SeekBar and an XSeekBar, exposed as separate fields. Nothing
   * in this class keeps their values in step.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final UpShowView upShowView;

  @NonNull
  public final XSeekBar xSeekBar;

  /**
   * Same contract as the other bindings: _bindingComponent and _localFieldCount go to
   * ViewDataBinding, and each view is stored in its matching field.
   */
  protected BeautyGlSingleSeekbarNewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout, ImageButton imageButton,
      ImageView imageView, View view, BeautySubmoduleNewBottomBarBinding bottomBarBinding,
      RelativeLayout contentLayout, RelativeLayout seekBarContainer, SeekBar seekBar,
      TextView valueText, UpShowView upShowView, XSeekBar xSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.view = view;
    this.bottomBarBinding = bottomBarBinding;
    // Registers the bottom bar binding as contained by this one, so its rebind requests are
    // forwarded to this binding. It reads the field, so it must come after the assignment above;
    // before that, the final field is still null.
    setContainedBinding(this.bottomBarBinding);
    this.contentLayout = contentLayout;
    this.seekBarContainer = seekBarContainer;
    this.seekBar = seekBar;
    this.valueText = valueText;
    this.upShowView = upShowView;
    this.xSeekBar = xSeekBar;
  }

  /**
   * Inflates using the default component, which may be null. The attachToRoot flag follows
   * LayoutInflater's rules.
   */
  @NonNull
  public static BeautyGlSingleSeekbarNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyGlSingleSeekbarNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BeautyGlSingleSeekbarNewFragmentBinding>inflateInternal(inflater, R.layout.beauty_gl_single_seekbar_new_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BeautyGlSingleSeekbarNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyGlSingleSeekbarNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BeautyGlSingleSeekbarNewFragmentBinding>inflateInternal(inflater, R.layout.beauty_gl_single_seekbar_new_fragment, null, false, component);
  }

  /**
   * The view must be the root of a tree built from beauty_gl_single_seekbar_new_fragment. The
   * nested bottom bar binding is set up along with it.
   */
  public static BeautyGlSingleSeekbarNewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeautyGlSingleSeekbarNewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BeautyGlSingleSeekbarNewFragmentBinding)bind(component, view, R.layout.beauty_gl_single_seekbar_new_fragment);
  }
}
