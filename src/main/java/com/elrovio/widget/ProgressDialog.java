/*
 * Shows a small progress dialog whose image view plays a frame animation while visible. The
 * builder inflates the layout, stores the image view in the dialog and fixes an 80 by 35 dp
 * content size. show starts the animation after the window appears, and onDetachedFromWindow stops
 * it and clears the background. dismiss and show catch any throwable and log it.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elrovio.beautyplus.R;
import com.renvozo.library.util.display.DensityUtils;

public class ProgressDialog extends BaseProgressDialog {
    private static final String TAG = "CommonProgressDialog";
    /**
     * Assigned only by ProgressDialogBuilder.create; a dialog made with a constructor directly
     * leaves it null, and then show and onDetachedFromWindow skip the animation.
     */
    private ImageView imageView;

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ProgressDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        // Skipped when the dialog is not showing; a throwable from the platform dismiss is logged
        // as a warning and not rethrown.
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (Throwable throwable) {
                Log.w(TAG, throwable);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (imageView != null) {
            if (imageView.getBackground() != null) {
                // Expects the background to be the AnimationDrawable that show installed.
                AnimationDrawable ad = (AnimationDrawable) imageView.getBackground();
                ad.stop();
            }
            // Clearing the background lets the next show load a fresh animation drawable.
            imageView.setBackground(null);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void show() {
        try {
            // A second show while visible does nothing, so the animation is not restarted; the
            // background is set only after super.show returns.
            if (!isShowing()) {
                super.show();
                if (imageView != null) {
                    imageView.setBackgroundResource(R.drawable.anim_progress);
                    ((AnimationDrawable) imageView.getBackground()).start();
                }
            }
        } catch (Throwable throwable) {
            Log.w(TAG, throwable);
        }
    }

    public static class ProgressDialogBuilder {
        private Context context;
        private boolean canceledOnTouchOutside;
        private boolean cancelable = true;
        private int themeResId;
        private String message;

        public ProgressDialogBuilder(Context context) {
            this.context = context;
        }

        public ProgressDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ProgressDialogBuilder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public ProgressDialogBuilder setTheme(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        public ProgressDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public ProgressDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ProgressDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A value of zero or less, including when setTheme was never called, falls back to the
            // updateDialog style.
            if (themeResId <= 0) {
                themeResId = R.style.updateDialog;
            }

            ProgressDialog dialog = new ProgressDialog(context, themeResId);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);
            View layout = inflater.inflate(R.layout.dialog_progress, null, false);
            dialog.imageView = layout.findViewById(R.id.imgv_dialog);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(DensityUtils.dp(context, 80), DensityUtils.dp(context, 35)));
            return dialog;
        }
    }
}
