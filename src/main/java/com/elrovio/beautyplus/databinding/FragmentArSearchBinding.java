/*
 * Binds the R.layout.fragment_ar_search layout to twenty typed view fields plus one nested
 * binding, LayoutArSeekBinding, for an included layout. Callers get an instance from inflate,
 * which builds a new tree, or from bind, which wraps an existing one. Both routes pass this layout
 * id to ViewDataBinding, and the library's concrete subclass supplies every field to the
 * constructor. The constructor also links the nested binding to this one, so both are refreshed
 * together. Overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * delegate.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.round.RoundRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract. Instances exist only through the static factories below, and all fields are final once
 * the constructor returns.
 */
public abstract class FragmentArSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final IconFrontView backButton;

  /**
   * A whole binding for an included layout rather than a single view. Its own views are reached
   * through this object.
   */
  @NonNull
  public final LayoutArSeekBinding includedBinding;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A pull-to-refresh container from the scwang library, held here like any other view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RoundRelativeLayout roundLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout noResultLayout;

  @NonNull
  public final FrameLayout materialLayout;

  @NonNull
  public final RecyclerView hotWordList;

  @NonNull
  public final RecyclerView materialList;

  @NonNull
  public final PressTextView clearButton;

  @NonNull
  public final AutoFitTextView autoFitText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final View dividerCenter;

  /**
   * Parameter order matches field order. The ViewDataBinding arguments go first because the
   * superclass must be set up before any field is assigned.
   */
  protected FragmentArSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchEdit, FrameLayout leftContainer, FrameLayout rightContainer,
      IconFrontView backButton, LayoutArSeekBinding includedBinding, RelativeLayout rootLayout,
      ProgressBar progressBar, SmartRefreshLayout refreshLayout, RoundRelativeLayout roundLayout,
      RelativeLayout topLayout, RelativeLayout noResultLayout, FrameLayout materialLayout,
      RecyclerView hotWordList, RecyclerView materialList, PressTextView clearButton,
      AutoFitTextView autoFitText, View dividerTop, View dividerBottom, View dividerLeft,
      View dividerRight, View dividerCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.backButton = backButton;
    this.includedBinding = includedBinding;
    // Reads the field just assigned, so it has to stay after that assignment. It records this
    // binding as the container of includedBinding, so that rebind requests raised inside the
    // included layout are routed through this binding.
    setContainedBinding(this.includedBinding);
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.roundLayout = roundLayout;
    this.topLayout = topLayout;
    this.noResultLayout = noResultLayout;
    this.materialLayout = materialLayout;
    this.hotWordList = hotWordList;
    this.materialList = materialList;
    this.clearButton = clearButton;
    this.autoFitText = autoFitText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.dividerCenter = dividerCenter;
  }

  /**
   * When root is non-null and attachToRoot is true, the inflated tree becomes a child of root.
   * When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentArSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null and is passed to the library for binding adapters.
   */
  @Deprecated
  @NonNull
  public static FragmentArSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArSearchBinding>inflateInternal(inflater, R.layout.fragment_ar_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment; the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentArSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArSearchBinding>inflateInternal(inflater, R.layout.fragment_ar_search, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_ar_search tree without inflating again.
   */
  public static FragmentArSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding lookup is keyed by the layout id, so the cast holds only for a view inflated from
    // this layout.
    return (FragmentArSearchBinding)bind(component, view, R.layout.fragment_ar_search);
  }
}
