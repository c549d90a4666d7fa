/*
 * Gives typed access to the cover_tips layout: a subscribe image, a floating row with its text,
 * tip texts drawn with StrokeTextView, and one view stub. Instances come from the static inflate
 * or bindView factories. Each of these resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.cover_tips, using the default component unless one is given.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.StrokeTextView;

public abstract class CoverTipsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSubscribe;
    @NonNull
    public final RelativeLayout rlFloating;
    @NonNull
    public final StrokeTextView tvFloating;
    @NonNull
    public final StrokeTextView secondTipText;
    /**
     * This field is a ViewStubProxy, not a text view: its view is null until the stub is inflated,
     * so reach it through getView() after isInflated() returns true.
     */
    @NonNull
    public final ViewStubProxy tvNoSupportVideo;
    @NonNull
    public final StrokeTextView tvTips;

    /**
     * Stores the six views in the order of their parameters after the base constructor has
     * recorded the root and component.
     */
    protected CoverTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSubscribe, RelativeLayout rlFloating, StrokeTextView tvFloating, StrokeTextView secondTipText, ViewStubProxy tvNoSupportVideo, StrokeTextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSubscribe = ivSubscribe;
        this.rlFloating = rlFloating;
        this.tvFloating = tvFloating;
        this.secondTipText = secondTipText;
        this.tvNoSupportVideo = tvNoSupportVideo;
        this.tvTips = tvTips;
    }

    @NonNull
    public static CoverTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoverTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CoverTipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cover_tips, root, attachToRoot, component);
    }

    @NonNull
    public static CoverTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoverTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false.
        return (CoverTipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cover_tips, null, false, component);
    }

    public static CoverTipsBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoverTipsBinding bindView(@NonNull View view, @Nullable Object component) {
        // Binds an existing view that must be the root of cover_tips; it does not inflate
        // anything.
        return (CoverTipsBinding) ViewDataBinding.bind(component, view, R.layout.cover_tips);
    }
}
