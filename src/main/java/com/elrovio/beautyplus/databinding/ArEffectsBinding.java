/*
 * Gives the views of the AR effects fragment layout as typed, non-null fields, so callers use them
 * directly instead of looking each one up by id. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in the library's bind, all with that one
 * layout resource, so any entry point yields a binding for the same layout. The class is abstract
 * and holds no variables or rebinding logic. The instance handed back is a concrete subclass that
 * supplies executeBindings and the dirty-flag handling.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.PressImageView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class ArEffectsBinding extends ViewDataBinding {

    @NonNull
    public final RatioRelativeLayout layoutRatio;

    @NonNull
    public final PressImageView ivBack;

    @NonNull
    public final PressImageView ivSave;

    @NonNull
    public final FrameLayout glContainer;

    @NonNull
    public final RatioRelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final View viewShade;

    @NonNull
    public final TextView tvFrameRate;

    /**
     * A ViewStubProxy wraps a stub whose layout is not created until the stub is inflated, so the
     * inflated views can only be reached through the proxy after that. The same holds for
     * stubArEffects and locationStub.
     */
    @NonNull
    public final ViewStubProxy editTextStub;

    @NonNull
    public final ViewStubProxy stubArEffects;

    @NonNull
    public final ViewStubProxy locationStub;

    /**
     * Receives views already resolved from the inflated hierarchy. Several parameters share a
     * type, such as two PressImageView and two RatioRelativeLayout arguments, so a swapped pair in
     * the caller would still compile but wire the wrong view to a field.
     */
    protected ArEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               RatioRelativeLayout layoutRatio, PressImageView ivBack,
                               PressImageView ivSave, FrameLayout glContainer,
                               RatioRelativeLayout rootLayout, RelativeLayout layoutRoot,
                               View viewShade, TextView tvFrameRate, ViewStubProxy editTextStub,
                               ViewStubProxy stubArEffects, ViewStubProxy locationStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRatio = layoutRatio;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.glContainer = glContainer;
        this.rootLayout = rootLayout;
        this.layoutRoot = layoutRoot;
        this.viewShade = viewShade;
        this.tvFrameRate = tvFrameRate;
        this.editTextStub = editTextStub;
        this.stubArEffects = stubArEffects;
        this.locationStub = locationStub;
    }

    @NonNull
    public static ArEffectsBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is the one set through DataBindingUtil.setDefaultComponent, and it
        // is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ArEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ArEffectsBinding>inflateInternal(inflater, R.layout.beauty_ar_effects_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ArEffectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ArEffectsBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object component) {
        // With no parent and attachToRoot false, the root view comes back detached, and the caller
        // must add it to a container itself.
        return ViewDataBinding.<ArEffectsBinding>inflateInternal(inflater, R.layout.beauty_ar_effects_fragment, null, false, component);
    }

    public static ArEffectsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ArEffectsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the AR effects layout, because the library
        // picks the binding for that layout id.
        return (ArEffectsBinding) bind(component, view, R.layout.beauty_ar_effects_fragment);
    }
}
