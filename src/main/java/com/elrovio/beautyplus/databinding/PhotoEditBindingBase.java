/*
 * Declares the abstract binding type for R.layout.activity_selfieconfirm, which exposes the
 * screen's views, including a ViewStubProxy, as public final fields. A generated subclass resolves
 * the views and hands them to the protected constructor once, which stores each one without
 * checking it. The static inflate overloads create the view tree and binding together, and bind
 * wraps a view tree that already exists. All of them end in the library's inflateInternal or bind,
 * with the layout fixed to activity_selfieconfirm, and they cast the result to this type.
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
 * Typed holder for the views of R.layout.activity_selfieconfirm.
 */
public abstract class PhotoEditBindingBase extends ViewDataBinding {
    /**
     * Every field is final and marked NonNull, so the layout is expected to contain each view
     * whenever this binding is built; the fields cannot be reassigned after construction.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout optionContainer;
    @NonNull
    public final android.widget.SeekBar aiBeautySeekBar;
    @NonNull
    public final android.widget.TextView aiBeautyText;
    @NonNull
    public final com.elrovio.widget.IconFrontView backIcon;
    @NonNull
    public final android.widget.LinearLayout backContainer;
    @NonNull
    public final com.elrovio.widget.PressStrokeTextView backText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomBar;
    @NonNull
    public final android.view.View clickMask;
    @NonNull
    public final com.elrovio.widget.IconFrontView editIcon;
    @NonNull
    public final android.widget.LinearLayout editContainer;
    @NonNull
    public final com.elrovio.widget.PressStrokeTextView editText;
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final android.widget.FrameLayout bottomPanel;
    /**
     * Typed as AutoFitTextView, so the layout's view for this field must be of that class or the
     * subclass cast fails.
     */
    @NonNull
    public final com.elrovio.widget.AutoFitTextView ibtnBeautyApply;
    @NonNull
    public final android.widget.TextView ibtnBeautyCancel;
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    public final android.widget.LinearLayout llAiBeautyTips;
    @NonNull
    public final android.widget.LinearLayout buttonsLayout;
    @NonNull
    public final android.widget.ImageView saveBtn;
    @NonNull
    public final com.elrovio.widget.SaveLoadingView saveLoadingView;
    /**
     * This field is a RelativeLayout, so it is one of the views the subclass resolves and passes
     * to the constructor.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.elrovio.widget.IconFrontView shareIcon;
    @NonNull
    public final android.widget.LinearLayout shareContainer;
    @NonNull
    public final android.view.View shareLayer;
    @NonNull
    public final com.elrovio.widget.PressStrokeTextView shareText;
    /**
     * Typed as WaterMarkImageView, so the layout must declare that class for this id.
     */
    @NonNull
    public final com.elrovio.camera.beauty.WaterMarkImageView confirmImageView;
    @NonNull
    public final com.elrovio.widget.PressRelativeLayout startAiBeauty;
    @NonNull
    public final android.widget.TextView tvAiBeautyDebug;
    @NonNull
    public final android.widget.TextView tvAiBeautyTips;
    @NonNull
    public final android.widget.TextView tvBeautyTitle;
    @NonNull
    public final android.widget.TextView tvMontageTip;
    @NonNull
    public final android.widget.LinearLayout tvMontageTipContainer;
    @NonNull
    public final android.widget.TextView tvNatural;
    @NonNull
    public final android.widget.TextView tvPerclein;
    @NonNull
    public final com.elrovio.widget.AutoFitTextView tvProgress;
    @NonNull
    public final android.widget.TextView tvSmooth;
    @NonNull
    public final android.view.View vAiLogo;
    @NonNull
    public final android.view.View vsFilterExplain;
    /**
     * ViewStubProxy holds the stub until it is inflated; callers check isInflated or call
     * getViewStub before using the view it produces.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy waterTipsStub;

    /**
     * The parameter order is fixed, and the subclass must pass its resolved views in exactly this
     * order, because many parameters share a type and a swap would not be caught by the compiler.
     */
    protected PhotoEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout optionContainer, android.widget.SeekBar aiBeautySeekBar, android.widget.TextView aiBeautyText, com.elrovio.widget.IconFrontView backIcon, android.widget.LinearLayout backContainer, com.elrovio.widget.PressStrokeTextView backText, androidx.constraintlayout.widget.ConstraintLayout bottomBar, android.view.View clickMask, com.elrovio.widget.IconFrontView editIcon, android.widget.LinearLayout editContainer, com.elrovio.widget.PressStrokeTextView editText, android.widget.FrameLayout flContainer, android.widget.FrameLayout bottomPanel, com.elrovio.widget.AutoFitTextView ibtnBeautyApply, android.widget.TextView ibtnBeautyCancel, android.widget.ImageView imageView2, android.widget.LinearLayout llAiBeautyTips, android.widget.LinearLayout buttonsLayout, android.widget.ImageView saveBtn, com.elrovio.widget.SaveLoadingView saveLoadingView, android.widget.RelativeLayout rootLayout, com.elrovio.widget.IconFrontView shareIcon, android.widget.LinearLayout shareContainer, android.view.View shareLayer, com.elrovio.widget.PressStrokeTextView shareText, com.elrovio.camera.beauty.WaterMarkImageView confirmImageView, com.elrovio.widget.PressRelativeLayout startAiBeauty, android.widget.TextView tvAiBeautyDebug, android.widget.TextView tvAiBeautyTips, android.widget.TextView tvBeautyTitle, android.widget.TextView tvMontageTip, android.widget.LinearLayout tvMontageTipContainer, android.widget.TextView tvNatural, android.widget.TextView tvPerclein, com.elrovio.widget.AutoFitTextView tvProgress, android.widget.TextView tvSmooth, android.view.View vAiLogo, android.view.View vsFilterExplain, androidx.databinding.ViewStubProxy waterTipsStub) {
        // The base class is set up first with the root view and the count of observable local
        // fields, before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies a constructor argument into the field of the same name, and no
        // argument is checked for null here.
        this.optionContainer = optionContainer;
        this.aiBeautySeekBar = aiBeautySeekBar;
        this.aiBeautyText = aiBeautyText;
        this.backIcon = backIcon;
        this.backContainer = backContainer;
        this.backText = backText;
        this.bottomBar = bottomBar;
        this.clickMask = clickMask;
        this.editIcon = editIcon;
        this.editContainer = editContainer;
        this.editText = editText;
        this.flContainer = flContainer;
        this.bottomPanel = bottomPanel;
        this.ibtnBeautyApply = ibtnBeautyApply;
        this.ibtnBeautyCancel = ibtnBeautyCancel;
        this.imageView2 = imageView2;
        this.llAiBeautyTips = llAiBeautyTips;
        this.buttonsLayout = buttonsLayout;
        this.saveBtn = saveBtn;
        this.saveLoadingView = saveLoadingView;
        this.rootLayout = rootLayout;
        this.shareIcon = shareIcon;
        this.shareContainer = shareContainer;
        this.shareLayer = shareLayer;
        this.shareText = shareText;
        this.confirmImageView = confirmImageView;
        this.startAiBeauty = startAiBeauty;
        this.tvAiBeautyDebug = tvAiBeautyDebug;
        this.tvAiBeautyTips = tvAiBeautyTips;
        this.tvBeautyTitle = tvBeautyTitle;
        this.tvMontageTip = tvMontageTip;
        this.tvMontageTipContainer = tvMontageTipContainer;
        this.tvNatural = tvNatural;
        this.tvPerclein = tvPerclein;
        this.tvProgress = tvProgress;
        this.tvSmooth = tvSmooth;
        this.vAiLogo = vAiLogo;
        this.vsFilterExplain = vsFilterExplain;
        // The stub proxy is stored the same way as the plain views.
        this.waterTipsStub = waterTipsStub;
    }

    @NonNull
    public static PhotoEditBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was registered through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhotoEditBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params; when it is true, the
        // inflated tree is added to root.
        return ViewDataBinding.<PhotoEditBindingBase>inflateInternal(inflater, R.layout.activity_selfieconfirm, root, attachToRoot, component);
    }

    @NonNull
    public static PhotoEditBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhotoEditBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and a false attachToRoot return a detached tree whose root has no parent
        // layout params.
        return ViewDataBinding.<PhotoEditBindingBase>inflateInternal(inflater, R.layout.activity_selfieconfirm, null, false, component);
    }

    public static PhotoEditBindingBase bind(@NonNull View view) {
        // Wraps a view tree that was already inflated from activity_selfieconfirm.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhotoEditBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_selfieconfirm inflation for the library to
        // produce this type, and the result is cast to PhotoEditBindingBase.
        return (PhotoEditBindingBase)bind(component, view, R.layout.activity_selfieconfirm);
    }
}
