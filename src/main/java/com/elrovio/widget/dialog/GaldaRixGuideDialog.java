/*
 * Inflates a guide dialog that has a start button and a cancel text. Each click goes to the
 * listener the caller set for that view. When no listener is set, the click only dismisses the
 * dialog, allowing state loss.
 */
package com.elrovio.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * AI 美颜首次使用的引导弹窗：“开始”与“取消”两个按钮，点按结果交给调用方设置的监听。
 */
public class GaldaRixGuideDialog extends BaseDialogFragment {

    /**
     * These fields are read at click time, so a listener set after the dialog is shown still takes
     * effect. They are not kept in the arguments, so a recreated dialog has none and falls back to
     * dismissing.
     */
    private View.OnClickListener confirmClickListener;
    private View.OnClickListener cancelClickListener;

    public void setConfirmClickListener(View.OnClickListener listener) {
        this.confirmClickListener = listener;
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        this.cancelClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_ai_beauty_guide, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A set listener replaces the dismiss entirely, so it has to close the dialog itself if
        // the dialog should close.
        view.findViewById(R.id.btn_start).setOnClickListener(v -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(v);
            } else {
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(v);
            } else {
                dismissAllowingStateLoss();
            }
        });
    }
}
