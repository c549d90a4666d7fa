/*
 * Exposes the crop page's three views as typed final fields and offers static factories that
 * either inflate the layout or wrap a view already inflated from it. Every factory passes the
 * layout id to ViewDataBinding, which builds the concrete subclass that calls this constructor.
 * The overloads without a component argument fill in DataBindingUtil's default component and
 * delegate to the deprecated ones.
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

import com.elrovio.beautymain.widget.EditCropView;
import com.elrovio.beautyplus.R;

/**
 * Typed holder for the views of R.layout.activity_crop_photo, the photo crop page.
 */
public abstract class ActivityCropPhotoBinding extends ViewDataBinding {
    @NonNull
    public final EditCropView cropView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView btnApply;

    /**
     * Views are stored once and never reassigned. The subclass passes 0 local fields, so no
     * observable objects are tracked.
     */
    protected ActivityCropPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, EditCropView cropView, ImageView btnBack, TextView btnApply) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropView = cropView;
        this.btnBack = btnBack;
        this.btnApply = btnApply;
    }

    @NonNull
    public static ActivityCropPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCropPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCropPhotoBinding>inflateInternal(inflater, R.layout.activity_crop_photo, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCropPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCropPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCropPhotoBinding>inflateInternal(inflater, R.layout.activity_crop_photo, null, false, component);
    }

    /**
     * Wraps an existing view tree inflated from activity_crop_photo instead of inflating a new
     * one, using the default component.
     */
    public static ActivityCropPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCropPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCropPhotoBinding)bind(component, view, R.layout.activity_crop_photo);
    }
}
