/*
 * Holds the container, close button, face selector and hint text of the multi-face layout, plus
 * factories that inflate layout_multi_face or wrap an existing view. Overloads without a component
 * take DataBindingUtil's default one and forward to the Object-taking overloads, which call
 * ViewDataBinding with the fixed layout id and cast the result to this type.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.makeup.widget.MakeupMultipleFaceSelectView;

public abstract class LayoutMultiFaceBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final MakeupMultipleFaceSelectView faceSelectView;
    @NonNull
    public final TextView hintText;

    /**
     * Stores the four located views in final fields; because the class is abstract, only the
     * factories below produce instances.
     */
    protected LayoutMultiFaceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, ImageButton closeButton, MakeupMultipleFaceSelectView faceSelectView, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.closeButton = closeButton;
        this.faceSelectView = faceSelectView;
        this.hintText = hintText;
    }
    @NonNull
    public static LayoutMultiFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root provides layout params; the new view is added to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMultiFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Passes parent, attach flag and component unchanged to ViewDataBinding.inflateInternal
        // together with this class's layout id, then narrows the result.
        return (LayoutMultiFaceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_multi_face, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutMultiFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMultiFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the view gets no layout params from a parent and stays
        // unattached.
        return (LayoutMultiFaceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_multi_face, null, false, component);
    }
    public static LayoutMultiFaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMultiFaceBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from layout_multi_face using ViewDataBinding's protected
        // bind helper.
        return (LayoutMultiFaceBinding)bind(component, view, R.layout.layout_multi_face);
    }
}
