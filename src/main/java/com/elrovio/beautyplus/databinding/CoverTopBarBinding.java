/*
 * Gives typed access to the views of the cover_top_bar layout: nine icon views, several linear and
 * relative container layouts, a ratio layout, a switch button, a title, a capture progress bar and
 * dividers. It is created through the static inflate and bind methods. The shorter overloads
 * supply DataBindingUtil's default component and forward to deprecated ones that name the layout
 * resource.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.ui.FastCaptureProgressBar;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.SwitchButton;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class CoverTopBarBinding extends ViewDataBinding {
  /**
   * The nine IconFrontView fields are named firstIcon through ninthIcon, so a caller has to know
   * which view in the layout each name refers to.
   */
  @NonNull
  public final IconFrontView firstIcon;

  @NonNull
  public final IconFrontView secondIcon;

  @NonNull
  public final IconFrontView thirdIcon;

  @NonNull
  public final IconFrontView fourthIcon;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final View dividerView;

  /**
   * Typed as the camera module's FastCaptureProgressBar, so its own methods can be called without
   * a cast.
   */
  @NonNull
  public final FastCaptureProgressBar captureProgressBar;

  @NonNull
  public final IconFrontView fifthIcon;

  @NonNull
  public final IconFrontView sixthIcon;

  @NonNull
  public final IconFrontView seventhIcon;

  @NonNull
  public final IconFrontView eighthIcon;

  @NonNull
  public final IconFrontView ninthIcon;

  @NonNull
  public final RelativeLayout topLeftLayout;

  @NonNull
  public final RelativeLayout topRightLayout;

  @NonNull
  public final RatioRelativeLayout ratioLayout;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View bottomDividerView;

  /**
   * Twenty-one views arrive positionally, and nine of them share the IconFrontView type. Swapping
   * two icon arguments compiles without error and wires the wrong view, so the argument order must
   * follow the field order set out here.
   */
  protected CoverTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconFrontView firstIcon, IconFrontView secondIcon, IconFrontView thirdIcon,
      IconFrontView fourthIcon, ImageView logoImage, LinearLayout leftLayout,
      LinearLayout centerLayout, LinearLayout rightLayout, View dividerView,
      FastCaptureProgressBar captureProgressBar, IconFrontView fifthIcon, IconFrontView sixthIcon,
      IconFrontView seventhIcon, IconFrontView eighthIcon, IconFrontView ninthIcon,
      RelativeLayout topLeftLayout, RelativeLayout topRightLayout, RatioRelativeLayout ratioLayout,
      SwitchButton switchButton, TextView titleText, View bottomDividerView) {
    // Passes the binding component, root and local field count to ViewDataBinding before any field
    // is assigned, because Java requires the superclass constructor to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.logoImage = logoImage;
    this.leftLayout = leftLayout;
    this.centerLayout = centerLayout;
    this.rightLayout = rightLayout;
    this.dividerView = dividerView;
    this.captureProgressBar = captureProgressBar;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.eighthIcon = eighthIcon;
    this.ninthIcon = ninthIcon;
    this.topLeftLayout = topLeftLayout;
    this.topRightLayout = topRightLayout;
    this.ratioLayout = ratioLayout;
    this.switchButton = switchButton;
    this.titleText = titleText;
    this.bottomDividerView = bottomDividerView;
  }

  @NonNull
  public static CoverTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoverTopBarBinding>inflateInternal(inflater, R.layout.cover_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CoverTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root is returned detached and without
    // parent layout parameters.
    return ViewDataBinding.<CoverTopBarBinding>inflateInternal(inflater, R.layout.cover_top_bar, null, false, component);
  }

  /**
   * Wraps views already inflated from this layout instead of creating new ones.
   */
  public static CoverTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoverTopBarBinding)bind(component, view, R.layout.cover_top_bar);
  }
}
