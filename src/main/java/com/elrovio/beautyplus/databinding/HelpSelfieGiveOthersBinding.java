/*
 * Abstract data binding for the help_selfie_give_others layout that exposes a ConstraintLayout,
 * two images and two texts as public fields. Its static factories either inflate the layout
 * through ViewDataBinding.inflateInternal or attach to an already inflated view through bind,
 * always naming this layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which do the work.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

public abstract class HelpSelfieGiveOthersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  /**
   * The concrete subclass passes views it has located; the base constructor receives the root and
   * the count of observable fields to watch.
   */
  protected HelpSelfieGiveOthersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView ivFirst, ImageView ivSecond, TextView tvFirst,
      TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  /**
   * attachToRoot decides whether the new view is added to root or root only lends layout
   * parameters; root may be null.
   */
  @NonNull
  public static HelpSelfieGiveOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} 
   */
  @Deprecated
  @NonNull
  public static HelpSelfieGiveOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Binding to this layout id is what makes the returned binding the subclass built for
    // help_selfie_give_others.
    return ViewDataBinding.<HelpSelfieGiveOthersBinding>inflateInternal(inflater, R.layout.help_selfie_give_others, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null root and attachToRoot false, as the overload below does.
   */
  @NonNull
  public static HelpSelfieGiveOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)} 
   */
  @Deprecated
  @NonNull
  public static HelpSelfieGiveOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HelpSelfieGiveOthersBinding>inflateInternal(inflater, R.layout.help_selfie_give_others, null, false, component);
  }

  /**
   * view should be the root of an inflated help_selfie_give_others layout.
   */
  public static HelpSelfieGiveOthersBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * @Deprecated use {@link #bindView(View)} 
   */
  @Deprecated
  public static HelpSelfieGiveOthersBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast matches because the layout id given to bind belongs to this binding class.
    return (HelpSelfieGiveOthersBinding)bind(component, view, R.layout.help_selfie_give_others);
  }
}
