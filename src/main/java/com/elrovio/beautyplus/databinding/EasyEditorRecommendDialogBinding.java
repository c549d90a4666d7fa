/*
 * Binds the dialog_easy_editor_recommend layout: an avatar image, a message text, and confirm and
 * cancel press texts inside a RatioRelativeLayout. Instances are made only through the static
 * factories, because the constructor is protected and the class is abstract. Every factory passes
 * R.layout.dialog_easy_editor_recommend to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.PressTextView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public abstract class EasyEditorRecommendDialogBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatarImage;
    /**
     * The RatioRelativeLayout that holds the rest of the dialog views; other views are reached
     * through their own fields, not through this one.
     */
    @NonNull
    public final RatioRelativeLayout dialogLayout;
    @NonNull
    public final PressTextView confirmButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final PressTextView cancelButton;

    /**
     * Each view argument is stored in the field of the same name; the base constructor takes the
     * component, the root and the count of observed fields.
     */
    protected EasyEditorRecommendDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatarImage, RatioRelativeLayout dialogLayout, PressTextView confirmButton, TextView messageText, PressTextView cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.dialogLayout = dialogLayout;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static EasyEditorRecommendDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EasyEditorRecommendDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (EasyEditorRecommendDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_easy_editor_recommend, root, attachToRoot, component);
    }

    @NonNull
    public static EasyEditorRecommendDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EasyEditorRecommendDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give a dialog view not yet attached anywhere.
        return (EasyEditorRecommendDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_easy_editor_recommend, null, false, component);
    }

    public static EasyEditorRecommendDialogBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EasyEditorRecommendDialogBinding bindView(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from dialog_easy_editor_recommend; it creates no new
        // views.
        return (EasyEditorRecommendDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_easy_editor_recommend);
    }
}
