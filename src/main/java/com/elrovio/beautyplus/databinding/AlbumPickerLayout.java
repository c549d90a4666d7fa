/*
 * Exposes the views of R.layout.activity_my_page_album as 33 public final fields, including a
 * ViewStubProxy for a panel that is inflated only on demand. It also supplies the static inflate
 * and bind entry points that produce a binding for that layout. The overloads without a component
 * argument look up DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * which pass the fixed layout id to ViewDataBinding. The constructor is protected and takes every
 * view already cast, so a layout change that adds, drops or retypes a view must be matched in its
 * parameter list and in whatever subclass supplies the views.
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
 * Typed holder for the views of R.layout.activity_my_page_album.
 */
public abstract class AlbumPickerLayout extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout bucketContainer;
    @NonNull
    public final android.widget.FrameLayout albumSelectorContent;
    @NonNull
    public final android.widget.CheckBox bucketToggle;
    @NonNull
    public final android.widget.RelativeLayout adContainer;
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final com.elrovio.widget.PressTextView shareCountText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout shareLinkBar;
    @NonNull
    public final android.widget.ImageView ivAnimate;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.ImageButton moreButton;
    @NonNull
    public final android.widget.ImageView puzzleEntryIcon;
    @NonNull
    public final android.widget.ImageView puzzleGuideArrow;
    @NonNull
    public final android.widget.LinearLayout bucketTip;
    @NonNull
    public final android.widget.FrameLayout llBottomContainer;
    @NonNull
    public final android.widget.LinearLayout emptyView;
    @NonNull
    public final android.widget.LinearLayout puzzleEntry;
    /**
     * This field's type comes from a library package outside this app's widget set, so the layout
     * and this declared type must name the same class.
     */
    @NonNull
    public final com.renvozo.hwbusinesskit.core.widget.NativeAdView adContentView;
    @NonNull
    public final com.elrovio.widget.PressImageView removeAdButton;
    @NonNull
    public final android.widget.RelativeLayout puzzleGuide;
    @NonNull
    public final android.widget.RelativeLayout rlFunction;
    @NonNull
    public final com.elrovio.widget.CompatShadowToolBar titleLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.elrovio.widget.CommonScrollbar fastScroller;
    /**
     * A Space draws nothing; it is exposed so its size or placement can be read or changed.
     */
    @NonNull
    public final android.widget.Space spCompareTipsRight;
    @NonNull
    public final com.elrovio.widget.PressImageView selectAllButton;
    @NonNull
    public final android.widget.TextView tvEmpty;
    @NonNull
    public final android.view.View bucketMask;
    @NonNull
    public final android.widget.TextView tvPuzzle;
    @NonNull
    public final android.widget.TextView tvPuzzleTip;
    @NonNull
    public final com.elrovio.widget.PressTextView deleteButton;
    @NonNull
    public final android.view.View vAnimateBg;
    /**
     * Holds the ViewStub until it is inflated, and the panel's views are reachable only through
     * this proxy. Its root and binding are null before inflation, so check isInflated() or set an
     * OnInflateListener before touching them.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy puzzlePanelStub;

    /**
     * The parameter order decides which view lands in which field. Every argument is stored as
     * given, with no null check, and the fields cannot be reassigned afterwards.
     */
    protected AlbumPickerLayout(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout bucketContainer, android.widget.FrameLayout albumSelectorContent, android.widget.CheckBox bucketToggle, android.widget.RelativeLayout adContainer, android.widget.FrameLayout flContainer, com.elrovio.widget.PressTextView shareCountText, androidx.constraintlayout.widget.ConstraintLayout shareLinkBar, android.widget.ImageView ivAnimate, android.widget.ImageButton backButton, android.widget.ImageView closeButton, android.widget.ImageButton moreButton, android.widget.ImageView puzzleEntryIcon, android.widget.ImageView puzzleGuideArrow, android.widget.LinearLayout bucketTip, android.widget.FrameLayout llBottomContainer, android.widget.LinearLayout emptyView, android.widget.LinearLayout puzzleEntry, com.renvozo.hwbusinesskit.core.widget.NativeAdView adContentView, com.elrovio.widget.PressImageView removeAdButton, android.widget.RelativeLayout puzzleGuide, android.widget.RelativeLayout rlFunction, com.elrovio.widget.CompatShadowToolBar titleLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.elrovio.widget.CommonScrollbar fastScroller, android.widget.Space spCompareTipsRight, com.elrovio.widget.PressImageView selectAllButton, android.widget.TextView tvEmpty, android.view.View bucketMask, android.widget.TextView tvPuzzle, android.widget.TextView tvPuzzleTip, com.elrovio.widget.PressTextView deleteButton, android.view.View vAnimateBg, androidx.databinding.ViewStubProxy puzzlePanelStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bucketContainer = bucketContainer;
        this.albumSelectorContent = albumSelectorContent;
        this.bucketToggle = bucketToggle;
        this.adContainer = adContainer;
        this.flContainer = flContainer;
        this.shareCountText = shareCountText;
        this.shareLinkBar = shareLinkBar;
        this.ivAnimate = ivAnimate;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.moreButton = moreButton;
        this.puzzleEntryIcon = puzzleEntryIcon;
        this.puzzleGuideArrow = puzzleGuideArrow;
        this.bucketTip = bucketTip;
        this.llBottomContainer = llBottomContainer;
        this.emptyView = emptyView;
        this.puzzleEntry = puzzleEntry;
        this.adContentView = adContentView;
        this.removeAdButton = removeAdButton;
        this.puzzleGuide = puzzleGuide;
        this.rlFunction = rlFunction;
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
        this.fastScroller = fastScroller;
        this.spCompareTipsRight = spCompareTipsRight;
        this.selectAllButton = selectAllButton;
        this.tvEmpty = tvEmpty;
        this.bucketMask = bucketMask;
        this.tvPuzzle = tvPuzzle;
        this.tvPuzzleTip = tvPuzzleTip;
        this.deleteButton = deleteButton;
        this.vAnimateBg = vAnimateBg;
        this.puzzlePanelStub = puzzlePanelStub;
    }

    /**
     * Passing attachToRoot true with a non-null root adds the inflated tree to root at once. With
     * false, root only supplies layout parameters for the layout's root view.
     */
    @NonNull
    public static AlbumPickerLayout inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed as Object. This overload and the one below that also takes a
     * component are the only ones that call inflateInternal; the other inflate variants end in
     * them.
     */
    @Deprecated
    @NonNull
    public static AlbumPickerLayout inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlbumPickerLayout>inflateInternal(inflater, R.layout.activity_my_page_album, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the inflater ignores the layout_ attributes on the layout's
     * root, and the caller must attach the returned root view itself.
     */
    @NonNull
    public static AlbumPickerLayout inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlbumPickerLayout inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AlbumPickerLayout>inflateInternal(inflater, R.layout.activity_my_page_album, null, false, component);
    }

    /**
     * For a view that was already inflated from activity_my_page_album. The layout id passed along
     * is fixed, and the result is cast to this type.
     */
    public static AlbumPickerLayout bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlbumPickerLayout bind(@NonNull View view, @Nullable Object component) {
        return (AlbumPickerLayout)bind(component, view, R.layout.activity_my_page_album);
    }
}
