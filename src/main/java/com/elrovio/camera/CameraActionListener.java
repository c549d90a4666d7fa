/*
 * Combines the report-tap callback it inherits with one dismissal callback.
 */
package com.elrovio.camera;

/**
 * 确认页广告弹窗的事件：举报入口（ReportListener）与相机弹窗关闭。
 */
public interface CameraActionListener extends ReportListener {

    void onCameraDialogDismiss();
}
