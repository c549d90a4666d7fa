/*
 * Gives typed access to the views of the dialog_montage_multiple_face layout through a data
 * binding object. A concrete subclass passes the views to the protected constructor, which
 * initialises ViewDataBinding before it stores them in final fields. The static inflate overloads
 * build a new tree from the layout, and the bind overloads wrap a tree that is already inflated.
 * The overloads without a component argument supply the default component and delegate.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.makeup.widget.MakeupMultipleFaceSelectView;

/**
 * The four view fields have four different types, so a subclass cannot swap two of them in the
 * constructor call without a compile error.
 */
public abstract class DialogMontageMultipleFaceBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ivBack;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final MakeupMultipleFaceSelectView faceSelectView;
    @NonNull
    public final TextView tvOk;

    /**
     * Calls ViewDataBinding's constructor first, then stores each view in the field of the same
     * name.
     */
    protected DialogMontageMultipleFaceBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, ImageButton ivBack,
                                               ImageView ivImage,
                                               MakeupMultipleFaceSelectView faceSelectView,
                                               TextView tvOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.faceSelectView = faceSelectView;
        this.tvOk = tvOk;
    }

    @NonNull
    public static DialogMontageMultipleFaceBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        // Falls back to the default component, null unless DataBindingUtil.setDefaultComponent
        // installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogMontageMultipleFaceBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot,
                                                           @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only lends layout parameters and the
        // new tree stays detached; with attachToRoot true it is added under root.
        return ViewDataBinding.<DialogMontageMultipleFaceBinding>inflateInternal(inflater,
                R.layout.dialog_montage_multiple_face, root, attachToRoot, component);
    }

    @NonNull
    public static DialogMontageMultipleFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogMontageMultipleFaceBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Passing null as parent drops the root element's layout parameters until the view is
        // placed in a parent.
        return ViewDataBinding.<DialogMontageMultipleFaceBinding>inflateInternal(inflater,
                R.layout.dialog_montage_multiple_face, null, false, component);
    }

    public static DialogMontageMultipleFaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMontageMultipleFaceBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        // The base bind returns the general type, hence the cast; the view must be the root of a
        // dialog_montage_multiple_face tree.
        return (DialogMontageMultipleFaceBinding)bind(component, view, R.layout.dialog_montage_multiple_face);
    }
}
