/*
 * Builds a progress dialog in code: a message, a horizontal 0–100 bar and a cancel button in a
 * white vertical column. Both the cancel button and the back key cancel the dialog, and the
 * dialog's own cancel listener passes the cancel on to whatever listener setCloseListener set
 * last. A tap outside does not close it.
 */
package com.elrovio.comic.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 素材下载进度框：提示文字、0-100 的进度条和关闭按钮。关闭按钮与返回键都会回调关闭监听。
 */
public class ArLoadingDialog extends Dialog {

    private final TextView messageView;
    private final ProgressBar progressBar;
    private DialogInterface.OnCancelListener closeListener;

    public ArLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        // 16dp converted to pixels, for example 32px at density 2.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        messageView = new TextView(context);
        messageView.setTextColor(Color.BLACK);
        root.addView(messageView);

        // The horizontal style draws a bar that follows setProgress; with a max of 100, the
        // progress is a percentage.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Button closeButton = new Button(context);
        closeButton.setText(android.R.string.cancel);
        // cancel rather than dismiss, so the cancel listener below runs.
        closeButton.setOnClickListener(v -> cancel());
        root.addView(closeButton);

        setContentView(root);
        setCanceledOnTouchOutside(false);
        // Looks the listener up at cancel time, so setCloseListener can be called after
        // construction; with no listener, cancelling only closes the dialog.
        setOnCancelListener(dialog -> {
            if (closeListener != null) {
                closeListener.onCancel(dialog);
            }
        });
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * ProgressBar keeps the value within 0 and its max of 100.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setCloseListener(DialogInterface.OnCancelListener listener) {
        this.closeListener = listener;
    }
}
