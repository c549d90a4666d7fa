/*
 * Holds direct references to the views of the item_ar_child layout: the press, icon, check, lock
 * and badge images, the download progress ring and the root RelativeLayout. Callers reach these
 * views through fields instead of looking them up. The static inflate methods create the layout
 * and this binding together, while bind attaches a binding to a view already inflated from that
 * layout. Every overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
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

import com.elrovio.beautyplus.R;
import com.elrovio.widget.CircleDownloadProgressView;
import com.elrovio.widget.PressImageView;

public abstract class ArChildItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView checkImage;

    @NonNull
    public final CircleDownloadProgressView downloadProgress;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RelativeLayout itemRoot;

    @NonNull
    public final ImageView lockImage;

    @NonNull
    public final PressImageView pressImage;

    /**
     * Arguments are stored by position, and four of them are ImageViews, so a caller that passes
     * checkImage, lockImage, iconImage or badgeImage in another order still compiles but points
     * the fields at the wrong views.
     */
    protected ArChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 PressImageView pressImage, ImageView iconImage, ImageView checkImage,
                                 ImageView lockImage, CircleDownloadProgressView downloadProgress,
                                 RelativeLayout itemRoot, ImageView badgeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pressImage = pressImage;
        this.iconImage = iconImage;
        this.checkImage = checkImage;
        this.lockImage = lockImage;
        this.downloadProgress = downloadProgress;
        this.itemRoot = itemRoot;
        this.badgeImage = badgeImage;
    }

    @NonNull
    public static ArChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the library's default component, which stays
        // null until one has been set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ArChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ArChildItemBinding>inflateInternal(inflater, R.layout.item_ar_child, root, attachToRoot, component);
    }

    @NonNull
    public static ArChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ArChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is detached and receives no
        // layout params from a container, so the caller must add getRoot() to a hierarchy itself.
        return ViewDataBinding.<ArChildItemBinding>inflateInternal(inflater, R.layout.item_ar_child, null, false, component);
    }

    public static ArChildItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ArChildItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ArChildItemBinding)bind(component, view, R.layout.item_ar_child);
    }
}
