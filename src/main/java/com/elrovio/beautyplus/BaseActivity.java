/*
 * Abstract base for the app's activities that decides on each resume whether to open the startup
 * advert screen, and keeps its own resume state. onResume raises a process-wide counter that
 * onPause lowers, skips advert logic for subscribers, exempt subclasses and the advert and web
 * screens, and otherwise either opens the back-from-background advert or runs AdSplashTask through
 * UseCaseHandler, whose callbacks open StartUpAdvertActivity or clear advertLaunching. onCreate
 * fills several static application holders and sets the WebView data directory suffix at most once
 * per process through a flag shared with BeautyPlusApplication. A private LifecycleOwner is moved
 * by hand alongside the activity's own callbacks.
 */
package com.elrovio.beautyplus;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.elrovio.beautyplus.base.presenter.UseCase;
import com.elrovio.beautyplus.base.presenter.UseCaseHandler;
import com.elrovio.beautyplus.start.StartUpAdvertActivity;
import com.elrovio.beautyplus.util.AppUtil;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.statistics.BannerStats;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.statistics.StatisticsManager;
import com.elrovio.util.ActivityUtils;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.NetworkUtils;
import com.elrovio.util.ThreadUtil;
import com.elrovio.widget.NotchHelper;
import com.elrovio.widget.ProgressDialog;
import com.elrovio.widget.WindowHelper;
import com.renvozo.core.MteApplication;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.kit.net.NetworkTypeUtil;
import com.renvozo.library.kit.ui.StatusBarUtils;
import com.renvozo.library.util.Debug.Debug;

import app.camera.settings.PremiumPage;
import app.camera.settings.SubscribeStore;
import app.context.AppContextHolder;

import java.lang.reflect.Field;

public abstract class BaseActivity extends AppCompatActivity {

	/**
	 * Shared by every instance: incremented at the start of onResume and decremented in onPause,
	 * so it is above zero while some BaseActivity sits between the two.
	 */
	private static int resumedCount = 0;

	/**
	 * Own resumed flag, set after super.onResume or by markActivityCalled and cleared in onPause;
	 * read through isResumed2.
	 */
	protected boolean resumed = false;

	/**
	 * Set by openStartUpAd, cleared by AdSplashTask's error callback, and handed to AdSplashTask
	 * as its backAd input.
	 */
	protected boolean advertLaunching = false;

	/**
	 * Built lazily by the show methods and set to null after dismissal, so the next show builds a
	 * new dialog.
	 */
	private Dialog updateDialog;
	private Dialog waitingDialog;

	//沉浸式策略
	private boolean immersiveEnabled = false;

	/**
	 * Passed to AdSplashTask as showAd; when false the task neither opens an advert nor re-enables
	 * ads.
	 */
	protected boolean allowAd = true;

	/**
	 * 是否从后台回到
	 */
	protected boolean returnFromBack = false;

	/**
	 * Cleared at the start of every onResume, so it is true only before the first resume.
	 */
	private boolean firstResume = true;

	/**
	 * Lifecycle owner driven by hand from onCreate, onStart and onDestroy; nothing here moves it
	 * to RESUMED.
	 */
	private LifecycleOwner lifecycleOwner = new LifecycleOwner() {
		LifecycleRegistry registry = new LifecycleRegistry(this);

		@NonNull
		@Override
		public Lifecycle getLifecycle() {
			return registry;
		}
	};

	/**
	 * Makes initWindowStyle run once; the setContentView overrides apply WindowHelper content
	 * setup only after it is set.
	 */
	boolean windowInitialized = false;

	private static class AdSplashTask extends UseCase<AdSplashTask.AdTaskParams, UseCase.ResponseValue> {

		@Override
		protected void executeUseCase(AdTaskParams requestValues) {
			// Starts from the caller's advertLaunching value, which is kept as is when showAd is
			// false.
			boolean backAd = requestValues.isBackAd();
			if (requestValues.isShowAd()) {
				if (HWBusinessSDK.isFromInvoke()) {
					BannerStats.onEvent(AppContextHolder.getContext(), "ad_awake_page_show", null);
					MtAnalyticsAgent.trackEvent("ad_awake_page_show");
				}

				// An advert opens only when ads are enabled, the SDK wants a startup ad for the
				// launch slot and the network type lookup returns 1.
				if (PremiumPage.isAdEnabled(AppContextHolder.getContext())
						&& HWBusinessSDK.isNeedShowStartupAd(AppContextHolder.getContext().getString(R.string.ad_slot_launch_ad), true)
						&& NetworkTypeUtil.getNetworkType(AppContextHolder.getContext()) == 1) {
					// In onResume this callback calls openStartUpAd(false).
					getCallback().onSuccess(null);
					backAd = true;
				} else {
					backAd = false;
					getCallback().onError(errorCode);

					// After a declined advert, a disabled ad flag is switched back on, so a later
					// resume can show one again.
					if (!PremiumPage.isAdEnabled(AppContextHolder.getContext())) {
						PremiumPage.setAdEnabled(AppContextHolder.getContext(), true);
					}
				}
			}

			// The statistics session is reset with -1L whenever an advert was just opened or one
			// was already launching.
			if (backAd) {
				StatisticsManager.getInstance().resetSession(-1L);
			}
		}


		static class AdTaskParams implements RequestValues {

			private boolean showAd;

			private boolean backAd;

			AdTaskParams(boolean showAd, boolean backAd) {
				this.showAd = showAd;
				this.backAd = backAd;
			}

			boolean isShowAd() {
				return showAd;
			}

			boolean isBackAd() {
				return backAd;
			}
		}
	}

	/**
	 * On Android P and later each process needs its own WebView data directory suffix; the static
	 * flag, also set by BeautyPlusApplication, limits this to one call per process, and any
	 * failure is only logged.
	 */
	private void initWebViewSuffix(Context context) {
		try {
			if (BeautyPlusApplication.dataDirSuffixSet) {
				return;
			}

			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
				return;
			}
			String pName = AppUtil.getCurrentProcessName(context);
			if (TextUtils.isEmpty(pName)) {
				// Without a process name the pid in hex is used, e.g. pid 4660 gives "1234"; a
				// named process gets a "_main" tail instead.
				pName = Integer.toHexString(android.os.Process.myPid());
			} else {
				pName = pName + "_main";
			}
			// Dots and colons become underscores, e.g. "a.b:c_main" gives "a_b_c_main".
			WebView.setDataDirectorySuffix(pName.replace(".", "_").replace(":", "_"));
			BeautyPlusApplication.dataDirSuffixSet = true;
		} catch (Throwable throwable) {
			Debug.logError(throwable);
		}
	}

	/**
	 * 通过反射把 mCalled 置为 true，onResume 出错时避免再抛 SuperNotCalledException。
	 */
	private void markActivityCalled() {
		// Also sets resumed, so isResumed2 reports true after an onResume that failed part way.
		try {
			Field mCalled = Activity.class.getDeclaredField("mCalled");
			mCalled.setAccessible(true);
			mCalled.setBoolean(this, true);
			resumed = true;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}

	}

	public static int getResumedCount() {
		return resumedCount;
	}

	protected void dismissUpdateDialog() {
		// Runs on the UI thread; the null check makes a second dismiss, or one with no dialog
		// shown, do nothing.
		runOnUiThread(() -> {
			if (!isFinishing() && updateDialog != null && updateDialog.isShowing()) {
				updateDialog.dismiss();
				updateDialog = null;
			}
		});
	}

	protected void dismissWaitingDialog() {
		// Same rule as dismissUpdateDialog, posted through ThreadUtil instead of runOnUiThread.
		ThreadUtil.runOnMainThread(() -> {
			if (!isFinishing() && waitingDialog != null && waitingDialog.isShowing()) {
				waitingDialog.dismiss();
				waitingDialog = null;
			}
		});
	}

	public void adjustSoftInput() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
	}

	public LifecycleOwner getLifecycleOwner() {
		return lifecycleOwner;
	}

	public boolean isFirstResume() {
		return firstResume;
	}

	public boolean isResumed2() {
		return resumed;
	}

	public boolean isAdvertLaunching() {
		return advertLaunching;
	}

	protected void setupWindowFlags() {
		DeviceUtils.applyWindowFlags(getWindow());
		DeviceUtils.adaptWindow(getWindow(), getContentResolver(), this);
	}

	public void initWindowStyle() {
		// Runs at most once per activity, and never when a subclass blocks immersive mode.
		if (!windowInitialized && !isImmersiveBlocked()) {
			windowInitialized = true;
			WindowHelper.setupActivity(this, true);
			WindowHelper.setupWindow(getWindow());
		}
	}

	protected void showUpdateDialog() {
		runOnUiThread(() -> {
			if (isFinishing()) {
				return;
			}
			// A dialog kept from an earlier show is shown again rather than rebuilt.
			if (updateDialog == null) {
				updateDialog = new ProgressDialog.ProgressDialogBuilder(BaseActivity.this)
						.setTheme(R.style.updateDialog)
						.setCancelable(true)
						.setCanceledOnTouchOutside(false)
						.create();
			}
			updateDialog.show();
		});
	}

	/**
	 * @see #dismissWaitingDialog()
	 */
	protected void showWaitingDialog() {
		ThreadUtil.runOnMainThread(() -> {
			if (isFinishing()) {
				return;
			}
			if (waitingDialog == null) {
				// Unlike the update dialog, this one cannot be cancelled by back press, so only
				// dismissWaitingDialog closes it.
				waitingDialog = new ProgressDialog.ProgressDialogBuilder(BaseActivity.this)
						.setTheme(R.style.waitingDialog)
						.setCancelable(false)
						.setCanceledOnTouchOutside(false).create();
			}
			waitingDialog.show();
		});
	}

	/**
	 * 开屏广告
	 */
	protected void openStartUpAd(boolean isFromBack) {
		// Set before the advert activity starts; later resumes pass it to AdSplashTask as backAd.
		advertLaunching = true;
		Intent intent = new Intent(this, StartUpAdvertActivity.class);
		// A cold start marks the intent with one extra and a return from background with another.
		if (!isFromBack) {
			intent.putExtra("EXTRA_IS_INVOKE", true);
		} else {
			intent.putExtra("extra_is_back", true);
		}
		startActivity(intent);
		// No enter animation; this screen fades out with alpha_out.
		overridePendingTransition(0, R.anim.alpha_out);
	}

	protected void applyStatusBar(boolean visible) {
		try {
			StatusBarUtils.setStatusBarVisible((ViewGroup) getWindow().getDecorView().getRootView(),
					visible);
		} catch (Exception e) {
			Debug.logError(e);
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Done before anything in this activity can create a WebView, since the suffix must be set
		// first.
		initWebViewSuffix(this);

		Application application = getApplication();
		if (application != null) {
			MteApplication.getInstance().init(application);
		}
		// Each holder is filled only when still empty, so a value already set is kept.
		if (AppContextHolder.getApplication() == null) {
			AppContextHolder.setApplication(application);
		}
		if (BaseApplication.getApplication() == null) {
			BaseApplication.setApplication(application);
		}

		if (NotchHelper.hasNotch() && !isImmersiveBlocked()) {
			initWindowStyle();
		}
		((LifecycleRegistry) lifecycleOwner.getLifecycle()).markState(Lifecycle.State.CREATED);

		// finish only schedules closing; the rest of onCreate, and any subclass code after
		// super.onCreate, still runs.
		if (ActivityUtils.shouldFinish(this)) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		NetworkUtils.onActivityDestroyed(this);
		((LifecycleRegistry) lifecycleOwner.getLifecycle()).markState(Lifecycle.State.DESTROYED);
	}

	@Override
	protected void onPause() {
		resumedCount--;
		resumed = false;
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Cleared before the try, so even a failing first resume ends the first-resume state.
		firstResume = false;
		try {
			resumedCount++;
			// Subscribers and subclasses that opt out skip every advert check.
			if (SubscribeStore.isFeatureUnlocked() || isAdExempt()) {
				super.onResume();
				resumed = true;
				return;
			}

			// When returning from background, the back advert opens only with ads enabled, the
			// SDK's back rule met for the launch slot and network type 1; the resume continues
			// either way.
			if (returnFromBack) {
				boolean backAd = HWBusinessSDK.isNeedShowStartupAdWhenBack(getApplication().getString(R.string.ad_slot_launch_ad), true);
				if (PremiumPage.isAdEnabled(getApplication())
						&& backAd
						&& NetworkTypeUtil.getNetworkType(getApplication()) == 1) {

					openStartUpAd(true);
				}

				super.onResume();
				resumed = true;
				return;
			}

			// The advert and web screens never launch an advert over themselves.
			if (this instanceof StartUpAdvertActivity || this instanceof WebActivity) {
				super.onResume();
				resumed = true;
				return;
			}

			AdSplashTask.AdTaskParams params = new AdSplashTask.AdTaskParams(allowAd, advertLaunching);
			// The callback decides the outcome: success opens the cold-start advert, error clears
			// advertLaunching.
			UseCaseHandler.getInstance().execute(new AdSplashTask(), params, new UseCase.UseCaseCallback<UseCase.ResponseValue>() {
				@Override
				public void onError(Integer errorCode) {
					advertLaunching = false;
				}

				@Override
				public void onSuccess(UseCase.ResponseValue response) {
					openStartUpAd(false);
				}
			});

			super.onResume();
			resumed = true;
		} catch (Exception e) {
			Debug.logWarning(e);
			markActivityCalled();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		((LifecycleRegistry) lifecycleOwner.getLifecycle()).markState(Lifecycle.State.STARTED);
	}

	@Override
	protected void onStop() {
		super.onStop();
		DeviceUtils.releaseOnStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Re-applies the immersive flags on each focus change, but only after
		// useImmersiveMode(true) has been called once.
		useImmersiveMode(this.immersiveEnabled);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		if (windowInitialized && !isImmersiveBlocked()) {
			WindowHelper.setupContentView(view);
		}
	}

	@TargetApi(19)
	public void useImmersiveMode(boolean enable) {
		// Passing false leaves the current flags as they are; it never turns immersive mode off.
		if (!enable || isImmersiveBlocked()) {
			return;
		}

		this.immersiveEnabled = true;
		int visibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
				View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
		getWindow().getDecorView().setSystemUiVisibility(visibility);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		if (windowInitialized && !isImmersiveBlocked()) {
			try {
				// The first child of android.R.id.content is the root of the inflated layout.
				ViewGroup contentView = findViewById(android.R.id.content);
				WindowHelper.setupContentView(contentView.getChildAt(0));
			} catch (Exception e) {
				Debug.logWarning(e);
			}
		}
	}

	/**
	 * Hook for subclasses; returning true skips all advert logic in onResume.
	 */
	protected boolean isAdExempt() {
		return false;
	}

	/**
	 * Hook for subclasses; returning true turns off window styling, notch setup and immersive
	 * mode.
	 */
	public boolean isImmersiveBlocked() {
		return false;
	}
}
