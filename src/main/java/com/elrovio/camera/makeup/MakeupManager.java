package com.elrovio.camera.makeup;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import app.context.AppContextHolder;

import com.elrovio.camera.param.MakeupParam;
import com.elrovio.util.AppConfigUtil;
import com.elrovio.util.DownloadUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.room.database.BeautyplusDatabaseManager;

import app.material.MaterialUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The makeup materials stored on the device, grouped by category id and published as live data.
 */
public class MakeupManager {

    private static volatile MakeupManager instance;

    private final MutableLiveData<SparseArray<List<MakeupEntity>>> materialsLive = new MutableLiveData<>();

    /** Each material whose download starts or ends, with its downloaded flag as it now stands. */
    private final MutableLiveData<MakeupEntity> downloadLive = new MutableLiveData<>();

    private final MutableLiveData<MakeupEntity> selectedMaterialLive = new MutableLiveData<>();

    public static MakeupManager getInstance() {
        if (instance == null) {
            synchronized (MakeupManager.class) {
                if (instance == null) {
                    instance = new MakeupManager();
                }
            }
        }
        return instance;
    }

    /** The material last chosen or changed in the camera's makeup panel. */
    public MutableLiveData<MakeupEntity> getSelectedMaterialLive() {
        return selectedMaterialLive;
    }

    /** Stores a chosen material's changed strength and publishes it as the selected one. */
    public void saveSelectedMaterial(final MakeupEntity entity) {
        selectedMaterialLive.setValue(entity);
        TaskExecutor.execute(new NamedTask("MakeupManager-saveSelected") {
            @Override
            public void runTask() {
                BeautyplusDatabaseManager.getMakeupEntityDao(AppContextHolder.getContext()).insertOrReplace(entity);
            }
        });
    }

    public MutableLiveData<SparseArray<List<MakeupEntity>>> getMaterialsLive() {
        return materialsLive;
    }

    /** Reads the stored makeup materials off the main thread and publishes them by category. */
    public void loadLocalData() {
        TaskExecutor.execute(new NamedTask("MakeupManager-loadLocalData") {
            @Override
            public void runTask() {
                List<MakeupEntity> all = BeautyplusDatabaseManager
                        .getMakeupEntityDao(AppContextHolder.getContext()).loadAll();
                SparseArray<List<MakeupEntity>> byCategory = new SparseArray<>();
                if (all != null) {
                    for (MakeupEntity entity : all) {
                        fillParams(entity);
                        List<MakeupEntity> list = byCategory.get(entity.getCategoryId());
                        if (list == null) {
                            list = new ArrayList<>();
                            byCategory.put(entity.getCategoryId(), list);
                        }
                        list.add(entity);
                    }
                }
                materialsLive.postValue(byCategory);
            }
        });
    }

    /** A stored or downloaded makeup's layer: the configuration file in its folder, as the makeup code reads it. */
    private static void fillParams(MakeupEntity entity) {
        MakeupParam param = AppConfigUtil.parseMakeupParam(entity.getFilePath());
        if (param != null && entity.getParams().isEmpty()) {
            entity.getParams().add(param);
        }
    }

    public MutableLiveData<MakeupEntity> getDownloadLive() {
        return downloadLive;
    }

    /**
     * Downloads a material's archive off the main thread, unpacks it into its folder, keeps the
     * archive there as the ready mark, and stores the material as downloaded. The start and the end
     * (either way) are published on getDownloadLive.
     */
    public void download(final MakeupEntity entity) {
        if (entity == null || entity.getFile() == null || MakeupHelper.isDownloading(entity)) {
            return;
        }
        MakeupHelper.setDownloading(entity, true);
        downloadLive.postValue(entity);
        TaskExecutor.execute(new NamedTask("MakeupManager-download") {
            @Override
            public void runTask() {
                boolean done = false;
                File archive = DownloadUtils.download(entity.getFile(), "makeup");
                if (archive != null) {
                    File dir = new File(entity.getFilePath());
                    if (MaterialUtils.unzipFile(archive.getAbsolutePath(), dir.getAbsolutePath())) {
                        File mark = new File(dir, entity.getFileName());
                        done = archive.renameTo(mark) || mark.exists();
                    }
                    archive.delete();
                }
                if (done) {
                    entity.setDownloaded(true);
                    fillParams(entity);
                    BeautyplusDatabaseManager.getMakeupEntityDao(AppContextHolder.getContext()).insertOrReplace(entity);
                }
                MakeupHelper.setDownloading(entity, false);
                downloadLive.postValue(entity);
            }
        });
    }
}
