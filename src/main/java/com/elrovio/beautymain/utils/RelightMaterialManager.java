/*
 * Downloads the online relight material and unzips it into the light-tuning model directory,
 * reporting progress to subscribers through EventBus. startDownload builds a task descriptor with
 * createMaterialTask and queues a download only while the stored completion flag is unset and the
 * queue lacks that id; it then starts the queue. The listeners update the shared descriptor's
 * status and progress before posting it, using 1 while downloading and 2 on any failure.
 * getInstance hands out one shared instance, created on its first call.
 */
package com.elrovio.beautymain.utils;

import android.content.Context;

import app.beauty.tune.LightTuneController;
import app.material.MaterialUtils;
import app.camera.settings.BeautyPrefs;
import app.context.AppContextHolder;

import com.elrovio.beautyplus.R;
import com.elrovio.materialmanager.BpDownloadQueue;
import com.elrovio.materialmanager.DownloadTask;
import com.renvozo.library.k.g.b_2;

import org.greenrobot.eventbus.EventBus;

public class RelightMaterialManager {

    /**
     * Stays null until the first startDownload, so before that isMaterialReady returns false and
     * deleteMaterial does nothing.
     */
    private BpDownloadQueue materialManager = null;

    private static RelightMaterialManager sInstance;

    public static RelightMaterialManager getInstance() {
        if (sInstance == null) {
            sInstance = new RelightMaterialManager();
        }
        return sInstance;
    }

    /**
     * A download event that also carries a percentage, which is set to 100 only after a successful
     * unzip.
     */
    public static class RelightMaterialTask extends MaterialDownloadEvent {

        private int progress;

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public int getProgress() {
            return progress;
        }
    }

    public void startDownload() {
        if (materialManager == null) {
            materialManager = new BpDownloadQueue();
        }

        final Context context = AppContextHolder.getContext();
        RelightMaterialTask task = createMaterialTask(context);
        boolean downloadComplete = BeautyPrefs.isRelightMaterialDownload(context);

        if (!downloadComplete && !materialManager.contains(task.getId())) {
            final String modelDir = LightTuneController.getModelPath();
            DownloadTask downloadTask = DownloadTask.create(task.getId(), task.getPath());
            // On success b_2.d runs, the flag is set, then status 3 and progress 100 are posted,
            // only if unzipping into the model directory succeeded; otherwise status 2 is posted.
            downloadTask.setSuccessListener((task1, path) -> {
                boolean success = MaterialUtils.unzipFile(path, modelDir);
                if (success) {
                    b_2.d(path);
                    BeautyPrefs.setRelightMaterialDownload(context, true);
                    task.setStatus(3);
                    task.setProgress(100);
                } else {
                    task.setStatus(2);
                }
                EventBus.getDefault().post(new MaterialDownloadEvent.MaterialStatusEvent(task));
            });
            downloadTask.setErrorListener((task12, e) -> {
                task.setStatus(2);
                EventBus.getDefault().post(new MaterialDownloadEvent.MaterialStatusEvent(task));
            });
            downloadTask.setProgressListener((task13, finishedBytes, totalBytes) -> {
                task.setStatus(1);
                // Progress is a truncated percentage: 512 of 2048 bytes gives 0.25 * 100 = 25.
                task.setProgress((int) (finishedBytes * 1f / totalBytes * 100));

                EventBus.getDefault().post(new MaterialDownloadEvent.MaterialStatusEvent(task));
            });
            downloadTask.setFailureListener(task14 -> {
                task.setStatus(2);
                EventBus.getDefault().post(new MaterialDownloadEvent.MaterialStatusEvent(task));
            });

            materialManager.add(downloadTask);
        }

        // Runs even when nothing was added, for example when the flag is already set or the id is
        // already queued.
        materialManager.start();
    }

    /**
     * True only while the queue exists and holds an entry with the material id; the stored
     * completion flag is not consulted.
     */
    public boolean isMaterialReady(final Context context) {
        return materialManager != null && materialManager.contains(context.getString(R.string.relight_online_materials));
    }

    public static RelightMaterialTask createMaterialTask(final Context context) {
        RelightMaterialTask task = new RelightMaterialTask();
        String materialName = context.getString(R.string.relight_online_materials);
        task.setName(materialName);
        task.setId(materialName);
        String modelDir = LightTuneController.getModelPath();
        // The file name is the text after the last '/' of the material name, so a name of
        // x/y/z.zip yields modelDir/z.zip. A name with no '/' is used whole, because lastIndexOf
        // returns -1 and -1 + 1 is 0.
        task.setPath(modelDir + "/" + materialName.substring(materialName.lastIndexOf('/') + 1));
        task.setDirectory(modelDir);

        return task;

    }

    /**
     * Removes only the queued entry with this id; the stored completion flag stays as it is.
     */
    public void deleteMaterial(final Context context) {
        if (materialManager != null) {
            materialManager.remove(context.getString(R.string.relight_online_materials));
        }
    }
}
