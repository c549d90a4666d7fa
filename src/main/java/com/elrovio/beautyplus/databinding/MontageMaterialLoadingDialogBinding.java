/*
 * Gives typed access to the views of the dialog_montage_material_loading layout: a preview image,
 * a Lottie loading animation, two RelativeLayout containers and a message text. The inflate
 * overloads inflate that layout, and bindView wraps a view already inflated from it. Each path
 * reaches ViewDataBinding's helpers with that same layout id, and the overloads without a
 * component supply DataBindingUtil's default component. Fields are final and assigned once.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrovio.beautyplus.R;

public abstract class MontageMaterialLoadingDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPreview;
    /**
     * Nothing in this class starts or stops this animation; whoever holds the binding controls it.
     */
    @NonNull
    public final LottieAnimationView lavLoading;
    /**
     * Declared as a RelativeLayout, so only container members can be reached through this field.
     */
    @NonNull
    public final RelativeLayout ivCancel;
    @NonNull
    public final RelativeLayout flPreview;
    @NonNull
    public final TextView messageText;

    /**
     * Arguments bind by position. ivCancel and flPreview are both RelativeLayout, so
     * exchanging them compiles but attaches the fields to the wrong containers.
     */
    protected MontageMaterialLoadingDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivPreview, LottieAnimationView lavLoading,
            RelativeLayout ivCancel, RelativeLayout flPreview, TextView messageText) {
        // The base class keeps _root as the binding's root view and reserves observer slots for
        // _localFieldCount fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPreview = ivPreview;
        this.lavLoading = lavLoading;
        this.ivCancel = ivCancel;
        this.flPreview = flPreview;
        this.messageText = messageText;
    }

    @NonNull
    public static MontageMaterialLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot true adds the tree to root; false only takes
        // root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MontageMaterialLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MontageMaterialLoadingDialogBinding)inflateInternal(inflater, R.layout.dialog_montage_material_loading, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MontageMaterialLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MontageMaterialLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and unattached, so the caller must place getRoot() into a
        // container.
        return (MontageMaterialLoadingDialogBinding)inflateInternal(inflater, R.layout.dialog_montage_material_loading, null, false, bindingComponent);
    }

    public static MontageMaterialLoadingDialogBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MontageMaterialLoadingDialogBinding bindView(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must come from a dialog_montage_material_loading inflation, since bind is keyed
        // by that layout id.
        return (MontageMaterialLoadingDialogBinding)bind(bindingComponent, view, R.layout.dialog_montage_material_loading);
    }
}
