/*
 * Provides typed, non-null access to the fifteen views of the feedback activity layout: rating
 * bar, text fields, title bar, send button, counters and a stub for a prompt. It also offers
 * static helpers to inflate that layout or bind an existing view. Every helper passes the fixed
 * layout id to the library's ViewDataBinding methods and casts the result to this abstract type.
 * Subclasses fill the fields through the protected constructor. Helpers without a component
 * argument supply DataBindingUtil's default component.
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
 * Typed holder for the views of R.layout.activity_feedback.
 */
public abstract class FeedbackBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView barPrompt;
    /**
     * This field is a ViewStubProxy, not a plain view: it wraps the stub so the prompt's layout is
     * inflated only when requested, and exposes the inflated view once that has happened.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy commttiedPrompt;
    @NonNull
    public final com.elrovio.camera.montage.CustomSeekbar feedBackBar;
    @NonNull
    public final android.widget.EditText feedEmailAddressContent;
    @NonNull
    public final android.widget.TextView feedEmailAddressTitle;
    @NonNull
    public final android.widget.EditText feedEmailContentContent;
    @NonNull
    public final android.widget.TextView feedEmailContentTilte;
    @NonNull
    public final com.elrovio.widget.IconFrontView iconBack;
    @NonNull
    public final android.view.View lineSpace;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mCrashFeedContent;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.TextView sendBtn;
    @NonNull
    public final android.widget.TextView textCount;
    @NonNull
    public final android.widget.RelativeLayout titleBar;
    @NonNull
    public final android.widget.TextView tvSeekbarProgress;

    /**
     * The fields are final and are set once here, in the order the parameters arrive.
     * _localFieldCount goes to the superclass, which uses it to size its tracking of observed
     * fields.
     */
    protected FeedbackBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView barPrompt, androidx.databinding.ViewStubProxy commttiedPrompt, com.elrovio.camera.montage.CustomSeekbar feedBackBar, android.widget.EditText feedEmailAddressContent, android.widget.TextView feedEmailAddressTitle, android.widget.EditText feedEmailContentContent, android.widget.TextView feedEmailContentTilte, com.elrovio.widget.IconFrontView iconBack, android.view.View lineSpace, androidx.constraintlayout.widget.ConstraintLayout mCrashFeedContent, android.widget.FrameLayout rootLayout, android.widget.TextView sendBtn, android.widget.TextView textCount, android.widget.RelativeLayout titleBar, android.widget.TextView tvSeekbarProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barPrompt = barPrompt;
        this.commttiedPrompt = commttiedPrompt;
        this.feedBackBar = feedBackBar;
        this.feedEmailAddressContent = feedEmailAddressContent;
        this.feedEmailAddressTitle = feedEmailAddressTitle;
        this.feedEmailContentContent = feedEmailContentContent;
        this.feedEmailContentTilte = feedEmailContentTilte;
        this.iconBack = iconBack;
        this.lineSpace = lineSpace;
        this.mCrashFeedContent = mCrashFeedContent;
        this.rootLayout = rootLayout;
        this.sendBtn = sendBtn;
        this.textCount = textCount;
        this.titleBar = titleBar;
        this.tvSeekbarProgress = tvSeekbarProgress;
    }

    @NonNull
    public static FeedbackBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot decides whether the inflated root is
        // added to the parent or only takes layout parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library builds the concrete binding registered for activity_feedback, and the cast
        // assumes it extends this class.
        return ViewDataBinding.<FeedbackBaseBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static FeedbackBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, this delegates to the detached variant below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root is not attached and its XML layout parameters are not
        // applied.
        return ViewDataBinding.<FeedbackBaseBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
    }

    public static FeedbackBaseBinding bind(@NonNull View view) {
        // The default component is obtained on each call.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_feedback for the library to build this binding; the
        // cast then narrows the result to this type.
        return (FeedbackBaseBinding)bind(component, view, R.layout.activity_feedback);
    }
}
