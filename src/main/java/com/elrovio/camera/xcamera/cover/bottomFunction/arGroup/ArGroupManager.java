/*
 * Holds the AR group and material state shared by the panels, backed by the Room database, a
 * download queue and the unpacked files on disk. The asynchronous methods run their database work
 * through background on TaskExecutor. Results come back through deliver on the UI thread or
 * through LiveData posted from the worker. When register finds no group list yet, it loads every
 * group with its materials and each material's paid info. downloadMaterial fetches a zip into the
 * cache, unpacks it into getMaterialDir, writes the row and refreshes the group of type 3. Start,
 * progress, success, failure and delete each post to their own LiveData so panels can update their
 * items.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elrovio.beautyplus.util.ArMaterialUtil;
import com.elrovio.materialmanager.BpDownloadQueue;
import com.elrovio.materialmanager.DownloadTask;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.common.ValueCallback;
import com.elrovio.util.task.NamedRunnable;
import com.renvozo.library.application.BaseApplication;
import app.db.dao.ArMaterialDao;
import com.renvozo.room.daowrapper.ArMaterialDaoWrapper;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.renvozo.template.bean.ArMaterialPaidInfo;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.material.MaterialUtils;

/**
 * AR 素材仓库（单例）：分组与素材的数据库读写、素材下载解压、付费信息，以及面板共享的分组 LiveData。
 * 数据库操作都在后台线程执行，回调在主线程。
 */
public class ArGroupManager {

    /**
     * 重命名素材目录后的回调
     */
    public interface OnRenameListener {
        void onRenamed(boolean failed, String path);
    }

    /** 千人千面分组编号 */
    private static final int MONTAGE_GROUP_NUMBER = 6;

    /**
     * volatile so the double-checked getInstance on another thread sees a fully built instance.
     */
    private static volatile ArGroupManager instance;

    /**
     * Owners are kept without duplicates by the contains check in register.
     */
    private final List<ViewModel> registered = new CopyOnWriteArrayList<>();
    /**
     * Null until loadGroups first posts, which is exactly what register checks to decide whether
     * to load.
     */
    private final MutableLiveData<List<ArMaterialGroup>> groupsLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArMaterialGroup> currentGroupLiveData = new MutableLiveData<>();
    /**
     * Posted with the current group after deleteMaterials (null if none is current) and with each
     * group of type 3 after a download.
     */
    private final MutableLiveData<ArMaterialGroup> myGroupEvent = new MutableLiveData<>();
    /**
     * Posted when groups load, with each group numbered MONTAGE_GROUP_NUMBER; nothing is posted if
     * no group has that number.
     */
    private final MutableLiveData<ArMaterialGroup> montageGroupEvent = new MutableLiveData<>();
    /**
     * Set by applyMaterial with setValue, so it can only change on the main thread.
     */
    private final MutableLiveData<ArMaterial> appliedMaterial = new MutableLiveData<>();
    /** 素材下载的开始、进度、成功（已解压）、失败事件，值为该素材 */
    private final MutableLiveData<ArMaterial> downloadStartEvent = new MutableLiveData<>();
    private final MutableLiveData<ArMaterial> downloadProgressEvent = new MutableLiveData<>();
    private final MutableLiveData<ArMaterial> downloadSuccessEvent = new MutableLiveData<>();
    private final MutableLiveData<ArMaterial> downloadFailEvent = new MutableLiveData<>();
    /**
     * Keyed by material number, which downloadMaterial checks to drop repeat requests and
     * cancelDownload uses to cancel.
     */
    private final BpDownloadQueue downloadQueue = new BpDownloadQueue();
    private volatile boolean applying;

    /**
     * The lock is taken only while no instance exists yet; the second check stops two threads that
     * both passed the first from building two.
     */
    public static ArGroupManager getInstance() {
        if (instance == null) {
            synchronized (ArGroupManager.class) {
                if (instance == null) {
                    instance = new ArGroupManager();
                }
            }
        }
        return instance;
    }

    /**
     * The application context, so the singleton keeps no activity alive.
     */
    private static Context context() {
        return BaseApplication.getApplication();
    }

    /**
     * The asynchronous reads and writes below run their database work here, so anything they hand
     * back leaves through postValue or deliver.
     */
    private static void background(String name, Runnable work) {
        TaskExecutor.execute(new NamedRunnable(name) {
            @Override
            public void execute() {
                work.run();
            }
        });
    }

    /**
     * A null callback drops the value; otherwise onValue runs on the UI thread, so callbacks of
     * the query methods may touch views.
     */
    private static <T> void deliver(ValueCallback<T> callback, T value) {
        if (callback != null) {
            ThreadUtil.runOnUiThread(() -> callback.onValue(value));
        }
    }

    /**
     * 面板注册：第一个面板注册时加载分组
     */
    public void register(ViewModel owner) {
        // Registering the same owner twice keeps one entry.
        if (!registered.contains(owner)) {
            registered.add(owner);
        }
        // Loads only while no group list has been posted; once one is there, later panels reuse
        // it.
        if (groupsLiveData.getValue() == null) {
            loadGroups();
        }
    }

    public void unregister(ViewModel owner) {
        // The loaded groups stay, so a later register does not reload them.
        registered.remove(owner);
    }

    private void loadGroups() {
        background("loadArGroups", () -> {
            // A null result is treated as no groups, so an empty list is still posted and register
            // will not load again.
            List<ArMaterialGroup> groups = BeautyplusDatabaseManager.getArMaterialGroupDao(context()).loadAll();
            if (groups == null) {
                groups = new ArrayList<>();
            }
            // Paid infos are read once and shared across the fill of every group.
            Map<Integer, ArMaterialPaidInfo> paidInfos = paidInfoByMaterial();
            for (ArMaterialGroup group : groups) {
                fillMaterials(group, paidInfos);
            }
            // Posted from the worker before the montage event.
            groupsLiveData.postValue(groups);
            for (ArMaterialGroup group : groups) {
                if (group.getNumber() == MONTAGE_GROUP_NUMBER) {
                    montageGroupEvent.postValue(group);
                }
            }
        });
    }

    public MutableLiveData<List<ArMaterialGroup>> getGroupsLiveData() {
        return groupsLiveData;
    }

    public MutableLiveData<ArMaterialGroup> getCurrentGroupLiveData() {
        return currentGroupLiveData;
    }

    /**
     * Returns the same LiveData as getCurrentGroupLiveData.
     */
    public MutableLiveData<ArMaterialGroup> getCurrentGroupLive() {
        return currentGroupLiveData;
    }

    /**
     * Also the same LiveData as getCurrentGroupLiveData.
     */
    public MutableLiveData<ArMaterialGroup> getMaterialGroup() {
        return currentGroupLiveData;
    }

    public MutableLiveData<ArMaterialGroup> getMyGroupEvent() {
        return myGroupEvent;
    }

    public MutableLiveData<ArMaterialGroup> getMontageGroupEvent() {
        return montageGroupEvent;
    }

    public MutableLiveData<ArMaterial> getDownloadStartEvent() {
        return downloadStartEvent;
    }

    public MutableLiveData<ArMaterial> getDownloadProgressEvent() {
        return downloadProgressEvent;
    }

    public MutableLiveData<ArMaterial> getDownloadSuccessEvent() {
        return downloadSuccessEvent;
    }

    public MutableLiveData<ArMaterial> getDownloadFailEvent() {
        return downloadFailEvent;
    }

    public boolean isApplying() {
        return applying;
    }

    /**
     * 由编号查素材（数据库），回调在主线程，找不到时为 null
     */
    public void queryMaterial(int number, ValueCallback<ArMaterial> callback) {
        background("queryArMaterial", () -> deliver(callback, getArMaterial(number)));
    }

    /**
     * Another name for queryMaterial, with the same threading.
     */
    public void requestMaterial(int number, ValueCallback<ArMaterial> callback) {
        queryMaterial(number, callback);
    }

    /**
     * Another name for queryMaterial, with the same threading.
     */
    public void findArMaterial(int number, ValueCallback<ArMaterial> callback) {
        queryMaterial(number, callback);
    }

    /**
     * 同步查询，需在后台线程调用
     */
    public ArMaterial getArMaterial(int number) {
        return BeautyplusDatabaseManager.getArMaterialDao(context()).findById(number);
    }

    public void queryGroup(int groupNumber, ValueCallback<ArMaterialGroup> callback) {
        background("queryArGroup", () -> {
            // A missing group is delivered as null, with no material lookup.
            ArMaterialGroup group = BeautyplusDatabaseManager.getArMaterialGroupDao(context()).findById(groupNumber);
            if (group != null) {
                fillMaterials(group, paidInfoByMaterial());
            }
            deliver(callback, group);
        });
    }

    /**
     * 读取分组的素材：热门、最新、我的（已下载，按时间倒序）三个固定分组按各自规则，其余按分组编号；
     * 每个素材带上它所属的付费信息
     */
    private static void fillMaterials(ArMaterialGroup group, Map<Integer, ArMaterialPaidInfo> paidInfos) {
        // The wrapper serves the hot and by-group queries, and the DAO cast from it serves the
        // id-based ones.
        ArMaterialDaoWrapper wrapper = BeautyplusDatabaseManager.getArMaterialDao(context());
        ArMaterialDao dao = (ArMaterialDao) wrapper.getDao();
        List<ArMaterial> materials;
        // Type 3 is also the type refreshMyGroup looks for, so changing the types here changes
        // which group is rebuilt after a download.
        switch (group.getGroupType()) {
            case 1:
                materials = wrapper.queryHot();
                break;
            case 2:
                materials = dao.getMaterialsByIds(dao.getNewIds());
                break;
            case 3:
                materials = dao.getMaterialsByIds(dao.getDownloadedIdsByTimeDesc());
                break;
            default:
                materials = wrapper.queryByGroup(group.getNumber());
                break;
        }
        // A null list skips the paid-info step and is still set on the group.
        if (materials != null) {
            for (ArMaterial material : materials) {
                // A material with no entry in paidInfos gets null, which replaces any paid info it
                // had before.
                material.setArMaterialPaidInfo(paidInfos.get(material.getNumber()));
            }
        }
        group.setMaterials(materials);
    }

    /**
     * 付费信息的 items 是 JSON 数组，每项的 number 是包含的素材编号
     */
    private static Map<Integer, ArMaterialPaidInfo> paidInfoByMaterial() {
        // Keyed by material number, so fillMaterials can look each material up directly.
        Map<Integer, ArMaterialPaidInfo> map = new HashMap<>();
        List<ArMaterialPaidInfo> infos = BeautyplusDatabaseManager.getArMaterialPaidInfoDao(context()).loadAll();
        if (infos == null) {
            return map;
        }
        for (ArMaterialPaidInfo info : infos) {
            // An info with no items is linked to no material.
            if (TextUtils.isEmpty(info.getItems())) {
                continue;
            }
            // A bad item ends the parse of that info, so items before it stay linked and items
            // after it do not.
            try {
                JSONArray items = new JSONArray(info.getItems());
                for (int i = 0; i < items.length(); i++) {
                    // For items [{"number":"12"}], material 12 maps to this info; a later info
                    // that lists the same number replaces it.
                    map.put(Integer.parseInt(items.getJSONObject(i).getString("number")), info);
                }
            } catch (JSONException | NumberFormatException e) {
                // 格式不对的付费信息不关联素材
            }
        }
        return map;
    }

    public void queryGroup(ArMaterial material, ValueCallback<ArMaterialGroup> callback) {
        // A null material looks up group number -1.
        queryGroup(material == null ? -1 : material.getGroupNumber(), callback);
    }

    public void addMaterial(ArMaterial material) {
        // No callback, so the caller cannot tell when the write has finished.
        background("addArMaterial", () -> BeautyplusDatabaseManager.getArMaterialDao(context()).insertOrReplace(material));
    }

    public void updateMaterial(ArMaterial material) {
        background("updateArMaterial", () -> BeautyplusDatabaseManager.getArMaterialDao(context()).update(material));
    }

    public void updateGroup(ArMaterialGroup group) {
        background("updateArGroup", () -> BeautyplusDatabaseManager.getArMaterialGroupDao(context()).update(group));
    }

    /**
     * 删除已下载素材：删除本地文件并标记为未下载
     */
    public void deleteMaterials(List<ArMaterial> materials) {
        // Null or empty input does nothing, and no group event is posted.
        if (materials == null || materials.isEmpty()) {
            return;
        }
        // The list is copied so the caller may change it afterwards; the material objects are
        // shared and updated in place.
        List<ArMaterial> copy = new ArrayList<>(materials);
        background("deleteArMaterials", () -> {
            for (ArMaterial material : copy) {
                deleteDir(new File(getMaterialDir(material.getNumber())));
                // Both flags go to 0, so the row reads as neither downloaded nor in progress.
                material.setIsDownload(0);
                material.setIsDownloading(0);
                BeautyplusDatabaseManager.getArMaterialDao(context()).update(material);
            }
            // The group refilled and posted is the current one, not looked up by type; if none is
            // current, null is posted.
            ArMaterialGroup group = currentGroupLiveData.getValue();
            if (group != null) {
                fillMaterials(group, paidInfoByMaterial());
            }
            myGroupEvent.postValue(group);
        });
    }

    /** The "My" group lists the downloaded materials: read again once one more is there. */
    private void refreshMyGroup() {
        // Runs on the unzip worker; if no list is loaded yet, nothing is refreshed.
        List<ArMaterialGroup> groups = groupsLiveData.getValue();
        for (ArMaterialGroup group : groups == null ? new ArrayList<ArMaterialGroup>() : groups) {
            if (group.getGroupType() == 3) {
                fillMaterials(group, paidInfoByMaterial());
                myGroupEvent.postValue(group);
            }
        }
    }

    /**
     * Depth-first, because File.delete cannot remove a directory that still has children; a failed
     * delete is not reported.
     */
    private static void deleteDir(File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        file.delete();
    }

    /**
     * 素材解压目录：AR 根目录下以素材编号命名（ArMaterialInfoFactory 从这里读配置）
     */
    public static String getMaterialDir(int number) {
        // For material 1001 this is the AR root path followed directly by 1001.
        return ArMaterialUtil.getArRootPath(context()) + number;
    }

    /**
     * 下载素材 zip 并解压到素材目录；成功后标记已下载，失败时标记下载失败
     */
    public void downloadMaterial(ArMaterial material) {
        // No URL means nothing to fetch, and no event is posted.
        if (material == null || TextUtils.isEmpty(material.getFileUrl())) {
            return;
        }
        int number = material.getNumber();
        // A material already queued or downloading is not started twice, so repeated taps post no
        // second start event.
        if (downloadQueue.isWaiting(number) || downloadQueue.isDownloading(number)) {
            return;
        }
        // The in-memory flags change at once for the UI; the row is written only on success or
        // failure.
        material.setIsDownloading(1);
        material.setDownloadProgress(0);
        downloadStartEvent.postValue(material);
        // One cache file per material number, deleted after the unzip whether it worked or not.
        File zip = new File(context().getCacheDir(), "ar_" + number + ".zip");
        DownloadTask task = DownloadTask.create(material.getFileUrl(), zip.getAbsolutePath())
                .setOnSuccessListener((t, path) -> background("unzipArMaterial", () -> {
                    if (MaterialUtils.unzipFile(path, getMaterialDir(number))) {
                        material.setIsDownloading(0);
                        material.setIsDownload(1);
                        // Stored in the same update as the downloaded flag.
                        material.setDownloadTime(System.currentTimeMillis());
                        BeautyplusDatabaseManager.getArMaterialDao(context()).update(material);
                        // Progress reaches 100 only after the row is written; then the success
                        // event and the refresh of the type-3 group follow.
                        material.setDownloadProgress(100);
                        downloadSuccessEvent.postValue(material);
                        refreshMyGroup();
                    } else {
                        // A failed unzip is reported the same way as a failed download.
                        markDownloadFailed(material);
                    }
                    new File(path).delete();
                }))
                .setOnErrorListener((t, e) -> markDownloadFailed(material))
                .setOnProgressListener((t, current, total) -> {
                    // An unknown or zero total skips the update and avoids dividing by zero.
                    if (total > 0) {
                        // Multiplying first keeps the percent: 512 of 2048 gives 51200 / 2048 =
                        // 25.
                        material.setDownloadProgress((int) (current * 100 / total));
                        downloadProgressEvent.postValue(material);
                    }
                });
        // Queued under the material number that the waiting and downloading checks use.
        downloadQueue.add(task, number);
    }

    public void cancelDownload(int number) {
        downloadQueue.cancel(number);
    }

    /**
     * Flags and event change at once on the calling thread; the database write follows on a
     * worker.
     */
    public void markDownloadFailed(ArMaterial material) {
        material.setIsDownloading(0);
        material.setIsDownload(0);
        downloadFailEvent.postValue(material);
        background("markArDownloadFailed", () -> BeautyplusDatabaseManager.getArMaterialDao(context()).update(material));
    }

    /**
     * 应用素材：记录当前应用的素材，未下载的先下载
     */
    public void applyMaterial(ArMaterial material) {
        if (material == null) {
            return;
        }
        applying = true;
        // Any value other than 1 counts as not downloaded, so the download starts and the material
        // is still recorded as applied right away.
        if (material.getIsDownload() != 1) {
            downloadMaterial(material);
        }
        // setValue requires the main thread, so applyMaterial must be called there.
        appliedMaterial.setValue(material);
        applying = false;
    }

    /**
     * 付费素材：下载素材，付费由购买流程处理
     */
    public void purchase(ArMaterial material) {
        // Only starts the download; nothing here records a payment.
        downloadMaterial(material);
    }

    /**
     * 分享解锁：分享后素材可用
     */
    public void onShareClicked(ArMaterial material) {
        if (material != null) {
            // 0 marks the material unlocked, and updateMaterial writes it on a worker.
            material.setIsShareLock(0);
            updateMaterial(material);
        }
    }

    public void queryPaidInfos(ValueCallback<List<ArMaterialPaidInfo>> callback) {
        background("queryArPaidInfos", () -> deliver(callback,
                BeautyplusDatabaseManager.getArMaterialPaidInfoDao(context()).loadAll()));
    }

    /** The paid infos, read on the calling thread (the purchase restore runs on a worker). */
    public List<ArMaterialPaidInfo> getPaidInfoList() {
        return BeautyplusDatabaseManager.getArMaterialPaidInfoDao(context()).loadAll();
    }

    public void savePaidInfo(ArMaterialPaidInfo info) {
        background("saveArPaidInfo", () -> BeautyplusDatabaseManager.getArMaterialPaidInfoDao(context()).insertOrReplace(info));
    }

    public void updatePaidInfo(ArMaterialPaidInfo info) {
        // The next loadGroups or queryGroup rebuilds the material-to-info map and picks up the
        // change.
        background("updateArPaidInfo", () -> BeautyplusDatabaseManager.getArMaterialPaidInfoDao(context()).update(info));
    }
}
