/*
 * Binds the my-page album item layout. The views are a select CheckBox, cover, badge, lock and
 * shadow images, a LoadingView, a SquareView frame and a title. There is no bindable variable, so
 * callers set the views directly through the public fields. The static inflate overloads inflate
 * item_my_page_album. bindView attaches a binding to an already inflated view. The overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.LoadingView;
import com.elrovio.widget.SquareView;

public abstract class MyPageAlbumBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox selectBox;
    /**
     * cover, badge, lock and shadow are all ImageView, so only their constructor positions tell
     * them apart.
     */
    @NonNull
    public final ImageView cover;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final LoadingView loading;
    @NonNull
    public final ImageView lock;
    @NonNull
    public final ImageView shadow;
    @NonNull
    public final SquareView frame;
    @NonNull
    public final TextView title;

    /**
     * The four ImageView parameters sit among other types, so swapping cover, badge, lock or
     * shadow compiles but binds the wrong view.
     */
    protected MyPageAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox selectBox, ImageView cover, ImageView badge, LoadingView loading
        , ImageView lock, ImageView shadow, SquareView frame, TextView title) {
        // The local field count goes straight to ViewDataBinding; no observable field is declared
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.selectBox = selectBox;
        this.cover = cover;
        this.badge = badge;
        this.loading = loading;
        this.lock = lock;
        this.shadow = shadow;
        this.frame = frame;
        this.title = title;
    }

    @NonNull
    public static MyPageAlbumBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one has been set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyPageAlbumBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the item to root. A list adapter passes false and lets the list
        // attach the view.
        return ViewDataBinding.<MyPageAlbumBinding>inflateInternal(inflater, R.layout.item_my_page_album, root, attachToRoot, component);
    }

    @NonNull
    public static MyPageAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyPageAlbumBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams.
        return ViewDataBinding.<MyPageAlbumBinding>inflateInternal(inflater, R.layout.item_my_page_album, null, false, component);
    }

    public static MyPageAlbumBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyPageAlbumBinding bindView(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_my_page_album for the result to be this binding type.
        return (MyPageAlbumBinding)ViewDataBinding.bind(component, view, R.layout.item_my_page_album);
    }
}
