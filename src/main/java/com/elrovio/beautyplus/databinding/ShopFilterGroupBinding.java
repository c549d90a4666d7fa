package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CircleImageView;
import com.renvozo.template.bean.FilterGroup;

/**
 * Binding for item_shop_filter_group. The subclass implements setItem and fills the views from the
 * FilterGroup.
 */
public abstract class ShopFilterGroupBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final AutoFitTextView nameText;
    @NonNull
    public final TextView tagText;

    /**
     * Holds the last value given to setItem. It stays null until an item is set.
     */
    @Bindable
    protected FilterGroup item;

    /**
     * titleText, subtitle, badgeText, priceText and tagText are all TextView, and topDivider and
     * bottomDivider are both View. Swapped arguments compile but bind the wrong views.
     */
    protected ShopFilterGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, TextView titleText, ImageView arrow, TextView subtitle
        , CircleImageView avatar, View topDivider, View bottomDivider, TextView badgeText
        , TextView priceText, AutoFitTextView nameText, TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.arrow = arrow;
        this.subtitle = subtitle;
        this.avatar = avatar;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.badgeText = badgeText;
        this.priceText = priceText;
        this.nameText = nameText;
        this.tagText = tagText;
    }

    /**
     * Implementations must store the argument and request a rebind. Null is allowed.
     */
    public abstract void setItem(@Nullable FilterGroup item);

    /**
     * Returns the last item set, or null before the first setItem.
     */
    @Nullable
    public FilterGroup getItem() {
        return item;
    }

    @NonNull
    public static ShopFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form, but with an explicit binding component.
     */
    @NonNull
    @Deprecated
    public static ShopFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShopFilterGroupBinding>inflateInternal(inflater, R.layout.item_shop_filter_group, root, attachToRoot, component);
    }

    @NonNull
    public static ShopFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so no parent layout params are applied.
     */
    @NonNull
    @Deprecated
    public static ShopFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        return ViewDataBinding.<ShopFilterGroupBinding>inflateInternal(inflater, R.layout.item_shop_filter_group, null, false, component);
    }

    public static ShopFilterGroupBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must have been inflated from item_shop_filter_group.
     */
    @Deprecated
    public static ShopFilterGroupBinding bindView(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.bind(component, view, R.layout.item_shop_filter_group);
    }
}
