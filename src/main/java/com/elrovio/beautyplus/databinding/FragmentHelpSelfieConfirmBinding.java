/*
 * Binds the R.layout.fragment_help_selfie_confirm layout to seven typed view fields, one of which
 * is a HelpSelfieAnchorView. Instances come from inflate, which builds the view tree, or bind,
 * which wraps an existing tree. Both end in a ViewDataBinding call carrying this layout id, and
 * the resulting concrete subclass passes each view to the constructor. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.helpcapture.HelpSelfieAnchorView;
import com.elrovio.widget.IconFrontView;

/**
 * Abstract and reached only through the factories. The fields are final and hold the same views
 * for the binding's lifetime.
 */
public abstract class FragmentHelpSelfieConfirmBinding extends ViewDataBinding {
  @NonNull
  public final HelpSelfieAnchorView helpAnchor;

  @NonNull
  public final View anchorView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final IconFrontView iconFront;

  /**
   * The first three arguments belong to ViewDataBinding. The remaining seven are copied by
   * reference into the matching fields.
   */
  protected FragmentHelpSelfieConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HelpSelfieAnchorView helpAnchor, View anchorView, TextView titleText,
      TextView descriptionText, ImageView imageView, TextView footerText, IconFrontView iconFront) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpAnchor = helpAnchor;
    this.anchorView = anchorView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.imageView = imageView;
    this.footerText = footerText;
    this.iconFront = iconFront;
  }

  /**
   * attachToRoot only has an effect when root is non-null. In that case the tree is added to root;
   * otherwise root at most supplies layout parameters.
   */
  @NonNull
  public static FragmentHelpSelfieConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate chains end here or in the component-only variant. The component may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentHelpSelfieConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpSelfieConfirmBinding>inflateInternal(inflater, R.layout.fragment_help_selfie_confirm, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent.
   */
  @NonNull
  public static FragmentHelpSelfieConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpSelfieConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpSelfieConfirmBinding>inflateInternal(inflater, R.layout.fragment_help_selfie_confirm, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout rather than creating new views.
   */
  public static FragmentHelpSelfieConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpSelfieConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library choosing the binding by layout id, so view must come from
    // fragment_help_selfie_confirm.
    return (FragmentHelpSelfieConfirmBinding)bind(component, view, R.layout.fragment_help_selfie_confirm);
  }
}
