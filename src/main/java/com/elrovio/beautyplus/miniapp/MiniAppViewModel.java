/*
 * Backs the mini app page: it builds the ordered list of feature tiles, sends a tapped tile to its
 * screen, and downloads and unpacks the handover resource archive. Tile order comes from JSON
 * cached in MiniConfig, which saveFeatures refreshes from the server and the first loadFeatures
 * merges into the built-in list on a background task. Results reach the page only through
 * LiveData: featureList for tiles, updateEvent for tiles needing an upgrade, and downloadResult
 * with downloadProgress for the archive. Download callbacks publish with postValue, and
 * handoverReady together with the trigger type decides whether a finished automatic download
 * reports a result.
 */
package com.elrovio.beautyplus.miniapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.MutableLiveData;

import app.material.MaterialUtils;
import app.camera.settings.MiniConfig;
import app.camera.settings.SettingPrefs;
import app.context.AppContextHolder;
import app.ui.widget.toast.ToastUtil;
import app.net.ApiClient;
import app.net.ListenerDefaults;
import app.net.ResponseListener;
import app.net.api.SwitchService;

import com.elrovio.autocamera.AutoCameraActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.base.BaseVm;
import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.beautyplus.web.WebRouter;
import com.elrovio.camera.ipstore.ArAdManager;
import com.elrovio.easyeditor.EasyEditorActivity;
import com.elrovio.helpcapture.HelpSelfieActivity;
import com.elrovio.helpcapture.HelpSelfieConfig;
import com.elrovio.materialmanager.BpDownloadQueue;
import com.elrovio.materialmanager.DownloadTask;
import com.elrovio.mypage.MyPageAlbumActivity;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.ActivityStateChecker;
import com.google.gson.reflect.TypeToken;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.io.MediaScanner;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.webview.utils.GsonHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Response;

public class MiniAppViewModel extends BaseVm {

    private MutableLiveData<List<MiniApp>> featureList = new MutableLiveData<>();
    private MutableLiveData<Boolean> downloadState = new MutableLiveData<>();
    /** Set when a tapped mini app needs a newer app version; the page offers the update. */
    private MutableLiveData<Boolean> updateEvent = new MutableLiveData<>();

    /**
     * True once the archive is unpacked and the trigger allows reporting; false when unzipping
     * fails or the download errors.
     */
    private MutableLiveData<Boolean> downloadResult = new MutableLiveData<>();
    /**
     * Pairs of {tile index, percent}: 1 when queued, the live percent while loading, 100 on
     * success and 0 on any failure.
     */
    private MutableLiveData<int[]> downloadProgress = new MutableLiveData<>();

    /**
     * For an AUTO-triggered download, a successful result is posted only while this is true;
     * onFeatureClick clears it when it opens the handover page directly.
     */
    private boolean handoverReady;
    /**
     * Only the first loadFeatures call reads the cached order; later calls just re-emit the
     * current list.
     */
    private boolean firstLoad = true;
    /**
     * Mirrors the magnet-mode setting read in the constructor; setMiniAppEnabled writes both this
     * field and the preference.
     */
    private boolean miniAppEnabled;

    /**
     * Last progress pair posted, kept so getProgress can hand it to a page that starts observing
     * later.
     */
    private int[] progress;
    private BpDownloadQueue downloadManager;

    public MiniAppViewModel(@NonNull Application application) {
        super(application);
        downloadManager = new BpDownloadQueue();
        miniAppEnabled = SettingPrefs.isMagnetMode(AppContextHolder.getContext());
    }

    /**
     * Each call returns a new list in the fixed built-in order; the IPStore tile is left out when
     * the device reports it unavailable.
     */
    private List<MiniApp> defaultFeatures() {
        List<MiniApp> list = new ArrayList<>();
        list.add(MiniApp.forName("EasyEditor"));
        list.add(MiniApp.forName("PhotoRestore"));
        list.add(MiniApp.forName("ColorPlus"));
        list.add(MiniApp.forName("GroupPhoto"));
        list.add(MiniApp.forName("HandoverMode"));
        list.add(MiniApp.forName("RemoveBackground"));
        list.add(MiniApp.forName("NightPhoto"));
        if (!DeviceUtils.isIpStoreUnavailable()) {
            list.add(MiniApp.forName("IPStore"));
        }
        list.add(MiniApp.forName("TravelPlus"));
        list.add(MiniApp.forName("RemovePeople"));
        return list;
    }

    public void setHandoverReady(boolean ready) {
        this.handoverReady = ready;
    }

    public void setMiniAppEnabled(boolean miniAppEnabled) {
        this.miniAppEnabled = miniAppEnabled;
        SettingPrefs.setMagnetMode(AppContextHolder.getContext(), miniAppEnabled);
    }

    public MutableLiveData<List<MiniApp>> getFeatureList() {
        return featureList;
    }

    public MutableLiveData<Boolean> getDownloadResult() {
        return downloadResult;
    }

    public MutableLiveData<int[]> getDownloadProgress() {
        return downloadProgress;
    }

    public MutableLiveData<Boolean> getUpdateEvent() {
        return updateEvent;
    }

    public MutableLiveData<Boolean> getDownloadState() {
        return downloadState;
    }

    /**
     * The first call posts from whatever thread it runs on, while later calls use setValue, which
     * LiveData requires to run on the main thread.
     */
    public void loadFeatures() {
        if (firstLoad) {
            firstLoad = false;
            String json = MiniConfig.getInstance().getOrderListJson();
            if (TextUtils.isEmpty(json)) {
                getFeatureList().postValue(defaultFeatures());
            } else {
                TaskExecutor.submit(new NamedTask("json") {
                    @Override
                    public void execute() {
                        try {
                            List<MiniApp> orderList = GsonHolder.getGson().fromJson(json, new TypeToken<ArrayList<MiniApp>>() {
                            }.getType());
                            List<MiniApp> defaultList = defaultFeatures();
                            // Copies each cached entry's sort value onto the built-in tile with
                            // the same display name; built-in tiles missing from the cache keep
                            // their own sort, and cached names with no built-in tile are dropped.
                            // For example, a cache holding only {RemovePeople, sort 1} changes
                            // only that tile's sort.
                            for (MiniApp orderApp : orderList) {
                                for (MiniApp app : defaultList) {
                                    if (orderApp.getDisplayName()
                                            .equals(app.getDisplayName())) {
                                        app.setSort(orderApp.getSort());
                                    }
                                }
                            }
                            // Ascending by sort; Collections.sort is stable, so tiles with equal
                            // sort values keep their built-in order.
                            Collections.sort(defaultList, new Comparator<MiniApp>() {
                                @Override
                                public int compare(MiniApp o1, MiniApp o2) {
                                    return o1.getSort() == o2.getSort() ? 0 : (o1.getSort() > o2.getSort() ? 1 : -1);
                                }
                            });
                            getFeatureList().postValue(defaultList);
                        } catch (Exception e) {
                            getFeatureList().postValue(defaultFeatures());
                        }
                    }
                });
            }
        } else {
            if (getFeatureList().getValue() != null) {
                // Setting the same value again makes current observers receive the list once more.
                getFeatureList().setValue(getFeatureList().getValue());
            } else {
                getFeatureList().setValue(defaultFeatures());
            }
        }
    }

    public boolean isHandoverReady() {
        return handoverReady;
    }

    public boolean isMiniAppEnabled() {
        return miniAppEnabled;
    }

    /**
     * The fetched order is only stored; because of firstLoad it is applied by the first
     * loadFeatures of a later view model. Errors are ignored, so the previously cached order stays
     * in use.
     */
    public void saveFeatures() {
        SwitchService magnetTaskService = ApiClient.getService(SwitchService.class);
        magnetTaskService.fetchMiniAppOrderList("", new ResponseListener<SwitchService.SwitchResponse<ArrayList<MiniApp>>>() {
            @Override
            public void onSuccess(@Nullable SwitchService.SwitchResponse<ArrayList<MiniApp>> response) {
                if (response == null) {
                    return;
                }
                MiniConfig.getInstance()
                        .setOrderListJson(GsonHolder.getGson().toJson(response.getValue()));
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            @WorkerThread
            public boolean onResponse(Response response) {
                return ListenerDefaults.onResponse(this, response);
            }

            @Override
            public void onComplete() {
                ListenerDefaults.onComplete(this);
            }
        });
    }

    /**
     * The global flag stored under the tile's name is cleared for every tile except HandoverMode,
     * whose flag is cleared only when its page actually opens. The GDPR check comes after the
     * EasyEditor, NormalEditor and GroupPhoto branches, so those three are never blocked by it.
     * EasyEditor logs the click itself and returns, while the NormalEditor and upgrade branches
     * return without logging it.
     */
    public void onFeatureClick(int index, final MiniApp item, Activity activity, @TriggerType int trigger) {
        if (!"HandoverMode".equals(item.getName())) {
            SettingPrefs.putGlobalBoolean(item.getName(), false);
        }

        if ("EasyEditor".equals(item.getName())) {
            Intent intent = new Intent(activity, MyPageAlbumActivity.class);
            intent.putExtra("EXTRA_SOURCE", "miniapp");
            // The album screen hands the picked entity to EasyEditorActivity.startWithEntity
            // through this router.
            intent.putExtra("EXTRA_ALBUM_ROUTER", (MyPageAlbumActivity.AlbumRouter) EasyEditorActivity::startWithEntity);
            activity.startActivity(intent);
            activity.finish();
            MtAnalyticsAgent.trackEventKeyValue("miniapp_feature_clk", "miniapp_feature", item.getName());
            return;
        } else if ("NormalEditor".equals(item.getName())) {
            Intent intent = new Intent(activity, MyPageAlbumActivity.class);
            intent.putExtra("EXTRA_FROM_HOME", true);
            activity.startActivity(intent);
            activity.finish();
            return;
        } else if ("GroupPhoto".equals(item.getName())) {
            Intent intent = new Intent(activity, AutoCameraActivity.class);
            intent.putExtra("FROM", "miniapp");
            activity.startActivity(intent);
            activity.finish();
        } else if (ActivityStateChecker.isGdprRestricted(activity) && !TextUtils.isEmpty(item.getLink())
                && item.getLink().startsWith("beautyplus://aiEditor")) {

            ToastUtil.show(R.string.gdpr_not_support);
        } else if ("IPStore".equals(item.getName())) {
            ArAdManager.getInstance().openIpStoreBeauty(activity, "其他");
            activity.finish();
        } else if ("HandoverMode".equals(item.getName())) {
            // A true result means the download was started or is already queued, so the page stays
            // and shows progress; only when the resource is ready is the handover page opened.
            if (!startHandoverDownload(index, item, trigger)) {
                handoverReady = false;
                SettingPrefs.putGlobalBoolean("HandoverMode", false);
                Intent intent = new Intent(activity, HelpSelfieActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        } else if (WebRouter.needsUpgrade(item.getLink())) {
            updateEvent.setValue(true);
            return;
        } else {
            // Every remaining tile opens by its link, so its link must parse as a URI.
            WebRouter.openUri(activity, Uri.parse(item.getLink()), true, null);
            activity.finish();
        }
        MtAnalyticsAgent.trackEventKeyValue("miniapp_feature_clk", "miniapp_feature", item.getName());
    }

    public int[] getProgress() {
        return progress;
    }

    /**
     * Uses the first HandoverMode tile and its list index, which becomes the first element of
     * every progress pair; with AUTO, a finished download reports a result only if handoverReady
     * is set.
     */
    public void autoStartHandover(List<MiniApp> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                MiniApp app = list.get(i);
                if ("HandoverMode".equals(app.getName())) {
                    startHandoverDownload(i, app, TriggerType.AUTO);
                    return;
                }
            }
        }
    }

    /**
     * Starts the handover resource download when it is still missing.
     *
     * @return true if the handover page must not be opened yet
     */
    private boolean startHandoverDownload(int index, MiniApp app, @TriggerType int trigger) {
        // A download is needed only for a handover tile whose resource is missing or disabled;
        // otherwise false tells the caller to open the page.
        if (app.isHandoverMode() && (!app.isHandoverAvailable() || !app.isHandoverEnabled())) {
            boolean net = NetworkUtils.isNetworkAvailable(BaseApplication.getApplication());
            if (!net) {  // 无网情况
                ToastUtil.show(R.string.error_network);
                return true;
            }
            // Skips enqueueing when the same URL is already downloading or waiting, but still
            // returns true so the page is not opened mid-download.
            if (!downloadManager.isDownloading(ServerUrls.INSTANCE.getArchiveZip2Url())
                    && !downloadManager.isWaiting(ServerUrls.INSTANCE.getArchiveZip2Url())) {
                MtAnalyticsAgent.trackEventKeyValue("handover_download_start", "触发方式", trigger == TriggerType.AUTO ? "自动" : "手动");
                // The archive is saved as handover.zip inside the handover directory and unpacked
                // into that same directory.
                DownloadTask task = DownloadTask
                        .create(ServerUrls.INSTANCE.getArchiveZip2Url(), HelpSelfieConfig.getHandoverDir() + "handover.zip")
                        .setOnSuccessListener((DownloadTask.OnSuccessListener) (downloadTask, file) -> {
                            if (MaterialUtils.unzipFile(file, HelpSelfieConfig.getHandoverDir())) {
                                MtAnalyticsAgent.trackEventKeyValue("handover_download_end", "下载结果", "成功");
                                // Manual and external triggers always report success; an automatic
                                // one reports it only if the page has set handoverReady.
                                if (trigger != TriggerType.AUTO || handoverReady) {
                                    downloadResult.postValue(true);
                                }
                                // Progress 100 is posted even when the result itself is withheld.
                                progress = new int[]{index, 100};
                                downloadProgress.postValue(progress);
                            } else {
                                MtAnalyticsAgent.trackEventKeyValue("handover_download_end", "下载结果", "失败");
                                downloadResult.postValue(false);
                                progress = new int[]{index, 0};
                                downloadProgress.postValue(progress);
                            }
                            // Runs whether or not unzipping succeeded.
                            MediaScanner.scanFile(file);
                        })
                        .setOnProgressListener((downloadTask, saved, total) -> {
                            // Percent of bytes saved, floored at 1 so the bar shows the download
                            // has started: 5 of 1000 bytes gives 0 and becomes 1, and 500 of 1000
                            // gives 50.
                            int progress = (int) (1f * saved / total * 100);
                            progress = progress <= 1 ? 1 : progress;
                            // The local progress hides the field here, so the field must be
                            // written through this.
                            this.progress = new int[]{index, progress};
                            downloadProgress.postValue(this.progress);
                        })
                        .setOnErrorListener((DownloadTask.OnErrorListener) (downloadTask, e) -> {
                            // The toast is posted to the main handler instead of being shown
                            // directly from the error listener.
                            ThreadUtil.getMainHandler().post(() -> ToastUtil.show(R.string.error_network));
                            MtAnalyticsAgent.trackEventKeyValue("handover_download_end", "下载结果", "失败");
                            downloadResult.postValue(false);
                            progress = new int[]{index, 0};
                            downloadProgress.postValue(progress);
                        });
                downloadManager.add(task);
                // Posted right after queueing so the page shows the started state before the first
                // progress callback.
                progress = new int[]{index, 1};
                downloadProgress.postValue(progress);
            }
            return true;
        } else {
            return false;
        }
    }

    public void onDestroy() {
    }

    /**
     * Plain int constants used as an annotation; the code only compares a trigger against AUTO.
     */
    public @interface TriggerType {
        int AUTO = 1;
        int MANUAL = 2;
        int EXTERNAL = 3;
    }
}
