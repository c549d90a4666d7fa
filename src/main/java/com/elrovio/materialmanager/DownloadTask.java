/*
 * Downloads one url into one file on the calling thread, through one OkHttp client that every task
 * shares. start() asks getListener() for the DownloadListener, runs download(), and then sends the
 * outcome to onDownloaded or onFailed. Those two methods call the typed listeners set through the
 * chained setters and the DownloadListener. cancel() may run on another thread: it sets a volatile
 * flag that the read loop checks, and it cancels the request that is in flight. Subclasses
 * override getListener, onDownloaded and onFailed.
 */
package com.elrovio.materialmanager;

import androidx.annotation.Nullable;

import com.elrovio.materialmanager.download.DownloadException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one url into one file. It writes to "path.tmp" and renames it to path when the body is
 * complete, so a half-written file never stands at path. Run it on a {@link BpDownloadQueue} or
 * call {@link #start()} on a worker thread.
 */
public class DownloadTask {

    public interface DownloadSuccessListener {
        void onSuccess(String url, String savedPath);
    }

    public interface DownloadErrorListener {
        void onError(String url, Exception e);
    }

    public interface FailureListener {
        void onFailure(DownloadTask task);
    }

    public interface OnSuccessListener {
        void onSuccess(DownloadTask task, String path);
    }

    public interface OnErrorListener {
        void onError(DownloadTask task, Exception e);
    }

    public interface OnProgressListener {
        void onProgress(DownloadTask task, long currentLength, long totalLength);
    }

    /**
     * Every task uses this one client, so all tasks share its connection pool. A connect longer
     * than 15 s, or a read that stalls for 30 s, makes the call throw, and start() wraps that into
     * a DownloadException.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    protected final String url;
    protected final String path;
    private DownloadSuccessListener successListener;
    private DownloadErrorListener errorListener;
    private FailureListener failureListener;
    private OnSuccessListener onSuccessListener;
    private OnErrorListener onErrorListener;
    private OnProgressListener onProgressListener;
    /**
     * This field is volatile because cancel() is called from another thread than the one running
     * start().
     */
    private volatile boolean canceled;
    /**
     * This field holds a Call only while download() has a request in flight; at other times it is
     * null.
     */
    private volatile Call call;

    public DownloadTask(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public static DownloadTask create(String url, String path) {
        return new DownloadTask(url, path);
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public DownloadTask setSuccessListener(DownloadSuccessListener listener) {
        successListener = listener;
        return this;
    }

    public DownloadTask setErrorListener(DownloadErrorListener listener) {
        errorListener = listener;
        return this;
    }

    public DownloadTask setFailureListener(FailureListener listener) {
        failureListener = listener;
        return this;
    }

    public DownloadTask setOnSuccessListener(OnSuccessListener listener) {
        onSuccessListener = listener;
        return this;
    }

    public DownloadTask setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
        return this;
    }

    /** The same listener as {@link #setOnSuccessListener}, under the name the camera code calls. */
    public DownloadTask setOnSuccess(OnSuccessListener listener) {
        return setOnSuccessListener(listener);
    }

    /** The same listener as {@link #setOnErrorListener}, under the name the camera code calls. */
    public DownloadTask setOnFailure(OnErrorListener listener) {
        return setOnErrorListener(listener);
    }

    /** Hears the bytes read so far and the length of the body (-1 when the server doesn't say). */
    public DownloadTask setProgressListener(OnProgressListener listener) {
        return setOnProgressListener(listener);
    }

    public DownloadTask setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** 2 once the task was cancelled, else 0. */
    public int getStatus() {
        return canceled ? 2 : 0;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        canceled = true;
        // The field is copied to a local first, so the null check and cancel() see the same Call
        // even if download() clears the field between them.
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    /** The listener the task reports to; a material request's tasks report to their request. */
    @Nullable
    protected DownloadListener getListener() {
        return null;
    }

    /** Downloads on the calling thread, then hands the file to {@link #onDownloaded}. */
    public void start() {
        DownloadListener listener = getListener();
        if (listener != null) {
            listener.onStart(this);
        }
        try {
            download(listener);
        } catch (Exception e) {
            // Listeners always receive a DownloadException; any other exception is wrapped in one.
            // The return skips onDownloaded, so each run reports exactly one outcome.
            onFailed(listener, e instanceof DownloadException ? (DownloadException) e : new DownloadException(e));
            return;
        }
        onDownloaded(listener, path);
    }

    private void download(@Nullable DownloadListener listener) throws Exception {
        if (url == null || url.isEmpty() || path == null) {
            throw new DownloadException("no url or path");
        }
        File target = new File(path);
        File parent = target.getParentFile();
        // The folders are created only when the parent is missing. Failing here stops the download
        // before any request is sent.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new DownloadException("cannot create " + parent);
        }
        File tmp = new File(path + ".tmp");
        call = CLIENT.newCall(new Request.Builder().url(url).build());
        // try-with-resources closes the response on every path, including the HTTP-error throw.
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new DownloadException("HTTP " + response.code() + " " + url);
            }
            long total = body.contentLength();
            long done = 0;
            int lastProgress = -1;
            byte[] buffer = new byte[16 * 1024];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // The flag is checked once per chunk. A cancel that arrives while read() is
                    // blocked takes effect through call.cancel(), which makes read() throw.
                    if (canceled) {
                        throw new DownloadException("canceled");
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    // This listener hears about every chunk, including when total is -1 because
                    // the server sent no length.
                    if (onProgressListener != null) {
                        onProgressListener.onProgress(this, done, total);
                    }
                    // Percent is reported only when the length is known, and only when it changes.
                    // Example: total 50000 with 16 KiB chunks gives 16384*100/50000 = 32, then 65,
                    // then 98, then 100 once the last 848 bytes arrive.
                    if (total > 0 && listener != null) {
                        int progress = (int) (done * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            listener.onProgress(this, progress);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The partial file is removed on any failure, whether HTTP error, I/O error or cancel.
            // When the tmp file was never created, delete() only returns false.
            tmp.delete();
            throw e;
        } finally {
            // The field is cleared, so a cancel() after the request has ended has no Call to
            // cancel.
            call = null;
        }
        // && binds tighter than ||. The move fails if the old target exists and cannot be deleted;
        // otherwise it fails if the rename fails. Only after this check does path hold the new
        // file.
        if (target.exists() && !target.delete() || !tmp.renameTo(target)) {
            throw new DownloadException("cannot move the download to " + path);
        }
    }

    /** The file is at path. Subclasses unzip it here and then call super. */
    protected void onDownloaded(@Nullable DownloadListener listener, String path) {
        // Listeners are called in this order: url listener, task listener, then the
        // DownloadListener. An exception thrown by any of them propagates out of start().
        if (successListener != null) {
            successListener.onSuccess(url, path);
        }
        if (onSuccessListener != null) {
            onSuccessListener.onSuccess(this, path);
        }
        if (listener != null) {
            listener.onSuccess(this, path);
        }
    }

    protected void onFailed(@Nullable DownloadListener listener, Exception e) {
        // Listeners are called in this order: error by url, error by task, failure, then the
        // DownloadListener. Each one that is set hears about the same failure.
        if (errorListener != null) {
            errorListener.onError(url, e);
        }
        if (onErrorListener != null) {
            onErrorListener.onError(this, e);
        }
        if (failureListener != null) {
            failureListener.onFailure(this);
        }
        if (listener != null) {
            listener.onError(this, e);
        }
    }
}
