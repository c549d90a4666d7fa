/*
 * Holds typed references to the views of the beauty_acne_fragment_new layout and offers static
 * factories that either inflate that layout or wrap a view already built from it. Each factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() and forward to
 * the overloads that take one. The constructor only stores the views it is handed, so the caller
 * of the constructor must supply every view in the order of its parameters.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautymain.widget.AlphaImageButton;
import com.elrovio.beautymain.widget.gesturewidget.AimingImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.makeup.widget.MakeupMultipleFaceSelectView;

/**
 * Abstract, so callers never construct it directly; instances come back from inflateInternal or
 * bind and are cast to this type before the public fields are read.
 */
public abstract class AcneFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final AlphaImageButton acneButton;
    @NonNull
    public final ImageButton undoButton;
    @NonNull
    public final ImageButton redoButton;
    @NonNull
    public final AlphaImageButton compareButton;
    @NonNull
    public final AimingImageView aimingView;
    @NonNull
    public final ImageView maskImage;
    @NonNull
    public final View tipMask;
    @NonNull
    public final MakeupMultipleFaceSelectView faceSelectView;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final View overlayView;
    /**
     * A ViewStubProxy wraps a ViewStub: getView() and getBinding() stay null until the stub is
     * inflated, so check isInflated() before using them.
     */
    @NonNull
    public final ViewStubProxy stubProxy;

    /**
     * The base constructor records the component, root and count of observed local fields; each
     * view argument is then stored in the field of the same name.
     */
    protected AcneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, FrameLayout leftContainer, FrameLayout rightContainer, ImageButton backButton, AlphaImageButton acneButton, ImageButton undoButton, ImageButton redoButton, AlphaImageButton compareButton, AimingImageView aimingView, ImageView maskImage, View tipMask, MakeupMultipleFaceSelectView faceSelectView, RelativeLayout bottomLayout, TextView titleText, TextView hintText, View overlayView, ViewStubProxy stubProxy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.backButton = backButton;
        this.acneButton = acneButton;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.compareButton = compareButton;
        this.aimingView = aimingView;
        this.maskImage = maskImage;
        this.tipMask = tipMask;
        this.faceSelectView = faceSelectView;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.hintText = hintText;
        this.overlayView = overlayView;
        this.stubProxy = stubProxy;
    }

    @NonNull
    public static AcneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the layout id maps to this binding type; the component is
        // passed on for binding adapters that need one.
        return (AcneFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.beauty_acne_fragment_new, root, attachToRoot, component);
    }

    @NonNull
    public static AcneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AcneFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.beauty_acne_fragment_new, null, false, component);
    }

    /**
     * Wraps a view that is already the root of beauty_acne_fragment_new instead of inflating a new
     * one; a view from another layout does not yield this binding.
     */
    public static AcneFragmentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcneFragmentBinding bindView(@NonNull View view, @Nullable Object component) {
        return (AcneFragmentBinding) ViewDataBinding.bind(component, view, R.layout.beauty_acne_fragment_new);
    }
}
