/*
 * Collects the views of the layout_selfie_confirm screen into final fields. These include a
 * ConstraintLayout root and preview area, ratio-sized top and bottom bars, text labels, icon
 * views, frames and dividers, a watermark image, a save-loading view, a seek bar, and a
 * ViewStubProxy for a stub inflated on demand. A screen obtains the binding through inflate, which
 * creates the views, or through bind for a view already inflated from that layout. It then reads
 * and updates the views via these fields. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that carry
 * R.layout.layout_selfie_confirm.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.beauty.WaterMarkImageView;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.PressRelativeLayout;
import com.elrovio.widget.PressStrokeTextView;
import com.elrovio.widget.SaveLoadingView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class SelfieConfirmLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout selfieConfirmRoot;

    @NonNull
    public final AutoFitTextView fitTitleText;

    @NonNull
    public final IconFrontView cancelIcon;

    @NonNull
    public final AutoFitTextView confirmLabel;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final IconFrontView rightIcon;

    @NonNull
    public final PressRelativeLayout pressLayout;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView hintImage;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final IconFrontView leftIcon;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final WaterMarkImageView watermarkImage;

    @NonNull
    public final LinearLayout actionBar;

    /**
     * bottomRatioLayout and bottomBarLayout are both RatioRelativeLayout, as is topRatioLayout.
     * They are told apart only by their position in the constructor call: the eighth, twelfth and
     * twenty-fifth view arguments.
     */
    @NonNull
    public final RatioRelativeLayout bottomRatioLayout;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final LinearLayout extraLayout;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final RatioRelativeLayout bottomBarLayout;

    @NonNull
    public final SaveLoadingView saveLoading;

    @NonNull
    public final ConstraintLayout previewLayout;

    @NonNull
    public final PressStrokeTextView subtitleText;

    @NonNull
    public final PressStrokeTextView footerText;

    @NonNull
    public final RatioRelativeLayout topRatioLayout;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final PressStrokeTextView titleText;

    @NonNull
    public final TextView subCaptionText;

    @NonNull
    public final TextView secondText;

    /**
     * The proxy wraps a ViewStub. Its root and binding are only available after the stub is
     * inflated, which isInflated() reports.
     */
    @NonNull
    public final ViewStubProxy stubProxy;

    @NonNull
    public final SeekBar seekBar;

    /**
     * Forty-two views are matched to fields only by argument position, in an order unrelated to
     * the field declarations. Many share a type: ten TextViews, four LinearLayouts, four plain
     * Views, three each of IconFrontView, PressStrokeTextView and RatioRelativeLayout, and two
     * each of ConstraintLayout, FrameLayout, ImageView and AutoFitTextView. Swapping two arguments
     * of the same type compiles and silently binds each field to the other view, so caller order
     * and parameter order must stay in step.
     */
    protected SelfieConfirmLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout selfieConfirmRoot, SeekBar seekBar, TextView leftText, TextView rightText, IconFrontView leftIcon, LinearLayout actionBar, PressStrokeTextView footerText, RatioRelativeLayout topRatioLayout, ConstraintLayout previewLayout, View firstDivider, IconFrontView rightIcon, RatioRelativeLayout bottomRatioLayout, PressStrokeTextView subtitleText, FrameLayout leftFrame, FrameLayout rightFrame, AutoFitTextView fitTitleText, TextView subCaptionText, ImageView thumbnailImage, LinearLayout buttonLayout, LinearLayout extraLayout, RelativeLayout overlayLayout, ImageView hintImage, SaveLoadingView saveLoading, IconFrontView cancelIcon, RatioRelativeLayout bottomBarLayout, View bottomDivider, PressStrokeTextView titleText, WaterMarkImageView watermarkImage, Space spacer, PressRelativeLayout pressLayout, TextView hintText, TextView thirdText, TextView counterText, TextView fourthText, LinearLayout toolbarLayout, TextView captionText, TextView firstText, AutoFitTextView confirmLabel, TextView secondText, View dividerView, View secondDivider, ViewStubProxy stubProxy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selfieConfirmRoot = selfieConfirmRoot;
        this.seekBar = seekBar;
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftIcon = leftIcon;
        this.actionBar = actionBar;
        this.footerText = footerText;
        this.topRatioLayout = topRatioLayout;
        this.previewLayout = previewLayout;
        this.firstDivider = firstDivider;
        this.rightIcon = rightIcon;
        this.bottomRatioLayout = bottomRatioLayout;
        this.subtitleText = subtitleText;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.fitTitleText = fitTitleText;
        this.subCaptionText = subCaptionText;
        this.thumbnailImage = thumbnailImage;
        this.buttonLayout = buttonLayout;
        this.extraLayout = extraLayout;
        this.overlayLayout = overlayLayout;
        this.hintImage = hintImage;
        this.saveLoading = saveLoading;
        this.cancelIcon = cancelIcon;
        this.bottomBarLayout = bottomBarLayout;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.watermarkImage = watermarkImage;
        this.spacer = spacer;
        this.pressLayout = pressLayout;
        this.hintText = hintText;
        this.thirdText = thirdText;
        this.counterText = counterText;
        this.fourthText = fourthText;
        this.toolbarLayout = toolbarLayout;
        this.captionText = captionText;
        this.firstText = firstText;
        this.confirmLabel = confirmLabel;
        this.secondText = secondText;
        this.dividerView = dividerView;
        this.secondDivider = secondDivider;
        this.stubProxy = stubProxy;
    }

    @NonNull
    public static SelfieConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelfieConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_selfie_confirm under root when one is given. With attachToRoot false,
        // root only supplies layout params. With true, the tree is added to root at once.
        return ViewDataBinding.<SelfieConfirmLayoutBinding>inflateInternal(inflater, R.layout.layout_selfie_confirm, root, attachToRoot, component);
    }

    @NonNull
    public static SelfieConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelfieConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the returned root is detached, so the caller must add
        // getRoot() to a container itself.
        return ViewDataBinding.<SelfieConfirmLayoutBinding>inflateInternal(inflater, R.layout.layout_selfie_confirm, null, false, component);
    }

    public static SelfieConfirmLayoutBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component, which is
        // null unless one was set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelfieConfirmLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is typed Object here. The library rejects a non-null value that is not a
        // DataBindingComponent, and otherwise returns a binding that is cast to this type.
        return (SelfieConfirmLayoutBinding)bind(component, view, R.layout.layout_selfie_confirm);
    }
}
