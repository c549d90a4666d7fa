package com.elrovio.materialmanager;

/**
 * What a {@link DownloadTask} reports while it runs: start, progress in percent, the saved path, or
 * the failure.
 */
public interface DownloadListener {

    void onStart(DownloadTask task);

    void onProgress(DownloadTask task, int progress);

    void onSuccess(DownloadTask task, String path);

    void onError(DownloadTask task, Exception e);
}
