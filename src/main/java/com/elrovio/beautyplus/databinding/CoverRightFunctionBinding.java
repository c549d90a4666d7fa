/*
 * Gives typed access to the flRight frame of the cover_right_function layout. The binding is
 * created either by inflating the layout or by binding a view already built from it. Each public
 * factory without a component argument supplies DataBindingUtil.getDefaultComponent() and hands
 * off to a deprecated overload, which passes R.layout.cover_right_function to ViewDataBinding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;

/**
 * Exposes only flRight. Anything else in cover_right_function is reached through
 * getRoot().
 */
public abstract class CoverRightFunctionBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flRight;

    /**
     * Runs in a concrete subclass after the view tree exists; flRight must already be the found
     * FrameLayout, since the field is final and cannot be set later.
     */
    protected CoverRightFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flRight = flRight;
    }

    @NonNull
    public static CoverRightFunctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoverRightFunctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot true returns this binding, not root, so callers still get direct access to
        // flRight.
        return ViewDataBinding.<CoverRightFunctionBinding>inflateInternal(inflater, R.layout.cover_right_function, root, attachToRoot, component);
    }

    @NonNull
    public static CoverRightFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoverRightFunctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no root the view is left unattached, and its top-level layout parameters are not
        // applied from a parent.
        return ViewDataBinding.<CoverRightFunctionBinding>inflateInternal(inflater, R.layout.cover_right_function, null, false, component);
    }

    public static CoverRightFunctionBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoverRightFunctionBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // Resolves to the base class's three-argument bind, not to the two-argument bindView
        // above.
        return (CoverRightFunctionBinding)bind(component, view, R.layout.cover_right_function);
    }
}
