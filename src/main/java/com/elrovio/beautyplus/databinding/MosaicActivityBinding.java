/*
 * Holds the fourteen view handles of the mosaic_activity layout. These include a
 * MagicPenGLSurfaceView, choose views, undo, redo, compare, zoom and reset buttons, a RecyclerView
 * and a title TextView. It also provides static inflate and bind entry points that return a
 * concrete subclass for that layout. The overloads without a component use DataBindingUtil's
 * default component and delegate to the deprecated overloads that take one. No bindable data is
 * declared here, so the class is only a typed access point to the views.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautymain.widget.AimingChooseView;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.magic.MagicPenGLSurfaceView;
import com.elrovio.widget.ChooseThumbView;
import com.elrovio.widget.IconFrontRadioButton;

public abstract class MosaicActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AimingChooseView aimingChooseView;

  @NonNull
  public final ChooseThumbView chooseThumbView;

  @NonNull
  public final MagicPenGLSurfaceView magicPenView;

  @NonNull
  public final ImageButton undoButton;

  @NonNull
  public final ImageButton redoButton;

  @NonNull
  public final ImageButton compareButton;

  @NonNull
  public final ImageButton zoomButton;

  @NonNull
  public final ImageButton resetButton;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final IconFrontRadioButton maskRadioButton;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final TextView titleView;

  /**
   * Assigns each view from the subclass in the order of the parameter list. _localFieldCount is
   * forwarded to the superclass for any observed fields the subclass declares.
   */
  protected MosaicActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, AimingChooseView aimingChooseView, ChooseThumbView chooseThumbView,
      MagicPenGLSurfaceView magicPenView, ImageButton undoButton, ImageButton redoButton,
      ImageButton compareButton, ImageButton zoomButton, ImageButton resetButton,
      LinearLayout bottomContainer, IconFrontRadioButton maskRadioButton,
      RelativeLayout overlayLayout, RecyclerView filterList, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.aimingChooseView = aimingChooseView;
    this.chooseThumbView = chooseThumbView;
    this.magicPenView = magicPenView;
    this.undoButton = undoButton;
    this.redoButton = redoButton;
    this.compareButton = compareButton;
    this.zoomButton = zoomButton;
    this.resetButton = resetButton;
    this.bottomContainer = bottomContainer;
    this.maskRadioButton = maskRadioButton;
    this.overlayLayout = overlayLayout;
    this.filterList = filterList;
    this.titleView = titleView;
  }

  @NonNull
  public static MosaicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MosaicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates mosaic_activity. The view is added to root only when attachToRoot is true, and
    // otherwise root only shapes its layout parameters.
    return ViewDataBinding.<MosaicActivityBinding>inflateInternal(inflater, R.layout.mosaic_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MosaicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MosaicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null with attachToRoot false leaves the new root detached and without parent layout
    // parameters.
    return ViewDataBinding.<MosaicActivityBinding>inflateInternal(inflater, R.layout.mosaic_activity, null, false, component);
  }

  public static MosaicActivityBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MosaicActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which layout the view belongs to, and the result is cast to
    // this type.
    return (MosaicActivityBinding)bind(component, view, R.layout.mosaic_activity);
  }
}
