/*
 * Declares the typed view fields for the look-item layout and the static ways to get a binding:
 * inflating the layout, or wrapping a view that has already been inflated. A concrete subclass
 * finds the nine views and passes them to the protected constructor, which assigns the public
 * final fields exactly once. The inflate and bind overloads without a component argument call the
 * overloads that take one, passing DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.CircleDownloadProgressView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.round.RoundFrameLayout;

/**
 * Typed holder for the views of R.layout.item_look, a look item of the camera.
 */
public abstract class ItemLookBinding extends ViewDataBinding {
    /**
     * Each view field below is final and is assigned only in the constructor, so it points at the
     * same view for the life of the binding.
     */
    @NonNull
    public final RoundFrameLayout rflBackground;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final RoundFrameLayout rflMask;
    @NonNull
    public final IconFrontView ifvSelect;
    @NonNull
    public final IconFrontView ifvDownload;
    @NonNull
    public final CircleDownloadProgressView cdpvProgress;
    @NonNull
    public final ImageView ivCorner;
    @NonNull
    public final RoundFrameLayout rflName;
    @NonNull
    public final TextView tvName;

    /**
     * Parameters must arrive in the order the subclass casts them; three RoundFrameLayout and two
     * IconFrontView parameters share types, so a swap would compile but bind fields to the wrong
     * views.
     */
    protected ItemLookBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundFrameLayout rflBackground, ImageView ivIcon, RoundFrameLayout rflMask, IconFrontView ifvSelect, IconFrontView ifvDownload, CircleDownloadProgressView cdpvProgress, ImageView ivCorner, RoundFrameLayout rflName, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rflBackground = rflBackground;
        this.ivIcon = ivIcon;
        this.rflMask = rflMask;
        this.ifvSelect = ifvSelect;
        this.ifvDownload = ifvDownload;
        this.cdpvProgress = cdpvProgress;
        this.ivCorner = ivCorner;
        this.rflName = rflName;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is passed through unchanged; true attaches the inflated layout to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed to R.layout.item_look, so the result is typed as this binding.
        return ViewDataBinding.<ItemLookBinding>inflateInternal(inflater, R.layout.item_look, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLookBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates to the overload that passes a null parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the inflated view is left detached and gets no layout
        // params from a parent.
        return ViewDataBinding.<ItemLookBinding>inflateInternal(inflater, R.layout.item_look, null, false, component);
    }

    public static ItemLookBinding bind(@NonNull View view) {
        // This uses the default component, the same as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLookBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup uses R.layout.item_look, and its result is cast to this type.
        return (ItemLookBinding)bind(component, view, R.layout.item_look);
    }
}
