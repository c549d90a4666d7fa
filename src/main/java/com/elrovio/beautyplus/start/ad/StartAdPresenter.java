package com.elrovio.beautyplus.start.ad;

import android.app.Activity;
import android.content.Context;

import app.camera.settings.SettingPrefs;
import app.camera.settings.SubscribeStore;
import app.context.AppContextHolder;

import com.elrovio.beautyplus.ActivityTracker;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.base.presenter.UseCase;
import com.elrovio.beautyplus.start.StartupInitializer;
import com.elrovio.push.NotificationBarPush;
import com.elrovio.statistics.BannerStats;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.statistics.StatisticsManager;
import com.elrovio.widget.ActivityStateChecker;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;

/**
 * Turns a launch request into one launch-screen outcome: skip, go to main, wait, or success, where
 * success means the startup ad may be shown.
 */
public class StartAdPresenter extends UseCase<StartAdPresenter.StartAdRequest, StartAdPresenter.ResultCode> {
    public static class StartAdRequest implements UseCase.RequestValues {
        private NotificationBarPush push;
        private boolean isWarmStart;
        private boolean isFirstLaunch;

        public StartAdRequest(NotificationBarPush push, boolean isWarmStart,boolean isFirstLaunch) {
            this.push = push;
            this.isWarmStart = isWarmStart;
            this.isFirstLaunch=isFirstLaunch;
        }

        public NotificationBarPush getPush() {
            return push;
        }
        public boolean isWarmStart() {
            return isWarmStart;
        }
        public boolean isFirstLaunch(){return isFirstLaunch;}
    }

    /**
     * On a cold start, shouldSkipSplash ends the flow early and clears the startup timing state.
     * If there is no live top activity, no callback fires at all.
     */
    @Override
    protected void executeUseCase(StartAdRequest requestValues) {
        Context context=AppContextHolder.getContext();
        if (!requestValues.isWarmStart() && ActivityStateChecker.shouldSkipSplash(AppContextHolder.getContext())) {
            StatisticsManager.getInstance().setStartTime(0L);
            StatisticsManager.getInstance().setStarted(false);
            getCallback().onError(ResultCode.ACTION_SKIP);
            return;
        }

        SettingPrefs.reportAbTestByEvent("bp_app_start");
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) return;


        BannerStats.onEvent(context, "ad_start_page_show",null);

        MtAnalyticsAgent.logEvent("ad_start_page_show");
        StartupInitializer startupInitializer = new StartupInitializer();
        // ACTION_WAIT does not return, so onAppStart and the final decision still run. The callback can
        // get ACTION_WAIT followed by ACTION_MAIN or onSuccess.
        if(!ActivityStateChecker.isReady(context)){
            getCallback().onError(StartAdPresenter.ResultCode.ACTION_WAIT);
        }
        startupInitializer.onAppStart(activity,requestValues.isFirstLaunch());
        // Any one of these goes to main: the version changed, no ad needed for the launch
        // slot, a push attached, or the feature unlocked. Only when none holds does onSuccess
        // fire.
        if (startupInitializer.isVersionChanged() || ! HWBusinessSDK.isNeedShowStartupAd(context.getString(R.string.ad_slot_launch_ad), false)
                || getRequestValues().getPush() != null || SubscribeStore.isFeatureUnlocked()) {
            getCallback().onError(StartAdPresenter.ResultCode.ACTION_MAIN);
        } else {
            getCallback().onSuccess(new StartAdPresenter.ResultCode());
        }
    }


    /**
     * Carries no value of its own. The constants go through onError, while onSuccess receives an
     * empty instance.
     */
    public static class ResultCode implements UseCase.ResponseValue {
        public static final int ACTION_SKIP = 1;
        public static final int ACTION_MAIN = 2;
        public static final int ACTION_WAIT=3;
    }

}
