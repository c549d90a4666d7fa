/*
 * One-method listener; CameraActionListener extends it with a dismissal callback.
 */
package com.elrovio.camera;

import android.view.View;

/**
 * 广告弹窗上"举报"入口的点击，adView 为被举报的广告视图。
 */
public interface ReportListener {
    void clickReportCenter(View adView);
}
