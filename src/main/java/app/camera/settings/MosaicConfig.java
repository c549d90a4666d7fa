/*
 * Tracks mosaic material state and syncs the local material database with a server list. Static
 * sets and flags hold process-wide selection, download and readiness state. The update marker sits
 * in a preferences file that shares its name with ScrawlConfig's. startMosaicUpdate runs
 * MosaicUpdateLoader, whose onSuccess first copies the pen mask asset into the online directory,
 * then either inserts every remote item or merges them into existing rows.
 */
package app.camera.settings;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautymain.data.MosaicDataManager;
import com.elrovio.beautymain.data.MosaicEntity;
import com.elrovio.beautymain.data.MosaicJsonBean;
import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.camera.ardata.BaseDataLoader;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.common.AssetCopier;
import com.elrovio.util.common.BasePreferences;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.common.app.AppInfo;

import java.io.File;
import java.util.HashSet;
import java.util.List;

/**
 * 马赛克素材配置
 */
public class MosaicConfig extends BasePreferences {
    private static MosaicConfig instance;
    private static final String MD5_KEY = "MOSAIC_UPDATE_MD5";
    /**
     * Process-wide and mutable; the getters below hand out these same sets, not copies, so callers
     * share and can change them.
     */
    private static HashSet<String> selectedIds = new HashSet<>();
    private static HashSet<String> downloadedIds = new HashSet<>();

    private static String onlinePath;
    private static boolean paidMaterialBought;

    /**
     * Changed only through the setters below; nothing in this class sets them on its own.
     */
    private static boolean maskReady;
    private static boolean dataReady;

    public MosaicConfig(Context context, String name) {
        super(context, name);
    }

    /**
     * Uses ScrawlConfig.SCRAWL_INFO_NAME, so MOSAIC_UPDATE_MD5 lives in the same preferences file
     * as the scrawl settings; the first context passed decides the instance.
     */
    private synchronized static BasePreferences getPrefs(Context context) {
        if (instance == null) {
            instance = new MosaicConfig(context, ScrawlConfig.SCRAWL_INFO_NAME);
        }
        return instance;
    }

    public static void addSelectedIds(HashSet<String> selectedIds) {
        // Null or empty input is ignored; otherwise the ids are merged, and duplicates collapse in
        // the set.
        if (selectedIds != null && selectedIds.size() > 0) {
            MosaicConfig.selectedIds.addAll(selectedIds);
        }
    }

    public static void addDownloadedIds(HashSet<String> downloadedIds) {
        if (downloadedIds != null && downloadedIds.size() > 0) {
            MosaicConfig.downloadedIds.addAll(downloadedIds);
        }
    }

    /**
     * 记下已购买的付费马赛克素材已下载可用（MosaicViewModel 在购买后调用）
     */
    public static void addDownloadedIds(boolean paidMaterialBought) {
        // Only records the flag; the downloadedIds set is not touched.
        MosaicConfig.paidMaterialBought = paidMaterialBought;
    }

    /**
     * When the mask copy fails, onSuccess stops before touching the stored MD5 or the database.
     */
    static boolean ensurePenMask() {
        return downloadPenMask();
    }

    public static void clearSelectedIds() {
        MosaicConfig.selectedIds.clear();
    }

    public static void clearDownloadedIds() {
        MosaicConfig.downloadedIds.clear();
    }

    private static boolean downloadPenMask() {
        // Returns the copier's success flag, which ensurePenMask passes straight to onSuccess.
        return AssetCopier.copyAsset(BaseApplication.getApplication(), "mosaic/penMask.png", getOnlineDir() + "penMask.png");
    }

    public static String getOnlineDir() {
        // The path is computed once and cached. The directory is created with mkdirs when missing,
        // and the path is returned whatever mkdirs reports.
        if (TextUtils.isEmpty(onlinePath)) {
            onlinePath = PathUtil.ANDROID_DATA_DIR + "/mosaic/online/";
        }
        File onlineFile = new File(onlinePath);
        if (onlineFile.exists()) {
            return onlinePath;
        } else {
            onlineFile.mkdirs();
        }
        return onlinePath;
    }

    public static String getStoredMd5() {
        // An empty string means no update marker has been stored. onSuccess treats that as the
        // first run.
        return getPrefs(BaseApplication.getApplication()).getString(MD5_KEY, "");
    }

    private static String buildUpdateUrl() {
        // The query carries the app version and the device's country code alongside fixed
        // identifying parameters.
        String countryCode = DeviceUtil.getLocation(BaseApplication.getApplication()).getCountry_code();
        return ServerUrls.INSTANCE.getMaterialMosaicUrl() + "?app_id=YOUR_APP_ID&version=" +
                AppInfo.getVersion() +
                "&country_code=" +
                countryCode +
                "&api_key=YOUR_API_KEY" +
                "&api_secret=YOUR_API_SECRET";
    }

    public static HashSet<String> getSelectedIds() {
        return selectedIds;
    }

    public static HashSet<String> getDownloadedIds() {
        return downloadedIds;
    }

    public static boolean isMaskReady() {
        return maskReady;
    }

    public static boolean isDataReady() {
        return dataReady;
    }

    public static void startMosaicUpdate() {
        // Each call builds a fresh loader; BaseDataLoader decides how load dispatches and calls
        // onSuccess.
        MosaicUpdateLoader loader = new MosaicUpdateLoader(BaseApplication.getApplication());
        loader.load();
    }

    public static void setStoredMd5(String md5) {
        getPrefs(BaseApplication.getApplication()).putString(MD5_KEY, md5);
    }

    public static void setDataReady(boolean ready) {
        MosaicConfig.dataReady = ready;
    }

    public static void setMaskReady(boolean ready) {
        MosaicConfig.maskReady = ready;
    }

    static class MosaicUpdateLoader extends BaseDataLoader<MosaicJsonBean> {

        public MosaicUpdateLoader(Context context) {
            super(context);
        }

        @Override
        protected String buildUrl(Context context) {
            return buildUpdateUrl();
        }

        @NonNull
        @Override
        protected String getTag() {
            return MosaicUpdateLoader.class.getSimpleName();
        }

        @Override
        protected void onSuccess(Context context, @Nullable MosaicJsonBean result) {
            // An empty or missing remote list leaves the mask, the stored marker and the database
            // untouched.
            if (result == null || result.getData() == null || result.getData().size() <= 0) {
                return;
            }
            if (!ensurePenMask()) {
                return;
            }

            HashSet<String> matchIds = new HashSet<>();

            MosaicDataManager dataManager = MosaicDataManager.getInstance();
            // Snapshot of the ids already in the database before any insert, used to decide which
            // remote items are new.
            List<String> ids = dataManager.getMaterialIds();

            List<MosaicJsonBean.MosaicJsonItem> remoteResult = result.getData();

            // Only whether a marker exists picks the branch; the new value is stored in either
            // case, before the database writes.
            if (TextUtils.isEmpty(getStoredMd5())) {
                setStoredMd5(result.getUpdate());
                // First run: every remote item is inserted with no merging.
                dataManager.insertItems(remoteResult);
            } else {
                setStoredMd5(result.getUpdate());
                List<MosaicEntity> localResult = dataManager.getAll();

                for (MosaicEntity entity : localResult) {
                    boolean needInsert = true;
                    // Each remote item not in the starting snapshot is inserted once, with
                    // matchIds stopping repeats across outer iterations. A known item that matches
                    // this local row marks the row as found and is written back, carrying over the
                    // row's downloaded state.
                    for (MosaicJsonBean.MosaicJsonItem remoteItem : remoteResult) {
                        //匹配任意要插入的ID，一旦匹配成功则insert为false，
                        if (!ids.contains(remoteItem.getMaterialId())) {
                            if (!matchIds.contains(remoteItem.getMaterialId())) {
                                matchIds.add(remoteItem.getMaterialId());
                                dataManager.insertItem(remoteItem);
                            } //在远端返回的数据中找到这个素材
                        } else if (entity.getMaterialId().equals(remoteItem.getMaterialId())) {
                            needInsert = false;
                            if (entity.isDownloaded()) {
                                remoteItem.setDownloaded(1);
                                remoteItem.setAvailable(1);
                            }
                            dataManager.updateItem(remoteItem);
                        }
                    }
                    // Local rows absent from the remote list and not downloaded are hidden by
                    // setting online and visible to 0; downloaded rows stay as they are.
                    if (needInsert && !entity.isDownloaded()) {
                        entity.setOnline(0);
                        entity.setVisible(0);
                        dataManager.updateEntity(entity);
                    }
                }
            }
        }
    }
}
