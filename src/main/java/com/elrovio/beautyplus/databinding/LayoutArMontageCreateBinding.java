/*
 * Typed binding for the layout_ar_montage_create layout that keeps a PressImageView and a
 * RelativeLayout as final fields. inflateLayout builds a new tree from the layout and bindLayout
 * wraps an existing one. Both forward DataBindingUtil.getDefaultComponent() when the caller names
 * no component, so a default set once applies to every call that omits it.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.PressImageView;

public abstract class LayoutArMontageCreateBinding extends ViewDataBinding {

    @NonNull
    public final PressImageView pressImage;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * The super call runs before the two views are stored, letting ViewDataBinding set up its root
     * and observer slots first.
     */
    protected LayoutArMontageCreateBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, PressImageView pressImage,
                                           RelativeLayout relativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pressImage = pressImage;
        this.relativeLayout = relativeLayout;
    }

    @NonNull
    public static LayoutArMontageCreateBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent and attachToParent false, the root gets parent's layout params
        // but is not added to it.
        return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutArMontageCreateBinding inflateLayout(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<LayoutArMontageCreateBinding>inflateInternal(inflater, R.layout.layout_ar_montage_create, parent, attachToParent, component);
    }

    @NonNull
    public static LayoutArMontageCreateBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutArMontageCreateBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Neither a parent nor an attach step here, so the returned root is detached.
        return ViewDataBinding.<LayoutArMontageCreateBinding>inflateInternal(inflater, R.layout.layout_ar_montage_create, null, false, component);
    }

    public static LayoutArMontageCreateBinding bindLayout(@NonNull View view) {
        // Uses the default component; the view must already be a root of layout_ar_montage_create.
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutArMontageCreateBinding bindLayout(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id matching this binding type.
        return (LayoutArMontageCreateBinding)bind(component, view, R.layout.layout_ar_montage_create);
    }
}
