/*
 * Runs the application's start-up setup as static steps that the caller invokes in its own order.
 * Some steps run on the calling thread: WebView, remote config, request signing, the refresh
 * footer, analytics and APM. Others go to TaskExecutor as named background tasks: native and AR
 * engines, segmentation models, push and crash reporting. Test builds, decided by an isTestApk
 * argument or by DeviceUtils.isTestApk(), skip the ad SDK, push and crash reporting, and put SDKs
 * into debug mode. Segmentation models are copied into place and checked by MD5 before the human
 * model is preloaded.
 */
package com.elrovio.beautyplus;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.core.remote.RemoteApp;
import app.core.remote.RemoteOptions;

import com.elrovio.advertisiting.AppAdSlotFilter;
import com.elrovio.autocamera.AutoCameraActivity;
import com.elrovio.beautymain.utils.BeautyUtil;
import com.elrovio.beautyplus.start.StartUpAdvertActivity;
import com.elrovio.beautyplus.start.testdevice.FacebookTestDeviceTask;
import com.elrovio.beautyplus.base.presenter.UseCaseHandler;
import com.elrovio.beautyplus.util.AppUtil;
import com.elrovio.beautyplus.util.ABTestUtil;
import com.elrovio.beautyplus.util.ArMaterialUtil;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.camera.face.FaceDetectorHelper;
import com.elrovio.camera.ipstore.ArAdManager;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.materialmanager.ImageSegmentExecutor;
import com.elrovio.materialmanager.download.SegmentModel;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.BannerStats;
import com.elrovio.statistics.CameraStatisticsImpl;
import com.elrovio.statistics.HwbAnalyticsAgentImpl;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.CopyAssetToSdManager;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.HeaderUtil;
import com.elrovio.util.Md5Util;
import com.elrovio.util.ProcessTimer;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.ActivityStateChecker;
import com.elrovio.widget.ArCoreSupportUtil;
import com.elrovio.widget.LoadMoreFooter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renvozo.core.JNIConfig;
import com.renvozo.core.MTFilterLibrary;
import com.renvozo.core.MTRtEffectConfigJNI;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.library.camera.statistics.event.ApmEventReporter;
import com.renvozo.library.camera.statistics.event.EventStatisticsDataImpl;
import com.renvozo.library.camera.strategy.StrategyManager;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.library.util.io.MediaScanner;
import com.renvozo.library.crash.core.MTCrash;
import com.renvozo.library.gdprsdk.GDPRManager;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelGlobalInterfaceJNI;
import com.renvozo.webview.core.CommonWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.net.ApiClient;
import app.camera.settings.SettingConfig;
import app.camera.settings.SettingPrefs;
import app.camera.settings.SubscribeStore;
import app.location.PushHelper;
import app.log.core.DefaultLogAdapter;
import app.log.core.LogManager;

import okhttp3.Request;

public class AppInitializer {
    /**
     * Called by initAppTasks after ensureSegmentModels, inside its background task.
     */
    static void preloadModels() {
        preloadHumanModel();
    }

    /**
     * For non-test builds, initializes Firebase push and CCPA first and then the ad SDK. Both take
     * their test flag from DeviceUtils.isTestApk(). Crash reporting is queued afterwards and does
     * its own test-build check. Only NullPointerException is caught and logged, so any other
     * exception from these steps reaches the caller.
     */
    public static void initSdk(Application application, boolean isTestApk) {

        try {
            if (!isTestApk) {
                Debug.logInfo("GDPR", "初始化Bugly");
                initPushAndCcpa(application, DeviceUtils.isTestApk());
                initHwBusiness(application, DeviceUtils.isTestApk());
                Debug.logInfo("GDPR", "初始化商业化SDK");
            }

            initCrashReportAsync(application, isTestApk);
        } catch (NullPointerException e) {
            Debug.logException(e);
        }
    }

    /**
     * The classifier treats CameraNewActivity as the camera screen, StartUpAdvertActivity as
     * launch and NewHomeActivity as main, and no activity as an ad. initWithTracker must come
     * before the getInstance() calls below, which configure the reporter it set up.
     */
    public static void initApmReporter(Application application) {
        CameraLog.setDebug(DeviceUtils.isTestApk());
        EventStatisticsDataImpl s = new EventStatisticsDataImpl();
        ApmEventReporter.initWithTracker(application, s, new ApmEventReporter.ActivityClassifier() {
            @Override
            public boolean isCameraActivity(Activity activity) {
                if (activity instanceof CameraNewActivity) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean isAdActivity(Activity activity) {
                return false;
            }

            @Override
            public boolean isLaunchActivity(Activity activity) {
                if (activity instanceof StartUpAdvertActivity) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean isMainActivity(Activity activity) {
                if (activity instanceof NewHomeActivity) {
                    return true;
                }
                return false;
            }
        });
        CameraStatisticsImpl cameraStatistics = CameraStatisticsImpl.getInstance();
        // CameraStatisticsImpl gets the same event data object as the tracker's
        // EventStatisticsDataImpl, so both work on one set of values.
        cameraStatistics.setEventData(s.getEventData());
        ApmEventReporter.getInstance().setStatisticsReporter(cameraStatistics);
        ApmEventReporter.getInstance().setCallback(cameraStatistics.getCallback());
        // The cold boot event starts only after the statistics reporter and callback are attached.
        ApmEventReporter.getInstance().getColdBootEvent().startDefault();
    }

    /**
     * Runs inside the initAppTasks background task: strategy config is set to test or release
     * mode, initialized, then loaded, and the elapsed time is logged.
     */
    private static void initCameraStrategy(Application application) {
        ProcessTimer timer = ProcessTimer.start();
        StrategyManager.Config config = new StrategyManager.Config()
                .setTest(DeviceUtils.isTestApk());
        //策略系统初始化
        StrategyManager.getInstance().init(application, config);
        StrategyManager.getInstance().load();
        Debug.logVerbose("jdoe", "initCameraStrategy: " + timer.getElapsed());
    }

    public static void initAnalytics(Application application) {
        Debug.logInfo("GDPR", "MTAnalyticsAgent");
        //初始化统计相关
        FirebaseAnalytics.getInstance(application).getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (task.isSuccessful()) {
                    String firebaseId = task.getResult();
                    SettingPrefs.setFirebaseAppInstanceId(application, firebaseId);
                }
            }
        });
        GDPRManager.setCallback(
                context -> ActivityStateChecker.check(application));
        MtAnalyticsAgent.init(application);
        // Each call registers one more ProcessStatusTracker, and each one logs its own foreground
        // and background events.
        application.registerActivityLifecycleCallbacks(new ProcessStatusTracker());
        Debug.setDebugLevel(DeviceUtils.isTestApk() ? Debug.DebugLevel.VERBOSE : Debug.DebugLevel.ERROR);
    }

    /**
     * A Throwable from RemoteApp.getInstance() is recorded in crash user data. RemoteApp is then
     * initialized with the test or release application id. When getInstance succeeds, nothing else
     * happens.
     */
    private static void initRemoteConfig(Application application) {
        try {
            RemoteApp.getInstance();
        } catch (Throwable e) {
            CrashReport.putUserData(application, "RemoteAppError", e.getMessage());
            RemoteOptions.Builder remoteAppBuilder = new RemoteOptions.Builder()
                    .setApplicationId(DeviceUtils.isTestApk() ?
                            "YOUR_TEST_REMOTE_APP_ID" : //测试
                            "YOUR_RELEASE_REMOTE_APP_ID"  //正式
                    );
            RemoteApp.initialize(application, remoteAppBuilder.build());
        }
    }

    public static void initAppTasks(Application application) {
        CopyAssetToSdManager.copyAssets();
        // Layer mode and soft id 104 are set before CommonWebView.init; the test flag is set after
        // it.
        CommonWebView.setUseSoftLayer(DensityUtils.isSoftLayerEnabled());//通用参数 软硬层渲染
        CommonWebView.setSoftId(104);
        CommonWebView.init(application);
        //通用参数 是否为测试环境
        CommonWebView.setIsForTest(DeviceUtils.isTestApk());


        //远程配置相关
        initRemoteConfig(application);

        // This task does the native, AR and model setup on another thread while the steps below
        // continue on the caller's thread; remote config has already been set up synchronously.
        TaskExecutor.execute(new NamedTask("AppInitialTask-initSDKNoWorryGDPR") {
            @Override
            public void execute() {
                Debug.logInfo("asmith", "AppInitializer onAsyncInit start");
                // All steps share one try block: the first Throwable skips every later step,
                // AppsFlyer setup included, and only a short debug line is logged.
                try {
                    initCameraStrategy(application);

                    ArAdManager.getInstance().init(application);
                    //初始化Ndk
                    MTFilterLibrary.ndkInit(application);
                    boolean isLiteVersion = BeautyUtil.getInstance().isLiteVersion();
                    // Lite mode is only ever switched on here; a non-lite result leaves the stored
                    // setting unchanged.
                    if (isLiteVersion){
                        SettingConfig.setLiteVersion(application, true);
                    }
                    ArMaterialUtil.init(application);
                    ArMaterialUtil.preload(application);
                    SettingPrefs.setHasImageEdit(application, 0);
                    SettingPrefs.setHasFeedbackEdit(application, false);
                    //初始化AREngine
                    ARKernelGlobalInterfaceJNI.setContext(application);
                    MTRtEffectConfigJNI.ndkInit(application);
                    MTRtEffectConfigJNI.loadLibrary();
                    FaceDetectorHelper.getInstance().getFaceDetector();
                    JNIConfig.instance().ndkInit(application.getApplicationContext(), PathUtil.getBeautyDir());
                    // -1 means nothing is stored yet: the first run stores 1 when the feature is
                    // unlocked and 0 otherwise, and later runs keep that value.
                    if (SubscribeStore.getRemoldSub(application) == -1) {
                        SubscribeStore.setRemoldSub(application, SubscribeStore.isFeatureUnlocked() ? 1 : 0);
                    }
                    ensureSegmentModels();
                    //预加载人像模型
                    preloadModels();
                    AppsFlyerController.init(application);

                } catch (Throwable ex) {
                    Debug.d("mlee", " ndk error ");
                }

            }
        });

        if (DeviceUtils.isTestApk()) {
            LogManager.addAdapter(new DefaultLogAdapter());
        }
        DeviceUtils.isTestApk();

        //网络请求相关
        ApiClient.init(
                new ApiClient.Builder().setSigner(
                        (builder, queries) -> {
                            // Runs for each request: every HeaderUtil header with a non-empty key
                            // and value is added, so a header with an empty value is dropped.
                            // soft_id 104 goes into the query parameters.
                            Map<String, String> headers = HeaderUtil.getHeaders();
                            for (String key : headers.keySet()) {
                                String value = headers.get(key);
                                if (!TextUtils.isEmpty(key)
                                        && !TextUtils.isEmpty(value)) {
                                    builder.addHeader(key, value);
                                }
                            }
                            queries.put("soft_id", 104);
                        }).build()
        );
        // Any SmartRefreshLayout that takes the default footer gets a LoadMoreFooter from this
        // creator.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new LoadMoreFooter(context, null, -1);
            }
        });

    }

    static void ensureSegmentModels() {
        verifySegmentModels();
    }

    // Adds the common headers and the soft id to a request.
    private static void addCommonHeaders(Request.Builder builder, Map flatMap) {
        Map<String, String> headers = HeaderUtil.getHeaders();
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            if (!TextUtils.isEmpty(key)
                    && !TextUtils.isEmpty(value)) {
                builder.addHeader(key, value);
            }
        }
        flatMap.put("soft_id", 104);
    }

    /**
     * If the portrait, background and mat model files all exist, nothing is done. Otherwise the
     * three are prepared in that order and the chain stops at the first failure: a failed portrait
     * copy leaves the background and mat models untried until a later run. prepareModelFile
     * returns true for a file already in place, so existing models are passed over.
     */
    private static void verifySegmentModels() {
        boolean portraitModelReady = MediaScanner.isFileExist(ImageSegmentExecutor.getPortraitModelPath())
                && MediaScanner.isFileExist(ImageSegmentExecutor.getPortraitBgModelPath())
                && MediaScanner.isFileExist(ImageSegmentExecutor.getPortraitMatModelPath());
        if (portraitModelReady) {
            return;
        }
        if (!prepareModelFile(
                ImageSegmentExecutor.getPortraitModelSourcePath(),
                ImageSegmentExecutor.getPortraitModelPath(),
                "26a082a35cc8795c472bfc59f9bd4bda"
        )) {
            return;
        }
        if (!prepareModelFile(
                ImageSegmentExecutor.getPortraitBgModelSourcePath(),
                ImageSegmentExecutor.getPortraitBgModelPath(),
                "242d1663553f6f95359093a537ab6b7b"
        )) {
            return;
        }
        prepareModelFile(
                ImageSegmentExecutor.getPortraitMatModelSourcePath(),
                ImageSegmentExecutor.getPortraitMatModelPath(),
                "bb9099c3be36880d386ae7e1b83caa14"
        );
    }


    /**
     * Queues a task that starts push and BannerStats for non-test builds. For every build it then
     * runs the ARCore support check, unless it is already marked checked.
     */
    public static void initSdkAsync(Application application, boolean isTestApk) {
        TaskExecutor.execute(new NamedTask("AppInitialTask-initSDKAsync") {
            @Override
            public void execute() {

                if (!isTestApk) {
                    Debug.logInfo("GDPR", "初始化Flurry。");
                    PushHelper.initPush(application);
                    Debug.logInfo("GDPR", "初始化推送SDK。");
                    BannerStats.init(application);
                    Debug.logInfo("GDPR", "初始化Firebase。");
                }

                if (!ArCoreSupportUtil.isChecked()) {
                    ArCoreSupportUtil.check();
                }
            }
        });
    }

    private static void preloadHumanModel() {
        // Uses the Human model with AutoCameraActivity's preload tag.
        ImageSegmentExecutor.getInstance().preload(SegmentModel.Human, AutoCameraActivity.PRELOAD_TAG);
    }


    /**
     * Test builds get no crash reporting. Otherwise Bugly setup and then MTCrash run in a queued
     * task. If Bugly setup throws, MTCrash is skipped and the exception is logged rather than
     * rethrown.
     */
    private static void initCrashReportAsync(final Application application, final boolean isTestApk) {
        if (isTestApk) {
            return;
        }
        TaskExecutor.executeInQueue(new NamedTask("initCrashReport") {
            @Override
            public void execute() {
                try {
                    initCrashReport(application);
                    MTCrash.init(application, false);
                } catch (Exception e) {
                    Debug.logException(e);
                }
            }
        });
    }

    /**
     * Builds the ad SDK configuration from the server-to-server and AdMob app keys and a map from
     * ad slot id to layout. Debug mode and formal ad ids are opposite settings of isTestApk, and
     * GDPR consent is passed as agreed.
     */
    public static void initHwBusiness(Context context, boolean isTestApk) {

        TestLog.setLogEnable(isTestApk);
        Map<String, String> platformAppKey = new HashMap<>(1);
        platformAppKey.put("s2s_app_id", context.getString(R.string.s2s_app_id));
        platformAppKey.put("admob_app_id", context.getString(R.string.admob_app_id));

        Map<String, Integer> mAdLayout = new HashMap<>(5);
        mAdLayout.put(context.getString(R.string.ad_slot_save_via_selfie), R.layout.new_share_advert);
        mAdLayout.put(context.getString(R.string.ad_slot_album), R.layout.layout_album_advert);
        mAdLayout.put(context.getString(R.string.ad_slot_selfiesave), R.layout.save_and_share_advert);
        // The selfie-save slot has three keys: the slot id alone, with "banner" appended, and with
        // "pop_window" appended. The first two share a layout.
        mAdLayout.put(context.getString(R.string.ad_slot_selfiesave) + "banner", R.layout.save_and_share_advert);
        mAdLayout.put(context.getString(R.string.ad_slot_selfiesave) + "pop_window", R.layout.layout_video_ad);


        HWBusinessSDK.init(new MTHWBusinessConfig.Builder()
                .isDebug(isTestApk)
                .isUseFormalAdId(!isTestApk)
                .setFirebaseDefaultConfigCn(R.xml.firebase_config_defaults_cn)
                .setAdLayout(mAdLayout)
                .setPlatformAppKey(platformAppKey)
                .setChannel(DeviceUtils.getChannel(context))
                .setHwbAnalyticsAgent(new HwbAnalyticsAgentImpl())
                .setAgreeGDPRProtocol(true)
                .setAdSlotFilter(new AppAdSlotFilter(context))
                .build()
        );

        // Equipment type is set after init. The country code is set only when country info exists.
        MTHWBusinessConfig.setEquipmentType(SettingPrefs.getOnlineDeviceLevel(context));

        if (DeviceUtil.hasCountryInfo(context)) {
            MTHWBusinessConfig.setCountryCode(DeviceUtil.getCountryInfo(context).getCountry_code());
        }
    }

    /**
     * Puts the debug flag and the slot filter on MTHWBusinessConfig before HWBusinessSDK.initPre
     * runs.
     */
    public static void preInitHwBusiness(Context context) {
        MTHWBusinessConfig.setIsDebug(DeviceUtils.isTestApk());
        MTHWBusinessConfig.setAdSlotFilter(new AppAdSlotFilter(context));
        HWBusinessSDK.initPre();
    }

    private static void initCrashReport(Application application) {
        // CrashCallback is attached through the user strategy; the fields below are attached to
        // each Bugly report as user data.
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(application);
        userStrategy.setCrashHandleCallback(CrashCallback.getInstance());
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", DeviceUtils.isTestApk(), userStrategy);
        CrashReport.putUserData(application, "country", DeviceUtil.getCountry(application));
        CrashReport.putUserData(application, "processName", AppUtil.getCurrentProcessName(application));
        CrashReport.putUserData(application, "buildModel", Build.MODEL);
        CrashReport.putUserData(application, "buildDevice", Build.DEVICE);
        CrashReport.putUserData(application, "webviewVersion", DensityUtils.getWebViewVersion(application));
        CrashReport.putUserData(application, "isDebugBuild", "false");
        CrashReport.putUserData(application, "isTestApk", DeviceUtils.isTestApk() + "");

        // The ad-check experiment group is recorded only when ABTestUtil returns something other
        // than -1.
        if (ABTestUtil.getAdCheckGroupCode() != -1) {
            CrashReport.putUserData(application, "广告排查实验组", String.valueOf(ABTestUtil.getAdCheckGroupCode()));
        }

        // Records the remote app id read through RemoteOptions, or "null" when it is missing or
        // empty, together with the resource id looked up by name.
        RemoteOptions remoteConfig = RemoteOptions.fromResource(application);
        String applicationId = null;
        if (remoteConfig != null) {
            applicationId = remoteConfig.getApplicationId();
        }

        Resources resources = application.getResources();
        Integer resId = null;
        if (resources != null) {
            // getIdentifier returns 0 for a missing name, so "0" is recorded then; "-1" appears
            // only when getResources() returned null.
            resId = resources.getIdentifier("meitu_remote_app_id", "string", application.getPackageName());
        }

        CrashReport.putUserData(application, "applicationIdResId", resId == null ? "-1" : resId.toString());
        CrashReport.putUserData(application, "applicationIdFromResource", TextUtils.isEmpty(applicationId) ? "null" : applicationId);
    }

    public static void initPushAndCcpa(Context context, boolean isTestApk) {
        // FirebaseApp is initialized before FirebaseMessaging.getInstance() is used. A failure to
        // enable auto init is printed and does not stop the remaining steps.
        com.google.firebase.FirebaseApp.initializeApp(context);
        try {
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (DeviceUtil.hasCountryInfo(context)) {
            MTHWBusinessConfig.setCountryCode(DeviceUtil.getCountryInfo(context).getCountry_code());
        }

        // CCPA agreement is the opposite of the stored CCPA switch: switch on gives false.
        MTHWBusinessConfig.setCCPAAgree(!SettingPrefs.isCcpaSwitch());

        //初始化FaceBook测试设备
        UseCaseHandler.getInstance().execute(new FacebookTestDeviceTask(), null, null);
    }

    /**
     * Returns true when there is nothing to do, that is when the target exists or the source is
     * absent. Otherwise it creates the parent directory, copies the file and compares the copy's
     * MD5 with md5. A match returns true. A mismatch, an empty md5 or an IOException deletes the
     * copy and returns false.
     */
    private static boolean prepareModelFile(String assetName, String targetPath, String md5) {
        if (MediaScanner.isFileExist(targetPath) || !MediaScanner.isFileExist(assetName)) {
            return true;
        }
        try {
            File file = new File(MediaScanner.getParentPath(targetPath));
            if (!file.exists()) {
                file.mkdirs();
            }
            MediaScanner.copyFile(assetName, targetPath);
            if (!TextUtils.isEmpty(md5)
                    && md5.equals(Md5Util.getFileMd5(new File(targetPath)))) {
                return true;
            }
            MediaScanner.deleteFile(targetPath);
            return false;
        } catch (IOException e) {
            Debug.logException(e);
            MediaScanner.deleteFile(targetPath);
            return false;
        }
    }

}
