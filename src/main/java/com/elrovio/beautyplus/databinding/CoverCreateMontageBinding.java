/*
 * Gives typed access to the views of the cover_create_montage layout: two icons, an image, a
 * container that keeps a ratio, the root RelativeLayout and a title. Instances come from the
 * static inflate methods, which inflate the layout, or from bindView, which attaches to a view
 * already inflated from it. The overloads without a binding component pass DataBindingUtil's
 * default component. Each field is final and set once by the constructor.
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
import com.elrovio.widget.IconFrontView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class CoverCreateMontageBinding extends ViewDataBinding {

    @NonNull
    public final IconFrontView firstIcon;
    @NonNull
    public final IconFrontView secondIcon;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RatioRelativeLayout ratioLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Views are bound to fields by argument position. firstIcon and secondIcon share a type, so
     * swapping them compiles yet points each field at the other icon.
     */
    protected CoverCreateMontageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IconFrontView firstIcon, IconFrontView secondIcon, ImageView coverImage,
            RatioRelativeLayout ratioLayout, RelativeLayout rootLayout, TextView titleText) {
        // The base class keeps _root as the root view and reserves one observer slot for each of
        // the _localFieldCount observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.coverImage = coverImage;
        this.ratioLayout = ratioLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static CoverCreateMontageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoverCreateMontageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root only lends
        // its layout parameters to the new root view.
        return (CoverCreateMontageBinding)inflateInternal(inflater, R.layout.cover_create_montage, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CoverCreateMontageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoverCreateMontageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place getRoot() into a
        // container.
        return (CoverCreateMontageBinding)inflateInternal(inflater, R.layout.cover_create_montage, null, false, bindingComponent);
    }

    public static CoverCreateMontageBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoverCreateMontageBinding bindView(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view passed in must have been inflated from cover_create_montage, since bind looks
        // up the binding by that layout id.
        return (CoverCreateMontageBinding)bind(bindingComponent, view, R.layout.cover_create_montage);
    }
}
