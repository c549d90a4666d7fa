/*
 * Downloads a fixed set of named videos into an app data cache directory and looks them up there.
 * Each name constant is both the key for its remote address and the file name inside the cache, so
 * getCachedPath looks at exactly the path download saves to. One lazily created instance owns a
 * download queue, and requests for an address already downloading or waiting are skipped.
 */
package com.elrovio.camera.beauty;

import android.text.TextUtils;

import androidx.annotation.StringDef;

import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.materialmanager.BpDownloadQueue;
import com.elrovio.materialmanager.DownloadTask;

import java.io.File;

import app.context.AppContextHolder;

import com.renvozo.library.util.net.DeviceUtils;

public class VideoResourceManager {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance.
     */
    private static volatile VideoResourceManager instance;

    private BpDownloadQueue downloader;

    private static final String REMOLD_US_URL = "https://media.example/video/remold_us.mp4";
    private static final String REMOLD_OTHER_URL = "https://media.example/video/remold_other.mp4";
    private static final String REMOVE_WRINKLE_US_URL = "https://media.example/video/remove_wrinkle_us.mp4";
    private static final String REMOLD_WRINKLE_OTHER_URL = "https://media.example/video/remold_wrinkle_other.mp4";
    private static final String RELIGHT_URL = "https://media.example/video/relight.mp4";

    private static String cacheDir;

    public static VideoResourceManager getInstance() {
        if (instance == null) {
            synchronized (VideoResourceManager.class) {
                if (instance == null) {
                    instance = new VideoResourceManager();
                }
            }
        }
        return instance;
    }

    private VideoResourceManager() {
        downloader = new BpDownloadQueue();
    }

    /**
     * 获取缓存视频路径
     *
     * @return 若已经下载视频，返回视频路径；反之，返回空
     */
    public String getCachedPath(@VideoName String video) {
        // Creates the cache directory as a side effect, and returns the path only when the file is
        // present.
        String filePath = ensureCacheDir() + video;
        if (new File(filePath).exists()) {
            return filePath;
        }
        return null;
    }

    private String ensureCacheDir() {
        // The directory path is computed once and kept in a static field; every call recreates the
        // directory if it has gone.
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = PathUtil.ANDROID_DATA_DIR + "/video_beauty/cahce/";
        }
        File cacheDirFile = new File(cacheDir);
        if (!cacheDirFile.exists()) {
            cacheDirFile.mkdirs();
        }
        return cacheDir;
    }

    private void startDownload(String url, String savePath, DownloadCallback callback) {
        // Returns quietly without network, when the address is already downloading or waiting, or
        // when it is empty or null; the callback hears only of success, receiving the path the
        // task reports.
        if (!DeviceUtils.isNetworkAvailable(AppContextHolder.getContext()) || downloader.isDownloading(url) || downloader.isWaiting(url) || TextUtils.isEmpty(url)) {
            return;
        }
        DownloadTask downloadTask = DownloadTask.create(url, savePath)
                .setOnSuccess((t, arg1) -> {
                    if (callback != null) {
                        callback.onDownloaded(arg1);
                    }
                }).setOnFailure((t, arg1) -> {});
        downloader.add(downloadTask);
    }

    public void download(@VideoName String video, DownloadCallback callback) {
        // A name outside the five constants maps to a null address and nothing is downloaded.
        String url = getUrlByName(video);
        String cacheDir = ensureCacheDir();
        String cachePath = cacheDir + video;
        startDownload(url, cachePath, callback);
    }

    private String getUrlByName(String video) {
        switch (video) {
            case VideoName.REMOLD_OTHER:
                return REMOLD_OTHER_URL;
            case VideoName.REMOLD_US:
                return REMOLD_US_URL;
            case VideoName.REMOVE_WRINKLE_US:
                return REMOVE_WRINKLE_US_URL;
            case VideoName.REMOLD_WRINKLE_OTHER:
                return REMOLD_WRINKLE_OTHER_URL;
            case VideoName.RELIGHT:
                return RELIGHT_URL;
        }
        return null;
    }

    public void cancelAll() {
        if (downloader != null) {
            downloader.cancelAll();
        }
    }

    public interface DownloadCallback {
        void onDownloaded(String downloadedPath);
    }

    /**
     * Limits String parameters marked with this annotation to the five file names below.
     */
    @StringDef({VideoName.REMOLD_OTHER, VideoName.REMOLD_US, VideoName.REMOVE_WRINKLE_US,
            VideoName.REMOLD_WRINKLE_OTHER, VideoName.RELIGHT})
    public @interface VideoName {
        String REMOLD_US = "remold_us.mp4";
        String REMOLD_OTHER = "remold_other.mp4";
        String REMOVE_WRINKLE_US = "remove_wrinkle_us.mp4";
        String REMOLD_WRINKLE_OTHER = "remold_wrinkle_other.mp4";
        String RELIGHT = "relight.mp4";
    }
}
