/*
 * Gives one process-wide object that reads and writes AR materials, their groups and their
 * paid-info records through three DAO wrappers taken from the database manager. Writes to each
 * table are serialized by that table's own static lock, while the plain getters call the DAO
 * without any lock. Getter failures are caught and turned into null or an empty list.
 * deleteArMaterial, updateArMaterial and deleteArMaterialGroupsNotIn do their work inside a
 * NamedTask passed to TaskExecutor and give the caller no result.
 */
package app.template.cache;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.room.daowrapper.ArMaterialDaoWrapper;
import com.renvozo.room.daowrapper.ArMaterialGroupDaoWrapper;
import com.renvozo.room.daowrapper.ArMaterialPaidInfoDaoWrapper;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.renvozo.template.bean.ArMaterialPaidInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ArMaterialCache {

    /**
     * The three DAO wrappers are fetched once in the private constructor and kept for the life of
     * the single instance; the Context itself is not stored.
     */
    private ArMaterialDaoWrapper materialDao;
    private ArMaterialGroupDaoWrapper groupDao;
    private ArMaterialPaidInfoDaoWrapper paidInfoDao;

    private ArMaterialCache(Context context) {
        materialDao = BeautyplusDatabaseManager.getArMaterialDao(context);
        groupDao = BeautyplusDatabaseManager.getArMaterialGroupDao(context);
        paidInfoDao = BeautyplusDatabaseManager.getArMaterialPaidInfoDao(context);
    }

    /**
     * One static lock per table. groupLock covers group inserts and deletes, including the
     * query-then-delete in deleteArMaterialGroupsNotIn and clearAll.
     */
    private static final Object groupLock = new Object();

    @WorkerThread
    public ArMaterialGroup getArMaterialGroup(int id) {
        try {
            // A failed query returns null, the same as an id with no row, so callers cannot tell
            // the two cases apart.
            return groupDao.queryById(id);
        } catch (Exception e) {
            Debug.c(e);
            return null;
        }
    }

    private static final Object materialLock = new Object();

    private static final Object paidInfoLock = new Object();

    /**
     * The field is volatile so that a thread passing getInstance's unlocked null check also sees a
     * fully built instance with its DAO fields set.
     */
    private static volatile ArMaterialCache instance;

    @WorkerThread
    public void replaceArMaterialGroups(List<ArMaterialGroup> groups) {
        synchronized (groupLock) {
            try {
                // Failures are caught here and not rethrown, so the caller gets no sign that the
                // write failed.
                groupDao.insertOrReplaceAll(groups);
            } catch (Exception e) {
                Debug.b(e);
            }
        }
    }

    /**
     * Double-checked locking: the outer check skips the class lock once the instance exists, and
     * the inner check stops two first callers racing from each building one. Only the first
     * caller's context is used; contexts passed later are ignored.
     */
    public static ArMaterialCache getInstance(Context context) {
        if (instance == null) {
            synchronized (ArMaterialCache.class) {
                if (instance == null) {
                    instance = new ArMaterialCache(context);
                }
            }
        }
        return instance;
    }

    @WorkerThread
    public List<ArMaterialGroup> getAllArMaterialGroups() {
        try {
            return groupDao.queryAll();
        } catch (Exception e) {
            Debug.c(e);
        }
        return new ArrayList<>();
    }

    @WorkerThread
    public void replacePaidInfos(List<ArMaterialPaidInfo> paidInfos) {
        synchronized (paidInfoLock) {
            // Unlike the other replace methods, there is no try here, so an exception from the DAO
            // reaches the caller.
            paidInfoDao.insertOrReplaceAll(paidInfos);
        }
    }

    /**
     * 非主线程
     *
     * @param materials
     */
    @WorkerThread
    public void replaceArMaterials(List<ArMaterial> materials) {
        synchronized (materialLock) {
            try {
                materialDao.insertOrReplaceAll(materials);
            } catch (Exception e) {
                Debug.c(e);
            }
        }
    }

    @WorkerThread
    public void deleteArMaterials(List<ArMaterial> materials) {
        synchronized (materialLock) {
            materialDao.deleteAll(materials);
        }
    }

    @Nullable
    @WorkerThread
    public ArMaterial getArMaterial(int id){
        try {
            return materialDao.queryById(id);
        }catch (Exception e){
            Debug.c(e);
        }
        return null;
    }

    @WorkerThread
    public List<ArMaterial> getAllArMaterials() {
        try {
            return materialDao.queryAll();
        } catch (Exception e) {
            Debug.c(e);
        }
        return new ArrayList<>();
    }

    @WorkerThread
    public List<ArMaterialPaidInfo> getAllPaidInfos() {
        List<ArMaterialPaidInfo> infos = null;
        try {
            infos = paidInfoDao.queryAll();
        } catch (Exception e) {
            Debug.c(e);
        }
        // Returns null, not an empty list, both when the query fails and when no paid infos are
        // stored, so callers must check for null.
        return infos != null && !infos.isEmpty() ? infos : null;
    }

    @WorkerThread
    public void deletePaidInfos(List<ArMaterialPaidInfo> materials) {
        paidInfoDao.deleteAll(materials);
    }

    @WorkerThread
    public void deleteArMaterialGroups(List<ArMaterialGroup> list) {
        // A null list returns before groupLock is taken.
        if (list == null) {
            return;
        }
        synchronized (groupLock) {
            groupDao.deleteAll(list);
        }
    }

    public void deleteArMaterialGroupsNotIn(Set<Integer> ids) {
        // A null or empty id set does nothing and submits no task.
        if (ids == null || ids.isEmpty()) {
            return;
        }

        TaskExecutor.submit(new NamedTask("deleteArMaterialGroupsNotInIds") {
            @Override
            public void execute() {
                // The query and the delete share one hold of groupLock, so replaceArMaterialGroups
                // cannot write between them. Example: with ids {1, 2} and stored groups 1, 2 and
                // 3, only group 3 is deleted.
                synchronized (groupLock) {
                    List<ArMaterialGroup> list = groupDao.queryNotInIds(ids);
                    if (list != null) {
                        groupDao.deleteAll(list);
                    }
                }
            }
        });
    }

    @UiThread
    public void deleteArMaterial(final int materialId) {
        TaskExecutor.submit(new NamedTask("deleteArMaterialSync") {
            @Override
            public void execute() {
                try {
                    // The lookup runs outside materialLock and only the delete is locked;
                    // exceptions from either are caught inside the task.
                    ArMaterial material = materialDao.queryById(materialId);
                    if (material != null) {
                        synchronized (materialLock) {
                            materialDao.delete(material);
                        }
                    }
                } catch (Exception e) {
                    Debug.c(e);
                }
            }
        });
    }

    @UiThread
    public void updateArMaterial(final ArMaterial material) {
        TaskExecutor.submit(new NamedTask("updateArMaterial") {
            @Override
            public void execute() {
                synchronized (materialLock) {
                    // The task holds the same material object the caller passed in, not a copy.
                    materialDao.update(material);
                }
            }
        });
    }


    /**
     * Materials are cleared first, then groups, each under its own lock taken in turn and never
     * both at once; paid-info rows are not touched.
     */
    public void clearAll() {
        synchronized (materialLock) {
            materialDao.deleteAll(materialDao.queryAll());
        }

        synchronized (groupLock) {
            groupDao.deleteAll(groupDao.queryAll());
        }
    }
}
