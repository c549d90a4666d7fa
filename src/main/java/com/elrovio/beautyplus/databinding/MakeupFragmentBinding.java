/*
 * Gathers the views of the fragment_beauty_makeup screen into one object. These include the top
 * bar with back, confirm, compare and undo buttons, three RecyclerViews, three kinds of seek bar,
 * the preview image, the no-face layout, text labels, overlays, and a ViewStubProxy for a stub
 * inflated on demand. A fragment creates the binding through inflate, or attaches it to an already
 * inflated view with bind, then drives the screen through these fields. Every overload that omits
 * a component uses DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload
 * that names R.layout.fragment_beauty_makeup.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautymain.widget.AlphaImageButton;
import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.beautyplus.R;
import com.elrovio.camera.montage.CustomSeekbar;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.TransparentView;
import com.elrovio.widget.XSeekBar;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class MakeupFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RelativeLayout bottomToolbar;

    @NonNull
    public final ImageButton compareButton;

    @NonNull
    public final ImageButton confirmButton;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RecyclerView colorRecyclerView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RecyclerView makeupRecyclerView;

    @NonNull
    public final PressImageView previewImage;

    @NonNull
    public final RatioRelativeLayout ratioBottomLayout;

    @NonNull
    public final RatioRelativeLayout noFaceLayout;

    @NonNull
    public final RatioRelativeLayout ratioRootLayout;

    @NonNull
    public final TextView resetText;

    @NonNull
    public final View shadowView;

    @NonNull
    public final SeekBar strengthSeekBar;

    @NonNull
    public final RecyclerView styleRecyclerView;

    @NonNull
    public final TextView subtitleText;

    /**
     * The proxy wraps a ViewStub. Its inflated root and binding exist only after the stub has been
     * inflated, so check isInflated() before relying on getRoot() or getBinding().
     */
    @NonNull
    public final ViewStubProxy stubProxy;

    @NonNull
    public final RelativeLayout topBarLayout;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final TransparentView transparentOverlay;

    @NonNull
    public final AlphaImageButton undoButton;

    @NonNull
    public final UpShowView faceTipView;

    @NonNull
    public final RelativeLayout sliderContainer;

    @NonNull
    public final XSeekBar xSeekBar;

    /**
     * customSeekBar, xSeekBar and strengthSeekBar each have a different type, so each constructor
     * slot can only receive its own kind of slider.
     */
    @NonNull
    public final CustomSeekbar customSeekBar;

    /**
     * Views are matched to fields purely by argument position. The same-typed groups are the risk:
     * three RatioRelativeLayouts, three RelativeLayouts, three RecyclerViews, three ImageButtons,
     * four TextViews, plus dividerView and shadowView. Swapping any two arguments within one of
     * these groups compiles and binds each field to the other view.
     */
    protected MakeupFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RatioRelativeLayout ratioRootLayout, RelativeLayout bottomToolbar,
                                    RatioRelativeLayout noFaceLayout, FrameLayout contentFrame,
                                    ImageButton backButton, ImageButton confirmButton,
                                    ImageButton compareButton, AlphaImageButton undoButton,
                                    PressImageView previewImage, LinearLayout toolbarLayout,
                                    RelativeLayout sliderContainer, RatioRelativeLayout ratioBottomLayout,
                                    RelativeLayout topBarLayout, RecyclerView makeupRecyclerView,
                                    RecyclerView styleRecyclerView, RecyclerView colorRecyclerView,
                                    SeekBar strengthSeekBar, CustomSeekbar customSeekBar,
                                    TextView titleText, TextView subtitleText, TextView resetText,
                                    TextView tipText, TransparentView transparentOverlay,
                                    UpShowView faceTipView, View dividerView, View shadowView,
                                    ViewStubProxy stubProxy, XSeekBar xSeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratioRootLayout = ratioRootLayout;
        this.bottomToolbar = bottomToolbar;
        this.noFaceLayout = noFaceLayout;
        this.contentFrame = contentFrame;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.compareButton = compareButton;
        this.undoButton = undoButton;
        this.previewImage = previewImage;
        this.toolbarLayout = toolbarLayout;
        this.sliderContainer = sliderContainer;
        this.ratioBottomLayout = ratioBottomLayout;
        this.topBarLayout = topBarLayout;
        this.makeupRecyclerView = makeupRecyclerView;
        this.styleRecyclerView = styleRecyclerView;
        this.colorRecyclerView = colorRecyclerView;
        this.strengthSeekBar = strengthSeekBar;
        this.customSeekBar = customSeekBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.resetText = resetText;
        this.tipText = tipText;
        this.transparentOverlay = transparentOverlay;
        this.faceTipView = faceTipView;
        this.dividerView = dividerView;
        this.shadowView = shadowView;
        this.stubProxy = stubProxy;
        this.xSeekBar = xSeekBar;
    }

    @NonNull
    public static MakeupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MakeupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a root and attachToRoot true, the inflated tree joins that container. With
        // attachToRoot false, root only lends layout params. In both cases this binding's fields
        // point into the newly inflated fragment_beauty_makeup views.
        return ViewDataBinding.<MakeupFragmentBinding>inflateInternal(inflater, R.layout.fragment_beauty_makeup, root, attachToRoot, component);
    }

    @NonNull
    public static MakeupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MakeupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root is detached until
        // the caller places it in a hierarchy.
        return ViewDataBinding.<MakeupFragmentBinding>inflateInternal(inflater, R.layout.fragment_beauty_makeup, null, false, component);
    }

    public static MakeupFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MakeupFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The component arrives typed as Object. The library rejects a non-null value that is not
        // a DataBindingComponent at this call, then the result is cast to this type.
        return (MakeupFragmentBinding)bind(component, view, R.layout.fragment_beauty_makeup);
    }
}
