/*
 * Gives typed access to the views of the beauty_submodule_new_bottom_bar layout through a data
 * binding object. A concrete subclass collects the views and passes them to the protected
 * constructor, which sets up ViewDataBinding first and then fills the final fields. The static
 * inflate overloads create a new tree from the layout, and the bind overloads wrap an existing
 * one. The overloads without a component argument supply the default component and delegate.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.PressTextView;

/**
 * The leftButton and rightButton fields share the ImageButton type, so only their names keep them
 * apart.
 */
public abstract class BeautySubmoduleNewBottomBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton leftButton;
    @NonNull
    public final ImageButton rightButton;
    @NonNull
    public final PressTextView confirmText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View dividerView;

    /**
     * Arguments are stored in parameter order; because leftButton and rightButton have the same
     * type, swapping them in the subclass call would still compile.
     */
    protected BeautySubmoduleNewBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 ImageButton leftButton, ImageButton rightButton,
                                                 PressTextView confirmText, TextView titleText,
                                                 View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.confirmText = confirmText;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static BeautySubmoduleNewBottomBarBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root,
                                                             boolean attachToRoot) {
        // Falls back to the default component, which is null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BeautySubmoduleNewBottomBarBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root,
                                                             boolean attachToRoot,
                                                             @Nullable Object component) {
        // When root is non-null and attachToRoot is false, root is used only for layout
        // parameters; the returned binding's root view is then not yet in the hierarchy.
        return ViewDataBinding.<BeautySubmoduleNewBottomBarBinding>inflateInternal(inflater,
                R.layout.beauty_submodule_new_bottom_bar, root, attachToRoot, component);
    }

    @NonNull
    public static BeautySubmoduleNewBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BeautySubmoduleNewBottomBarBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        // Inflates with no parent, so the root element's layout parameters are left out until the
        // view is attached.
        return ViewDataBinding.<BeautySubmoduleNewBottomBarBinding>inflateInternal(inflater,
                R.layout.beauty_submodule_new_bottom_bar, null, false, component);
    }

    public static BeautySubmoduleNewBottomBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BeautySubmoduleNewBottomBarBinding bind(@NonNull View view,
                                                          @Nullable Object component) {
        // Casts the general binding returned by the base bind; the layout id means the view has to
        // be the root of a beauty_submodule_new_bottom_bar tree.
        return (BeautySubmoduleNewBottomBarBinding)bind(component, view, R.layout.beauty_submodule_new_bottom_bar);
    }
}
