/*
 * Ties a download task to a material request: getListener returns that request's task listener, so
 * the task's start, progress, success and error go to the request. With no request set, it returns
 * null.
 */
package com.elrovio.materialmanager.download.e;

import androidx.annotation.Nullable;

import com.elrovio.materialmanager.DownloadListener;
import com.elrovio.materialmanager.download.d.BaseMaterialRequest;

/**
 * A download that belongs to a material request: it reports to that request.
 */
public class DownloadTask extends com.elrovio.materialmanager.DownloadTask {

    @Nullable
    private BaseMaterialRequest request;

    public DownloadTask(String url, String path) {
        super(url, path);
    }

    public void setRequest(@Nullable BaseMaterialRequest request) {
        this.request = request;
    }

    @Nullable
    @Override
    protected DownloadListener getListener() {
        return request == null ? null : request.getTaskListener();
    }
}
