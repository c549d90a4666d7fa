/*
 * Downloads and unzips style packages through one shared instance per process. startDownload skips
 * styles already queued, running or unzipping and enqueues a DownloadTask into a BpDownloadQueue.
 * It tracks each style's state both on the StyleInfo and in a progress map keyed by style id that
 * outlives any listener. The values used are 0 for idle or failed, 1 to 100 for percent, 102 while
 * unzipping and 103 once the files are ready. A single listener receives progress, success and
 * failure, and setting a new one replaces the old.
 */
package com.elrovio.camera.lookwheel;

import com.elrovio.materialmanager.BpDownloadQueue;
import com.elrovio.materialmanager.DownloadTask;
import com.elrovio.statistics.AnalyticsAgent;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.k.g.b_2;
import com.renvozo.library.k.h.a_2;

import app.material.MaterialUtils;

import java.util.HashMap;

public class StyleDownloadManager {
    private static volatile StyleDownloadManager instance;

    interface StyleDownloadListener {

        void onDownloadProgress(StyleInfo styleInfo);

        void onDownloadSuccess(StyleInfo styleInfo);

        void onDownloadFailed(StyleInfo styleInfo);
    }

    private HashMap<String, Integer> downloadProgressMap = new HashMap<>(16);

    private BpDownloadQueue downloadManager = new BpDownloadQueue();

    private StyleDownloadListener listener;

    public static StyleDownloadManager getInstance() {
        if (instance == null) {
            // Double-checked locking on a class object; the volatile field makes the created
            // instance visible to other threads.
            synchronized (LookWheelPreferences.class) {
                if (instance == null) {
                    instance = new StyleDownloadManager();
                }
            }
        }

        return instance;
    }

    private StyleDownloadManager() {

    }

    public HashMap<String, Integer> getDownloadProgressMap() {
        return downloadProgressMap;
    }

    public void startDownload(StyleInfo styleInfo) {
        // 无网络时直接回调失败
        if (!a_2.a(BaseApplication.getApplication())) {
            if (listener != null) {
                listener.onDownloadFailed(styleInfo);
            }

            return;
        }

        // Duplicate requests are dropped while the URL is queued or running, or while the style is
        // being unzipped.
        if (downloadManager.isRunning(styleInfo.getOnlieEffectUrl()) || downloadManager.isWaiting(styleInfo.getOnlieEffectUrl())
                || isDownloading(styleInfo.getStyleId())) {
            return;
        }

        AnalyticsAgent.trackEventKeyValue("selfiestyles_material_download_req", "风格素材ID", styleInfo.getStyleId());

        // The archive is saved as ROOT_PATH plus the id and .zip, e.g. 20003.zip, and is then
        // unzipped into ROOT_PATH.
        DownloadTask downloadTask = DownloadTask.create(styleInfo.getOnlieEffectUrl(), StyleInfo.ROOT_PATH + styleInfo.getStyleId() + ".zip")
                .setOnSuccessListener((DownloadTask.OnSuccessListener) (task, zipPath) -> {
                    // Set to 102 before unzipping so isDownloading rejects a second request during
                    // that step.
                    styleInfo.setDownloadProgress(StyleInfo.DOWNLOAD_AND_ZIPING);
                    downloadProgressMap.put(styleInfo.getStyleId(), StyleInfo.DOWNLOAD_AND_ZIPING);

                    // On success the style is flagged in LookWheelPreferences and marked 103; if
                    // unzipping fails, progress returns to 0 and the listener gets
                    // onDownloadFailed.
                    if (MaterialUtils.unzipFile(zipPath, StyleInfo.ROOT_PATH)) {
                        styleInfo.setDownloadProgress(StyleInfo.DOWNLOAD_AND_ZIP_OK);
                        LookWheelPreferences.markStyleFileOk(styleInfo.getStyleId());
                        downloadProgressMap.put(styleInfo.getStyleId(), StyleInfo.DOWNLOAD_AND_ZIP_OK);

                        AnalyticsAgent.trackEventKeyValue("selfiestyles_material_download_suc", "风格素材ID", styleInfo.getStyleId());
                        if (listener != null) {
                            listener.onDownloadSuccess(styleInfo);
                        }
                    } else {
                        styleInfo.setDownloadProgress(0);
                        downloadProgressMap.put(styleInfo.getStyleId(), 0);
                        if (listener != null) {
                            listener.onDownloadFailed(styleInfo);
                        }
                    }
                    b_2.d(zipPath);
                })
                .setOnProgressListener((task, currentLength, totalLength) -> {
                    // Example: 512 of 2048 bytes gives 25. Results of 0 or 1 are raised to 1 so a
                    // started download never reads as idle 0.
                    int percent = (int) (currentLength * 1f / totalLength * 100);
                    percent = percent <= 1 ? 1 : percent;
                    styleInfo.setDownloadProgress(percent);
                    downloadProgressMap.put(styleInfo.getStyleId(), percent);
                    if (listener != null) {
                        listener.onDownloadProgress(styleInfo);
                    }
                })
                .setOnErrorListener((DownloadTask.OnErrorListener) (task, e) -> {
                    // Progress is reset to 0 before both callbacks run, so listeners see the idle
                    // value.
                    styleInfo.setDownloadProgress(0);
                    downloadProgressMap.put(styleInfo.getStyleId(), 0);
                    if (listener != null) {
                        listener.onDownloadProgress(styleInfo);
                        listener.onDownloadFailed(styleInfo);
                    }
                });

        downloadManager.enqueue(downloadTask);

        // Set to 1 right after enqueueing so the style leaves the idle 0 state immediately and the
        // listener hears about it.
        styleInfo.setDownloadProgress(1);
        downloadProgressMap.put(styleInfo.getStyleId(), 1);
        if (listener != null) {
            listener.onDownloadProgress(styleInfo);
        }
    }

    private boolean isDownloading(String id) {
        Integer downloadingProgress = downloadProgressMap.get(id);
        // Only the unzipping state counts here; the download phase is caught by the queue checks
        // in startDownload.
        return downloadingProgress != null && downloadingProgress == StyleInfo.DOWNLOAD_AND_ZIPING;
    }

    public void setDownloadListener(StyleDownloadListener styleDownloadListener) {
        this.listener = styleDownloadListener;
    }
}
