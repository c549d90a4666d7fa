/*
 * Holds the five views of the welcome layout as public final fields and offers the static entry
 * points that create or attach a binding for R.layout.activity_welcome. Each inflate and bind
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent(). It then
 * forwards to its deprecated counterpart, which does the work through ViewDataBinding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.beautyplus.R;

/**
 * Typed holder for the views of R.layout.activity_welcome, the welcome pages.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 vVpCard;
    @NonNull
    public final TextView vTvDescribe;
    @NonNull
    public final TextView vTvIndicator;
    @NonNull
    public final TextView vTvSkip;
    @NonNull
    public final TextView vTvEnter;

    /**
     * Receives views that are already cast; each field is set once here and cannot be reassigned.
     */
    protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 vVpCard, TextView vTvDescribe, TextView vTvIndicator, TextView vTvSkip, TextView vTvEnter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vVpCard = vVpCard;
        this.vTvDescribe = vTvDescribe;
        this.vTvIndicator = vTvIndicator;
        this.vTvSkip = vTvSkip;
        this.vTvEnter = vTvEnter;
    }

    /**
     * With attachToRoot true and a non-null root, the inflated view is added to root. With false,
     * root only supplies layout parameters for the layout's root view.
     */
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the inflater ignores the layout_ attributes on the layout's root
     * until the caller adds the view to a parent.
     */
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_welcome, for example through
     * setContentView, instead of inflating a new one. The layout id passed along is fixed.
     */
    public static ActivityWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
    }
}
