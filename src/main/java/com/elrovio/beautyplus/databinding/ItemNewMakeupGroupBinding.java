/*
 * Typed binding for the item_new_makeup_group layout that holds four views: an IconFrontView, a
 * RelativeLayout, an AutoFitTextView and an ImageView named useTip. New trees come from the
 * inflateLayout overloads and existing roots are wrapped by the bindLayout overloads. Every
 * overload without a component forwards DataBindingUtil.getDefaultComponent() to its counterpart,
 * which calls ViewDataBinding.inflateInternal or bind with the item_new_makeup_group layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;

public abstract class ItemNewMakeupGroupBinding extends ViewDataBinding {

    @NonNull
    public final IconFrontView iconFront;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final AutoFitTextView autoFitText;

    /**
     * Like the other fields, useTip is declared non-null, so callers reach the view directly
     * without a null check.
     */
    @NonNull
    public final ImageView useTip;

    /**
     * The four views arrive in a fixed order after the three bookkeeping arguments. Because their
     * types all differ, a mismatched argument order does not compile.
     */
    protected ItemNewMakeupGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconFrontView iconFront, RelativeLayout relativeLayout, AutoFitTextView autoFitText
        , ImageView useTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFront = iconFront;
        this.relativeLayout = relativeLayout;
        this.autoFitText = autoFitText;
        this.useTip = useTip;
    }

    @NonNull
    public static ItemNewMakeupGroupBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable
                                                          ViewGroup parent, boolean attachToParent) {
        // Defaults the component only; parent and attachToParent pass through unchanged.
        return inflateLayout(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewMakeupGroupBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable
                                                          ViewGroup parent, boolean attachToParent, @Nullable Object
                                                                  component) {
        // An explicit component is handed to inflateInternal, which casts it to
        // DataBindingComponent, so other object types fail there.
        return ViewDataBinding.<ItemNewMakeupGroupBinding>inflateInternal(inflater, R.layout.item_new_makeup_group, parent, attachToParent, component);
    }

    @NonNull
    public static ItemNewMakeupGroupBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewMakeupGroupBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object
            component) {
        // With no parent, the root's layout_* attributes have no container to apply to until the
        // caller adds getRoot() somewhere.
        return ViewDataBinding.<ItemNewMakeupGroupBinding>inflateInternal(inflater, R.layout.item_new_makeup_group, null, false, component);
    }

    public static ItemNewMakeupGroupBinding bindLayout(@NonNull View view) {
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewMakeupGroupBinding bindLayout(@NonNull View view, @Nullable Object component) {
        // Returns the binding for view, looked up by the item_new_makeup_group layout id and cast
        // to this type.
        return (ItemNewMakeupGroupBinding)bind(component, view, R.layout.item_new_makeup_group);
    }
}
