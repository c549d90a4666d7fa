/*
 * Gives typed access to the views of the dialog_ar_guide layout, plus four observable properties
 * that expressions in that layout can read. Views reach the final fields through the protected
 * constructor that a concrete subclass calls. Properties change only through the abstract setters
 * that the subclass implements, while the getters here just return the protected fields. Callers
 * create instances with the inflate overloads or wrap an existing tree with the bind overloads.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.MTVideoView;
import com.elrovio.widget.PressAutoFitTextView;
import com.elrovio.widget.RatioConnerRelativeLayout;

public abstract class DialogArGuideBinding extends ViewDataBinding {
    @NonNull
    public final PressAutoFitTextView titleLabel;
    @NonNull
    public final RatioConnerRelativeLayout ratioContainer;
    @NonNull
    public final ImageView guideImage;
    @NonNull
    public final PressAutoFitTextView actionText;
    @NonNull
    public final MTVideoView videoView;
    @Bindable
    protected String description;
    /**
     * A Boolean rather than a boolean, so it has three states: null before any value is set, then
     * true or false.
     */
    @Bindable
    protected Boolean guideVisible;
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;

    /**
     * Only the views are passed in; the four properties start as null and are filled later through
     * the setters.
     */
    protected DialogArGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   PressAutoFitTextView titleLabel,
                                   RatioConnerRelativeLayout ratioContainer, ImageView guideImage,
                                   PressAutoFitTextView actionText, MTVideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.ratioContainer = ratioContainer;
        this.guideImage = guideImage;
        this.actionText = actionText;
        this.videoView = videoView;
    }

    /**
     * Abstract, so the concrete subclass decides how the value is stored and how the layout is
     * told to refresh; any of these setters accepts null.
     */
    public abstract void setGuideVisible(@Nullable Boolean guideVisible);

    public abstract void setDescription(@Nullable String description);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    /**
     * Returns the protected field unchanged, which is null until a setter has stored a value, and
     * not what any view currently shows.
     */
    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public Boolean getGuideVisible() {
        // Can return null as well as true or false, so callers that unbox it should check for null
        // first.
        return guideVisible;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @NonNull
    public static DialogArGuideBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null when DataBindingUtil.setDefaultComponent was
        // never called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogArGuideBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
        // Inflates dialog_ar_guide; with a non-null root and attachToRoot false, root only
        // supplies layout parameters.
        return ViewDataBinding.<DialogArGuideBinding>inflateInternal(inflater, R.layout.dialog_ar_guide,
                root, attachToRoot, component);
    }

    @NonNull
    public static DialogArGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogArGuideBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // No parent, so the root element's layout parameters are dropped until the view is
        // attached.
        return ViewDataBinding.<DialogArGuideBinding>inflateInternal(inflater, R.layout.dialog_ar_guide,
                null, false, component);
    }

    public static DialogArGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogArGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the general result of the base bind; the view must be the root of a
        // dialog_ar_guide tree.
        return (DialogArGuideBinding)bind(component, view, R.layout.dialog_ar_guide);
    }
}
