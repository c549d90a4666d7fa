/*
 * Gives typed access to the views of the activity_new_home layout through a data binding object,
 * even though the class name does not match the layout name. The class is abstract: a concrete
 * subclass finds each view and passes it to the protected constructor. That constructor sets up
 * ViewDataBinding with the root and observable field count, then stores every view in a final
 * field. Callers get an instance from an inflate overload, which builds a new tree from
 * activity_new_home, or a bind overload, which wraps a tree that already exists. The overloads
 * without a component argument supply the default component and delegate to the longer ones.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrovio.beautymain.widget.RoundCornerFrameLayout;
import com.elrovio.beautyplus.R;
import com.elrovio.home.OutterRecyclerView;
import com.elrovio.widget.BoldTextView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.LinearGradient;
import com.elrovio.widget.PressAutoFitTextView;
import com.elrovio.widget.PressImageView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

/**
 * View fields are public and final, so any holder of the binding reads them directly; several
 * share a type, such as the three PressImageView fields, the four ConstraintLayout fields and the
 * three divider Views, so only the names keep them apart.
 */
public abstract class NewHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView homeImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View separatorView;
    @NonNull
    public final RoundCornerFrameLayout cvPremium;
    @NonNull
    public final PressImageView pressImageFirst;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final PressImageView pressImageSecond;
    @NonNull
    public final PressImageView pressImageThird;
    @NonNull
    public final ConstraintLayout topContainer;
    @NonNull
    public final ImageView ivDiamond;
    @NonNull
    public final ImageView ivHomeLogoBeta;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final ImageView iconFourth;
    @NonNull
    public final IconFrontView viewSetting;
    @NonNull
    public final View bottomSpacer;
    @NonNull
    public final LinearGradient mGradientView;
    @NonNull
    public final View miniappRedPoint;
    @NonNull
    public final RatioRelativeLayout ratioFirst;
    @NonNull
    public final RatioRelativeLayout rrlAdsort;
    @NonNull
    public final OutterRecyclerView rvContent;
    @NonNull
    public final SwipeRefreshLayout srlRoot;
    @NonNull
    public final ConstraintLayout subcribeBanner;
    @NonNull
    public final ConstraintLayout titleBar;
    @NonNull
    public final PressAutoFitTextView tvGoAlbum;
    @NonNull
    public final PressAutoFitTextView tvGoMini;
    @NonNull
    public final TextView tvMiniAppMessage;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final BoldTextView tvPremium;
    @NonNull
    public final TextView tvPremiumOffCollapse;
    @NonNull
    public final TextView tvPremiumOffExpand;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View middleDivider;
    @NonNull
    public final View bottomDivider;

    /**
     * Each argument is assigned to the field of the same name in parameter order. With many
     * same-typed neighbours, for example tvPremiumOffCollapse and tvPremiumOffExpand or
     * topDivider, middleDivider and bottomDivider, a subclass call with two arguments swapped
     * would compile and wire the wrong views.
     */
    protected NewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView homeImage, ConstraintLayout rootLayout, View separatorView,
                             RoundCornerFrameLayout cvPremium, PressImageView pressImageFirst,
                             LinearLayout bottomBar, PressImageView pressImageSecond,
                             PressImageView pressImageThird, ConstraintLayout topContainer,
                             ImageView ivDiamond, ImageView ivHomeLogoBeta, ImageView iconThird,
                             ImageView iconFourth, IconFrontView viewSetting, View bottomSpacer,
                             LinearGradient mGradientView, View miniappRedPoint,
                             RatioRelativeLayout ratioFirst, RatioRelativeLayout rrlAdsort,
                             OutterRecyclerView rvContent, SwipeRefreshLayout srlRoot,
                             ConstraintLayout subcribeBanner, ConstraintLayout titleBar,
                             PressAutoFitTextView tvGoAlbum, PressAutoFitTextView tvGoMini,
                             TextView tvMiniAppMessage, TextView secondText, BoldTextView tvPremium,
                             TextView tvPremiumOffCollapse, TextView tvPremiumOffExpand, View topDivider,
                             View middleDivider, View bottomDivider) {
        // Java requires the base constructor first; it takes the binding component, the root view
        // and the number of observable local fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned only after the base constructor returns, and each is set exactly
        // once because they are final.
        this.homeImage = homeImage;
        this.rootLayout = rootLayout;
        this.separatorView = separatorView;
        this.cvPremium = cvPremium;
        this.pressImageFirst = pressImageFirst;
        this.bottomBar = bottomBar;
        this.pressImageSecond = pressImageSecond;
        this.pressImageThird = pressImageThird;
        this.topContainer = topContainer;
        this.ivDiamond = ivDiamond;
        this.ivHomeLogoBeta = ivHomeLogoBeta;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.viewSetting = viewSetting;
        this.bottomSpacer = bottomSpacer;
        this.mGradientView = mGradientView;
        this.miniappRedPoint = miniappRedPoint;
        this.ratioFirst = ratioFirst;
        this.rrlAdsort = rrlAdsort;
        this.rvContent = rvContent;
        this.srlRoot = srlRoot;
        this.subcribeBanner = subcribeBanner;
        this.titleBar = titleBar;
        this.tvGoAlbum = tvGoAlbum;
        this.tvGoMini = tvGoMini;
        this.tvMiniAppMessage = tvMiniAppMessage;
        this.secondText = secondText;
        this.tvPremium = tvPremium;
        this.tvPremiumOffCollapse = tvPremiumOffCollapse;
        this.tvPremiumOffExpand = tvPremiumOffExpand;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    public static NewHomeBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which is null unless
        // DataBindingUtil.setDefaultComponent installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewHomeBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot,
                                         @Nullable Object component) {
        // The layout id is activity_new_home, not a name derived from the class; with a non-null
        // root and attachToRoot false, root supplies only layout parameters.
        return ViewDataBinding.<NewHomeBinding>inflateInternal(inflater, R.layout.activity_new_home,
                root, attachToRoot, component);
    }

    @NonNull
    public static NewHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent-less form; it reads the default component at each call rather than caching it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root means the root element's layout parameters are not applied until the view is
        // attached, for example through setContentView.
        return ViewDataBinding.<NewHomeBinding>inflateInternal(inflater, R.layout.activity_new_home,
                null, false, component);
    }

    /**
     * Wraps a view tree already inflated from activity_new_home instead of inflating a new one.
     */
    public static NewHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the general type, hence the cast; because activity_new_home is the
        // id passed, the view must be the root of that layout's tree.
        return (NewHomeBinding)bind(component, view, R.layout.activity_new_home);
    }
}
