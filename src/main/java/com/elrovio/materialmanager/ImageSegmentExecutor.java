package com.elrovio.materialmanager;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.context.AppContextHolder;
import app.net.ApiClient;

import com.elrovio.materialmanager.download.SegmentModel;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Where the segmentation models live: one model file per kind (body, hair, sky, default) under the
 * model folder in the app's files.
 */
public final class ImageSegmentExecutor {

    private static final String MODEL_DIR = "segment_model";

    /** Status codes handed to observers as the second argument of onFailure. */
    public static final int STATUS_DOWNLOADED = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_CANCELED = 3;
    /** Download progress: the item is a {@link ProgressEntity}. */
    public static final int STATUS_PROGRESS = 4;

    /** A model download's progress in percent (0-100). */
    public static final class ProgressEntity {
        private final int progress;

        ProgressEntity(int progress) {
            this.progress = progress;
        }

        public int getProgress() {
            return progress;
        }
    }

    private static volatile ImageSegmentExecutor instance;

    private final List<MaterialObserver> observers = new CopyOnWriteArrayList<>();
    private final Set<SegmentModel> downloading = ConcurrentHashMap.newKeySet();
    private volatile boolean paused;
    private volatile boolean canceled;
    private volatile boolean autoDownload;

    private ImageSegmentExecutor() {
    }

    public static ImageSegmentExecutor getInstance() {
        if (instance == null) {
            synchronized (ImageSegmentExecutor.class) {
                if (instance == null) {
                    instance = new ImageSegmentExecutor();
                }
            }
        }
        return instance;
    }

    public static String getModelFile(SegmentModel model) {
        return model(model.getFileName());
    }

    public static boolean isFace3DReady() {
        return new File(getModelFile(SegmentModel.Face3D)).exists();
    }

    public static String getPortraitModelPath() {
        return model("portrait");
    }

    public static String getPortraitBgModelPath() {
        return model("portrait_bg");
    }

    public static String getPortraitMatModelPath() {
        return model("portrait_mat");
    }

    /** Bundled copies of the portrait models, placed under the external files folder at start. */
    public static String getPortraitModelSourcePath() {
        return bundled("portrait");
    }

    public static String getPortraitBgModelSourcePath() {
        return bundled("portrait_bg");
    }

    public static String getPortraitMatModelSourcePath() {
        return bundled("portrait_mat");
    }

    private static String bundled(String name) {
        Context context = AppContextHolder.getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return new File(new File(root, MODEL_DIR), name).getPath();
    }

    public void addObserver(MaterialObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(MaterialObserver observer) {
        observers.remove(observer);
    }

    public boolean hasObserver(MaterialObserver observer) {
        return observers.contains(observer);
    }

    /** Whether the model is being downloaded (or waits for its download task). */
    public boolean isDownloading(SegmentModel model) {
        return downloading.contains(model);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public void setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
    }

    /** Fetches the model in the background when auto download is on and it is missing. */
    public void preload(SegmentModel model, String tag) {
        if (autoDownload && !new File(getModelFile(model)).exists()) {
            download(model, tag);
        }
    }

    /**
     * Downloads the model file from the API host's model folder. Observers hear the outcome as the
     * status code of onFailure: {@link #STATUS_DOWNLOADED}, {@link #STATUS_FAILED} or
     * {@link #STATUS_CANCELED}.
     */
    public void download(SegmentModel model, String tag) {
        if (!downloading.add(model)) {
            return;
        }
        TaskExecutor.execute(new NamedTask("SegmentModel-" + tag) {
            @Override
            public void runTask() {
                int status = fetch(model, tag);
                downloading.remove(model);
                for (MaterialObserver observer : observers) {
                    observer.onFailure(model, status, tag);
                }
            }
        });
    }

    private int fetch(SegmentModel model, String tag) {
        if (paused || canceled) {
            return STATUS_CANCELED;
        }
        File target = new File(getModelFile(model));
        File temp = new File(target.getPath() + ".tmp");
        String url = ApiClient.getHost() + "/" + MODEL_DIR + "/" + model.getFileName();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return STATUS_FAILED;
            }
            target.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                long total = response.body().contentLength();
                long written = 0;
                int lastProgress = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (canceled) {
                        return STATUS_CANCELED;
                    }
                    out.write(buffer, 0, read);
                    written += read;
                    int progress = total > 0 ? (int) (written * 100 / total) : -1;
                    if (progress > lastProgress) {
                        lastProgress = progress;
                        for (MaterialObserver observer : observers) {
                            observer.onFailure(new ProgressEntity(progress), STATUS_PROGRESS, tag);
                        }
                    }
                }
            }
            return temp.renameTo(target) ? STATUS_DOWNLOADED : STATUS_FAILED;
        } catch (Exception e) {
            return STATUS_FAILED;
        } finally {
            temp.delete();
        }
    }

    public static String getModelRootPath() {
        return new File(AppContextHolder.getContext().getFilesDir(), MODEL_DIR).getPath();
    }

    /** The model folder with a trailing separator, for the model files' names to follow. */
    public static String getModelPath() {
        return getModelRootPath() + File.separator;
    }

    /** Whether the model folder exists (the models have been put in place). */
    public static boolean hasModelRoot() {
        return new File(getModelRootPath()).isDirectory();
    }

    /** The same as {@link #hasModelRoot()}. */
    public static boolean isModelAvailable() {
        return hasModelRoot();
    }

    /** The folder the neck (necklace) model's configuration path is relative to: the model folder. */
    public static String getNecklaceModelRoot() {
        return getModelRootPath();
    }

    /** The neck model's configuration; the model is there when this file is. */
    public static String getNecklaceModelFile() {
        return getNecklaceModelRoot() + File.separator + "necklace_config" + File.separator + "config.xml";
    }

    private static String model(String name) {
        return getModelRootPath() + File.separator + name;
    }

    /** The pet (animal) detection model is downloaded. */
    public static boolean isPetModelReady() {
        return new File(ModelManager.getAnimalModelPath()).exists();
    }

    /** The neck (necklace) model is there when its configuration is. */
    public static boolean isNeckModelReady() {
        return new File(getNecklaceModelFile()).exists();
    }

    /** The pose model that the AI engine reads for body-pose and hand-pose materials. */
    public static String getDyeModelPath() {
        return model("pose");
    }

    public static boolean isBodyPoseModelReady() {
        return new File(getDyeModelPath()).exists();
    }

    public static boolean isHandPoseModelReady() {
        return new File(getDyeModelPath()).exists();
    }

    public static String getBodyModel() {
        return model("body");
    }

    public static String getHairModel() {
        return model("hair");
    }

    public static String getSkyModel() {
        return model("sky");
    }

    public static String getDefaultModel() {
        return model("default");
    }

    public static String getFaceModel() {
        return model("face");
    }
}
