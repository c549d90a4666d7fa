/*
 * Uploads a batch of images one at a time, then turns the returned URLs into one share link.
 * startUpload queues existing files, first shrinking any whose longer edge exceeds 4300 pixels
 * into a temporary JPEG. Each finished upload records its URL and starts the next. When the queue
 * is empty, submitShareLink posts the URL list and delivers the link with a language suffix.
 * Static queue, results and current path are shared by the single instance, and volatile flags
 * coordinate with cancel() and retryUpload() from other threads. A ShareListener receives
 * progress, success or failure.
 */
package app.sharelink;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import app.context.AppContextHolder;

import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.FileUploader;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.countrylocation.util.NameHash;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.library.util.io.MediaScanner;
import com.renvozo.template.api.APIException;
import com.renvozo.template.api.ApiCallback;
import com.renvozo.template.api.manager.ApiClient;
import com.renvozo.template.bean.ErrorBean;
import com.renvozo.template.bean.ShareLinkBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShareLinkUploader {
    private final static String TAG = "i";
    private static final String UPLOAD_HOST = app.net.ApiClient.getHost();
    // 限制图片的宽或高不大于4300，分享链接不上传原图
    private static final float MAX_EDGE = 4300f;
    private static final String TEMP_SHARE_DIR = "/tempShareLinkPath/";
    /**
     * Files still to upload, in order, with index 0 next; continueUpload puts a failed file back
     * at index 0.
     */
    private static CopyOnWriteArrayList<String> pendingPaths = new CopyOnWriteArrayList<>();
    /**
     * URLs returned so far; its size drives progress and tells continueUpload whether every file
     * is done.
     */
    private static CopyOnWriteArrayList<String> uploadedUrls = new CopyOnWriteArrayList<>();
    private static final HashMap<String, String> LANGUAGE_MAP = new HashMap<>(32);
    /**
     * True from startUpload until success, failure, cancel or an empty batch; while it is true,
     * startUpload refuses a second batch.
     */
    private volatile boolean uploading;
    private volatile boolean cancelled;
    /**
     * File being uploaded, kept after a failure so retryUpload can queue it again.
     */
    private static String currentPath;
    /**
     * Number of files queued by the last startUpload; it is the divisor for progress and the
     * target for continueUpload.
     */
    private int totalCount;
    private ShareListener listener;
    private static ShareLinkUploader instance;

    private ShareLinkUploader() {
        LANGUAGE_MAP.put("zh-CN", "zh-Hans"); //中文简体
        LANGUAGE_MAP.put("zh-TW", "tw-Hant"); //中文繁体
        LANGUAGE_MAP.put("en", "en"); //英语
        LANGUAGE_MAP.put("ja", "ja"); //日语
        LANGUAGE_MAP.put("ko", "ko"); //韩语
        LANGUAGE_MAP.put("th", "th"); //泰语
        LANGUAGE_MAP.put("id", "id"); //印度尼西亚
        LANGUAGE_MAP.put("de", "de"); //德语
        LANGUAGE_MAP.put("es", "es"); //西班牙语
        LANGUAGE_MAP.put("fr", "fr"); //法语
        LANGUAGE_MAP.put("it", "it"); //意大利语
        LANGUAGE_MAP.put("pt", "pt"); //葡萄牙语
        LANGUAGE_MAP.put("vi", "vi"); //越南语
        LANGUAGE_MAP.put("tr", "tr"); //土耳其语
        LANGUAGE_MAP.put("ru", "ru"); //俄语
    }

    /**
     * Does nothing when no URL was uploaded. The URLs go as one "pics" parameter holding an array
     * string; URLs a and b give ["a","b"].
     */
    private void submitShareLink() {
        if (uploadedUrls.size() > 0) {
            HashMap<String, Object> params = new HashMap<>(4);
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            for (int i = 0; i < uploadedUrls.size(); i++) {
                sb.append("\"");
                sb.append(uploadedUrls.get(i));
                if (i == uploadedUrls.size() - 1) {
                    sb.append("\"");
                } else {
                    sb.append("\",");
                }
            }
            sb.append("]");
            params.put("pics", sb.toString());

            String url = ServerUrls.INSTANCE.getSetSharePicsUrl();

            ApiClient.getInstance().post(url, params, null, new ApiCallback<ShareLinkBean>() {
                @Override
                public void onSuccess(int statusCode, ShareLinkBean bean) {
                    Debug.log(TAG, "---final process--->" + bean.url);

                    // A cancel during the post only clears the uploading flag; no listener is
                    // called.
                    if (cancelled) {
                        uploading = false;
                        return;
                    }
                    if (!TextUtils.isEmpty(bean.url)) {
                        notifyProgress(100);
                        // 100 is reported only here, since per-file progress stops at 95.
                        notifySuccess(bean.url + "&language=" + resolveLanguage());
                    } else {
                        notifyFailure("fail on final process : url wrong");
                    }
                }

                @Override
                public void onApiError(ErrorBean errorBean) {
                    notifyFailure("fail on final process : postAPIError :" + errorBean.getResponse());
                }

                @Override
                public void onException(APIException e) {
                    notifyFailure("fail on final process : postException :" + e.getResponse());
                }
            });
        }
    }

    /**
     * 生成唯一标识：UUID + GID + 当前时间戳
     */
    private static String generateUniqueKey() {
        return UUID.randomUUID().toString() + AnalyticsAgent.getEventPrefix() + System.currentTimeMillis();
    }

    /**
     * Chinese maps to zh-Hans only for country CN and to tw-Hant for every other region. Other
     * mapped languages pass through, and any unmapped language falls back to the "es" entry.
     */
    private String resolveLanguage() {
        Configuration cfg = AppContextHolder.getContext().getResources().getConfiguration();
        Locale locale = cfg.locale;
        String language = locale.getLanguage();
        if (language.equals("zh")) {
            if (locale.getCountry().equals("CN")) {
                return LANGUAGE_MAP.get("zh-CN");
            } else {
                return LANGUAGE_MAP.get("zh-TW");
            }
        } else {
            if (LANGUAGE_MAP.containsKey(language)) {
                return LANGUAGE_MAP.get(language);
            } else {
                return LANGUAGE_MAP.get("es");
            }
        }
    }


    public static ShareLinkUploader getInstance() {
        if (instance == null) {
            synchronized (ShareLinkUploader.class) {
                if (instance == null) {
                    instance = new ShareLinkUploader();
                }
            }
        }
        return instance;
    }

    /**
     * If every queued file already has a URL, only the final post is retried. Otherwise the failed
     * file goes back to the front of the queue and uploading resumes on a background task. With no
     * current path, nothing happens.
     */
    private void continueUpload() {
        if (uploadedUrls.size() == totalCount) {
            submitShareLink();
        } else if (!TextUtils.isEmpty(currentPath)) {
            pendingPaths.add(0, currentPath);
            TaskExecutor.execute(new NamedTask("retryUpload") {
                @Override
                public void runTask() {
                    uploadNext();
                }
            });
        }
    }

    /**
     * Clears the queue, results and listener but not the cancelled flag, which stays set until the
     * next startUpload.
     */
    private void reset() {
        uploading = false;
        currentPath = null;
        pendingPaths.clear();
        uploadedUrls.clear();
        listener = null;
    }

    @WorkerThread
    private boolean uploadNext() {
        if (pendingPaths.size() > 0) {
            uploading = true;
            currentPath = pendingPaths.remove(0);
            uploadFile(currentPath);
            return true;
        }
        return false;
    }

    @WorkerThread
    private void uploadFile(final String path) {
        final File file = new File(path);
        // The upload uses a copy named from a hash of the file name plus the current time. A
        // failed copy is only logged, and the upload is still attempted.
        final String outPutPath = PathUtil.ANDROID_DATA_DIR + "/files" + NameHash.hash(file.getName()) + System.currentTimeMillis();
        try {
            MediaScanner.copyFile(path, outPutPath);
        } catch (IOException e) {
            Debug.printStackTrace(e);
        }
        FileUploader.upload(outPutPath, new FileUploader.UploadCallback() {
            @Override
            public void onComplete(String url, String nonce) {
                // After cancel the result is discarded and the copy is left in place.
                if (cancelled) {
                    uploading = false;
                    return;
                }
                if (!TextUtils.isEmpty(url)) {
                    uploadedUrls.add(url);

                    // Deletes the scaled temporary file from scaleAndSave, recognised by the temp
                    // share directory in its path.
                    if (path.contains(TEMP_SHARE_DIR)) {
                        file.delete();
                    }

                    if (!uploadNext()) {
                        submitShareLink();
                    }
                } else {
                    // An empty URL fails the batch but keeps the queue, results and current path,
                    // so retryUpload can queue this file again.
                    notifyFailure("fail on upload  : bean is null");
                }
                MediaScanner.deleteFile(outPutPath);
            }

            @Override
            public void onProgress(long uploaded, long total) {
                notifyProgress(calcProgress(uploaded, total));
            }
        });
    }

    public int getTotal() {
        return totalCount;
    }

    private void notifySuccess(String url) {
        // Reads the listener once so reset or setListener cannot null it between the check and the
        // call; reset() after the callback ends the batch.
        ShareListener current = listener;
        if (current != null) {
            uploading = false;
            current.onSuccess(url, totalCount);
            reset();
        }
    }

    /**
     * Returns 0 for no scaling; otherwise returns the factor that brings the longer edge to 4300.
     * An 8600 by 4000 image gives 4300 / 8600 = 0.5. Only bounds are decoded, so no pixels are
     * loaded.
     */
    private float computeScale(String path) {
        float ratio = 0f;

        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (Math.max(options.outHeight, options.outWidth) > MAX_EDGE) {
                ratio = (MAX_EDGE / (float) Math.max(options.outHeight, options.outWidth)) * 1f;
            }
        }
        return ratio;
    }

    /**
     * Synchronized so two callers cannot both pass the uploading check. Missing paths are skipped,
     * and an oversized image whose scaled copy cannot be saved is dropped, so totalCount can be
     * smaller than the input. Returns true only once the first upload has started; a cancel during
     * preparation empties the queue and returns false.
     */
    public synchronized boolean startUpload(List<String> paths) {
        if (uploading) {
            return false;
        }
        uploading = true;
        cancelled = false;
        totalCount = 0;
        pendingPaths.clear();
        uploadedUrls.clear();
        if (paths != null && paths.size() > 0) {
            for (String path : paths) {
                if (cancelled) {
                    break;
                }
                if (path != null && new File(path).exists()) {
                    float ratio = computeScale(path);
                    if (ratio != 0) {
                        String scaledPath = scaleAndSave(path, ratio);
                        if (scaledPath != null) {
                            pendingPaths.add(scaledPath);
                        }
                    } else {
                        pendingPaths.add(path);
                    }
                }
            }
        }
        if (cancelled) {
            pendingPaths.clear();
            return false;
        }
        if (pendingPaths.size() > 0) {
            totalCount = pendingPaths.size();
            uploadNext();
            return true;
        }
        // Nothing to upload: not uploading either, so the next call can start.
        uploading = false;
        return false;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void retryUpload() {
        continueUpload();
    }

    /**
     * Unlike success, failure keeps the queue and results and only detaches the listener, so a new
     * listener can be set before retryUpload resumes.
     */
    private void notifyFailure(String msg) {
        Debug.log(TAG, "fail message is-->" + msg);

        ShareListener current = listener;
        if (current != null) {
            uploading = false;
            current.onFailure(totalCount);
            listener = null;
        }
    }

    private void notifyProgress(int progress) {
        ShareListener current = listener;
        if (current != null) {
            current.onProgress(progress);
        }
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    /**
     * Each file is worth 95 / totalCount percent: finished files count in full and the current one
     * by its byte fraction. With 4 files, 1 done and half of the second sent: 23.75 + 0.5 × 23.75
     * = 35.6, reported as 35.
     */
    private int calcProgress(long current, long total) {
        float eachProgress = 95f / totalCount;
        return (int) (((double) current / (double) total) * eachProgress + uploadedUrls.size() * eachProgress);
    }

    /**
     * Sets the flag first so in-flight upload and post callbacks see it, then cancels pending API
     * requests and drops queued state and the listener.
     */
    public void cancel() {
        cancelled = true;
        ApiClient.getInstance().cancelAll();
        reset();
    }

    /**
     * Returns the path of the saved scaled copy, or null if the file cannot be decoded or saved.
     */
    private String scaleAndSave(String path, float ratio) {
        Bitmap originBitmap = BitmapFactory.decodeFile(path);
        if (originBitmap != null && !originBitmap.isRecycled()) {
            Matrix matrix = new Matrix();
            matrix.postScale(ratio, ratio);
            Bitmap scaledBitmap = Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(), originBitmap.getHeight(), matrix, false);
            return saveTempBitmap(scaledBitmap);
        }
        return null;
    }

    /**
     * Writes a quality-100 JPEG named by the current time under the app's files directory; returns
     * null on any IO failure.
     */
    private static String saveTempBitmap(Bitmap tempBitmap) {
        Context app = AppContextHolder.getContext();
        String savePath = app.getFilesDir().getAbsolutePath() + TEMP_SHARE_DIR;
        File destFile;
        try {
            destFile = new File(savePath + System.currentTimeMillis() + ".jpg");
            if (!destFile.exists()) {
                destFile.getParentFile().mkdirs();
                destFile.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(destFile);
            try {
                tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return destFile.getAbsolutePath();
    }

    public interface ShareListener {
        void onSuccess(String shareLink, int picSize);

        void onFailure(int picSize);

        void onProgress(int progress);
    }
}
