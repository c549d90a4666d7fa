/*
 * Exposes the views of R.layout.ar_sanrio_purchase_layout as public final fields and provides the
 * static factories that inflate or bind that layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). They delegate to the deprecated overloads that take the
 * component as an Object, and those pass the fixed layout id to ViewDataBinding. Several field
 * types are custom widgets, such as AutoFitTextView, InfiniteViewPager and RatioRelativeLayout, so
 * the views given to the constructor must be instances of exactly these classes.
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

/**
 * Typed holder for the views of R.layout.ar_sanrio_purchase_layout.
 */
public abstract class ArSanrioPurchaseBinding extends ViewDataBinding {
    @NonNull
    public final com.elrovio.widget.AutoFitTextView tvBuy;
    @NonNull
    public final com.elrovio.widget.AutoFitTextView tvVideo;
    /**
     * A CustomRecyclerView, unlike indicator below, which is a plain RecyclerView; code that needs
     * the custom type must use this field.
     */
    @NonNull
    public final com.elrovio.widget.CustomRecyclerView crvInappInfo;
    @NonNull
    public final com.renvozo.ratiorelativelayout.RatioRelativeLayout rlPager;
    @NonNull
    public final com.elrovio.widget.InfiniteViewPager vpMaterial;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivVideoIcon;
    @NonNull
    public final android.widget.ImageView ivIpLogo;
    @NonNull
    public final com.renvozo.ratiorelativelayout.RatioRelativeLayout rlPurchasePanel;
    /**
     * pbLoading and pbVideoLoading are separate views, so their visibility can be set
     * independently.
     */
    @NonNull
    public final android.widget.ProgressBar pbLoading;
    @NonNull
    public final android.widget.ProgressBar pbVideoLoading;
    @NonNull
    public final com.elrovio.widget.PressTextView ptvRestore;
    @NonNull
    public final android.widget.RelativeLayout rlPurchase;
    @NonNull
    public final android.widget.RelativeLayout rlRvideo;
    @NonNull
    public final android.widget.RelativeLayout rlSubscribe;
    @NonNull
    public final com.renvozo.ratiorelativelayout.RatioRelativeLayout rlContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView indicator;
    @NonNull
    public final com.elrovio.widget.AutoFitTextView subscribe;
    @NonNull
    public final android.view.View vHeaderBg;

    /**
     * Stores each view once, in the same order as the fields above; nothing is checked for null,
     * and the fields cannot be reassigned.
     */
    protected ArSanrioPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount, com.elrovio.widget.AutoFitTextView tvBuy, com.elrovio.widget.AutoFitTextView tvVideo, com.elrovio.widget.CustomRecyclerView crvInappInfo, com.renvozo.ratiorelativelayout.RatioRelativeLayout rlPager, com.elrovio.widget.InfiniteViewPager vpMaterial, android.widget.ImageView ivClose, android.widget.ImageView ivVideoIcon, android.widget.ImageView ivIpLogo, com.renvozo.ratiorelativelayout.RatioRelativeLayout rlPurchasePanel, android.widget.ProgressBar pbLoading, android.widget.ProgressBar pbVideoLoading, com.elrovio.widget.PressTextView ptvRestore, android.widget.RelativeLayout rlPurchase, android.widget.RelativeLayout rlRvideo, android.widget.RelativeLayout rlSubscribe, com.renvozo.ratiorelativelayout.RatioRelativeLayout rlContent, androidx.recyclerview.widget.RecyclerView indicator, com.elrovio.widget.AutoFitTextView subscribe, android.view.View vHeaderBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBuy = tvBuy;
        this.tvVideo = tvVideo;
        this.crvInappInfo = crvInappInfo;
        this.rlPager = rlPager;
        this.vpMaterial = vpMaterial;
        this.ivClose = ivClose;
        this.ivVideoIcon = ivVideoIcon;
        this.ivIpLogo = ivIpLogo;
        this.rlPurchasePanel = rlPurchasePanel;
        this.pbLoading = pbLoading;
        this.pbVideoLoading = pbVideoLoading;
        this.ptvRestore = ptvRestore;
        this.rlPurchase = rlPurchase;
        this.rlRvideo = rlRvideo;
        this.rlSubscribe = rlSubscribe;
        this.rlContent = rlContent;
        this.indicator = indicator;
        this.subscribe = subscribe;
        this.vHeaderBg = vHeaderBg;
    }

    /**
     * With attachToRoot true and a non-null root, the inflated view is added to root. With false,
     * root only provides layout parameters.
     */
    @NonNull
    public static ArSanrioPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation of ar_sanrio_purchase_layout happens only in this overload and in the one below
     * that also takes a component; the others forward to them.
     */
    @Deprecated
    @NonNull
    public static ArSanrioPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ArSanrioPurchaseBinding>inflateInternal(inflater, R.layout.ar_sanrio_purchase_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view's layout_ attributes are ignored until the caller
     * attaches it.
     */
    @NonNull
    public static ArSanrioPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ArSanrioPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ArSanrioPurchaseBinding>inflateInternal(inflater, R.layout.ar_sanrio_purchase_layout, null, false, component);
    }

    /**
     * Binds a view that was already inflated from ar_sanrio_purchase_layout; the layout id passed
     * along is fixed.
     */
    public static ArSanrioPurchaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ArSanrioPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ArSanrioPurchaseBinding)bind(component, view, R.layout.ar_sanrio_purchase_layout);
    }
}
