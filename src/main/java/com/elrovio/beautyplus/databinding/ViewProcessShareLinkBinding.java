/*
 * Holds the typed view references for the view_process_share_link layout and creates bindings for
 * it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.view_process_share_link, and bind ends in ViewDataBinding.bind with the same layout id.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent(). The protected
 * constructor stores each view in a final field, so the references are fixed once the binding is
 * built.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.AutoFitTextView;

public abstract class ViewProcessShareLinkBinding extends ViewDataBinding {

    @NonNull
    public final TextView linkText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView copyText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AutoFitTextView titleText;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final ConstraintLayout linkLayout;

    @NonNull
    public final TextView shareButtonText;

    @NonNull
    public final TextView closeText;

    protected ViewProcessShareLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView linkText, ConstraintLayout rootLayout, TextView copyText, ProgressBar progressBar, AutoFitTextView titleText, RelativeLayout contentLayout, TextView shareText, ConstraintLayout linkLayout, TextView shareButtonText, TextView closeText) {
        // _localFieldCount tells the base class how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.linkText = linkText;
        this.rootLayout = rootLayout;
        this.copyText = copyText;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.shareText = shareText;
        this.linkLayout = linkLayout;
        this.shareButtonText = shareButtonText;
        this.closeText = closeText;
    }

    @NonNull
    public static ViewProcessShareLinkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not pass one. With attachToRoot true, the
        // inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProcessShareLinkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed straight to inflateInternal as the binding component.
        return ViewDataBinding.<ViewProcessShareLinkBinding>inflateInternal(inflater, R.layout.view_process_share_link, root, attachToRoot, component);
    }

    @NonNull
    public static ViewProcessShareLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is inflated unattached, with a null root and false as
        // the overload below shows.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProcessShareLinkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view whose layout params are
        // not taken from any parent.
        return ViewDataBinding.<ViewProcessShareLinkBinding>inflateInternal(inflater, R.layout.view_process_share_link, null, false, component);
    }

    public static ViewProcessShareLinkBinding bind(@NonNull View view) {
        // Same as the overload below but with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewProcessShareLinkBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The binding is built for R.layout.view_process_share_link and cast to this type, so the
        // view should be the root of that layout.
        return (ViewProcessShareLinkBinding)ViewDataBinding.bind(component, view, R.layout.view_process_share_link);
    }
}
