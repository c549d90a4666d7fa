package com.elrovio.camera.makeup;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import app.common.context.AppContextHolder;

import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.room.database.BeautyplusDatabaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The makeup materials stored on the device, grouped by category id and published as live data.
 */
public class MakeupManager {

    private static volatile MakeupManager instance;

    private final MutableLiveData<SparseArray<List<MakeupEntity>>> materialsLive = new MutableLiveData<>();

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
}
