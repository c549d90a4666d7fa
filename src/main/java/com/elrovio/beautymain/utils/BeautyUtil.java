package com.elrovio.beautymain.utils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import app.camera.settings.SettingConfig;
import app.context.AppContextHolder;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.score.ScoreDialogManager;
import com.elrovio.camera.beauty.BeautyTaskQueue;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.widget.ProgressDialog;
import com.elrovio.util.DeviceUtils;

/**
 * Editor helpers shared by the save pages: the lite (low-end device) mode, the count of saved
 * edits and the rating prompt after a save.
 */
public class BeautyUtil {

    private static volatile BeautyUtil instance;

    public static BeautyUtil getInstance() {
        if (instance == null) {
            synchronized (BeautyUtil.class) {
                if (instance == null) {
                    instance = new BeautyUtil();
                }
            }
        }
        return instance;
    }

    /** Low-end devices run the lite version of the editor. */
    public boolean isLiteVersion() {
        return DeviceUtils.isLowEndDevice();
    }

    public void recordSave() {
        SettingConfig.setBeautyImageSaveCount(AppContextHolder.getContext(),
                SettingConfig.getBeautyImageSaveCount(AppContextHolder.getContext()) + 1);
    }

    /** Offers the rating prompt after an edit was saved; the score manager decides whether it shows. */
    public boolean showScoreDialog(Activity activity) {
        return ScoreDialogManager.getInstance().showAnyDialog(activity, true);
    }

    /** Told once the background save tasks are done: true when every task succeeded. */
    public interface SaveTaskCallback {
        void onComplete(boolean saveSuccess);
    }

    private boolean taskRunning;
    /** The background loop runs: a task queued now is still taken by it. */
    private boolean looping;
    /** Ends posted by finished loops that have not yet run on the main thread. */
    private int pendingFinishes;
    /** False once a task of the loops not yet reported has failed. */
    private boolean saveSuccess = true;
    private SaveTaskCallback callback;
    private Dialog waitingDialog;

    /**
     * Runs the queued save tasks (BeautyTaskQueue) one after another on a background thread. A task queued once the
     * loop has found the queue empty starts a new loop (the end the loop posts to the main thread may not have run).
     */
    public synchronized void startTask() {
        taskRunning = true;
        if (looping) {
            return;
        }
        looping = true;
        TaskExecutor.execute(() -> {
            BeautyTaskQueue.TaskCallback task;
            boolean success = true;
            while ((task = nextTask()) != null) {
                success &= task.run();
            }
            finishTask(success);
        });
    }

    private synchronized BeautyTaskQueue.TaskCallback nextTask() {
        BeautyTaskQueue.TaskCallback task = taskRunning ? BeautyTaskQueue.getInstance().poll() : null;
        looping = task != null;
        if (task == null) {
            pendingFinishes++;
        }
        return task;
    }

    /** Drops the tasks not yet run; the running one ends on its own. */
    public synchronized void stopTask() {
        BeautyTaskQueue.getInstance().clear();
        taskRunning = false;
    }

    public synchronized boolean hasPendingTask(Application application) {
        return taskRunning;
    }

    public synchronized void setCallback(SaveTaskCallback callback) {
        this.callback = callback;
    }

    /** Forgets the callback of an earlier page (before a new save, and when the page goes). */
    public synchronized void reset() {
        callback = null;
    }

    /**
     * While save tasks are still running, shows a waiting dialog until they end and then tells the
     * callback; returns false (nothing shown, no callback) when no task is pending.
     */
    public boolean show(Activity activity) {
        synchronized (this) {
            if (!taskRunning) {
                // The callback set for this wait is not told by a later task's end (it closed a later page).
                callback = null;
                return false;
            }
            if (activity != null && !activity.isFinishing()) {
                waitingDialog = new ProgressDialog.ProgressDialogBuilder(activity)
                        .setTheme(R.style.waitingDialog).setCancelable(false).setCanceledOnTouchOutside(false).create();
                waitingDialog.show();
            }
        }
        return true;
    }

    private void finishTask(boolean success) {
        ThreadUtil.runOnMainThread(() -> {
            SaveTaskCallback listener;
            boolean allSuccess;
            synchronized (this) {
                pendingFinishes--;
                saveSuccess &= success;
                if (looping || pendingFinishes > 0) {
                    // A newer loop runs the tasks queued since, or its end is still posted; it ends them.
                    return;
                }
                taskRunning = false;
                allSuccess = saveSuccess;
                saveSuccess = true;
                listener = callback;
                callback = null;
                if (waitingDialog != null && waitingDialog.isShowing()) {
                    waitingDialog.dismiss();
                }
                waitingDialog = null;
            }
            if (listener != null) {
                listener.onComplete(allSuccess);
            }
        });
    }
}
