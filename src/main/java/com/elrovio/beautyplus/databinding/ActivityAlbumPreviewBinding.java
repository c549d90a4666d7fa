/*
 * Gives typed access to the views of the activity_album_preview layout. The inflateLayout
 * overloads build a new view tree from that layout through ViewDataBinding.inflateInternal, and
 * the bindLayout overloads wrap a tree that was already inflated from it. Each overload without a
 * component argument fetches DataBindingUtil.getDefaultComponent() and forwards to the overload
 * that takes one, so every path ends in one of two library calls. The class is abstract, so every
 * binding returned is a subclass instance whose constructor passes the nine views here to be
 * stored once.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.album.AlbumViewPager;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.PressImageView;

public abstract class ActivityAlbumPreviewBinding extends ViewDataBinding {

    @NonNull
    public final IconFrontView iconFront;

    @NonNull
    public final PressImageView pressImage;

    @NonNull
    public final PressImageView pressImage2;

    @NonNull
    public final PressImageView pressImage3;

    @NonNull
    public final PressImageView pressImage4;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final TextView textView;

    @NonNull
    public final AlbumViewPager albumPager;

    /**
     * Calls super first so ViewDataBinding records the component, the root and the count of
     * observed local fields before any view is stored. The nine views are already found in the
     * inflated tree, and the final fields are never reassigned.
     */
    protected ActivityAlbumPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconFrontView iconFront, PressImageView pressImage, PressImageView pressImage2
        , PressImageView pressImage3, PressImageView pressImage4, RelativeLayout relativeLayout
        , RelativeLayout relativeLayout2, TextView textView, AlbumViewPager albumPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFront = iconFront;
        this.pressImage = pressImage;
        this.pressImage2 = pressImage2;
        this.pressImage3 = pressImage3;
        this.pressImage4 = pressImage4;
        this.relativeLayout = relativeLayout;
        this.relativeLayout2 = relativeLayout2;
        this.textView = textView;
        this.albumPager = albumPager;
    }

    @NonNull
    public static ActivityAlbumPreviewBinding inflateLayout(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Passing getDefaultComponent() lets a component registered once with
        // DataBindingUtil.setDefaultComponent apply here without every caller naming it.
        return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAlbumPreviewBinding inflateLayout(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent,
                                                            @Nullable Object component) {
        // With attachToParent false and a non-null parent, the parent only supplies layout params
        // for the root. With true, the root is added to parent during inflation.
        return ViewDataBinding.<ActivityAlbumPreviewBinding>inflateInternal(inflater, R.layout.activity_album_preview, parent, attachToParent, component);
    }

    @NonNull
    public static ActivityAlbumPreviewBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAlbumPreviewBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object
            component) {
        // A null parent gives the root no layout params from a container, so the root's layout_*
        // attributes are ignored and the caller must add getRoot() to a container itself.
        return ViewDataBinding.<ActivityAlbumPreviewBinding>inflateInternal(inflater, R.layout.activity_album_preview, null, false, component);
    }

    public static ActivityAlbumPreviewBinding bindLayout(@NonNull View view) {
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAlbumPreviewBinding bindLayout(@NonNull View view,
                                                         @Nullable Object component) {
        // Looks the binding up by the activity_album_preview layout id and casts it, so view is
        // expected to be the root of that layout.
        return (ActivityAlbumPreviewBinding)bind(component, view, R.layout.activity_album_preview);
    }
}
