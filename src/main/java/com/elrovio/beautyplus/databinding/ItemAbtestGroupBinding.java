/*
 * Binds the item_abtest_group layout and carries one data variable, an AbTestItem, alongside final
 * fields for a divider and for title and description texts. A concrete subclass receives the views
 * through the protected constructor and implements setAbTestItem. getAbTestItem only reads the
 * protected field. The factories create or attach the binding through ViewDataBinding, using the
 * default component unless one is given.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.setting.abtest.AbTestItem;

public abstract class ItemAbtestGroupBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    @Bindable
    protected AbTestItem mAbTestItem;

    protected ItemAbtestGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, TextView titleText, TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.descText = descText;
    }

    /**
     * Abstract here, so the concrete subclass decides how storing the item updates the bound
     * views; null is allowed by the annotation.
     */
    public abstract void setAbTestItem(@Nullable AbTestItem abTestItem);

    @Nullable
    public AbTestItem getAbTestItem() {
        // Returns whatever is currently held in the field, or null if nothing has been assigned;
        // it does no binding work itself.
        return mAbTestItem;
    }

    @NonNull
    public static ItemAbtestGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAbtestGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemAbtestGroupBinding>inflateInternal(inflater, R.layout.item_abtest_group, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAbtestGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAbtestGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemAbtestGroupBinding>inflateInternal(inflater, R.layout.item_abtest_group, null, false, component);
    }

    public static ItemAbtestGroupBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAbtestGroupBinding bindView(@NonNull View view,
            @Nullable Object component) {
        return (ItemAbtestGroupBinding)bind(component, view, R.layout.item_abtest_group);
    }
}
