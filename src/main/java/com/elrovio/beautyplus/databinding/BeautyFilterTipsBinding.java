/*
 * Holds the three views of R.layout.beauty_filter_tips, a LinearLayout and two StrokeTextViews,
 * and provides the static inflate and bind factories for that layout. The overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
 * Typed holder for the views of R.layout.beauty_filter_tips.
 */
public abstract class BeautyFilterTipsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rlFloating;
    @NonNull
    public final com.elrovio.widget.StrokeTextView tvFloating;
    @NonNull
    public final com.elrovio.widget.StrokeTextView tvFloating2;

    /**
     * Fields are assigned once from the arguments in declaration order. tvFloating and tvFloating2
     * share a type, so swapping those two arguments still compiles but exchanges the views.
     */
    protected BeautyFilterTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rlFloating, com.elrovio.widget.StrokeTextView tvFloating, com.elrovio.widget.StrokeTextView tvFloating2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlFloating = rlFloating;
        this.tvFloating = tvFloating;
        this.tvFloating2 = tvFloating2;
    }

    /**
     * With attachToRoot true and a non-null root, the inflated view is added to root. With false,
     * root only supplies layout parameters.
     */
    @NonNull
    public static BeautyFilterTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BeautyFilterTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BeautyFilterTipsBinding>inflateInternal(inflater, R.layout.beauty_filter_tips, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the root view are ignored until it is
     * attached.
     */
    @NonNull
    public static BeautyFilterTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BeautyFilterTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BeautyFilterTipsBinding>inflateInternal(inflater, R.layout.beauty_filter_tips, null, false, component);
    }

    /**
     * Binds an existing view from beauty_filter_tips instead of inflating a new one.
     */
    public static BeautyFilterTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BeautyFilterTipsBinding bind(@NonNull View view, @Nullable Object component) {
        return (BeautyFilterTipsBinding)bind(component, view, R.layout.beauty_filter_tips);
    }
}
