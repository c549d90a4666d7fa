/*
 * Builds a rating prompt with rate, later and feedback buttons and logs an analytics impression
 * when the dialog gains focus. Builder collects an optional listener for each button and a cancel
 * listener. create then picks a layout by language, sets the button texts and fixes the content
 * width. Rate and later call their listener with BUTTON_RATE or BUTTON_LATER and then dismiss;
 * feedback only calls its listener.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elrovio.beautyplus.R;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.LanguageUtil;
import com.elrovio.widget.dialog.ListenerDialog;
import com.renvozo.library.k.f.g_2;

/**
 * 评分弹框
 */
public class PraiseDialog extends ListenerDialog {

    public PraiseDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Runs on every focus gain, so regaining focus while still shown logs another impression.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            //新增好评弹窗显示量
            MtAnalyticsAgent.trackEvent("old_eva_popup_imp");
        }
    }


    public PraiseDialog(Context context) {
        super(context);
    }

    public interface ButtonClickListener {
        void onClick(DialogInterface dialog, int which);
    }


    /**
     * Passed as the which argument to ButtonClickListener to tell which button was pressed.
     */
    public static final int BUTTON_RATE = 1;
    public static final int BUTTON_LATER = 2;
    public static final int BUTTON_FEEDBACK = 3;

    public static class Builder {

        private Context context;

        private ButtonClickListener rateListener;
        private ButtonClickListener laterListener;
        private ButtonClickListener feedbackListener;

        private DialogInterface.OnCancelListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.cancelListener = onCancelListener;
            return this;
        }

        public Builder setLaterListener(ButtonClickListener listener) {
            this.laterListener = listener;
            return this;
        }

        public Builder setRateListener(ButtonClickListener listener) {
            this.rateListener = listener;
            return this;
        }

        public Builder setFeedbackListener(ButtonClickListener listener) {
            this.feedbackListener = listener;
            return this;
        }

        /**
         * Returns a new dialog on each call. The click handlers read the builder's listener fields
         * at click time, so a button listener set after create still applies. The cancel listener,
         * by contrast, is read only here.
         */
        public PraiseDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final PraiseDialog dialog = new PraiseDialog(context, R.style.updateDialog);
            dialog.setCanceledOnTouchOutside(false);
            View layout = inflater.inflate(R.layout.praise_dialog, null);
            // For the language codes vi, es and tr the older layout replaces the default one. Both
            // layouts must contain bt_rate, bt_later and bt_feedback, because the lookups below
            // are not null-checked.
            if ("vi".equalsIgnoreCase(LanguageUtil.getLanguage(context))
                    || "es".equalsIgnoreCase(LanguageUtil.getLanguage(context))
                    || "tr".equalsIgnoreCase(LanguageUtil.getLanguage(context))) {
                layout = inflater.inflate(R.layout.praise_dialog_old, null);
            }
            Button rateButton = (Button) layout.findViewById(R.id.bt_rate);
            Button laterButton = (Button) layout.findViewById(R.id.bt_later);
            Button feedbackButton = (Button) layout.findViewById(R.id.bt_feedback);
            // When ActivityStateChecker reports an EU user, the feedback button is hidden.
            if (ActivityStateChecker.isEuUser(this.context)) {
                feedbackButton.setVisibility(View.GONE);
            }

            // Only the jp code gets the praise-specific texts for rate and later; the feedback
            // text is the same in both branches.
            if ("jp".equalsIgnoreCase(LanguageUtil.getLanguage(context))) {
                rateButton.setText(context.getString(R.string.praise_rate));
                laterButton.setText(context.getString(R.string.priase_later));
                feedbackButton.setText(context.getString(R.string.praise_feedback));
            } else {
                rateButton.setText(context.getString(R.string.rate));
                laterButton.setText(context.getString(R.string.Later));
                feedbackButton.setText(context.getString(R.string.praise_feedback));
            }

            rateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rateListener != null) {
                        rateListener.onClick(dialog, BUTTON_RATE);
                    }
                    dialog.dismiss();
                }
            });

            laterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (laterListener != null) {
                        laterListener.onClick(dialog, BUTTON_LATER);
                    }
                    dialog.dismiss();
                }
            });

            // Unlike the other two buttons, this one does not dismiss. The feedback listener
            // receives the dialog and decides whether to close it.
            feedbackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (feedbackListener != null) {
                        feedbackListener.onClick(dialog, BUTTON_FEEDBACK);
                    }
                }
            });

            if (cancelListener != null) {
                dialog.setOnCancelListener(cancelListener);
            }

            // Content width is the value g_2.b returns for 300; the height wraps the content.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(new ViewGroup.LayoutParams(g_2.b(context, 300f), ViewGroup.LayoutParams.WRAP_CONTENT)));


            return dialog;
        }
    }
}
