/*
 * Holds the gesture image view and its container for one album photo item, with static factories
 * that inflate the item layout or wrap an existing view. Factories without a component use
 * DataBindingUtil's default one and forward to the Object-taking overloads, which call
 * ViewDataBinding with the fixed item_album_photo id and cast the result.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautymain.widget.gesturewidget.GestureImageView;
import com.elrovio.beautyplus.R;

public abstract class ItemAlbumPhotoBinding extends ViewDataBinding {

    @NonNull
    public final GestureImageView gestureImage;
    @NonNull
    public final RelativeLayout imageContainer;

    /**
     * Stores the two located views in final fields; reached only through the factories, since the
     * class is abstract.
     */
    protected ItemAlbumPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GestureImageView gestureImage, RelativeLayout imageContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gestureImage = gestureImage;
        this.imageContainer = imageContainer;
    }
    @NonNull
    public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root provides layout params for the item; with attachToRoot false it is not added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Hands parent, attach flag and component to ViewDataBinding.inflateInternal unchanged and
        // casts the binding it returns.
        return (ItemAlbumPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_album_photo, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: no parent layout params are applied and the view is left
        // unattached.
        return (ItemAlbumPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_album_photo, null, false, component);
    }
    public static ItemAlbumPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAlbumPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_album_photo, using the protected bind helper of
        // ViewDataBinding.
        return (ItemAlbumPhotoBinding)bind(component, view, R.layout.item_album_photo);
    }
}
