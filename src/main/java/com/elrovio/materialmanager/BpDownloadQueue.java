package com.elrovio.materialmanager;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs download tasks one after another on its own worker thread. A task added with an id can be
 * asked about ({@link #isWaiting}, {@link #isDownloading}) and canceled by that id.
 */
public class BpDownloadQueue {

    private final Deque<DownloadTask> waiting = new ArrayDeque<>();
    private final Map<DownloadTask, Integer> ids = new HashMap<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "BpDownloadQueue");
        t.setDaemon(true);
        return t;
    });
    private DownloadTask running;

    public void add(DownloadTask task) {
        enqueue(task, null, false);
    }

    public void add(DownloadTask task, int id) {
        enqueue(task, id, false);
    }

    /** Puts the task before every waiting one. */
    public void addFirst(DownloadTask task, int id) {
        enqueue(task, id, true);
    }

    private void enqueue(DownloadTask task, Integer id, boolean first) {
        if (task == null) {
            return;
        }
        synchronized (this) {
            if (id != null) {
                ids.put(task, id);
            }
            if (first) {
                waiting.addFirst(task);
            } else {
                waiting.addLast(task);
            }
        }
        worker.execute(this::runNext);
    }

    private void runNext() {
        DownloadTask task;
        synchronized (this) {
            task = waiting.pollFirst();
            if (task == null) {
                return;
            }
            running = task;
        }
        try {
            if (!task.isCanceled()) {
                task.start();
            }
        } finally {
            synchronized (this) {
                running = null;
                ids.remove(task);
            }
        }
    }

    public synchronized boolean isWaiting(int id) {
        for (DownloadTask task : waiting) {
            Integer taskId = ids.get(task);
            if (taskId != null && taskId == id) {
                return true;
            }
        }
        return false;
    }

    public synchronized boolean isDownloading(int id) {
        Integer taskId = running == null ? null : ids.get(running);
        return taskId != null && taskId == id;
    }

    /** Adds the task at the end of the queue. */
    public void addTask(DownloadTask task) {
        add(task);
    }

    /** Adds the task at the end of the queue. */
    public void enqueue(DownloadTask task) {
        add(task);
    }

    /** Whether a task for this url waits in the queue. */
    public synchronized boolean isWaiting(String url) {
        for (DownloadTask task : waiting) {
            if (url != null && url.equals(task.getUrl())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the task running now downloads this url. */
    public synchronized boolean isDownloading(String url) {
        return running != null && url != null && url.equals(running.getUrl());
    }

    /** The same as {@link #isDownloading(String)}. */
    public boolean isRunning(String url) {
        return isDownloading(url);
    }

    /** Whether a task for this url waits or runs. */
    public synchronized boolean contains(String url) {
        return isWaiting(url) || isDownloading(url);
    }

    /** Cancels the waiting or running task for this url. */
    public synchronized void remove(String url) {
        for (DownloadTask task : waiting.toArray(new DownloadTask[0])) {
            if (url != null && url.equals(task.getUrl())) {
                waiting.remove(task);
                ids.remove(task);
                task.cancel();
            }
        }
        if (isDownloading(url)) {
            running.cancel();
        }
    }

    /** Tasks start as they are added; this only makes sure the worker looks at the queue. */
    public void start() {
        worker.execute(this::runNext);
    }

    public synchronized boolean isRunning() {
        return running != null;
    }

    public synchronized boolean isEmpty() {
        return running == null && waiting.isEmpty();
    }

    /** Cancels the waiting or running task that was added with this id. */
    public synchronized void cancel(int id) {
        for (DownloadTask task : waiting.toArray(new DownloadTask[0])) {
            Integer taskId = ids.get(task);
            if (taskId != null && taskId == id) {
                waiting.remove(task);
                ids.remove(task);
                task.cancel();
            }
        }
        if (isDownloading(id)) {
            running.cancel();
        }
    }

    public synchronized void cancelAll() {
        for (DownloadTask task : waiting) {
            ids.remove(task);
            task.cancel();
        }
        waiting.clear();
        if (running != null) {
            running.cancel();
        }
    }
}
