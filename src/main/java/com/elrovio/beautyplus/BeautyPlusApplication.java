/*
 * Application class that loads the native C++ runtimes when the class loads, then in
 * attachBaseContext installs crash capture, sets the WebView data directory suffix and, on
 * pre-Lollipop devices, handles the post-update hand-off and MultiDex. onCreate returns early when
 * shouldSkipInit says so; otherwise steps split by process: the process named by the string
 * compared below gets device, APM, AR and background statistics setup plus the later SDK, filter
 * and material setup, while other processes stop after AppBootstrap. Analytics and SDK setup
 * branch on whether ActivityStateChecker places the user in Europe and on consent state.
 */
package com.elrovio.beautyplus;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import app.location.PushHelper;
import app.camera.settings.SettingPrefs;
import app.common.boot.AppBootstrap;
import app.context.AppContextHolder;

import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.beautyplus.loaddex.LoadResActivity;
import com.elrovio.beautyplus.util.AppUtil;
import com.elrovio.beautyplus.util.ShakeDetector;
import com.elrovio.billing.pro.GmsManager;
import com.elrovio.camera.ArSdkHolder;
import com.elrovio.camera.StartupTimer;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookMaterialRepository;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialRepository;
import com.elrovio.statistics.CameraStatisticsImpl;
import com.elrovio.statistics.StatisticsManager;
import com.elrovio.util.DeviceCapabilityUtil;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.ActivityUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.ActivityStateChecker;
import com.renvozo.core.MTFilterLibrary;
import com.renvozo.crash.fingerprint.CrashFingerprint;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.camera.statistics.event.ApmEventReporter;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.mtaibeautysdk.helper.GaldaRixSdkInitializer;
import com.renvozo.secret.MtSecret;

public class BeautyPlusApplication extends BaseApplication {
	static {
		// Runs when the class loads, before any instance exists.
		loadNativeLibraries();
	}

	/**
	 * Same rule as BaseActivity's suffix setter except a named process is used as is; the shared
	 * static flag means only the first of the two takes effect per process.
	 */
	private void setWebViewDataDirSuffix(Context context) {
		try {
			if (dataDirSuffixSet) {
				return;
			}

			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
				return;
			}

			String pName = getProcessName(context);
			if (TextUtils.isEmpty(pName)) {
				pName = Integer.toHexString(android.os.Process.myPid());
			}
			WebView.setDataDirectorySuffix(pName.replace(".", "_").replace(":", "_"));
			dataDirSuffixSet = true;
		} catch (Throwable throwable) {
			Debug.logWarning(throwable);
		}
	}

	/**
	 * Process that loads dexes; attachBaseContext skips the update check and MultiDex there.
	 */
	private static final String LOAD_DEXS_PROCESS = "com.elrovio.beautyplus:LoadDexs";

	public static final String SAVE_CONFIG_NAME = "save_config";

	public static final String LAST_INSTALL_TIME_KEY = "KEY_LAST_INSTALL_TIME";

	/**
	 * Returned when package info is missing and used as the stored default, so a lookup failure
	 * with nothing stored compares equal and counts as no update.
	 */
	private static final long DEFAULT_INSTALL_TIME = 0L;

	private static final String GDPR_INIT_TASK_NAME = "GDPRUtils_init";

	/**
	 * Shared with BaseActivity so the WebView data directory suffix is set at most once per
	 * process.
	 */
	public static boolean dataDirSuffixSet = false;

	private String processName;


	private long getLastUpdateTime(Context context) {
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
			return packageInfo.lastUpdateTime;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return DEFAULT_INSTALL_TIME;
	}

	private String getProcessName(Context context) {
		// Looked up lazily and cached; an empty result is looked up again on the next call.
		if (TextUtils.isEmpty(processName)) {
			processName = AppUtil.getCurrentProcessName(context);
		}
		return processName;
	}

	/**
	 * Any difference from the time stored by saveInstallTime counts as updated, including a first
	 * run where the stored default is 0 and the real time is not.
	 */
	private boolean isAppUpdated(Context context) {
		long realLastInstallTime = getLastUpdateTime(context);
		//4代表Context.MODE_MULTI_PROCESS
		SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_CONFIG_NAME, 4);
		long lastInstallTime = sharedPreferences.getLong(LAST_INSTALL_TIME_KEY, DEFAULT_INSTALL_TIME);
		return lastInstallTime != realLastInstallTime;
	}

	private void launchLoadResAndExit(Context context) {
		Intent intent = new Intent();
		// Started as a new task because the caller passes an application context, not an activity.
		intent.setComponent(new ComponentName("com.miraclevision.fotoart", LoadResActivity.class.getName()));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		// Ends the process right after the start request, so the rest of attachBaseContext never
		// runs.
		System.exit(0);
	}

	//消除commit警告，这里特意使用commit()。
	@SuppressLint("ApplySharedPref")
	public void saveInstallTime(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(SAVE_CONFIG_NAME, 4);
		// commit writes synchronously, so the value is stored before any later process exit.
		sharedPreferences.edit().putLong(LAST_INSTALL_TIME_KEY, getLastUpdateTime(context)).commit();
	}

	@Override
	protected void attachBaseContext(Context base) {
		// Installed before super.attachBaseContext so crashes during the rest of startup are
		// captured.
		CrashFingerprint.install(base);
		super.attachBaseContext(base);
		StartupTimer.getInstance().start();
		StartupTimer.getInstance().mark("attachBaseContext");
		Debug.logInfo("App attachBaseContext ");
		setWebViewDataDirSuffix(base);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {//4.x初始化主进程
			if (!isLoadDexProcess(base)) {//非load dex进程
				if (isAppUpdated(base)) {//应用程序版本号更新过了
					launchLoadResAndExit(base);
				}
				// Only reached outside the dex-loading process, and only if no update hand-off
				// ended the process first.
				MultiDex.install(this);//加载dex
			}
		}
	}

	public boolean isLoadDexProcess(Context context){
		String processName = getProcessName(context);
		return TextUtils.equals(processName,LOAD_DEXS_PROCESS);
	}

	@Override
	public void onCreate() {
		// When this returns true the whole of onCreate, including super.onCreate, is skipped.
		if (shouldSkipInit()) return;

		super.onCreate();

		AppLifecycleManager.getInstance().init();

		// Steps for the main process only; the statistics and consent work runs off the main
		// thread as a named task.
		if (TextUtils.equals(getProcessName(this),"com.miraclevision.fotoart")) {
			DeviceUtils.init();
			AppInitializer.initApmReporter(this);
			ArSdkHolder.initSdk();
			TaskExecutor.execute(new NamedTask(GDPR_INIT_TASK_NAME) {
				@Override
				public void runTask() {
					StatisticsManager.getInstance().init();

					ActivityStateChecker.init(BaseApplication.getApplication());
					// Outside Europe analytics start and APM tracking follows the camera
					// statistics setting; in Europe APM tracking stays off.
					if (!ActivityStateChecker.isInEurope(BaseApplication.getApplication())) {
						AppInitializer.initAnalytics(BaseApplication.getApplication());
						ApmEventReporter.getInstance().setTrackerEnabled(CameraStatisticsImpl.getInstance().getEnabled());
					} else {
						ApmEventReporter.getInstance().setTrackerEnabled(false);
					}
					GaldaRixSdkInitializer.init(BaseApplication.getApplication());
				}
			});
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
			StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
			StrictMode.setVmPolicy(builder.build());
			builder.detectFileUriExposure();
		}
		// Runs in every process; everything below runs only in the main process.
		AppBootstrap.init(this);
		if (!TextUtils.equals(getProcessName(this),"com.miraclevision.fotoart")) {
			return;
		}
		emptyHook();

		registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
		com.elrovio.util.lifecycle.ActivityRegistry.getInstance();

		// The shake detector is registered only where enabled and outside Europe.
		if (DeviceUtils.isShakeEnabled() && !ActivityStateChecker.isInEurope(this)) {
			ShakeDetector.getInstance(this).registerSensor();
		}
		// The secret library must be loaded before initAppTasks.
		MtSecret.loadMtSecretLibrary(BaseApplication.getApplication());
		AppInitializer.initAppTasks(BaseApplication.getApplication());
		MTFilterLibrary.ndkInit(BaseApplication.getApplication());
		PushHelper.initSmallIcon(AppContextHolder.getContext());

		AppInitializer.preInitHwBusiness(this);

		//处理GDPR
		if (!ActivityStateChecker.isInEurope(this)) {
			// Outside Europe both sync and async SDK setup run with false.
			AppInitializer.initSdkAsync(this, false);
			AppInitializer.initSdk(this, false);
			Debug.logTaggedInfo("GDPR", "定位为非欧洲。");
		} else {
			// In Europe the sync setup runs with true only without consent or after withdrawal,
			// and the async setup always runs with true.
			if (!ActivityStateChecker.hasConsent(this) || ActivityStateChecker.isConsentWithdrawn(this)) {
				AppInitializer.initSdk(this, true);
			}
			AppInitializer.initSdkAsync(this, true);
			Debug.logTaggedInfo("GDPR", "定位为欧洲。");
		}

		SettingPrefs.resetCameraAdOptType(this);

		registerActivityLifecycleCallbacks(AppLifecycleManager.getInstance());

		DeviceCapabilityUtil.detect();

		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
			DeviceUtils.applyLegacyWorkaround();
		}

		NewBeautyFilterManager.Companion.getInstance().initFilterManager();
		LookMaterialRepository.INSTANCE.preloadLooks();
		MakeupMaterialRepository.INSTANCE.preloadMakeups();
		GmsManager.Companion.getInstance().init();
	}

	/**
	 * Before Lollipop, init is skipped only in the main process when launch is blocked; later,
	 * Play Core's missing-splits check decides, returning true when it disables the app for
	 * missing required splits.
	 */
	private boolean shouldSkipInit() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			return TextUtils.equals(getProcessName(this),"com.miraclevision.fotoart") && ActivityUtils.shouldBlockLaunch(this);
		}
		return com.google.android.play.core.missingsplits.MissingSplitsManagerFactory.create(this).disableAppIfMissingRequiredSplits();
	}


	private void emptyHook() {
	}

	/**
	 * Finishes every activity tracked by ActivityTracker; no statistics call is made here.
	 */
	public void flushStatistics() {
		ActivityTracker.getInstance().finishAll();
	}

	/**
	 * Each library is tried on its own, so one failing to load does not stop the other; failures
	 * are only logged.
	 */
	private static void loadNativeLibraries() {
		try {
			System.loadLibrary("gnustl_shared");
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}

		try {
			System.loadLibrary("c++_shared");
		} catch (Throwable throwable) {
			Debug.logTaggedError("BeautyPlusApplication", "c++_shared load fail");
			throwable.printStackTrace();
		}
	}

	private void initWebUserAgent() {
		try {
			WebSettings.getDefaultUserAgent(this);
		} catch (Exception e) {
			Debug.logWarning(e);
		}
	}
}
