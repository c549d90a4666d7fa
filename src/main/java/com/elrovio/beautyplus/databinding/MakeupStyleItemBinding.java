/*
 * Binds the item_makeup_style layout, exposing its FrameLayout container and circular style image
 * as final fields so a makeup style item can show its picture. The inflate overloads create the
 * layout together with the binding, and bind wraps a view already created from it. The
 * component-free forms pass DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.CircleImageView;

public abstract class MakeupStyleItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout styleFrame;

    @NonNull
    public final CircleImageView styleImage;

    /**
     * The two views have different types, so their constructor positions cannot be swapped without
     * a compile error. Both fields stay fixed once this constructor has run.
     */
    protected MakeupStyleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     FrameLayout styleFrame, CircleImageView styleImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.styleFrame = styleFrame;
        this.styleImage = styleImage;
    }

    @NonNull
    public static MakeupStyleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MakeupStyleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Pass the parent group with attachToRoot false when the caller attaches the view itself.
        // The item then keeps the parent's layout params without being added to it yet.
        return ViewDataBinding.<MakeupStyleItemBinding>inflateInternal(inflater, R.layout.item_makeup_style, root, attachToRoot, component);
    }

    @NonNull
    public static MakeupStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MakeupStyleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MakeupStyleItemBinding>inflateInternal(inflater, R.layout.item_makeup_style, null, false, component);
    }

    public static MakeupStyleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MakeupStyleItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (MakeupStyleItemBinding)bind(component, view, R.layout.item_makeup_style);
    }
}
