/*
 * Exposes the views of cover_ar_tips, including a Lottie animation view and two ViewStubProxy
 * wrappers for stubbed sections, to code that inflates the layout or binds an existing copy of it.
 * The constructor only stores what a concrete subclass passes. The inflate and bindView factories
 * route through ViewDataBinding, filling in the default DataBindingComponent when none is given.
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
import androidx.databinding.ViewStubProxy;

import com.airbnb.lottie.LottieAnimationView;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.StrokeTextView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class CoverArTipsBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final RatioRelativeLayout ratioLayout;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final StrokeTextView strokeText;

    /**
     * A ViewStubProxy stands in for a ViewStub: the views behind it exist only after the stub is
     * inflated, so callers check isInflated() or use getViewStub() before reaching into that part
     * of the layout.
     */
    @NonNull
    public final ViewStubProxy firstStub;

    /**
     * Tracked separately from firstStub; inflating one stub does not inflate the other.
     */
    @NonNull
    public final ViewStubProxy secondStub;

    protected CoverArTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView animationView, RatioRelativeLayout ratioLayout, TextView tipText,
            StrokeTextView strokeText, ViewStubProxy firstStub, ViewStubProxy secondStub) {
        // Stores each argument unchanged; the stub proxies are kept as proxies, not as resolved
        // views.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.ratioLayout = ratioLayout;
        this.tipText = tipText;
        this.strokeText = strokeText;
        this.firstStub = firstStub;
        this.secondStub = secondStub;
    }

    @NonNull
    public static CoverArTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoverArTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<CoverArTipsBinding>inflateInternal(inflater, R.layout.cover_ar_tips, root, attachToRoot, component);
    }

    @NonNull
    public static CoverArTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoverArTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CoverArTipsBinding>inflateInternal(inflater, R.layout.cover_ar_tips, null, false, component);
    }

    public static CoverArTipsBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoverArTipsBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having been inflated from cover_ar_tips.
        return (CoverArTipsBinding)bind(component, view, R.layout.cover_ar_tips);
    }
}
