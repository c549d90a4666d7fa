/*
 * Holds typed references to the views of the dialog_ai_beauty_guide layout: a BeautyBlingView, a
 * guide image, the root RelativeLayout and two PressTextView text buttons. Instances come from the
 * inflate overloads, which inflate that layout, or from bindView, which wraps a view already
 * inflated from it. The overloads without a component argument use DataBindingUtil's default
 * component.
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
import com.elrovio.widget.BeautyBlingView;
import com.elrovio.widget.PressTextView;

public abstract class GaldaRixGuideDialogBinding extends ViewDataBinding {

    @NonNull
    public final BeautyBlingView blingView;
    @NonNull
    public final PressTextView confirmText;
    @NonNull
    public final ImageView guideImage;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final PressTextView closeText;

    /**
     * confirmText and closeText are both PressTextView and are bound by position, so exchanging
     * those two arguments compiles but swaps the view each field points at.
     */
    protected GaldaRixGuideDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BeautyBlingView blingView, PressTextView confirmText, ImageView guideImage,
            RelativeLayout rootLayout, PressTextView closeText) {
        // The base class stores _root as the binding root and reserves observer slots for
        // _localFieldCount fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.blingView = blingView;
        this.confirmText = confirmText;
        this.guideImage = guideImage;
        this.rootLayout = rootLayout;
        this.closeText = closeText;
    }

    @NonNull
    public static GaldaRixGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GaldaRixGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, a non-null root still supplies layout parameters for the
        // inflated root view.
        return (GaldaRixGuideDialogBinding)inflateInternal(inflater, R.layout.dialog_ai_beauty_guide, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GaldaRixGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GaldaRixGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Produces a detached tree, so the caller must attach getRoot() where it is to be shown.
        return (GaldaRixGuideDialogBinding)inflateInternal(inflater, R.layout.dialog_ai_beauty_guide, null, false, bindingComponent);
    }

    public static GaldaRixGuideDialogBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GaldaRixGuideDialogBinding bindView(@NonNull View view,
            @Nullable Object bindingComponent) {
        // A view not inflated from dialog_ai_beauty_guide is rejected, as bind looks up the
        // binding by that layout id.
        return (GaldaRixGuideDialogBinding)bind(bindingComponent, view, R.layout.dialog_ai_beauty_guide);
    }
}
