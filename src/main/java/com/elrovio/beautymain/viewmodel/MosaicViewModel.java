/*
 * Backs the mosaic brush picker: it loads the pen list, tracks the selected pen and brush size,
 * downloads online pens and gates paid ones. loadMaterials parses built-in pens from an XML
 * resource on a background task, splices in locally known online pens, then publishes the list and
 * the pen at selectedIndex. selectMaterial sends a tap, by pay status and download state, to
 * selection, a download, a no-network signal or an unlock request; downloadMaterial reports
 * through the progress and update LiveData. Download state codes are shared across methods: 0
 * built-in, 1 ready, 2 downloading, 3 needs download. Unlock checks combine the subscription flag
 * with per-product purchase and reward-video flags.
 */
package com.elrovio.beautymain.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import org.xmlpull.v1.XmlPullParser;

import app.camera.settings.CameraSettings;
import app.camera.settings.MosaicConfig;
import app.camera.settings.SubscribeStore;
import app.material.MaterialUtils;

import com.elrovio.beautymain.data.MosaicDataManager;
import com.elrovio.beautymain.data.MosaicEntity;
import com.elrovio.beautyplus.base.BaseVm;
import com.elrovio.materialmanager.BpDownloadQueue;
import com.elrovio.materialmanager.DownloadTask;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.kit.media.MediaScanner;
import com.renvozo.library.kit.net.DeviceUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.beautyplus.magicpen.MtPenGLSurfaceView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class MosaicViewModel extends BaseVm {

    /**
     * Replaced as a whole by loadMaterials on a background thread; volatile makes the new list
     * visible to other threads. It stays empty until loading finishes, and the index lookups in
     * recordUnlockTip and reportClick need it loaded.
     */
    private volatile List<MosaicEntity> materials = new ArrayList<>();
    private MutableLiveData<List<MosaicEntity>> materialsLiveData = new MutableLiveData<>();
    /**
     * Pen that is ready to draw with (state 0 or 1).
     */
    private MutableLiveData<MosaicEntity> selectedLiveData = new MutableLiveData<>();
    /**
     * Final download outcome of a pen: state 1 with paths set, or state 3.
     */
    private MutableLiveData<MosaicEntity> updateLiveData = new MutableLiveData<>();
    /**
     * Download progress updates, carrying state 2 and a percentage.
     */
    private MutableLiveData<MosaicEntity> downloadProgressLiveData = new MutableLiveData<>();
    /**
     * Paid pen tapped while still locked and online; the UI offers unlocking for it.
     */
    private MutableLiveData<MosaicEntity> pendingLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> noNetworkLiveData = new MutableLiveData<>();

    /**
     * Index into materials of the last tapped pen, updated even when that pen cannot be used yet.
     */
    private int selectedIndex = 0;
    /**
     * Brush size as a float; getBrushPixelSize multiplies it by 4.
     */
    private float brushSize = 0.5f;

    // 是否使用默认笔刷
    private boolean usingDefault = false;

    /**
     * Eraser pen with id "0" and asset-relative paths, created lazily by getDefaultMaterial.
     */
    private MosaicEntity defaultMaterial;

    /**
     * Filled by addToken; being a set, repeated tokens are stored once.
     */
    private HashSet<String> tokenSet = new HashSet<>();
    /**
     * Labels describing how each used pen was unlocked, collected by recordUnlockTip; repeated
     * labels are stored once.
     */
    private HashSet<String> tipSet = new HashSet<>();

    /**
     * Set by onMaterialPurchased after a reward-video unlock; nothing in this class clears it.
     */
    private boolean rewardUnlocked = false;

    /**
     * Queue that selectMaterial's downloads go through; downloadMaterial checks it by URL to avoid
     * duplicate tasks.
     */
    private BpDownloadQueue downloadTasks = new BpDownloadQueue();

    /**
     * Maps a numeric type from the XML to the enum by comparing type codes; a code matching none
     * falls back to MOSAIC_VIVA.
     */
    private MtPenGLSurfaceView.MosaicType mosaicTypeOf(int type) {
        if (type == MtPenGLSurfaceView.MosaicType.MOSAIC_VIVA.type) {
            return MtPenGLSurfaceView.MosaicType.MOSAIC_VIVA;
        } else if (type == MtPenGLSurfaceView.MosaicType.MOSAIC_IMAGE.type) {
            return MtPenGLSurfaceView.MosaicType.MOSAIC_IMAGE;
        } else if (type == MtPenGLSurfaceView.MosaicType.MOSAIC_ALGORITHM.type) {
            return MtPenGLSurfaceView.MosaicType.MOSAIC_ALGORITHM;
        } else if (type == MtPenGLSurfaceView.MosaicType.MOSAIC_ERASE.type) {
            return MtPenGLSurfaceView.MosaicType.MOSAIC_ERASE;
        } else if (type == MtPenGLSurfaceView.MosaicType.MOSAIC_TRANSPARENT_IMAGE.type) {
            return MtPenGLSurfaceView.MosaicType.MOSAIC_TRANSPARENT_IMAGE;
        } else {
            return MtPenGLSurfaceView.MosaicType.MOSAIC_VIVA;
        }
    }

    public MosaicViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Marks each locally known online pen as ready (1), with paths under the online directory, or
     * as needing download (3); returns null when there are none. For a pen with id 12: config
     * <online>/12/12.mtpe, material <online>/12/asset.png, shared mask <online>/penMask.png.
     */
    private List<MosaicEntity> prepareLocalMaterials() {
        List<MosaicEntity> localMosaic = MosaicDataManager.getInstance().getLocalMaterials();
        if (localMosaic != null && localMosaic.size() > 0) {
            for (MosaicEntity mosaic : localMosaic) {
                if (mosaic.isDownloaded()) {
                    // 状态1: 素材已就绪
                    mosaic.setDownloadState(1);
                    mosaic.setMosaicType(MtPenGLSurfaceView.MosaicType.MOSAIC_IMAGE);
                    mosaic.setMaskPath(MosaicConfig.getOnlineDir() + "penMask.png");
                    mosaic.setConfigPath(MosaicConfig.getOnlineDir() + mosaic.getId() + File.separator + mosaic.getId() + ".mtpe");
                    mosaic.setMaterialPath(MosaicConfig.getOnlineDir() + mosaic.getId() + File.separator + "asset.png");

                    // 付费类型1: 付费素材
                    if (mosaic.getPayType() == 1) {
                        // Side effect: an already purchased paid pen that is on disk is reported
                        // to MosaicConfig.addDownloadedIds.
                        if (CameraSettings.isPurchased(mosaic.getProductId())) {
                            MosaicConfig.addDownloadedIds(true);
                        }
                    }

                } else {
                    // 状态3: 需要下载
                    mosaic.setDownloadState(3);
                }
            }
            return localMosaic;
        }
        return null;
    }

    /**
     * Synchronized so the lazy creation happens once across threads; every call also sets
     * usingDefault, which only selectMaterial clears.
     */
    public synchronized MosaicEntity getDefaultMaterial() {
        if (defaultMaterial == null) {
            defaultMaterial = new MosaicEntity();
            defaultMaterial.setId("0");
            defaultMaterial.setConfigPath("mosaic/default.mtpe");
            defaultMaterial.setMaterialPath("mosaic/eraseMask.png");
            defaultMaterial.setMaskPath("mosaic/eraseMask.png");
            defaultMaterial.setMosaicType(MtPenGLSurfaceView.MosaicType.MOSAIC_ERASE);
        }
        usingDefault = true;
        return defaultMaterial;
    }

    public MutableLiveData<List<MosaicEntity>> getMaterialsLiveData() {
        return materialsLiveData;
    }


    public float getBrushSize() {
        return brushSize;
    }

    public MutableLiveData<MosaicEntity> getPendingLiveData() {
        return pendingLiveData;
    }

    public MutableLiveData<Boolean> getNoNetworkLiveData() {
        return noNetworkLiveData;
    }

    /**
     * Truncates toward zero: 0.5 gives 2, while 0.2 gives 0.8 and so 0.
     */
    public int getBrushPixelSize() {
        return (int) (getBrushSize() * 4);
    }

    public MutableLiveData<MosaicEntity> getDownloadProgressLiveData() {
        return downloadProgressLiveData;
    }

    public HashSet<String> getTokenSet() {
        return tokenSet;
    }

    public HashSet<String> getTipSet() {
        return tipSet;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean isUsingDefault() {
        return usingDefault;
    }


    /**
     * 是否通过了广告解锁
     */
    public boolean isRewardUnlocked() {
        return rewardUnlocked;
    }

    /**
     * Records, for the selected pen, how it was unlocked: the subscription counts as bought, then
     * reward video, then a purchase, the last two also logging an event. A paid pen with none of
     * these adds nothing; a free pen adds the free label.
     */
    public void recordUnlockTip() {
        MosaicEntity material = materials.get(selectedIndex);
        if (material.getPayType() == 1) {
            HashMap<String, String> params = buildStatisticsParams(material);
            if (SubscribeStore.isFeatureUnlocked()) {
                tipSet.add("已购买");
            } else {
                if (CameraSettings.isRewardVideoUnlocked(material.getProductId())) {
                    tipSet.add("激励视频解锁");
                    AnalyticsAgent.logEvent("ad_features_video_use", params);
                } else if (CameraSettings.isPurchased(material.getProductId())) {
                    tipSet.add("已购买");
                    AnalyticsAgent.logEvent("ad_features_buy_use", params);
                }
            }
        } else {
            tipSet.add("免费");

        }
    }

    /**
     * Usable when free, or when the subscription feature, a purchase of this product or a
     * reward-video unlock of it is in place.
     */
    private boolean isAvailable(MosaicEntity material) {
        return material.getPayType() != 1 || SubscribeStore.isFeatureUnlocked() || CameraSettings.isPurchased(material.getProductId())|| CameraSettings.isRewardVideoUnlocked(material.getProductId());
    }

    /**
     * Clears only the purchase flags of the paid pens in the current list; reward-video and
     * subscription unlocks are untouched, and an empty list does nothing.
     */
    public void clearUnlockFlags() {
        if (materials.size() > 0) {
            for (MosaicEntity mosaic : materials) {
                if (mosaic.getPayType() == 1) {
                    CameraSettings.setPurchased(mosaic.getProductId(), false);
                }
            }
        }
    }


    public List<MosaicEntity> getMaterials() {
        return materials;
    }

    public MutableLiveData<MosaicEntity> getUpdateLiveData() {
        return updateLiveData;
    }

    /**
     * Starts downloading an online pen and reports progress and the result through LiveData;
     * without a network it silently does nothing.
     */
    private void downloadMaterial(MosaicEntity material) {
        if (DeviceUtils.isNetworkAvailable(BaseApplication.getApplication())) {

            // A URL that is already downloading or waiting in the queue is not queued again.
            if (downloadTasks.isDownloading(material.getDownloadUrl())) {
                return;
            }
            if (downloadTasks.isWaiting(material.getDownloadUrl())) {
                return;
            }

            // Progress is reset and state 2 is announced before queueing, so the UI shows the
            // download at 0%.
            material.setProgress(0);
            // 状态2: 下载中
            material.setDownloadState(2);
            downloadProgressLiveData.postValue(material);

            AnalyticsAgent.logEvent("mosaic_download_req", "马赛克素材id", material.getId());
            // Saved as <online>/<id>.zip, then unzipped into the online directory, which is
            // expected to create a folder named after the id.
            DownloadTask task = DownloadTask.create(material.getDownloadUrl(), MosaicConfig.getOnlineDir() + material.getId() + ".zip")
                    .setSuccessListener((DownloadTask.DownloadSuccessListener) (url, savedPath) -> {
                        AnalyticsAgent.logEvent("mosaic_download_suc", "马赛克素材id", material.getId());
                        if (MaterialUtils.unzip(savedPath, MosaicConfig.getOnlineDir())) {
                            File file = new File(MosaicConfig.getOnlineDir() + material.getId());
                            // Counted as ready only if the id folder exists; the paths match
                            // prepareLocalMaterials so both routes give the same result.
                            if (file.exists()) {
                                material.setDownloadState(1);
                                material.setMosaicType(MtPenGLSurfaceView.MosaicType.MOSAIC_IMAGE);
                                material.setMaskPath(MosaicConfig.getOnlineDir() + "penMask.png");
                                material.setConfigPath(MosaicConfig.getOnlineDir() + material.getId() + File.separator + material.getId() + ".mtpe");
                                material.setMaterialPath(MosaicConfig.getOnlineDir() + material.getId() + File.separator + "asset.png");
                                updateLiveData.postValue(material);
                            } else {
                                material.setDownloadState(3);
                                updateLiveData.postValue(material);

                            }
                        } else {
                            material.setDownloadState(3);
                            updateLiveData.postValue(material);
                        }
                        // Runs after either unzip outcome, on the saved zip path.
                        MediaScanner.scanFile(savedPath);
                    })
                    .setProgressListener((url, progress, total) -> {
                        // Float division keeps fractions: 512 of 2048 bytes gives 0.25 times 100,
                        // so 25.
                        material.setProgress((int) ((progress * 1f / total) * 100));
                        material.setDownloadState(2);
                        downloadProgressLiveData.postValue(material);
                    })
                    .setErrorListener((DownloadTask.DownloadErrorListener) (url, e) -> {
                        // Back to state 3, so the next tap on the pen starts a new download.
                        material.setDownloadState(3);
                        updateLiveData.postValue(material);
                    });
            downloadTasks.addTask(task);
        }

    }

    /**
     * Parses built-in pens from the XML resource on a background task. A fresh list is built,
     * so a reload replaces it rather than appending.
     */
    public void loadMaterials(Context context, int resId) {
        TaskExecutor.execute(new NamedTask("LoadMosaicMaterials") {
            @Override
            public void doWork() {
                // Each load builds a new list, so a reload replaces the previous one.
                List<MosaicEntity> list = new ArrayList<>();
                Resources resources = context.getResources();
                XmlResourceParser parser = resources.getXml(resId);
                try {
                    // Walks parser events to the end; only "pen" start tags create entries, and
                    // all other tags are skipped.
                    while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                        int eventType = parser.getEventType();
                        if (eventType == XmlPullParser.START_TAG) {
                            String tag = parser.getName();
                            if ("pen".equals(tag)) {
                                MosaicEntity material = new MosaicEntity();
                                // 状态0: 内置素材
                                material.setDownloadState(0);
                                material.setId(parser.getAttributeValue(null, "id"));
                                // A missing type attribute reads as 0 and goes through
                                // mosaicTypeOf like any other code.
                                int type = parser.getAttributeIntValue(null, "type", 0);
                                material.setMosaicType(mosaicTypeOf(type));
                                String configPath = parser.getAttributeValue(null, "configPath");
                                material.setConfigPath(configPath);
                                String materialPath = parser.getAttributeValue(null, "materialPath");
                                material.setMaterialPath(materialPath);
                                String maskPath = parser.getAttributeValue(null, "maskPath");
                                material.setMaskPath(maskPath);
                                // The thumb attribute names a drawable; getIdentifier returns 0
                                // when no drawable has that name.
                                int resId = resources.getIdentifier(parser.getAttributeValue(null, "thumb"), "drawable", context.getPackageName());
                                material.setThumbResId(resId);
                                list.add(material);
                            }

                        }
                        parser.next();
                    }

                    // Online pens go in at index 2, after the first two built-in pens; with fewer
                    // than two built-ins the insertion throws, the exception is logged below, and
                    // neither materials nor the LiveData change.
                    if (prepareLocalMaterials() != null && prepareLocalMaterials().size() > 0) {
                        list.addAll(2, prepareLocalMaterials());
                    }
                    materials = list;
                    materialsLiveData.postValue(list);
                    // Publishes the pen at the current selectedIndex, initially 0, as the
                    // selection.
                    selectedLiveData.postValue(list.get(selectedIndex));
                } catch (Exception e) {
                    Debug.printStackTrace(e);
                } finally {
                    // In the finally block, so the parser is closed on both success and failure.
                    parser.close();
                }

            }
        });

    }

    /**
     * Tapping a pen leaves default-brush mode and records its index before any availability check.
     */
    public void selectMaterial(int index, MosaicEntity material) {
        usingDefault = false;
        selectedIndex = index;
        if (isAvailable(material)) {
            // Built-in or ready pens are selected at once. State 3 starts a download when online,
            // and state 2 is ignored because a download is already running.
            if (material.getDownloadState() == 0 || material.getDownloadState() == 1) {
                selectedLiveData.postValue(material);
            } else if (material.getDownloadState() == 3) {
                if (!DeviceUtils.isNetworkAvailable(BaseApplication.getApplication())) {
                    noNetworkLiveData.postValue(true);
                } else {
                    downloadMaterial(material);
                }
            }
        } else {
            // A locked paid pen becomes a pending unlock request when online; offline, the
            // no-network signal is sent instead.
            if (!DeviceUtils.isNetworkAvailable(BaseApplication.getApplication())) {
                noNetworkLiveData.postValue(true);
            } else {
                pendingLiveData.postValue(material);

            }
        }
    }

    /**
     * Analytics parameters for a pen: type, pen id and source, with room for eight entries.
     */
    private HashMap<String, String> buildStatisticsParams(MosaicEntity material) {
        HashMap<String, String> params = new HashMap<>(8);
        params.put("类型", "马赛克");
        params.put("ID", material.getId());
        params.put("来源", "人像美颜");
        return params;
    }

    public MutableLiveData<MosaicEntity> getSelectedLiveData() {
        return selectedLiveData;
    }

    // clickFrom: 1 激励视频, 2 购买
    public void reportClick(int clickFrom) {
        // Logs the unlock button click for the pen at selectedIndex, and only when that pen is
        // paid.
        MosaicEntity material = materials.get(selectedIndex);
        if (material.getPayType() == 1) {
            HashMap<String, String> params = buildStatisticsParams(material);
            if (clickFrom == 1) {
                AnalyticsAgent.logEvent("ad_features_video_click", params);
            } else if (clickFrom == 2) {
                AnalyticsAgent.logEvent("ad_features_buy_click", params);
            }
        }
    }

    /**
     * Not range-checked; getBrushPixelSize scales whatever value is stored here.
     */
    public void setBrushSize(float brushSize) {
        this.brushSize = brushSize;
    }

    public void addToken(String token) {
        tokenSet.add(token);
    }

    /**
     * Ignores null and free pens. A purchase takes precedence, logging success and registering it
     * with MosaicConfig; otherwise a reward-video unlock sets rewardUnlocked.
     */
    public void onMaterialPurchased(MosaicEntity material) {
        if (material != null && material.getPayType() == 1) {
            if (CameraSettings.isPurchased(material.getProductId())) {
                MosaicConfig.addDownloadedIds(true);
                AnalyticsAgent.logEvent("ad_features_buy_success", buildStatisticsParams(material));
            } else if (CameraSettings.isRewardVideoUnlocked(material.getProductId())) {
                rewardUnlocked = true;
            }
        }
    }

}
