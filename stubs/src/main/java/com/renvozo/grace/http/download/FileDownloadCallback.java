// Stand-in for the maker's HTTP library (com.renvozo.grace.http.download, not served): a download into one file.
package com.renvozo.grace.http.download;

import com.renvozo.grace.http.GraceRequest;

public abstract class FileDownloadCallback {
    private final String filePath;

    public FileDownloadCallback(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public abstract void onDownloadStart(long currentBytes, long totalBytes);

    public abstract void onDownloadProgress(long currentBytes, long totalBytes, long progress);

    public abstract void onDownloadSuccess(long currentBytes, long totalBytes, long progress);

    public abstract void onDownloadFailure(GraceRequest request, int code, Exception e);
}
