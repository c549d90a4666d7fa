/*
 * Adds a close callback and its own builder on top of FeatureFragment. The builder passes every
 * setting on to a FeatureFragment builder and also keeps the purchase listener. It then makes a
 * new dialog that gets that listener and the built fragment's arguments. On dismiss,
 * FeatureFragment's own handling runs first and the close callback after it.
 */
package com.elrovio.widget.dialog;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

/**
 * 付费功能的购买/激励视频解锁弹窗：FeatureFragment 的弹窗，外加工具页使用的别名
 * （商品 id、广告位、示意图、说明、解锁回调）和关闭回调。
 * 购买走计费、解锁走激励视频，都由 FeatureFragment 的 PurchasePromptViewModel 判定。
 */
public class PurchasePromptDialog extends FeatureFragment {

    public interface OnDismissCallback {
        void onDismissed();
    }

    /**
     * Null until set. It is not part of the arguments, so a dialog recreated by the system has no
     * close callback.
     */
    private OnDismissCallback dismissCallback;

    /** 弹窗关闭时回调 */
    public PurchasePromptDialog setListener(OnDismissCallback callback) {
        this.dismissCallback = callback;
        return this;
    }

    /**
     * Same as setListener, under a second name.
     */
    public PurchasePromptDialog setOnDismissCallback(OnDismissCallback callback) {
        return setListener(callback);
    }

    /**
     * Hands the result to FeatureFragment for a host that receives the activity result itself and
     * has to pass it on.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        forwardActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after super.onDismiss, so the callback sees the dialog already dismissed.
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }
    }

    public static class PurchasePromptDialogBuilder {

        private final FeatureFragment.PurchasePromptDialogBuilder builder = new FeatureFragment.PurchasePromptDialogBuilder();
        /**
         * Kept here as well as in the inner builder, because build() has to pass it to the new
         * dialog directly.
         */
        private PurchaseListener listener;

        /**
         * The same listener goes into the inner builder and the field above. Setting it again
         * replaces it in both.
         */
        public PurchasePromptDialogBuilder setListener(PurchaseListener listener) {
            this.listener = listener;
            builder.setListener(listener);
            return this;
        }

        public PurchasePromptDialogBuilder setIapId(@NonNull String iapId) {
            builder.setIapId(iapId);
            return this;
        }

        public PurchasePromptDialogBuilder setAdId(int adId) {
            builder.setAdId(adId);
            return this;
        }

        public PurchasePromptDialogBuilder setFirstFrame(@DrawableRes int firstFrame) {
            builder.setFirstFrame(firstFrame);
            return this;
        }

        public PurchasePromptDialogBuilder setSubtitle(String subtitle) {
            builder.setSubtitle(subtitle);
            return this;
        }

        public PurchasePromptDialogBuilder setOnlineMp4Name(String onlineMp4Name) {
            builder.setOnlineMp4Name(onlineMp4Name);
            return this;
        }

        public PurchasePromptDialogBuilder setVideoPath(String videoPath) {
            builder.setVideoPath(videoPath);
            return this;
        }

        public PurchasePromptDialogBuilder setBeforeBitmapRes(@DrawableRes int res) {
            builder.setBeforeBitmapRes(res);
            return this;
        }

        public PurchasePromptDialogBuilder setAfterBitmapRes(@DrawableRes int res) {
            builder.setAfterBitmapRes(res);
            return this;
        }

        public PurchasePromptDialogBuilder setEnableBlingView(boolean enable) {
            builder.setEnableBlingView(enable);
            return this;
        }

        public PurchasePromptDialog build() {
            PurchasePromptDialog dialog = new PurchasePromptDialog();
            // Only the arguments are taken from the fragment the inner builder makes; that
            // fragment itself is dropped. A build with no setListener call passes a null listener.
            dialog.setListener(listener).setArguments(builder.build().getArguments());
            return dialog;
        }
    }
}
