/*
 * Gives typed access to five views of the fragment_movie_effect layout: two RelativeLayout fields,
 * a RecyclerView, a plain View and an XSeekBar. inflate builds a new tree from
 * R.layout.fragment_movie_effect, and bind wraps one that exists. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated ones, which are
 * the only overloads that name the layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.XSeekBar;

public abstract class FragmentMovieEffectBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayoutFirst;

  @NonNull
  public final RelativeLayout relativeLayoutSecond;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final XSeekBar xSeekBar;

  /**
   * The two RelativeLayout arguments share a type, so their order here is the only thing that ties
   * each one to its field.
   */
  protected FragmentMovieEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayoutFirst, RelativeLayout relativeLayoutSecond,
      RecyclerView recyclerView, View dividerView, XSeekBar xSeekBar) {
    // Java requires the super call first; it stores the component, the root view and the
    // observed-field count before the five views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayoutFirst = relativeLayoutFirst;
    this.relativeLayoutSecond = relativeLayoutSecond;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
    this.xSeekBar = xSeekBar;
  }

  /**
   * attachToRoot true with a non-null root adds the tree to root. false uses root only for layout
   * parameters and leaves attaching to the caller.
   */
  @NonNull
  public static FragmentMovieEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMovieEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMovieEffectBinding>inflateInternal(inflater, R.layout.fragment_movie_effect, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static FragmentMovieEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMovieEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMovieEffectBinding>inflateInternal(inflater, R.layout.fragment_movie_effect, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_movie_effect rather than creating one.
   */
  public static FragmentMovieEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMovieEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding that the layout id resolves to.
    return (FragmentMovieEffectBinding)bind(component, view, R.layout.fragment_movie_effect);
  }
}
