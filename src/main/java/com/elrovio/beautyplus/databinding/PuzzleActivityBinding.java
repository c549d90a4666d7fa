/*
 * Gives typed access to sixteen views of the puzzle_activity layout through final fields. Static
 * factories either inflate that layout or bind a view that has already been inflated from it. The
 * inflate form with four arguments and the bind form with two take the component as a plain Object
 * and are marked deprecated. The shorter overloads supply DataBindingUtil.getDefaultComponent()
 * and forward to those forms, and each factory passes R.layout.puzzle_activity.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.puzzle.patchedworld.PatchedWorldView;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.MaskView;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.TipClipRalativeLayout;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class PuzzleActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final PressImageView leftButton;

  @NonNull
  public final PressImageView rightButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaskView mask;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final PatchedWorldView worldView;

  @NonNull
  public final RatioRelativeLayout ratioLayout;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TipClipRalativeLayout tipLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AutoFitTextView label;

  /**
   * Sixteen views arrive already cast. list and secondList are both RecyclerViews, leftButton and
   * rightButton are both PressImageViews, and title and subtitle are both TextViews, so swapped
   * arguments would compile but mislabel the views.
   */
  protected PuzzleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, PressImageView leftButton, PressImageView rightButton,
      LinearLayout container, MaskView mask, SeekBar seekBar, RecyclerView list,
      PatchedWorldView worldView, RatioRelativeLayout ratioLayout, RelativeLayout layout,
      RecyclerView secondList, TipClipRalativeLayout tipLayout, ImageView icon, TextView title,
      TextView subtitle, AutoFitTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.container = container;
    this.mask = mask;
    this.seekBar = seekBar;
    this.list = list;
    this.worldView = worldView;
    this.ratioLayout = ratioLayout;
    this.layout = layout;
    this.secondList = secondList;
    this.tipLayout = tipLayout;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.label = label;
  }

  @NonNull
  public static PuzzleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; when attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PuzzleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates puzzle_activity and returns the binding that inflateInternal builds, with root's
    // layout params applied when root is given.
    return ViewDataBinding.<PuzzleActivityBinding>inflateInternal(inflater, R.layout.puzzle_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PuzzleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-free path, for example for a view that is later set as an activity's content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PuzzleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false gives a detached root view with no layout params from a
    // parent.
    return ViewDataBinding.<PuzzleActivityBinding>inflateInternal(inflater, R.layout.puzzle_activity, null, false, component);
  }

  public static PuzzleActivityBinding bind(@NonNull View view) {
    // Binds an existing view using the default component instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PuzzleActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from puzzle_activity, the layout id passed to bind.
    return (PuzzleActivityBinding)bind(component, view, R.layout.puzzle_activity);
  }
}
