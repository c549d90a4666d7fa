/*
 * Declares the typed view fields for the beauty_makeup_item layout and the static entry points
 * that create a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and each bind overload ends in ViewDataBinding.bind. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). The six fields are final and
 * set once by the constructor, which a concrete subclass calls with the views in the declared
 * order.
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

/**
 * Typed holder for the views of R.layout.beauty_makeup_item, a makeup material item.
 */
public abstract class ImageItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View itemBackground;
    @NonNull
    public final View selectedMask;
    @NonNull
    public final ImageView downloadIcon;
    @NonNull
    public final ImageView cornerBadge;

    /**
     * _localFieldCount goes straight to ViewDataBinding. Each view is stored to the field in the
     * same position without checks, so callers must keep the parameter order.
     */
    protected ImageItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbImage, TextView nameText, View itemBackground, View selectedMask, ImageView downloadIcon, ImageView cornerBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbImage = thumbImage;
        this.nameText = nameText;
        this.itemBackground = itemBackground;
        this.selectedMask = selectedMask;
        this.downloadIcon = downloadIcon;
        this.cornerBadge = cornerBadge;
    }

    @NonNull
    public static ImageItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ImageItemBaseBinding>inflateInternal(inflater, R.layout.beauty_makeup_item, root, attachToRoot, component);
    }

    @NonNull
    public static ImageItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root is not attached, and its layout params are not
        // resolved against a container.
        return ViewDataBinding.<ImageItemBaseBinding>inflateInternal(inflater, R.layout.beauty_makeup_item, null, false, component);
    }

    public static ImageItemBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageItemBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so a binding of any other class throws
        // ClassCastException here.
        return (ImageItemBaseBinding)bind(component, view, R.layout.beauty_makeup_item);
    }
}
