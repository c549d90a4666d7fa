/*
 * Declares the view handles for the item_movie_flare layout and the static ways to obtain a
 * binding for it. The inflate methods build the view tree from that layout, and the bind methods
 * wrap an already inflated view. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads that take one explicitly. A concrete
 * subclass supplies the binding logic, while this class only holds the four views.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.PressStrokeTextView;

public abstract class ItemMovieFlareBinding extends ViewDataBinding {
  @NonNull
  public final IconFrontView iconFrontView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PressStrokeTextView pressStrokeTextView;

  /**
   * Stores the four views handed over by a subclass. _localFieldCount tells the superclass how
   * many observed fields the subclass tracks.
   */
  protected ItemMovieFlareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconFrontView iconFrontView, ImageView imageView, FrameLayout frameLayout,
      PressStrokeTextView pressStrokeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFrontView = iconFrontView;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.pressStrokeTextView = pressStrokeTextView;
  }

  @NonNull
  public static ItemMovieFlareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then inflates through the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMovieFlareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<ItemMovieFlareBinding>inflateInternal(inflater, R.layout.item_movie_flare, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMovieFlareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMovieFlareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root view has no layout parameters
    // from a parent.
    return ViewDataBinding.<ItemMovieFlareBinding>inflateInternal(inflater, R.layout.item_movie_flare, null, false, component);
  }

  public static ItemMovieFlareBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMovieFlareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which layout the view came from, and the result is
    // cast to this type.
    return (ItemMovieFlareBinding)bind(component, view, R.layout.item_movie_flare);
  }
}
