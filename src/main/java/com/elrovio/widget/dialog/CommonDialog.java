/*
 * Builds a rating dialog entirely in code from a CommonDialogBuilder. The builder collects texts,
 * flags and a listener, and create resolves string resources. The private constructor then lays
 * out a vertical column: close button, optional image, texts, five star labels, submit button and
 * an optional not-now button. Star taps set score, which starts at the last star. Submit checks
 * the network when asked, calls the four submit callbacks with the score and dismisses. Each close
 * path goes through dismiss, so onDismiss follows it.
 */
package com.elrovio.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrovio.beautyplus.R;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.ImageLoader;

import app.ui.widget.toast.ToastUtil;

/**
 * 评分/确认对话框：标题、正文、副标题、可选图标，五个星级，提交按钮，可选的“以后再说”和关闭按钮。
 * The listener hears the chosen score (0 to 4) on submit, the skip, the close and the dismiss.
 */
public class CommonDialog extends Dialog {

    /**
     * Callbacks of the dialog. Implementations override the ones they need; the dialog calls every
     * method of a group: submit (with the score), skip, close, dismiss.
     */
    public interface CommonDialogListener {
        // submit, with the chosen score (0 to 4)
        default void onSubmit(Context context, int score) { }
        /**
         * All four submit methods receive the same context and score back to back, so overriding
         * several repeats the work.
         */
        default void onConfirm(Context context, int score) { }
        default void onClick(Context context, int score) { }
        default void onPositiveClick(Context context, int score) { }

        // "not now"
        default void onNotNow() { }
        /**
         * Called only by the not-now button, together with onNotNow and onCancel. Back presses and
         * outside taps don't reach it.
         */
        default void onNegativeClick() { }
        default void onCancel() { }

        // close button
        default void onCloseClick() { }

        /**
         * Fired by the dismiss listener after submit, close, not now or a cancel.
         */
        default void onDismiss() { }

        /**
         * Fired by the show listener each time the dialog is shown.
         */
        default void onShow() { }
    }

    private static final int STARS = 5;
    private static final int STAR_ON = 0xFFFB5986;
    private static final int STAR_OFF = 0xFFCCCCCC;

    private final CommonDialogBuilder builder;
    /**
     * Starts at index 4, so all five stars are lit when the dialog first appears.
     */
    private int score = STARS - 1;
    /**
     * Filled by buildContent before its closing selectScore call, which reads every entry.
     */
    private final TextView[] stars = new TextView[STARS];
    private Button submitButton;

    private CommonDialog(Context context, CommonDialogBuilder builder) {
        super(context, R.style.common_a_b_dialog);
        this.builder = builder;
        // Content is built here, so builder fields changed after create don't affect this dialog.
        setContentView(buildContent(context));
        setOnShowListener(d -> {
            if (builder.listener != null) {
                builder.listener.onShow();
            }
        });
        setOnDismissListener(d -> {
            if (builder.listener != null) {
                builder.listener.onDismiss();
            }
        });
        if (getWindow() != null) {
            // A transparent window background lets only the white root show.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private View buildContent(Context context) {
        // Sizes below are dp times density. At density 3, the 16dp padding is 48px.
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * d);
        root.setPadding(pad, pad, pad, pad);

        TextView close = new TextView(context);
        close.setText("✕");
        close.setTextColor(0xFF666666);
        close.setOnClickListener(v -> {
            if (builder.listener != null) {
                builder.listener.onCloseClick();
            }
            dismiss();
        });
        LinearLayout.LayoutParams closeLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeLp.gravity = Gravity.END;
        root.addView(close, closeLp);

        ImageView image = new ImageView(context);
        if (builder.iconRes != 0) {
            image.setImageResource(builder.iconRes);
            root.addView(image);
        } else if (isUrl(builder.secondaryText)) {
            ImageLoader.with(context).load(builder.secondaryText).into(image);
            root.addView(image, new LinearLayout.LayoutParams((int) (240 * d), (int) (120 * d)));
        }

        addText(root, builder.title, 17, true);
        addText(root, builder.content, 14, false);
        addText(root, builder.subtitle, 12, false);

        LinearLayout starRow = new LinearLayout(context);
        starRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < STARS; i++) {
            final int index = i;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(28);
            star.setPadding((int) (4 * d), 0, (int) (4 * d), 0);
            star.setOnClickListener(v -> selectScore(index));
            stars[i] = star;
            starRow.addView(star);
        }
        root.addView(starRow);

        submitButton = new Button(context);
        // secondaryText becomes the label only when it is non-empty and not a URL. "Rate" would
        // label the button, while a URL goes to the image and the button shows the platform OK
        // string.
        submitButton.setText(!TextUtils.isEmpty(builder.secondaryText) && !isUrl(builder.secondaryText)
                ? builder.secondaryText : context.getString(android.R.string.ok));
        submitButton.setBackgroundResource(R.drawable.dialog_ok_btn_bg);
        submitButton.setTextColor(Color.WHITE);
        submitButton.setOnClickListener(v -> submit());
        root.addView(submitButton, new LinearLayout.LayoutParams((int) (220 * d), (int) (40 * d)));

        // Without skippable there is no not-now button, so onNotNow, onNegativeClick and onCancel
        // are never called.
        if (builder.skippable) {
            Button notNow = new Button(context);
            notNow.setText(android.R.string.cancel);
            notNow.setBackgroundResource(R.drawable.dialog_cancel_btn_bg);
            notNow.setOnClickListener(v -> {
                if (builder.listener != null) {
                    builder.listener.onNotNow();
                    builder.listener.onNegativeClick();
                    builder.listener.onCancel();
                }
                // Callbacks run before dismiss, so onDismiss comes after them.
                dismiss();
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (220 * d), (int) (40 * d));
            lp.topMargin = (int) (8 * d);
            root.addView(notNow, lp);
        }
        // Colours the starting stars. It needs the stars and submitButton to exist already.
        selectScore(score);
        return root;
    }

    private static boolean isUrl(String text) {
        return text != null && (text.startsWith("http://") || text.startsWith("https://"));
    }

    private static void addText(LinearLayout root, String text, int sp, boolean bold) {
        // A null or empty text adds no view, so a missing title, content or subtitle leaves no
        // gap.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView tv = new TextView(root.getContext());
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(0xFF222222);
        tv.setGravity(Gravity.CENTER);
        if (bold) {
            tv.setTypeface(tv.getTypeface(), android.graphics.Typeface.BOLD);
        }
        root.addView(tv);
    }

    private void selectScore(int index) {
        score = index;
        for (int i = 0; i < STARS; i++) {
            // Lights the tapped star and every star before it. Tapping the third star (index 2)
            // lights three and sets score to 2.
            stars[i].setTextColor(i <= index ? STAR_ON : STAR_OFF);
            stars[i].setSelected(i <= index);
        }
        // With highlighted set, any star tap enables submit. This method has no path that disables
        // it.
        if (builder.highlighted && submitButton != null) {
            submitButton.setEnabled(true);
        }
    }

    /** The chosen score, 0 (one star) to 4 (five stars). */
    public int getScore() {
        return score;
    }

    private void submit() {
        Context context = getContext();
        // Returns before any callback or dismiss, so the listener hears nothing.
        if (builder.needsNetwork && !DeviceUtils.isNetworkAvailable(context)) {
            ToastUtil.show(R.string.error_network);
            return;
        }
        if (builder.listener != null) {
            builder.listener.onSubmit(context, score);
            builder.listener.onConfirm(context, score);
            builder.listener.onClick(context, score);
            builder.listener.onPositiveClick(context, score);
        }
        // Dismiss follows the callbacks, so onDismiss is heard last.
        dismiss();
    }

    public static class CommonDialogBuilder {
        private String title;
        private String content;
        private String subtitle;
        private String secondaryText;
        private int iconRes;
        private boolean needsNetwork;
        private boolean skippable;
        private boolean highlighted;
        private CommonDialogListener listener;

        /**
         * Resolved only in create, and only when no string was given. For example, setTitle("A")
         * followed by setTitle(R.string.x) still shows "A".
         */
        private int titleRes;
        private int contentRes;

        public CommonDialogBuilder setTitle(String title) { this.title = title; return this; }
        public CommonDialogBuilder setTitle(int resId) { this.titleRes = resId; return this; }
        public CommonDialogBuilder setContent(String content) { this.content = content; return this; }
        public CommonDialogBuilder setContent(int resId) { this.contentRes = resId; return this; }
        public CommonDialogBuilder setSubtitle(String subtitle) { this.subtitle = subtitle; return this; }
        /** The subtitle from a string resource; 0 leaves it out. */
        public CommonDialogBuilder setSubtitle(int subtitleRes) { this.subtitle = subtitleRes == 0 ? null : com.elrovio.util.ResourceUtils.getString(subtitleRes); return this; }
        /** Button text, or an image URL shown above the texts. */
        public CommonDialogBuilder setSecondaryText(String text) { this.secondaryText = text; return this; }
        public CommonDialogBuilder setIcon(int resId) { this.iconRes = resId; return this; }
        /** Submitting needs a network connection; without one a toast says so and the dialog stays. */
        public CommonDialogBuilder setNeedsNetwork(boolean needsNetwork) { this.needsNetwork = needsNetwork; return this; }
        /** Adds the "not now" button. */
        public CommonDialogBuilder setSkippable(boolean skippable) { this.skippable = skippable; return this; }
        public CommonDialogBuilder setHighlighted(boolean highlighted) { this.highlighted = highlighted; return this; }
        public CommonDialogBuilder setListener(CommonDialogListener listener) { this.listener = listener; return this; }

        /**
         * Each call builds a new dialog from the current fields. It writes the resolved title and
         * content back into the builder, so resource ids set afterwards no longer apply.
         */
        public CommonDialog create(Context context) {
            if (title == null && titleRes != 0) {
                title = context.getString(titleRes);
            }
            if (content == null && contentRes != 0) {
                content = context.getString(contentRes);
            }
            return new CommonDialog(context, this);
        }

        public CommonDialog build(Context context) {
            // Identical to create.
            return create(context);
        }
    }
}
