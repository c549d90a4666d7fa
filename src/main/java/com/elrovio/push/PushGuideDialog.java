package com.elrovio.push;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.elrovio.beautyplus.R;

/**
 * A guide dialog in the layout the caller gives: its confirm view (R.id.tv_guide_confirm) and
 * close view (R.id.iv_guide_close) close it and tell the listener.
 */
public class PushGuideDialog extends Dialog {

    public interface OnGuideClickListener {
        void onConfirm();

        void onCancel();
    }

    /** Which guide this is, for the caller's bookkeeping. */
    private final int guideType;
    private OnGuideClickListener listener;

    public PushGuideDialog(Context context, int layoutRes, int guideType) {
        super(context);
        this.guideType = guideType;
        setContentView(layoutRes);
        View confirm = findViewById(R.id.tv_guide_confirm);
        if (confirm != null) {
            confirm.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            });
        }
        View close = findViewById(R.id.iv_guide_close);
        if (close != null) {
            close.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            });
        }
    }

    public int getGuideType() {
        return guideType;
    }

    public void setOnGuideClickListener(OnGuideClickListener listener) {
        this.listener = listener;
    }
}
