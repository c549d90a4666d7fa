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
 * Typed holder for the views of R.layout.activity_new_home. Each public field is one view from
 * that layout. It is set once in the constructor and never reassigned, so a reference stays valid
 * as long as the binding does.
 */
public abstract class NewHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView homeImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View separatorView;
    @NonNull
    public final RoundCornerFrameLayout cornerFrame;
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
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final ImageView iconFourth;
    @NonNull
    public final IconFrontView frontIcon;
    @NonNull
    public final View bottomSpacer;
    @NonNull
    public final LinearGradient gradientView;
    @NonNull
    public final View trailingView;
    @NonNull
    public final RatioRelativeLayout ratioFirst;
    @NonNull
    public final RatioRelativeLayout ratioSecond;
    @NonNull
    public final OutterRecyclerView recyclerList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ConstraintLayout firstContainer;
    @NonNull
    public final ConstraintLayout secondContainer;
    @NonNull
    public final PressAutoFitTextView firstLabel;
    @NonNull
    public final PressAutoFitTextView secondLabel;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final BoldTextView boldText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View middleDivider;
    @NonNull
    public final View bottomDivider;

    /**
     * Only a subclass can call this. Arguments must follow the field order exactly: several share
     * a type (four ImageView icons, three PressImageView, three ConstraintLayout, three divider
     * Views), so a swap still compiles but wires the wrong view.
     */
    protected NewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView homeImage, ConstraintLayout rootLayout, View separatorView,
                             RoundCornerFrameLayout cornerFrame, PressImageView pressImageFirst,
                             LinearLayout bottomBar, PressImageView pressImageSecond,
                             PressImageView pressImageThird, ConstraintLayout topContainer,
                             ImageView iconFirst, ImageView iconSecond, ImageView iconThird,
                             ImageView iconFourth, IconFrontView frontIcon, View bottomSpacer,
                             LinearGradient gradientView, View trailingView,
                             RatioRelativeLayout ratioFirst, RatioRelativeLayout ratioSecond,
                             OutterRecyclerView recyclerList, SwipeRefreshLayout refreshLayout,
                             ConstraintLayout firstContainer, ConstraintLayout secondContainer,
                             PressAutoFitTextView firstLabel, PressAutoFitTextView secondLabel,
                             TextView firstText, TextView secondText, BoldTextView boldText,
                             TextView thirdText, TextView fourthText, View topDivider,
                             View middleDivider, View bottomDivider) {
        // The base class gets the root view and the count of observed local fields before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.homeImage = homeImage;
        this.rootLayout = rootLayout;
        this.separatorView = separatorView;
        this.cornerFrame = cornerFrame;
        this.pressImageFirst = pressImageFirst;
        this.bottomBar = bottomBar;
        this.pressImageSecond = pressImageSecond;
        this.pressImageThird = pressImageThird;
        this.topContainer = topContainer;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.frontIcon = frontIcon;
        this.bottomSpacer = bottomSpacer;
        this.gradientView = gradientView;
        this.trailingView = trailingView;
        this.ratioFirst = ratioFirst;
        this.ratioSecond = ratioSecond;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstText = firstText;
        this.secondText = secondText;
        this.boldText = boldText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Uses the process-wide default binding component. With a non-null root and attachToRoot
     * false, root only supplies layout params and the caller must add the returned view itself.
     */
    @NonNull
    public static NewHomeBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component may be null. It is kept on the binding for binding adapters that need an instance.
     */
    @Deprecated
    @NonNull
    public static NewHomeBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot,
                                         @Nullable Object component) {
        return ViewDataBinding.<NewHomeBinding>inflateInternal(inflater, R.layout.activity_new_home,
                root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so layout_* attributes on the root of activity_new_home have
     * nothing to resolve against until a host adds the view.
     */
    @NonNull
    public static NewHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NewHomeBinding>inflateInternal(inflater, R.layout.activity_new_home,
                null, false, component);
    }

    /**
     * view must be the root of an already inflated activity_new_home. No views are created, only
     * looked up.
     */
    public static NewHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout resolves to this binding class.
        return (NewHomeBinding)bind(component, view, R.layout.activity_new_home);
    }
}
