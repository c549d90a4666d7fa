/*
 * Declares the public, abstract binding type for the mini-app grid cell layout. It exposes the
 * cell's six views as final fields, and a generated subclass supplies them once, when the binding
 * is constructed. The static inflate overloads create the view tree and its binding together,
 * while bind wraps a view tree that already exists. Every overload comes down to inflateInternal
 * or the library's bind, with R.layout.layout_mini_grid fixed as the layout.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.CircleDownloadProgressView;

/**
 * Typed holder for the views of R.layout.layout_mini_grid, a mini-app grid cell.
 */
public abstract class MiniGridBinding extends ViewDataBinding {
    /**
     * Public final fields are set once in the constructor, and the NonNull annotations assume that
     * the layout always contains each of these views.
     */
    @NonNull
    public final RelativeLayout cardView;
    @NonNull
    public final ImageView primaryImage;
    @NonNull
    public final ImageView secondaryImage;
    @NonNull
    public final View overlayView;
    /**
     * Typed as CircleDownloadProgressView, so the layout's view with this id must be of that class
     * or the subclass cast fails.
     */
    @NonNull
    public final CircleDownloadProgressView downloadProgress;
    @NonNull
    public final TextView title;

    /**
     * The subclass resolves the views, and _localFieldCount tells the base class how many
     * observable fields to track, which is zero for this layout's implementation.
     */
    protected MiniGridBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout cardView, ImageView primaryImage, ImageView secondaryImage, View overlayView, CircleDownloadProgressView downloadProgress, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.overlayView = overlayView;
        this.downloadProgress = downloadProgress;
        this.title = title;
    }

    @NonNull
    public static MiniGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which DataBindingUtil returns as null unless
        // setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MiniGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root when attachToRoot is true; otherwise root only supplies
        // layout params. The library then builds the matching implementation for the inflated
        // view.
        return ViewDataBinding.<MiniGridBinding>inflateInternal(inflater, R.layout.layout_mini_grid, root, attachToRoot, component);
    }

    @NonNull
    public static MiniGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MiniGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and a false attachToRoot mean the view is returned detached, and the caller
        // must add it to a parent.
        return ViewDataBinding.<MiniGridBinding>inflateInternal(inflater, R.layout.layout_mini_grid, null, false, component);
    }

    public static MiniGridBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MiniGridBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root inflated from layout_mini_grid; otherwise the library cannot
        // produce this type for it.
        return (MiniGridBinding)bind(component, view, R.layout.layout_mini_grid);
    }
}
