/*
 * Typed view references for the activity_help_selfie layout. They cover a camera preview area with
 * several mask views, grid and focus views, title and tip texts, two view stubs and a bottom panel
 * with image, title and hint. The layout includes another layout bound by HelpSelfieGuideBinding,
 * and the constructor stores that binding and registers it as contained. Each static factory
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_help_selfie, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.mvp.SimpleFocusView;
import com.elrovio.helpcapture.HelpSelfieGridView;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.IconFrontView;
import com.renvozo.library.camera.MTCameraLayout;

public abstract class HelpSelfieBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout previewContainer;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final View cameraMask;
    @NonNull
    public final View shutterMask;
    @NonNull
    public final FrameLayout flashContainer;
    @NonNull
    public final View gridMask;
    @NonNull
    public final View topMask;
    @NonNull
    public final View leftMask;
    @NonNull
    public final View rightMask;
    @NonNull
    public final ImageView helpImage;
    @NonNull
    public final HelpSelfieGridView gridView;
    @NonNull
    public final ImageView focusImage;
    @NonNull
    public final SimpleFocusView focusView;
    @NonNull
    public final IconFrontView iconView;
    @NonNull
    public final MTCameraLayout cameraLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView actionText;
    /**
     * Proxy for a ViewStub: its view and binding are null until the stub is inflated, so check
     * isInflated() first.
     */
    @NonNull
    public final ViewStubProxy firstStub;
    /**
     * Same rule as firstStub; the two stubs inflate independently of each other.
     */
    @NonNull
    public final ViewStubProxy secondStub;
    /**
     * The binding of an included layout rather than a view; the included views are reached through
     * its own fields.
     */
    @NonNull
    public final HelpSelfieGuideBinding includedFilterBinding;
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final ImageView bottomImage;
    @NonNull
    public final TextView bottomTitle;
    @NonNull
    public final TextView bottomHint;

    /**
     * Stores every view argument in the field of the same name, in parameter order, after the base
     * constructor has recorded component, root and observed-field count.
     */
    protected HelpSelfieBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout previewContainer, CircleImageView avatarImage, View cameraMask, View shutterMask, FrameLayout flashContainer, View gridMask, View topMask, View leftMask, View rightMask, ImageView helpImage, HelpSelfieGridView gridView, ImageView focusImage, SimpleFocusView focusView, IconFrontView iconView, MTCameraLayout cameraLayout, TextView titleText, TextView tipText, TextView actionText, ViewStubProxy firstStub, ViewStubProxy secondStub, HelpSelfieGuideBinding includedFilterBinding, FrameLayout bottomContainer, ImageView bottomImage, TextView bottomTitle, TextView bottomHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewContainer = previewContainer;
        this.avatarImage = avatarImage;
        this.cameraMask = cameraMask;
        this.shutterMask = shutterMask;
        this.flashContainer = flashContainer;
        this.gridMask = gridMask;
        this.topMask = topMask;
        this.leftMask = leftMask;
        this.rightMask = rightMask;
        this.helpImage = helpImage;
        this.gridView = gridView;
        this.focusImage = focusImage;
        this.focusView = focusView;
        this.iconView = iconView;
        this.cameraLayout = cameraLayout;
        this.titleText = titleText;
        this.tipText = tipText;
        this.actionText = actionText;
        this.firstStub = firstStub;
        this.secondStub = secondStub;
        this.includedFilterBinding = includedFilterBinding;
        // Registers the included binding, so its rebind requests go through this binding and run
        // with this binding's pending work; it reads the field just assigned, so it must follow
        // that assignment.
        setContainedBinding(this.includedFilterBinding);
        this.bottomContainer = bottomContainer;
        this.bottomImage = bottomImage;
        this.bottomTitle = bottomTitle;
        this.bottomHint = bottomHint;
    }

    @NonNull
    public static HelpSelfieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false leaves it detached, with root,
        // if not null, supplying only layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HelpSelfieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the layout id maps to this binding type.
        return (HelpSelfieBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_help_selfie, root, attachToRoot, component);
    }

    @NonNull
    public static HelpSelfieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HelpSelfieBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned root belongs to no view group
        // yet.
        return (HelpSelfieBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_help_selfie, null, false, component);
    }

    public static HelpSelfieBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HelpSelfieBinding bindView(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_help_selfie instead of creating new views.
        return (HelpSelfieBinding) ViewDataBinding.bind(component, view, R.layout.activity_help_selfie);
    }
}
