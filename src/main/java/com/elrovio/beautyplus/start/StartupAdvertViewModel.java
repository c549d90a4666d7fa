/*
 * Runs the startup advert screen. handleIntent reads the launch extras and then shows the
 * launch-slot ad directly, requests it through StartAdPresenter, or does both. Results reach the
 * screen only through LiveData fields, never through direct UI calls. The MixAd listener stores
 * the shown ad, starts a per-second skip countdown, logs analytics and routes clicks to web,
 * thirdview or external URLs. Most exits pass through goHomeAndFinish, which either finishes the
 * screen for invoked or back launches or navigates once to push, guide or home. One Handler runs
 * both the countdown and the load timeout, and onDestroy clears it.
 */
package com.elrovio.beautyplus.start;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import app.camera.settings.SettingPrefs;
import app.camera.settings.SubscribeStore;
import app.context.AppContextHolder;

import com.elrovio.advertisiting.g.AdStatistics;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.base.BaseVm;
import com.elrovio.beautyplus.base.presenter.UseCase;
import com.elrovio.beautyplus.base.presenter.UseCaseHandler;
import com.elrovio.beautyplus.start.ad.StartAdPresenter;
import com.elrovio.push.NotificationBarPush;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.statistics.StatisticsManager;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.WidgetState;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.ad.MixAd;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;
import com.renvozo.library.util.Debug.Debug;

import java.util.HashMap;
import java.util.Map;

public class StartupAdvertViewModel extends BaseVm {

    /**
     * Static, so it is shared by every instance. The constructor resets it to false and onShowed
     * sets it to true, so it reflects only the latest view model's ad.
     */
    public static boolean isAdShown = false;
    public static final String EXTRA_IS_BACK_KEY = "extra_is_back";
    public static final String EXTRA_IS_INVOKE_KEY = "EXTRA_IS_INVOKE";
    //开屏倒计时时长
    private int showTimeSecond;
    /**
     * Set from the shown ad in onShowed. onClosed, onShowTimeUp and trackAwakeSkip compare it
     * against "interstitial", "video", "brand" and "template".
     */
    private String adType;
    /**
     * Together with isInvoke, chooses between finishing the screen (either flag true) and
     * navigating onward (both false). Also picks the cold-start or warm-start analytics label.
     */
    private boolean isBack;
    private boolean isInvoke;
    /**
     * Stays null until onShowed or onAddThirdPartyNativeAdView runs. The load timeout treats null
     * as "no ad appeared yet" and leaves the screen.
     */
    private AdData adData;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view model.
     * Countdown ticks and the load timeout both run there, and onDestroy removes them.
     */
    private Handler handler = new Handler();
    //标记当前是否正在跳转到第三方页面
    private boolean isThirdPartyOpened = false;

    /**
     * Set in handleIntent. Every load-time event reports System.currentTimeMillis() minus this
     * value, in milliseconds.
     */
    private long startTime = 0;
    /**
     * One map is reused by the shown, no-network and timeout paths. Each path overwrites the same
     * four keys before sending ad_start_loading_time.
     */
    private HashMap<String, String> statisticsParams = new HashMap<>(4);
    private NotificationBarPush notificationBarPush;
    /**
     * Guards against handling more than one ad click. onResume also reads it to move on after the
     * user returns from a clicked ad.
     */
    private boolean hasClicked = false;

    /**
     * Holds the MixAd posted by startAdTimeout, so onDestroy and onStop can destroy that same ad
     * instance later.
     */
    private MutableLiveData<MixAd> adLiveData;
    private MutableLiveData<Boolean> finishLiveData;
    private MutableLiveData<String> openUrlLiveData;
    private MutableLiveData<String> webUrlLiveData;
    private MutableLiveData<String> skipTextLiveData;
    private MutableLiveData<View> nativeAdView;
    private MutableLiveData<Boolean> nativeAdShownLiveData; // 原生广告 展示 live data
    private MutableLiveData<Boolean> otherAdShownLiveData;
    private MutableLiveData<Boolean> templateAdShownLiveData;
    private MutableLiveData<Boolean> goHomeLiveData;
    private MutableLiveData<NotificationBarPush> pushLiveData;
    private MutableLiveData<Boolean> guideLiveData;
    private MutableLiveData<String> thirdViewUrlLiveData;
    // 首页展示状态
    private MutableLiveData<Boolean> isHomeShown;
    private MutableLiveData<Boolean> countdownFinishedLiveData;
    // 广告是否仍在展示（离开去网页或欢迎页时置为 false）
    private MutableLiveData<Boolean> adActiveState = new MutableLiveData<>();

    /**
     * isHomeShown is seeded with false through postValue, so the value lands on the main thread
     * only after the constructor returns.
     */
    public StartupAdvertViewModel(@NonNull Application application) {
        super(application);
        isAdShown = false;
        adLiveData = new MutableLiveData<>();
        finishLiveData = new MutableLiveData<>();
        openUrlLiveData = new MutableLiveData<>();
        webUrlLiveData = new MutableLiveData<>();
        skipTextLiveData = new MutableLiveData<>();
        nativeAdShownLiveData = new MutableLiveData<>();
        otherAdShownLiveData = new MutableLiveData<>();
        templateAdShownLiveData = new MutableLiveData<>();
        goHomeLiveData = new MutableLiveData<>();
        pushLiveData = new MutableLiveData<>();
        guideLiveData = new MutableLiveData<>();
        thirdViewUrlLiveData = new MutableLiveData<>();
        isHomeShown = new MutableLiveData<>();
        isHomeShown.postValue(false);
        countdownFinishedLiveData = new MutableLiveData<>();
    }

    /**
     * 请求广告
     */
    private void requestAd() {
        // The push extra and the isBack flag are passed to StartAdPresenter. The false argument is
        // a fixed value for the request.
        StartAdPresenter.StartAdRequest request
                = new StartAdPresenter.StartAdRequest(notificationBarPush, false,
                isBack);
        // The callbacks run through UseCaseHandler. Error codes 1 and 2 both skip the ad and go to
        // the next screen; any other code does nothing.
        UseCaseHandler.getInstance().execute(new StartAdPresenter(), request,
                new UseCase.UseCaseCallback<StartAdPresenter.ResultCode>() {
                    @Override
                    public void onError(Integer integer) {
                        if (integer == 1) {
                            navigateNext();
                        } else if (integer == 2) {
                            navigateNext();
                        }
                    }

                    @Override
                    public void onSuccess(StartAdPresenter.ResultCode resultCode) {
                        // On the back path, handleIntent already called showAd directly, so a
                        // successful request must not show the ad a second time.
                        if(!isBack) {
                            showAd();
                        }
                    }
                });
    }

    /**
     * Ensures a cold launch navigates onward at most once. Timeout, time-up, skip and close can
     * each reach here, but only the first call passes.
     */
    private void showHomeOnce() {
        if (isHomeShown.getValue()) {
            return;
        }
        isHomeShown.setValue(true);
        navigateNext();
    }

    /**
     * 跳转到推送、引导或首页
     */
    private void navigateNext() {
        // Checks in priority order: a pending push wins, then the guide when
        // SettingPrefs.isCameraStartup is true, otherwise home.
        if (notificationBarPush != null) {
            getPushLiveData().setValue(notificationBarPush);
        } else if (SettingPrefs.isCameraStartup(AppContextHolder.getContext())) {
            getGuideLiveData().setValue(true);
        } else {
            getGoHome().setValue(true);
        }
    }

    private void showAd() {
        Application application = getApplication();
        // Fetches the ad for the launch slot named in resources. The listener below must be
        // attached before the wait-time check, because either path may leave the screen.
        MixAd mixAd = HWBusinessSDK.getMixAd(application.getString(R.string.ad_slot_launch_ad));
        mixAd.setOnAdListener(new OnAdListener() {
            // Belongs to this one listener and is set even when adData is null. onClosed uses it
            // to skip the skip event after a click.
            private boolean isClicked = false;

            @Override
            public void onShowed(AdData adData) {
                // Marks the ad as shown. From now on adData is non-null, so a later load timeout
                // will not leave the screen.
                isAdShown = true;
                StartupAdvertViewModel.this.adData = adData;
                Debug.h("StartupAdvertViewModel", "onShowed = " + StartupAdvertViewModel.this.adData);
                adType = adData.getAdType();
                reportAdExposure(adData);
                // Interstitial and video ads end on their own close or playback callbacks. Only
                // the other types get the timed skip countdown.
                if (!"interstitial".equals(adType) && !"video".equals(adType)) {
                    startCountdown(adData);
                }
                //开始广告统计
                trackAdEvent(adData, isInvoke, true);
                StatisticsManager.getInstance().setStartAdShown(true);
                statisticsParams.put("是否加载广告", "是");
                statisticsParams.put("加载广告是否超时", "否");
                // Elapsed load time in milliseconds since handleIntent. For example, starting at
                // 1000 and showing at 2350 gives "1350".
                statisticsParams.put("time", String.valueOf(System.currentTimeMillis() - startTime));
                // The cold-start label is used only when the app was neither invoked nor brought
                // back. Any other launch is labelled warm start.
                statisticsParams.put("启动方式", !isInvoke && !isBack ? "冷启动" : "热启动");
                MtAnalyticsAgent.trackEventWithParams("ad_start_loading_time", statisticsParams);
            }

            @Override
            public void onClick(AdData adData) {
                Debug.h("StartupAdvertViewModel", "onClick");
                // Set before the null check, so onClosed treats any click callback as a click,
                // even one without data.
                isClicked = true;
                if (adData == null) {
                    return;
                }
                // A second click, including one from a repeated callback, returns here. This stops
                // a second URL from opening and a second click event from being logged.
                if (hasClicked) {
                    return;
                }
                hasClicked = true;
                //处理广告点击跳转；
                handleAdClick(adData.getUrl(), adData.getAction(), adData.getPlatform(), adData.getAdId());
                Log.d("dev log", "mIsInvoke:" + isInvoke + "," + isBack + "," + isHomeShown);
                //被拉起，需要关掉当前页面显示;
                if (isInvoke || isBack || isHomeShown.getValue()) {
                    getFinishLiveData().setValue(true);
                }
                trackAdEvent(adData, isInvoke, false);
            }

            @Override
            public void onFailed(int code) {
                Debug.h("StartupAdvertViewModel", "onFailed");
                super.onFailed(code);
            }

            @Override
            public void onClosed(String s) {
                // Only interstitials leave on close. Other types leave through the countdown,
                // time-up, skip or onStop.
                if ("interstitial".equals(adType)) {
                    goHomeAndFinish();
                    // After an unclicked close, logs a skip event. isStart is true only for a cold
                    // launch.
                    if (!isClicked) {
                        trackAwakeSkip(!isBack && !isInvoke);
                    }
                }
            }

            @Override
            public void onAddThirdPartyNativeAdView(AdData adData, View view) {
                Debug.h("StartupAdvertViewModel", "onAddThirdPartyNativeAdView");
                StartupAdvertViewModel.this.adData = adData;
                // Only the platform and video type checked here hand their view to the screen.
                // Other third-party views are ignored apart from storing adData.
                if ("meitu_adx".equalsIgnoreCase(adData.getPlatform())
                        && "video".equalsIgnoreCase(adData.getAdType())) {
                    //添加视频广告视图
                    getNativeAdView().postValue(view);
                }
            }

            @Override
            public void onShowTimeUp() {
                Debug.h("StartupAdvertViewModel", "onShowTimeUp");
                //插屏广告、视频广告不在此进入首页，由广告自身决定这件事
                if (!"interstitial".equals(adType)
                        && !"video".equals(adType)) {
                    // When a click has opened a web, thirdview or external page, the screen stays.
                    // onResume navigates onward when the user comes back.
                    if (!isThirdPartyOpened) {
                        goHomeAndFinish();
                    }
                }
            }
        });
        // A wait time of zero or less means the ad may not be waited for, so the helper call on
        // the next line is skipped entirely.
        int waitTime = mixAd.getAdWaitTime();
        // True only when waitTime is positive and the helper returns true. The && short-circuit
        // means the helper is never called when waitTime is zero or negative.
        boolean hasNetwork = waitTime > 0 && com.renvozo.library.k.h.a_2.a(application);
        Debug.h("StartupAdvertViewModel", "waitTimeOut：" + waitTime + "," + mixAd.hasCacheAd());
        // Leaves at once and logs a load-time event marked as not loaded and not timed out.
        if (!hasNetwork) {
            //无等待时间或网络不可用时，不进行广告请求,直接进去首页
            Debug.h("StartupAdvertViewModel", "mayGoHomeAndFinish----------：");
            goHomeAndFinish();
            statisticsParams.put("是否加载广告", "否");
            statisticsParams.put("加载广告是否超时", "否");
            statisticsParams.put("time", String.valueOf(System.currentTimeMillis() - startTime));
            statisticsParams.put("启动方式", !isInvoke && !isBack ? "冷启动" : "热启动");
            MtAnalyticsAgent.trackEventWithParams("ad_start_loading_time", statisticsParams);
            return;
        }
        // Only reached with a positive wait time. The timeout there is in seconds.
        startAdTimeout(mixAd, waitTime);
    }

    /**
     * Invoked or back launches close this screen and return to whatever was below. Cold launches
     * go through showHomeOnce so they navigate onward only once.
     */
    private void goHomeAndFinish() {
        Log.d("dev log", "mayGoHomeAndFinish");
        if (isInvoke || isBack) {
            //被拉起，需要关掉当前页面显示
            getFinishLiveData().setValue(true);
        } else {
            //没有被拉起去首页
            showHomeOnce();
        }
    }


    public MutableLiveData<String> getSkipText() {
        return skipTextLiveData;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // A null token removes every pending callback on this Handler, both countdown ticks and
        // the load timeout. Without this, they could fire after destruction.
        handler.removeCallbacksAndMessages(null);
        if (adLiveData != null) {
            // The ad exists here only if startAdTimeout posted it. A pending postValue that has
            // not yet been applied leaves this value null.
            MixAd mixAd = adLiveData.getValue();
            if (mixAd != null) {
                mixAd.destroy();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Navigates onward after returning from a clicked ad on a cold launch that has not reached
        // home, or after any thirdview or external page was opened.
        if ((!isInvoke && hasClicked && !isHomeShown.getValue()) || isThirdPartyOpened) {
            navigateNext();
        }

        //log start page
        TaskExecutor.submit(new NamedTask("logStarPageAppr") {
            // Runs on TaskExecutor, so logging the start-page event does not hold up the resume.
            @Override
            public void execute() {
                MtAnalyticsAgent.trackEvent("starpageappr");
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // For the platform and video type also checked in onAddThirdPartyNativeAdView, stopping
        // the screen ends the ad. The ad is destroyed and the screen moves on.
        if (adData != null && "meitu_adx".equals(adData.getPlatform())
                && "video".equals(adData.getAdType())) {
            if (adLiveData != null) {
                MixAd mixAd = adLiveData.getValue();
                if (mixAd != null) {
                    mixAd.destroy();
                    // Runs only when an ad was actually posted to adLiveData. With no MixAd,
                    // stopping leaves the screen where it is.
                    goHomeAndFinish();
                }
            }
        }
    }

    public MutableLiveData<String> getWebUrl() {
        return webUrlLiveData;
    }

    public MutableLiveData<String> getOpenUrl() {
        return openUrlLiveData;
    }

    public MutableLiveData<View> getNativeAdView() {
        // Created lazily, unlike the other LiveData fields, which the constructor creates.
        if (nativeAdView == null) {
            nativeAdView = new MutableLiveData<>();
        }
        return nativeAdView;
    }

    /**
     * 跳过广告
     */
    public void skipAd() {
        // Leaves first, then logs the skip, using adType for the label when an ad was shown.
        goHomeAndFinish();
        //广告跳过事件统计
        trackAwakeSkip(!isBack && !isInvoke);
    }

    public AdData getAdData() {
        return adData;
    }

    public MutableLiveData<Boolean> getCountdownFinished() {
        return countdownFinishedLiveData;
    }

    public MutableLiveData<Boolean> getFinishLiveData() {
        return finishLiveData;
    }

    public MutableLiveData<String> getThirdViewUrl() {
        return thirdViewUrlLiveData;
    }

    public MutableLiveData<Boolean> getGuideLiveData() {
        return guideLiveData;
    }

    public MutableLiveData<Boolean> getGoHome() {
        return goHomeLiveData;
    }

    public MutableLiveData<NotificationBarPush> getPushLiveData() {
        return pushLiveData;
    }

    public MutableLiveData<Boolean> getAdActiveState() {
        return adActiveState;
    }

    public MutableLiveData<Boolean> getHomeShown() {
        return isHomeShown;
    }

    public MutableLiveData<MixAd> getAdLiveData() {
        return adLiveData;
    }

    public MutableLiveData<Boolean> getNativeAdShown() {
        return nativeAdShownLiveData;
    }

    public MutableLiveData<Boolean> getTemplateAdShown() {
        return templateAdShownLiveData;
    }

    public MutableLiveData<Boolean> getOtherAdShown() {
        return otherAdShownLiveData;
    }

    /**
     * isStart true means a cold launch; false produces the background-wake label.
     */
    private void trackAwakeSkip(boolean isStart) {
        Map<String, String> eventParams = new HashMap<>(4);
        // With no ad shown, adType is empty and the ad-type key is left out. Otherwise brand and
        // template share one label, interstitial has its own, and every other type falls into the
        // native label.
        if (!TextUtils.isEmpty(adType)) {
            //广告类型
            eventParams.put("广告类型", "brand".equals(adType) || "template".equals(adType)
                    ? "品牌广告" : "interstitial".equals(adType) ? "插屏广告" : "原生广告");
        }
        eventParams.put("类型", isStart ? "冷启动" : "后台唤醒");
        MtAnalyticsAgent.trackEventWithParams("ad_start_awake_skip", eventParams);
    }

    /**
     * Must be called before any ad callback. It sets startTime and the isInvoke, isBack and push
     * fields that every later branch reads.
     */
    public void handleIntent(Intent intent) {
        startTime = System.currentTimeMillis();
        isInvoke = intent.getBooleanExtra(EXTRA_IS_INVOKE_KEY, false);
        isBack = intent.getBooleanExtra(EXTRA_IS_BACK_KEY, false);
        notificationBarPush = (NotificationBarPush) intent.getSerializableExtra("EXTRA_SCHEME");
        // When SubscribeStore.isFeatureUnlocked returns true, the direct showAd paths are skipped
        // and only requestAd runs.
        boolean ad_test_flag = SubscribeStore.isFeatureUnlocked();
        // Invoked launches show the ad with no request. Back launches show it and also request,
        // whose success does not show it again. Every other case only requests, and success shows
        // the ad unless isBack is set.
        if (isInvoke && !ad_test_flag) {
            showAd();
        } else if (isBack && !ad_test_flag) {
            showAd();
            requestAd();
        } else {
            requestAd();
        }

        // Checked after the ad paths have started. A matching extra can still send the screen home
        // while an ad is loading.
        if (!WidgetState.isActive(AppContextHolder.getContext())) {
            int start_main_process = intent.getIntExtra("start_main_process", 0);
            // When the extra equals 8887, home counts as shown, so showHomeOnce will do nothing
            // later. isHomeShown is posted asynchronously, but goHome is set synchronously.
            if (start_main_process == 8887) {
                isHomeShown.postValue(true);
                getGoHome().setValue(true);
            }
        }
    }

    private void startAdTimeout(MixAd mixAd, int waitTime) {
        //没有缓存广告时，等待超时后仍未展示广告则进入首页
        if (!mixAd.hasCacheAd()) {
            // Scheduled for waitTime seconds; for example, a waitTime of 3 posts with a 3000 ms
            // delay. Only ads without a cache get this timeout.
            handler.postDelayed(() -> {
                // A non-null adData means onShowed or the native view callback already ran. The
                // screen then stays, but the timeout event below is still logged.
                if (adData == null) {
                    Debug.d("StartupAdvertViewModel", "mayGoHomeAndFinish");
                    goHomeAndFinish();
                }
                // Logged even when the ad did appear. It overwrites the shared map with loaded and
                // timed-out marked yes.
                statisticsParams.put("是否加载广告", "是");
                statisticsParams.put("加载广告是否超时", "是");
                statisticsParams.put("time", String.valueOf(System.currentTimeMillis() - startTime));
                statisticsParams.put("启动方式", !isInvoke && !isBack ? "冷启动" : "热启动");
                MtAnalyticsAgent.trackEventWithParams("ad_start_loading_time", statisticsParams);
                Debug.h("StartupAdvertViewModel", "waitTime = " + adData);
            }, waitTime * 1000);
        }
        try {
            // Posted after the timeout is scheduled. postValue hands the value to the main thread,
            // and any exception only has its message logged.
            getAdLiveData().postValue(mixAd);
        } catch (Exception exception) {
            Debug.c(exception.getMessage());
        }
    }

    /**
     * Sets the shown flags the screen observes. A single ad can raise both the native flag and the
     * template flag.
     */
    private void reportAdExposure(AdData adData) {
        if (adData == null) {
            return;
        }
        // The exposure is counted per ad id only when the platform is "mt".
        if ("mt".equals(adData.getPlatform())) {
            MtAnalyticsAgent.trackEventKeyValue("ad_startscreenappr", "启动页广告ID展示量", adData.getAdId() + "");
        }
        // For example, platform "s2s" with type "native" passes this check, which sets the native
        // flag. It then passes the s2s check below, which sets the template flag as well.
        if (("native".equals(adData.getAdType())
                && !"mt".equals(adData.getPlatform()) && !"meitu_adx".equals(adData.getPlatform()))
                || "video".equals(adData.getAdType())) {
            getNativeAdShown().setValue(true);
        }
        // Interstitials set neither the template flag nor the other flag.
        if (!"interstitial".equals(adData.getAdType())) {
            if (("dfp".equals(adData.getPlatform()) &&
                    !"video".equals(adData.getAdType()))
                    || "s2s".equals(adData.getPlatform())
                    || ("meitu_adx".equals(adData.getPlatform()) && "template".equals(adData.getAdType()))) {
                getTemplateAdShown().setValue(true);
            } else {
                getOtherAdShown().setValue(true);
            }
        }
    }

    /**
     * Reads the ad's show time in seconds. The skip text is set at once, so a value of zero or
     * less shows the plain label and schedules no ticks.
     */
    private void startCountdown(AdData adData) {
        showTimeSecond = adData.getShowTimeSecond();
        updateSkipText(showTimeSecond, adData);
        if (showTimeSecond <= 0) {
            return;
        }
        if ("video".equals(adType)) {
            getCountdownFinished().setValue(false);
        }
        // Each tick subtracts one and reschedules itself while the count stays positive. For
        // example, 3 shows "3", then 2, then 1, and at zero sets countdownFinished and shows the
        // plain label. After 3 seconds there are no more posts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showTimeSecond--;
                if (showTimeSecond > 0) {
                    handler.postDelayed(this, 1000);
                } else {
                    getCountdownFinished().setValue(true);
                }
                // Runs on every tick, including the last, so the text reaches the plain label
                // exactly when the count hits zero.
                updateSkipText(showTimeSecond, adData);
            }
        }, 1000);
    }

    /**
     * Sets the skip button text: the resource label with a space and the remaining seconds, or the
     * label alone.
     */
    private void updateSkipText(Integer timer, AdData adData) {
        if (timer == null) {
            return;
        }
        // The plain label is used either for one particular platform value or once the count
        // reaches zero.
        if ( //“跳转按钮只有倒计时显示，倒计时结束以后直接显示按钮名称就可以”
                (adData != null && "facebook".equals(adData.getPlatform())) || timer == 0) {
            getSkipText().setValue(AppContextHolder.getContext().getString(R.string.startup_advert_skip));
        } else {
            getSkipText().setValue(getApplication().getString(R.string.startup_advert_skip) + " " + timer);
        }
    }

    /**
     * An empty URL ends the click handling before any tracking or routing, whatever the platform.
     */
    private void handleAdClick(String url, String actionStr, String platform, String adId) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if ("mt".equals(platform)) {
            AppsFlyerController.trackEvent(AppContextHolder.getContext(), "Ads Click");
            MtAnalyticsAgent.trackEventKeyValue("ad_startscreenclic", "启动页广告ID点击量", adId + "");
        }

        //action
        int action = 2;
        // The action defaults to 2 when the string is empty or unparsable. For example, "abc"
        // fails to parse, so the URL opens as a web page.
        try {
            if (!TextUtils.isEmpty(actionStr)) {
                action = Integer.parseInt(actionStr);
            }
        } catch (Exception e) {
            // 解析失败时使用默认值
        }
        // Action 2 opens the web page. Action 1 opens a thirdview URL or an external URL and sets
        // isThirdPartyOpened, which stops time-up navigation and lets onResume move on. Any other
        // value is only logged.
        switch (action) {
            case 2:
                getWebUrl().setValue(url);
                break;
            case 1:
                // URLs with the thirdview scheme prefix go to getThirdViewUrl. Every other URL
                // with action 1 goes to getOpenUrl.
                if (!TextUtils.isEmpty(url) && url.startsWith("beautyplus://thirdview")) {
                    getThirdViewUrl().setValue(url);
                    isThirdPartyOpened = true;
                } else {
                    //表示进入三方app
                    isThirdPartyOpened = true;
                    getOpenUrl().setValue(url);
                }
                break;
            default:
                Debug.b("action =" + action);
        }
    }

    /**
     * Builds the event name from launch kind, ad family and event. For example, a template ad
     * clicked on a non-invoked launch logs "ad_start_full_brand_click".
     */
    private void trackAdEvent(AdData adData, boolean isInvoke, boolean isShow) {
        String paramsType = isShow ? "show" : "click";
        // Brand and template share the brand name, interstitial has its own, and every other type,
        // video included, is logged as native.
        if ("brand".equals(adData.getAdType())
                || "template".equals(adData.getAdType())) {
            if (isInvoke) {
                AdStatistics.logAdEventWithExtra("ad_awake_full_brand_" + paramsType, adData, "展示时机", "首页前");
            } else {
                AdStatistics.logAdEventWithExtra("ad_start_full_brand_" + paramsType, adData, "展示时机", "首页前");
            }
        } else if ("interstitial".equals(adData.getAdType())) {
            if (isInvoke) {
                AdStatistics.logAdEventWithExtra("ad_awake_full_interstitial_" + paramsType, adData, "展示时机", "首页前");
            } else {
                AdStatistics.logAdEventWithExtra("ad_start_full_interstitial_" + paramsType, adData, "展示时机", "首页前");
            }
        } else {
            if (isInvoke) {
                AdStatistics.logAdEventWithExtra("ad_awake_full_native_" + paramsType, adData, "展示时机", "首页前");
            } else {
                AdStatistics.logAdEventWithExtra("ad_start_full_native_" + paramsType, adData, "展示时机", "首页前");
            }
        }
    }
}
