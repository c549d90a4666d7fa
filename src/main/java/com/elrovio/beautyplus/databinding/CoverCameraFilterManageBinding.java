/*
 * Binds the cover_camera_filter_manage layout, whose only named view is one FrameLayout, and
 * creates the binding either by inflating that layout or by wrapping an existing view. The plain
 * overloads add DataBindingUtil.getDefaultComponent() and forward to the component overloads,
 * which call ViewDataBinding directly with R.layout.cover_camera_filter_manage.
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

public abstract class CoverCameraFilterManageBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flFilterManage;

    /**
     * Stores the single view after the base constructor has recorded the component, root and
     * observed-field count.
     */
    protected CoverCameraFilterManageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flFilterManage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flFilterManage = flFilterManage;
    }

    @NonNull
    public static CoverCameraFilterManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root; false keeps it detached while still taking
        // layout parameters from a non-null root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoverCameraFilterManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CoverCameraFilterManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cover_camera_filter_manage, root, attachToRoot, component);
    }

    @NonNull
    public static CoverCameraFilterManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoverCameraFilterManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return a root that is not added to any view group.
        return (CoverCameraFilterManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cover_camera_filter_manage, null, false, component);
    }

    public static CoverCameraFilterManageBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoverCameraFilterManageBinding bindView(@NonNull View view, @Nullable Object component) {
        // Returns a binding for a view already inflated from cover_camera_filter_manage rather
        // than inflating a new one.
        return (CoverCameraFilterManageBinding) ViewDataBinding.bind(component, view, R.layout.cover_camera_filter_manage);
    }
}
