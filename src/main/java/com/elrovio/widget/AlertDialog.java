/*
 * Builds a custom alert dialog from values collected by a fluent builder. Each setter on
 * AlertDialogBuilder only stores a field. create then inflates one layout and shows or hides the
 * title, badge, tip icon and two buttons according to those fields. It resizes the remaining
 * button when one is missing, fills the message, attaches the optional dialog listeners and sets a
 * 300dp-wide content view. Each button calls its listener, if one is set, and then dismisses the
 * dialog.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.dialog.ListenerDialog;
import com.renvozo.library.util.display.DensityUtils;

public class AlertDialog extends ListenerDialog {

    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public AlertDialog(Context context) {
        super(context);
    }

    /**
     * Setters only record values and return the builder for chaining. No view is touched until
     * create reads every field, so each call to create yields a new dialog with a freshly inflated
     * layout.
     */
    public static class AlertDialogBuilder {
        private Context context;
        private String title;
        private String message;
        /**
         * Controls the badge view: create makes it VISIBLE when true and GONE when false.
         */
        private boolean showBadge = false;
        /**
         * When true, create shows the tip icon with iconResId, shrinks the message text and gives
         * it 15dp margins.
         */
        private boolean showTips = false;
        /**
         * Used only when message is null, so a plain message set through either setMessage
         * overload takes precedence.
         */
        private SpannableStringBuilder spannableMessage;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Defaults to false, while cancelable defaults to true; create applies both to the dialog
         * before the layout is built.
         */
        private boolean canceledOnTouchOutside;
        /**
         * Loaded into the tip icon only when showTips is true; it stays 0 unless setIcon is
         * called.
         */
        private int iconResId;
        private boolean cancelable = true;
        private DialogInterface.OnDismissListener dismissListener;
        private DialogInterface.OnKeyListener keyListener;
        private DialogInterface.OnCancelListener cancelListener;

        public AlertDialogBuilder(Context context) {
            this.context = context;
        }

        public AlertDialogBuilder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * 显示小图标
         */
        public AlertDialogBuilder setShowTips(boolean showTips) {
            // Pair with setIcon, because create loads iconResId into the tip icon only when this
            // flag is true.
            this.showTips = showTips;
            return this;
        }

        public AlertDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AlertDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AlertDialogBuilder setShowBadge(boolean showBadge) {
            this.showBadge = showBadge;
            return this;
        }

        public AlertDialogBuilder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * A non-null text is what makes create wire the positive button. The listener may be null,
         * in which case a click only dismisses.
         */
        public AlertDialogBuilder setPositiveButton(int positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = (String) context.getText(positiveText);
            this.positiveListener = listener;
            return this;
        }

        /**
         * Stored apart from the plain message and shown only if no plain message was set, whatever
         * the order of the setMessage calls.
         */
        public AlertDialogBuilder setMessage(SpannableStringBuilder stringBuilder) {
            this.spannableMessage = stringBuilder;
            return this;
        }

        public AlertDialogBuilder setNegativeButton(int negativeText, DialogInterface.OnClickListener listener) {
            this.negativeText = (String) context.getText(negativeText);
            this.negativeListener = listener;
            return this;
        }

        public AlertDialogBuilder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public AlertDialogBuilder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        public AlertDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public AlertDialogBuilder setIcon(int resId) {
            this.iconResId = resId;
            return this;
        }

        public AlertDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public AlertDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            this.keyListener = listener;
            return this;
        }

        public AlertDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public AlertDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Every dialog uses the fixed updateDialog style; this builder has no theme setter.
            final AlertDialog dialog = new AlertDialog(context, R.style.updateDialog);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // Inflated with no parent, so the dialog's size comes from the layout params passed to
            // setContentView at the end.
            View layout = inflater.inflate(R.layout.dialog_alert, null, false);
            // A null or empty title hides the title view and gives the message 10dp of top and
            // bottom padding instead.
            if (!TextUtils.isEmpty(title)) {
                ((TextView) layout.findViewById(R.id.title)).setText(title);
            } else {
                ((TextView) layout.findViewById(R.id.title)).setVisibility(View.GONE);
                ((TextView) layout.findViewById(R.id.message)).setPadding(0, DensityUtils.dp(10), 0, DensityUtils.dp(10));
            }
            if (showBadge) {
                layout.findViewById(R.id._ivv_five_tar).setVisibility(View.VISIBLE);
            } else {
                layout.findViewById(R.id._ivv_five_tar).setVisibility(View.GONE);
            }

            if (showTips) {
                ((ImageView) layout.findViewById(R.id.iv_tips_icon)).setImageResource(iconResId);
                layout.findViewById(R.id.iv_tips_icon).setVisibility(View.VISIBLE);
                // The cast to LinearLayout.LayoutParams below requires the message view's parent
                // in dialog_alert to be a LinearLayout.
                TextView view = layout.findViewById(R.id.message);
                // 14f is in scaled pixels, the default unit of setTextSize(float).
                view.setTextSize(14f);
                LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) view.getLayoutParams());
                params.setMargins(DensityUtils.dp(15f), DensityUtils.dp(15f), DensityUtils.dp(15f), DensityUtils.dp(15f));
                view.setLayoutParams(params);
            } else {
                layout.findViewById(R.id.iv_tips_icon).setVisibility(View.GONE);
            }
            // set the confirm button
            if (positiveText != null) {
                ((Button) layout.findViewById(R.id.btn_positive))
                        .setText(positiveText);
                layout.findViewById(R.id.btn_positive)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The listener runs before dismiss, so it still sees a showing
                                // dialog; dismiss happens whether or not a listener was set.
                                if (positiveListener != null) {
                                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                                }
                                dialog.dismiss();
                            }
                        });
            } else {
                // Without positive text the negative button is hidden. The positive button keeps
                // its layout text, gets no click listener from this builder and is given a fixed
                // 200 by 40 dp size.
                layout.findViewById(R.id.btn_negative).setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp(context, 200), DensityUtils.dp(context, 40));
                layout.findViewById(R.id.btn_positive).setLayoutParams(params);
            }
            // set the cancel button
            if (negativeText != null) {
                ((Button) layout.findViewById(R.id.btn_negative))
                        .setText(negativeText);
                layout.findViewById(R.id.btn_negative)
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                if (negativeListener != null)
                                    negativeListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                dialog.dismiss();
                            }
                        });
            } else {
                // Without negative text the positive button gets its own background and a 200 by
                // 45 dp size. If both texts are null, both else branches run, and this later 45dp
                // height replaces the 40dp set above.
                layout.findViewById(R.id.btn_negative).setVisibility(View.GONE);
                layout.findViewById(R.id.btn_positive).setBackgroundResource(R.drawable.dialog_ok_btn_bg);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(DensityUtils.dp(context, 200), DensityUtils.dp(context, 45));
                layout.findViewById(R.id.btn_positive).setLayoutParams(params2);
            }

            // A plain message wins over the spannable one; if neither is set, the message view
            // keeps whatever the layout supplies.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            } else {
                if (spannableMessage != null) {
                    ((TextView) layout.findViewById(R.id.message)).setText(spannableMessage);
                }
            }

            // Each listener is set only when non-null; otherwise the dialog keeps its own default.
            if (dismissListener != null) {
                dialog.setOnDismissListener(dismissListener);
            }

            if (keyListener != null) {
                dialog.setOnKeyListener(keyListener);
            }

            if (cancelListener != null) {
                dialog.setOnCancelListener(cancelListener);
            }

            // The content is 300dp wide and wraps its height; the outer LayoutParams copies the
            // width and height of the inner one.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp(context, 300), ViewGroup.LayoutParams.WRAP_CONTENT)));
            return dialog;
        }
    }
}
