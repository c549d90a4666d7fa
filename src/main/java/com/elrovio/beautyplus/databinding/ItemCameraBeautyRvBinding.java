/*
 * Holds typed references to the four views of the item_camera_beauty_rv layout and provides static
 * inflate and bind factories for it. The inflate overloads reach ViewDataBinding.inflateInternal
 * with that layout id, and the bind overloads reach ViewDataBinding.bind. When no component is
 * passed, DataBindingUtil.getDefaultComponent() is filled in. A subclass constructor supplies the
 * views, which are stored once in final fields.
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

import com.elrovio.beautyplus.R;
import com.elrovio.widget.IconFrontView;

/**
 * Typed holder for the views of R.layout.item_camera_beauty_rv, a camera beauty item.
 */
public abstract class ItemCameraBeautyRvBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlBeauty;
    @NonNull
    public final IconFrontView iconText;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final View useTip;

    /**
     * Arguments are stored by position without checks, so a subclass must pass rlBeauty, iconText,
     * tvName and useTip in this order.
     */
    protected ItemCameraBeautyRvBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlBeauty, IconFrontView iconText, TextView tvName, View useTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlBeauty = rlBeauty;
        this.iconText = iconText;
        this.tvName = tvName;
        this.useTip = useTip;
    }

    @NonNull
    public static ItemCameraBeautyRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root is used
        // only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCameraBeautyRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCameraBeautyRvBinding>inflateInternal(inflater, R.layout.item_camera_beauty_rv, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCameraBeautyRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCameraBeautyRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This inflates without a parent, so the new view is detached and its root layout params
        // are not resolved.
        return ViewDataBinding.<ItemCameraBeautyRvBinding>inflateInternal(inflater, R.layout.item_camera_beauty_rv, null, false, component);
    }

    public static ItemCameraBeautyRvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCameraBeautyRvBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this class, so a binding of another class throws
        // ClassCastException.
        return (ItemCameraBeautyRvBinding)bind(component, view, R.layout.item_camera_beauty_rv);
    }
}
