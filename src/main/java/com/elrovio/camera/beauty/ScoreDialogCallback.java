/*
 * Dialog listener holding only its owner; confirming with any score, cancelling and dismissing all
 * finish the owning SelfieConfirmActivity.
 */
package com.elrovio.camera.beauty;

import android.content.Context;

import com.elrovio.widget.dialog.CommonDialog;

/**
 * 保存后的评分/AI 效果弹窗：提交、取消或关闭后都离开确认页。
 */
class ScoreDialogCallback implements CommonDialog.CommonDialogListener {

    final SelfieConfirmActivity owner;

    ScoreDialogCallback(SelfieConfirmActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(Context context, int score) {
        owner.finish();
    }

    @Override
    public void onCancel() {
        owner.finish();
    }

    @Override
    public void onDismiss() {
        owner.finish();
    }
}
