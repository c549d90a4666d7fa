/*
 * Declares typed references to the five views of the camera layout and the factory methods that
 * create a binding for it or attach one to an existing view. Every inflate overload ends in
 * inflateInternal with R.layout.activity_camera_layout, and every bind overload ends in the base
 * bind with the same id; the forms without a component pass DataBindingUtil's default one. The
 * fields are final and set once, through the constructor, by a subclass.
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
 * Typed holder for the views of R.layout.activity_camera_layout.
 */
public abstract class CameraLayoutBindingBase extends ViewDataBinding {
    @NonNull
    public final com.elrovio.camera.xcamera.cover.CoverContainer coverContainer;
    @NonNull
    public final android.widget.FrameLayout flConfirmContainer;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final com.elrovio.camera.mvp.SimpleFocusView mFocusView;
    @NonNull
    public final com.renvozo.library.camera.MTCameraLayout mMTCameraLayout;

    /**
     * Each view argument goes to the field of the same name; _localFieldCount is handed to the
     * base class unchanged.
     */
    protected CameraLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount, com.elrovio.camera.xcamera.cover.CoverContainer coverContainer, android.widget.FrameLayout flConfirmContainer, android.widget.FrameLayout rootLayout, com.elrovio.camera.mvp.SimpleFocusView mFocusView, com.renvozo.library.camera.MTCameraLayout mMTCameraLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverContainer = coverContainer;
        this.flConfirmContainer = flConfirmContainer;
        this.rootLayout = rootLayout;
        this.mFocusView = mFocusView;
        this.mMTCameraLayout = mMTCameraLayout;
    }

    @NonNull
    public static CameraLayoutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CameraLayoutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the inflated view is not
        // added to it.
        return ViewDataBinding.<CameraLayoutBindingBase>inflateInternal(inflater, R.layout.activity_camera_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CameraLayoutBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CameraLayoutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false means the returned view is detached and has no parent layout
        // parameters.
        return ViewDataBinding.<CameraLayoutBindingBase>inflateInternal(inflater, R.layout.activity_camera_layout, null, false, component);
    }

    public static CameraLayoutBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CameraLayoutBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_camera_layout, since
        // bind looks the binding up by that layout id.
        return (CameraLayoutBindingBase)bind(component, view, R.layout.activity_camera_layout);
    }
}
