/*
 * Binds the shop filter group item layout. It holds eleven views, including a hot-area
 * FrameLayout, download, premium and try-now buttons, a download progress image, an avatar, texts
 * and two dividers, plus a bindable FilterGroup. A concrete subclass implements setItem to store
 * the group and update the views, and getItem returns what was last stored. The static inflate
 * overloads inflate item_shop_filter_group. bindView attaches a binding to an already inflated
 * view. The overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one.
 */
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

public abstract class ShopFilterGroupBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout btnHotArea;
    @NonNull
    public final TextView downloadBtn;
    @NonNull
    public final ImageView downloadProgress;
    @NonNull
    public final TextView filterCount;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView indicatorName;
    @NonNull
    public final TextView priceText;
    /**
     * premiumBtn is an AutoFitTextView, unlike the other text fields.
     */
    @NonNull
    public final AutoFitTextView premiumBtn;
    @NonNull
    public final TextView tryNowBtn;

    /**
     * Written by the subclass's setItem and read by getItem; it is null until the first setItem
     * call.
     */
    @Bindable
    protected FilterGroup mItem;

    /**
     * downloadBtn, filterCount, indicatorName, priceText and tryNowBtn are all TextView, and topDivider and
     * bottomDivider are both View. Swapped arguments compile but bind the wrong views.
     */
    protected ShopFilterGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout btnHotArea, TextView downloadBtn, ImageView downloadProgress, TextView filterCount
        , CircleImageView avatar, View topDivider, View bottomDivider, TextView indicatorName
        , TextView priceText, AutoFitTextView premiumBtn, TextView tryNowBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHotArea = btnHotArea;
        this.downloadBtn = downloadBtn;
        this.downloadProgress = downloadProgress;
        this.filterCount = filterCount;
        this.avatar = avatar;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.indicatorName = indicatorName;
        this.priceText = priceText;
        this.premiumBtn = premiumBtn;
        this.tryNowBtn = tryNowBtn;
    }

    /**
     * A list adapter calls this per row, typically followed by executePendingBindings so the views
     * update before the row is shown.
     */
    public abstract void setItem(@Nullable FilterGroup item);

    @Nullable
    public FilterGroup getItem() {
        // Returns null if setItem was never called or was called with null.
        return mItem;
    }

    @NonNull
    public static ShopFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one has been set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShopFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the item to root. With false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ShopFilterGroupBinding>inflateInternal(inflater, R.layout.item_shop_filter_group, root, attachToRoot, component);
    }

    @NonNull
    public static ShopFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShopFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams, and the
        // caller must attach the view.
        return ViewDataBinding.<ShopFilterGroupBinding>inflateInternal(inflater, R.layout.item_shop_filter_group, null, false, component);
    }

    public static ShopFilterGroupBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopFilterGroupBinding bindView(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_shop_filter_group for the result to be this binding
        // type.
        return (ShopFilterGroupBinding)ViewDataBinding.bind(component, view, R.layout.item_shop_filter_group);
    }
}
