/*
 * Runs the app's startup sequence. onAppStart first compares the installed package version with
 * the one stored in settings and classifies the launch as a new install, an upgrade or neither.
 * initStartup then uses that result to reset or migrate stored preferences before it initializes
 * the effect, material, ad and analytics components. upgradeType, lastVersionCode and
 * versionChanged are instance state: the version check writes them and the later steps read them,
 * so the check must run first. Retention events are tracked from stored timestamps and counters,
 * and the face model download starts when the model is not ready.
 */
package com.elrovio.beautyplus.start;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.elrovio.advertisiting.AdConfigApplier;
import com.elrovio.advertisiting.FirebaseConfig;
import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.beautyfilter.NewFilterConfig;
import com.elrovio.beautyplus.AdvertManager;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.data.ActiveDayRecord;
import com.elrovio.beautyplus.util.AbCodeSelector;
import com.elrovio.beautyplus.util.ArPathUtil;
import com.elrovio.beautyplus.util.BackgroundWarmer;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.camera.BeautyDefaults;
import com.elrovio.camera.ardata.ArDataHelper;
import com.elrovio.camera.face.Face3DManager;
import com.elrovio.camera.makeup.MakeupManager;
import com.elrovio.camera.mvp.CameraPathUtil;
import com.elrovio.materialmanager.ImageSegmentExecutor;
import com.elrovio.materialmanager.MaterialManager;
import com.elrovio.materialmanager.MaterialObserver;
import com.elrovio.materialmanager.download.SegmentModel;
import com.elrovio.mtmvcore.MtmvUtils;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.BannerStats;
import com.elrovio.statistics.FacebookAgent;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.FaceModelInitializer;
import com.elrovio.util.StartupSettings;
import com.elrovio.util.StorageUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.ActivityStateChecker;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.library.util.io.MediaScanner;

import app.camera.settings.BeautyPrefs;
import app.camera.settings.CameraSettings;
import app.camera.settings.EffectInstallChecker;
import app.camera.settings.PremiumPage;
import app.camera.settings.SettingConfig;
import app.camera.settings.SettingPrefs;
import app.location.CountryLocator;
import app.material.MaterialUtils;
import app.zenraria.ZenraRiaManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class StartupInitializer {
    // 上次更新版本信息

    private static final int NEW_INSTALL = 1;
    private static final int UPGRADE = 2;
    /**
     * NONE is the default, kept when the stored version is equal or newer or when package info
     * cannot be read.
     */
    private static final int NONE = 0;

    /**
     * Set to true only on a new install or an upgrade, and exposed through isVersionChanged.
     */
    private boolean versionChanged = false;
    /**
     * The stored version from before this launch updated it; the upgrade branch compares it
     * against fixed thresholds.
     */
    private int lastVersionCode = 0;
    private int upgradeType = NONE;

    /**
     * On a warm start, ZenraRiaManager is initialized only if it reports it needs it; on a cold
     * start it is always initialized.
     */
    private boolean isWarmStart = false;
    private Context appContext;

    public StartupInitializer() {
        // Uses the application context, so stored settings and components are bound to the
        // application rather than to the launching activity.
        appContext = BaseApplication.getApplication();
    }

    /**
     * Static so it can be called without an instance; initStartup calls it after the
     * version-dependent preference resets.
     */
    public static void initBeautyResources(Context context) {
        NewBeautyFilterManager.Companion.getInstance().initFilterManager();
        new ArDataHelper(context).copyLocalData();
        MakeupManager.getInstance().loadLocalData();
    }

    /**
     * Reads the installed versionCode and compares it with the stored one, persisting the new code
     * so the next launch sees no change.
     */
    private void checkVersionUpgrade() {
        PackageManager pm = appContext.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(appContext.getPackageName(), 0);
        } catch (Exception e) {
            Debug.printStackTrace(e);
        }

        // If the package lookup failed, it returns early and leaves upgradeType at NONE, so no
        // install or upgrade handling runs.
        if (packageInfo == null) {
            return;
        }

        int lastVersion = SettingPrefs.getVersionCode(appContext);
        lastVersionCode = lastVersion;
        // A stored value of 0 or less means no version was ever saved, so this is treated as the
        // first run after install.
        if (lastVersion <= 0) {
            // 安装后首次启动
            upgradeType = NEW_INSTALL;
            SettingPrefs.updateVersionCode(appContext, packageInfo.versionCode);
            SettingPrefs.setInstallVersionCode(appContext, packageInfo.versionCode);
            SettingPrefs.newVersionFirstRun(appContext, true);
            versionChanged = true;
        } else {
            // Example: stored 6700 and installed 71005 gives UPGRADE; equal codes change nothing.
            if (lastVersion < packageInfo.versionCode) {
                upgradeType = UPGRADE;
                SettingPrefs.updateVersionCode(appContext, packageInfo.versionCode);
                SettingPrefs.setUpdateVersionFirstRun(appContext, true);
                versionChanged = true;
            }
        }
    }

    private void reportAdvertCrashInfo() {
        // Case-insensitive substring match on the device model; only matching devices log the
        // event.
        if (Build.MODEL.toLowerCase().contains("lumyai") || Build.MODEL.toLowerCase().contains("arya")
                || Build.MODEL.toLowerCase().contains("m760") || Build.MODEL.toLowerCase().contains("a37f")) {
            Map<String, String> params = new HashMap<>(4);
            params.put("model", Build.MODEL);
            params.put("sdk", Build.VERSION.SDK_INT + "");
            params.put("webview_version", DensityUtils.getWebViewVersion(BaseApplication.getApplication()));
            MtAnalyticsAgent.logEventWithParams("advert_crash_info", params);
        }
    }

    /**
     * Loyalty tracking errors are caught so they cannot stop the conversion report below.
     */
    private void trackGoogleConversion() {
        try {
            trackLoyalOneDay();
            trackLoyalAchieved();
        } catch (Exception e) {
            Debug.printStackTrace(e);
        }

        // Restricted state skips only the conversion report, not the loyalty events above.
        if (ActivityStateChecker.isRestricted(appContext)) {
            return;
        }

        AdWordsConversionReporter.reportWithConversionId(appContext, appContext.getString(R.string.google_conversion_id),
                appContext.getString(R.string.google_label), "0.00", false);

    }

    private void trackLoyalAchieved() {
        // Example: first run 45 days ago is 64800 minutes, inside the 43200 to 86400 window (30 to
        // 60 days).
        long agoMinutes = (System.currentTimeMillis() - SettingPrefs.getFirstRunTime(appContext)) / 1000 / 60;//从第一次激活到现在经历的分钟数

        // 用户安装超过一个月小于两个月
        if (agoMinutes > 43200 && agoMinutes < 86400 && !SettingPrefs.hasTrack3LoyalAchieved(appContext)) {
            Map<String, Object> params = new HashMap<>(8);
            params.put("af_revenue", 1);
            params.put("af_content_type", "category_a");
            params.put("af_content_id", "1");
            params.put("af_currency", "USD");
            AppsFlyerController.trackEventWithParams(appContext, "3_loyal_achieved", params);
            // The flag is checked in the condition above, so this event is sent at most once.
            SettingPrefs.setHasTrack3LoyalAchieved(appContext, true);
        }
    }

    /**
     * checkVersionUpgrade must run before initStartup, because initStartup reads upgradeType and
     * lastVersionCode.
     */
    public void onAppStart(Activity activity, boolean isWarmStart) {
        this.isWarmStart = isWarmStart;
        checkVersionUpgrade();
        initStartup(activity);

    }

    /**
     * Throws if the package lookup fails; trackGoogleConversion catches it.
     */
    private void trackLoyalOneDay() throws PackageManager.NameNotFoundException {
        PackageManager pm = appContext.getPackageManager();
        PackageInfo info = pm.getPackageInfo(appContext.getPackageName(), 0);
        long installTime = info.firstInstallTime;
        // Whole days since install, truncated. Example: installed 30 hours ago gives 108,000,000 /
        // 86,400,000 = 1, so the event fires.
        int remain_days = (int) ((System.currentTimeMillis() - installTime) / (1000 * 60 * 60 * 24));
        if (remain_days == 1) {
            AppsFlyerController.trackEvent(appContext, "loyal_user_one_day");
            SettingPrefs.setAppsflyerLoyalUser1Day(appContext, true);
        }
    }

    private void initStartup(Activity activity) {
        // Remote config, the ad slot interval reset and warm-up run only when not restricted;
        // everything below runs either way.
        if (!ActivityStateChecker.isRestricted(appContext)) {
            AbCodeSelector.onConfigRequest();
            if (FirebaseConfig.getRemoteConfig(activity) != null) {
                FirebaseConfig.setFetchEnabled(activity, true);
            }

            MtAnalyticsAgent.logEvent("default_firebase_req");
            // The callback runs when remote data arrives, so config is applied and the success
            // event is logged after that point, not in sequence here.
            HWBusinessSDK.loadRemoteData(activity, data -> {
                AdConfigApplier.apply(appContext, data);
                AbCodeSelector.onConfigLoaded();
                MtAnalyticsAgent.logEvent("default_firebase_suc");
            });

            HWBusinessSDK.clearIntervalTime(appContext.getString(R.string.ad_slot_selfiesave));

            BackgroundWarmer.warmUp(BaseApplication.getApplication());
        }
        new CountryLocator().checkCountryChange(appContext);
        // 4.初始化启动时间戳

        if (SettingPrefs.getFirstLaunchTimeStamp(appContext) == 0) {
            // Written only while still 0, so it keeps the very first launch time.
            SettingPrefs.setFirstLaunchTimeStamp(appContext, System.currentTimeMillis());
        }

        // Chooses the per-launch preference handling from the classification made by
        // checkVersionUpgrade.
        switch (upgradeType) {
            case NEW_INSTALL:
                // New install: seeds first-run time, guide state and new-user flags, and requests
                // default beauty and filter resets.
                SettingPrefs.setRestorePurchaseDateUploaded(appContext, false);
                SettingPrefs.setFirstTimeShowHome(appContext, false);
                SettingPrefs.setUpdateVersionFirstRun(appContext, false);
                SettingPrefs.setFirstRunTime(appContext, System.currentTimeMillis());
                BeautyPrefs.setNeedReset(appContext, true);
                BannerStats.logUserType(appContext, "new_user");
                SettingConfig.setShowGuide(appContext, true);
                SettingConfig.setGuideStep(appContext, 0);
                SettingPrefs.setNewUser(appContext, true);
                SettingPrefs.putBooleanIfValid(appContext, "IS_FILTER_TEST_NEW_USER", true);
                CameraSettings.setNewUserBeauty(appContext, true);
                CameraSettings.setNewUserFilter(appContext, true);
                CameraSettings.setNeedResetDefault(true);
                break;
            case UPGRADE:
                // 升级
                SettingConfig.setShowGuide(appContext, true);
                SettingPrefs.setRestorePurchaseDateUploaded(appContext, false);
                SettingPrefs.setFirstTimeShowHome(appContext, true);
                SettingPrefs.newVersionFirstRun(appContext, false);
                // Each threshold block runs only when the previous version is below it. Example:
                // upgrading from 6700 runs every block except the 6602 one (6700 <= 6730 still
                // matches).
                if (lastVersionCode < 6602) {
                    SettingPrefs.setAgreeUserProtocol(appContext, true);
                }
                if (lastVersionCode < 6870) {
                    CameraSettings.setBeautyValue(4, CameraPathUtil.convertLevel(CameraSettings.getBeautySetting(appContext)));
                }
                if (lastVersionCode < 70095) {
                    if (BeautyDefaults.needReset()) {
                        BeautyDefaults.reset();
                    }
                }
                DeviceUtils.onVersionUpgrade(appContext, lastVersionCode);
                DeviceUtils.clearUpgradeCache(appContext, lastVersionCode);
                EffectInstallChecker.setInstalledRecord(appContext, "");
                SettingPrefs.setShowBetaTips(appContext, false);

                if (lastVersionCode <= 6730) {
                    MaterialUtils.setMaterialVersion(appContext, 0);
                }

                if (lastVersionCode < 69130) {
                    // Inverts the stored skin-smooth flag and saves the result as both the current
                    // value and the default.
                    boolean skinSmooth = !CameraSettings.isSkinSmoothEnabled(appContext);
                    CameraSettings.setSkinSmoothEnabled(appContext, skinSmooth);
                    CameraSettings.setSkinSmoothDefault(appContext, skinSmooth);
                }

                if (lastVersionCode < 70254) {
                    SettingPrefs.setMakeupUpdateString(appContext, "");
                }
                PremiumPage.reset(appContext);


                // Same beauty reset as the versionChanged block below, so on upgrade it runs twice
                // with the same effect.
                if (BeautyPrefs.hasBeautyConfig(appContext)) {
                    BeautyPrefs.setNeedReset(appContext, true);
                    BeautyPrefs.setBeautyFlag(appContext, 31, false);
                }

                SettingPrefs.setNewUser(appContext, false);
                MaterialUtils.setNeedUpdate(appContext, true);
                if (lastVersionCode < 6760) {
                    MediaScanner.deleteFile(PathUtil.getLegacyMediaDir(), true);
                }

                if (lastVersionCode < 70194) {
                    MediaScanner.deleteFile(new File(ArPathUtil.getArDataPath(appContext)), true);
                }

                if (lastVersionCode < 71005) {
                    CameraSettings.setNeedResetDefault(true);
                }
                break;
            default:
                // Same version: marks home as seen and clears both first-run flags set by an
                // earlier install or upgrade.
                SettingPrefs.setFirstTimeShowHome(appContext, true);
                SettingPrefs.newVersionFirstRun(appContext, false);
                SettingPrefs.setUpdateVersionFirstRun(appContext, false);
                break;
        }

        //更新新版本安装
        if (versionChanged) {
            // Runs for both a new install and an upgrade, clearing the recorded effect installs
            // and the current filter config.
            if (BeautyPrefs.hasBeautyConfig(appContext)) {
                BeautyPrefs.setNeedReset(appContext, true);
                BeautyPrefs.setBeautyFlag(appContext, 31, false);
            }

            SettingPrefs.setShowHomeNewSoftwareFlag(appContext, false);
            EffectInstallChecker.setInstalledRecord(appContext, "");
            NewFilterConfig.Companion.setCurrentConfig("");

        }

        //mtmv
        MtmvUtils.init();
        //运营广告
        if (isWarmStart) {
            if (ZenraRiaManager.needInit(appContext)) {
                ZenraRiaManager.getInstance().init(appContext.getApplicationContext());
            }
        } else {
            ZenraRiaManager.getInstance().init(appContext.getApplicationContext());
        }


        // Runs after the switch, so flags such as needReset set above are already saved when
        // filters, AR data and makeup are loaded.
        StartupInitializer.initBeautyResources(appContext);

        MaterialManager.getInstance(appContext).startAutoDownload(appContext);
        // Runs off the calling thread; a failed copy is only logged and does not affect startup.
        TaskExecutor.execute(new NamedTask("CopyAIHDR") {
            @Override
            public void doWork() {
                try {
                    ArDataHelper.copyAiHdrData(appContext);
                } catch (Exception e) {
                    Debug.printStackTrace(e);
                }
            }
        });

        // 谷歌广告转化率采集
        trackGoogleConversion();

        AdvertManager.getInstance().init(appContext, com.renvozo.library.kit.app.AppInfo.getChannel(), DeviceUtils.getDeviceInfo(appContext));
        MediaScanner.deleteFile(new File(StorageUtil.TEMP_DIR), false);

        StartupSettings.syncTime(appContext, false);
        PremiumPage.setCheckResult(appContext, "");
        CameraSettings.setCheckDecoder(true);
        // Clears any paused or canceled state left on the shared executor before the face model
        // download below uses it.
        ImageSegmentExecutor.getInstance().setPaused(false);
        ImageSegmentExecutor.getInstance().setCanceled(false);
        ImageSegmentExecutor.getInstance().setAutoDownload(true);

        trackActiveDays(appContext);
        FacebookAgent.logFacebookEvent(appContext, "fb_app_open");
        // 自动检测3D人像模型是否下载
        downloadFaceModel(activity.getApplicationContext());
    }

    /**
     * Keeps a cached record of launches in a seven-day window and reports once when it reaches
     * three launches.
     */
    private void trackActiveDays(Context context) {
        String russianResultJson = SettingPrefs.getActiveUserStartupCache(context);
        ActiveDayRecord todayActiveDays = null;
        // No cache yet starts a new window with this launch counted as 1.
        if (TextUtils.isEmpty(russianResultJson)) {
            todayActiveDays = new ActiveDayRecord();
            todayActiveDays.startTime = System.currentTimeMillis();
            todayActiveDays.count = 1;
            todayActiveDays.reported = false;
        } else {
            // A cache that cannot be parsed starts a fresh window; a parsed one counts this
            // launch.
            todayActiveDays = (ActiveDayRecord) com.renvozo.webview.utils.JsonUtils.fromJson(russianResultJson, ActiveDayRecord.class);
            if (todayActiveDays == null) {
                todayActiveDays = new ActiveDayRecord();
                todayActiveDays.startTime = System.currentTimeMillis();
                todayActiveDays.count = 1;
                todayActiveDays.reported = false;
            } else {
                todayActiveDays.count++;
            }
        }
        // The window is 604,800,000 ms, which fits in an int. Example: a record started 8 days ago
        // is replaced and the count restarts at 1.
        if ((System.currentTimeMillis() - todayActiveDays.startTime) > (7 * 24 * 60 * 60 * 1000)) {
            todayActiveDays = new ActiveDayRecord();
            todayActiveDays.startTime = System.currentTimeMillis();
            todayActiveDays.count = 1;
            todayActiveDays.reported = false;
        } else if (todayActiveDays.count >= 3) {
            if (!todayActiveDays.reported) {
                AppsFlyerController.trackEvent(context, "active 3 times_7days");
                todayActiveDays.reported = true;
            }
        }
        // Saved after every launch so the count and reported flag carry over to the next start.
        SettingPrefs.setActiveUserStartupCache(context, todayActiveDays);
    }

    public boolean isVersionChanged() {
        return versionChanged;
    }

    /**
     * If the 3D face model is ready it only obtains the Face3DManager instance; otherwise it
     * registers a one-shot observer and starts the download.
     */
    private static void downloadFaceModel(Context context) {
        if (ImageSegmentExecutor.isFace3DReady()) {
            Face3DManager.getInstance();
        } else {
            ImageSegmentExecutor.getInstance().addObserver(new MaterialObserver() {
                @Override
                public void onSuccess(Object material, int costTime) {

                }

                @Override
                public void onFailure(Object material, int processTime, String msg) {
                    // Codes 1, 2 and 3 remove the observer; only code 1 also logs the success
                    // event and initializes the face model.
                    switch (processTime) {
                        case 1:
                            MtAnalyticsAgent.logEvent("face_model_download_suc");
                            FaceModelInitializer.init(BaseApplication.getApplication());
                            ImageSegmentExecutor.getInstance().removeObserver(this);
                            break;
                        case 2:
                            ImageSegmentExecutor.getInstance().removeObserver(this);
                            break;
                        case 3:
                            ImageSegmentExecutor.getInstance().removeObserver(this);
                            break;
                    }
                }

                @Override
                public void onCleared2() {
                }
            });
            // The observer is added before the download starts, so a result delivered right away
            // is not missed.
            ImageSegmentExecutor.getInstance().download(SegmentModel.Face3D, "StartupInitializer");
            MtAnalyticsAgent.logEvent("face_model_download_req");
        }
    }

}
