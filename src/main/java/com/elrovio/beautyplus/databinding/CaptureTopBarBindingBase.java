/*
 * Holds typed references to the nineteen views of the capture top bar and the factory methods that
 * inflate that layout or attach to an existing view of it. Fourteen of the fields are
 * IconFrontView icons; the rest are two ConstraintLayouts, a RatioRelativeLayout, a RelativeLayout
 * and a FastCaptureProgressBar. Every inflate overload reaches inflateInternal and every bind
 * overload reaches the base bind with R.layout.layout_capture_top_bar, and the forms without a
 * component supply DataBindingUtil's default one. The fields are final and are set once, through
 * the constructor, by a subclass.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

/**
 * Typed holder for the views of R.layout.layout_capture_top_bar.
 */
public abstract class CaptureTopBarBindingBase extends ViewDataBinding {
    @NonNull
    public final com.elrovio.widget.IconFrontView certificateAlbums;
    @NonNull
    public final com.elrovio.widget.IconFrontView certificateBack;
    @NonNull
    public final com.elrovio.widget.IconFrontView certificateDelay;
    @NonNull
    public final com.elrovio.widget.IconFrontView certificateFlash;
    @NonNull
    public final com.elrovio.widget.IconFrontView certificateRatio;
    @NonNull
    public final com.elrovio.widget.IconFrontView certificateSwitch;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout certificateTopBar;
    @NonNull
    public final com.elrovio.camera.ui.FastCaptureProgressBar mFpbProgress;
    @NonNull
    public final com.elrovio.widget.IconFrontView mIvAlbumNew;
    @NonNull
    public final com.elrovio.widget.IconFrontView mIvBack;
    @NonNull
    public final com.elrovio.widget.IconFrontView mIvFlash;
    @NonNull
    public final com.elrovio.widget.IconFrontView mIvSettingNew;
    @NonNull
    public final com.elrovio.widget.IconFrontView mIvSwitchCamera;
    @NonNull
    public final com.elrovio.widget.IconFrontView mIvSwitchRatio;
    @NonNull
    public final com.elrovio.widget.IconFrontView mMontageBack;
    @NonNull
    public final com.elrovio.widget.IconFrontView mMontageSwitch;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mMontageTopBar;
    @NonNull
    public final com.renvozo.ratiorelativelayout.RatioRelativeLayout mRlTopBar;
    @NonNull
    public final android.widget.RelativeLayout rlCenter;

    /**
     * Parameters come in the same order as the fields are declared, and a subclass must pass its
     * view slots in that order, since many share the IconFrontView type and a swap would compile
     * but bind the wrong view; _localFieldCount goes straight to the base class.
     */
    protected CaptureTopBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount, com.elrovio.widget.IconFrontView certificateAlbums, com.elrovio.widget.IconFrontView certificateBack, com.elrovio.widget.IconFrontView certificateDelay, com.elrovio.widget.IconFrontView certificateFlash, com.elrovio.widget.IconFrontView certificateRatio, com.elrovio.widget.IconFrontView certificateSwitch, androidx.constraintlayout.widget.ConstraintLayout certificateTopBar, com.elrovio.camera.ui.FastCaptureProgressBar mFpbProgress, com.elrovio.widget.IconFrontView mIvAlbumNew, com.elrovio.widget.IconFrontView mIvBack, com.elrovio.widget.IconFrontView mIvFlash, com.elrovio.widget.IconFrontView mIvSettingNew, com.elrovio.widget.IconFrontView mIvSwitchCamera, com.elrovio.widget.IconFrontView mIvSwitchRatio, com.elrovio.widget.IconFrontView mMontageBack, com.elrovio.widget.IconFrontView mMontageSwitch, androidx.constraintlayout.widget.ConstraintLayout mMontageTopBar, com.renvozo.ratiorelativelayout.RatioRelativeLayout mRlTopBar, android.widget.RelativeLayout rlCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.certificateAlbums = certificateAlbums;
        this.certificateBack = certificateBack;
        this.certificateDelay = certificateDelay;
        this.certificateFlash = certificateFlash;
        this.certificateRatio = certificateRatio;
        this.certificateSwitch = certificateSwitch;
        this.certificateTopBar = certificateTopBar;
        this.mFpbProgress = mFpbProgress;
        this.mIvAlbumNew = mIvAlbumNew;
        this.mIvBack = mIvBack;
        this.mIvFlash = mIvFlash;
        this.mIvSettingNew = mIvSettingNew;
        this.mIvSwitchCamera = mIvSwitchCamera;
        this.mIvSwitchRatio = mIvSwitchRatio;
        this.mMontageBack = mMontageBack;
        this.mMontageSwitch = mMontageSwitch;
        this.mMontageTopBar = mMontageTopBar;
        this.mRlTopBar = mRlTopBar;
        this.rlCenter = rlCenter;
    }

    @NonNull
    public static CaptureTopBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates, so this form and the four-argument one
        // share one path to inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CaptureTopBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // lends layout parameters.
        return ViewDataBinding.<CaptureTopBarBindingBase>inflateInternal(inflater, R.layout.layout_capture_top_bar, root, attachToRoot, component);
    }

    @NonNull
    public static CaptureTopBarBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CaptureTopBarBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attachment: the returned view is detached.
        return ViewDataBinding.<CaptureTopBarBindingBase>inflateInternal(inflater, R.layout.layout_capture_top_bar, null, false, component);
    }

    public static CaptureTopBarBindingBase bind(@NonNull View view) {
        // Uses the default component so callers need not pass one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaptureTopBarBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view's binding was created for layout_capture_top_bar, because
        // bind looks it up by that layout id.
        return (CaptureTopBarBindingBase)bind(component, view, R.layout.layout_capture_top_bar);
    }
}
