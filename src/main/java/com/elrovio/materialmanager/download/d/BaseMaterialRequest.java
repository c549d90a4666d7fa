/*
 * Links a material's download tasks to one caller listener: download stores the listener and then
 * passes the progress map and the subclass's queues to onCreateTasks. Tasks that hand back
 * getTaskListener forward start, progress, success and error to that listener, and their progress
 * is also recorded by url.
 */
package com.elrovio.materialmanager.download.d;

import androidx.annotation.Nullable;

import com.elrovio.materialmanager.BpDownloadQueue;
import com.elrovio.materialmanager.DownloadListener;
import com.elrovio.materialmanager.DownloadTask;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A request to download one material: the subclass puts its tasks on its queue in
 * {@link #onCreateTasks}, and the tasks report back here, which tells the caller's
 * {@link DownloadListener2}.
 */
public abstract class BaseMaterialRequest {

    /** Progress of each task of this request, by task url. */
    private final ConcurrentHashMap<String, Float> taskProgressMap = new ConcurrentHashMap<>();
    /**
     * Set by download, and each call replaces it; events that arrive while it is null are dropped.
     */
    @Nullable
    private DownloadListener2 listener;

    private final DownloadListener taskListener = new DownloadListener() {
        @Override
        public void onStart(DownloadTask task) {
            if (listener != null) {
                listener.onStart();
            }
        }

        @Override
        public void onProgress(DownloadTask task, int progress) {
            // Stores the task's percent as a fraction keyed by its url, so 40 becomes 0.4. The
            // listener still gets that one task's raw percent, not a total across tasks.
            taskProgressMap.put(String.valueOf(task.getUrl()), progress / 100f);
            if (listener != null) {
                listener.onProgress(progress);
            }
        }

        @Override
        public void onSuccess(DownloadTask task, String path) {
            if (listener != null) {
                listener.onSuccess();
            }
        }

        @Override
        public void onError(DownloadTask task, Exception e) {
            if (listener != null) {
                listener.onError(e);
            }
        }
    };

    protected abstract void onCreateTasks(ConcurrentHashMap<String, Float> taskProgressMap,
                                          BpDownloadQueue syncQueue, BpDownloadQueue asyncQueue);

    public abstract BpDownloadQueue provideSyncQueue();

    @Nullable
    public BpDownloadQueue provideAsyncQueue() {
        return null;
    }

    public boolean isCanExecute() {
        return true;
    }

    public void download(@Nullable DownloadListener2 listener) {
        // Set before onCreateTasks so that reports from the new tasks reach this listener.
        this.listener = listener;
        onCreateTasks(taskProgressMap, provideSyncQueue(), provideAsyncQueue());
    }

    /**
     * Cancels by id on the sync queue only; a task on the async queue is not reached here.
     */
    public void cancel(int id) {
        BpDownloadQueue queue = provideSyncQueue();
        if (queue != null) {
            queue.cancel(id);
        }
    }

    public DownloadListener getTaskListener() {
        return taskListener;
    }
}
