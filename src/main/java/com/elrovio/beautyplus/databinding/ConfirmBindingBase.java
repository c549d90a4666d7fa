/*
 * Holds typed references to the seven views of the picture confirm layout and the factory methods
 * that inflate it or bind to an existing view of it. Every inflate path ends in inflateInternal
 * and every bind path in the base bind with R.layout.layout_picture_confirm, with
 * DataBindingUtil's default component filled in when none is given. The final fields are set once,
 * through the constructor, by a subclass.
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
 * Typed holder for the views of R.layout.layout_picture_confirm.
 */
public abstract class ConfirmBindingBase extends ViewDataBinding {
    @NonNull
    public final com.elrovio.widget.IconFrontView backBtn;
    @NonNull
    public final com.elrovio.widget.PressStrokeTextView backText;
    @NonNull
    public final android.widget.FrameLayout flConfirmBottom;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivConfirm;
    @NonNull
    public final android.widget.LinearLayout llBack;
    @NonNull
    public final com.elrovio.widget.SaveLoadingView slv;

    /**
     * Views arrive in field declaration order and each goes to the field of the same name;
     * _localFieldCount is passed to the base class unchanged.
     */
    protected ConfirmBindingBase(Object _bindingComponent, View _root, int _localFieldCount, com.elrovio.widget.IconFrontView backBtn, com.elrovio.widget.PressStrokeTextView backText, android.widget.FrameLayout flConfirmBottom, android.widget.FrameLayout rootLayout, android.widget.ImageView ivConfirm, android.widget.LinearLayout llBack, com.elrovio.widget.SaveLoadingView slv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.backText = backText;
        this.flConfirmBottom = flConfirmBottom;
        this.rootLayout = rootLayout;
        this.ivConfirm = ivConfirm;
        this.llBack = llBack;
        this.slv = slv;
    }

    @NonNull
    public static ConfirmBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConfirmBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters; with true the new view is
        // added to it.
        return ViewDataBinding.<ConfirmBindingBase>inflateInternal(inflater, R.layout.layout_picture_confirm, root, attachToRoot, component);
    }

    @NonNull
    public static ConfirmBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConfirmBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attachment, so the returned view is detached.
        return ViewDataBinding.<ConfirmBindingBase>inflateInternal(inflater, R.layout.layout_picture_confirm, null, false, component);
    }

    public static ConfirmBindingBase bind(@NonNull View view) {
        // Uses the default component and delegates.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfirmBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view was inflated from layout_picture_confirm, since bind
        // resolves the binding by that layout id.
        return (ConfirmBindingBase)bind(component, view, R.layout.layout_picture_confirm);
    }
}
