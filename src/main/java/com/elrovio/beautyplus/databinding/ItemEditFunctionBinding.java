/*
 * Holds typed references to the six views of one edit-function item (icon, layered image, label,
 * dividers and highlight) and provides factories to inflate item_edit_function or wrap an existing
 * view. Overloads without a component take DataBindingUtil's default one and forward to the
 * Object-taking overloads, which call ViewDataBinding with the fixed layout id and cast the
 * result.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.DoubleLayerImageView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.SingleLineTextView;

public abstract class ItemEditFunctionBinding extends ViewDataBinding {

    @NonNull
    public final IconFrontView iconFront;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final DoubleLayerImageView doubleLayerImage;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final SingleLineTextView labelText;
    @NonNull
    public final View highlightView;

    /**
     * Assigns each view unchanged, so argument order matters; dividerTop, dividerBottom and
     * highlightView are all plain View, and passing them in the wrong order would swap them with
     * no compile error.
     */
    protected ItemEditFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconFrontView iconFront, View dividerTop, DoubleLayerImageView doubleLayerImage, View dividerBottom
        , SingleLineTextView labelText, View highlightView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFront = iconFront;
        this.dividerTop = dividerTop;
        this.doubleLayerImage = doubleLayerImage;
        this.dividerBottom = dividerBottom;
        this.labelText = labelText;
        this.highlightView = highlightView;
    }
    @NonNull
    public static ItemEditFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root provides layout params; attachToRoot decides whether the new view is also added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemEditFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Delegates to ViewDataBinding.inflateInternal with this class's layout id and narrows the
        // returned binding.
        return (ItemEditFunctionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_edit_function, root, attachToRoot, component);
    }
    @NonNull
    public static ItemEditFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemEditFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false leaves the view unattached and without layout params
        // from any parent.
        return (ItemEditFunctionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_edit_function, null, false, component);
    }
    public static ItemEditFunctionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEditFunctionBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_edit_function through ViewDataBinding's
        // protected bind helper and casts the result.
        return (ItemEditFunctionBinding)bind(component, view, R.layout.item_edit_function);
    }
}
