/*
 * A view model for the selfie confirm screen. `init` must run first because most methods use the
 * `photoData` it loads. It takes a pending effect processor (`effectSession`), or falls back to a
 * GL effect task when there is none. It then publishes the photo, its bitmaps and the loading
 * state through LiveData. `save` writes the image in the background and records analytics.
 * `onConfirmed` then chooses one follow-up event: AR material, AI effect dialog, AR tip, edit,
 * share, share link or native ad. Shared state such as `savedActions`, `lastWaterEntity`,
 * `arPending` and `aiEffectId` carries decisions between these calls.
 */
package com.elrovio.camera.beauty;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import app.galdarix.GaldaRixController;
import app.camera.settings.CameraSettings;
import app.camera.settings.SettingPrefs;
import app.camera.settings.SimpleBeautyFlags;
import app.camera.settings.SubscribeStore;

import com.elrovio.beautymain.utils.BeautyUtil;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.base.BaseVm;
import com.elrovio.beautyplus.score.ScoreDialogManager;
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum;
import com.elrovio.beautyplus.util.ABTestUtil;
import com.elrovio.beautyplus.web.WebEntity;
import com.elrovio.beautyplus.web.WebEntityRegistry;
import com.elrovio.camera.BeautyDefaults;
import com.elrovio.camera.BeautyLevelChecker;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.face.BeautyFilterUtils;
import com.elrovio.camera.lookwheel.LookWheelPreferences;
import com.elrovio.camera.mvp.CameraPresenter;
import com.elrovio.camera.xcamera.util.EffectUseLogger;
import com.elrovio.comic.entity.WaterEntity;
import com.elrovio.home.HomeDeepLinkAnalyze;
import com.elrovio.materialmanager.ArRewardManager;
import com.elrovio.materialmanager.MaterialObserver;
import com.elrovio.materialmanager.RewardManager;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.statistics.SelfieAnalytics;
import com.elrovio.statistics.SelfieStatistics;
import com.elrovio.statistics.StatisticsManager;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.StorageUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.ArCoreSupportUtil;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.ad.NativeAd;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.k.f.g_2;
import com.renvozo.template.bean.ArMaterial;

import java.util.HashMap;

public class SelfieConfirmViewModel extends BaseVm implements MaterialObserver<ArMaterial> {

    /**
     * Receives the final result bitmap posted by `ProcessCallback.onResult`; only the
     * effect-processor path fills it.
     */
    private MutableLiveData<Bitmap> bitmapLiveData = new MutableLiveData<>();
    /**
     * Set once in `init` to the photo's GL effect bitmap as it stood when the screen opened.
     */
    private MutableLiveData<Bitmap> glBitmapLiveData = new MutableLiveData<>();
    private SelfiePhotoData photoData;
    /**
     * Exposed through `getGlEffectLiveData`, not `getGlBitmapLiveData`. It receives the GL bitmap
     * only once processing has finished, on both paths.
     */
    private MutableLiveData<Bitmap> effectBitmapLiveData = new MutableLiveData<>();
    /**
     * Posting true means the screen cannot work: no pending task, no photo data, or a failed
     * processing run.
     */
    private MutableLiveData<Boolean> processingLiveData = new MutableLiveData<>();
    /**
     * True while processing runs and false once it ends, but only posted when `canShowFilter`
     * holds.
     */
    private MutableLiveData<Boolean> filterLiveData = new MutableLiveData<>();

    /** effect */
    private AdvancedSelfieEffectProcessor effectSession;
    /**
     * Used only in GL mode. `isGlMode` is true exactly when no effect processor was available at
     * `init`.
     */
    private GlEffectTask glEffectTask;
    private boolean isGlMode;
    /**
     * Remembers which effect parameters were already written, so `isSaveDone` can tell whether the
     * current edit is new.
     */
    private SaveRecorder saveRecorder = new SaveRecorder();

    private int saveMode;
    /**
     * Keyed by `actionType`. An entry becomes true in `onConfirmed` and is never cleared here.
     */
    private SparseBooleanArray savedActions = new SparseBooleanArray();
    private HashMap<String, String> extraParams;

    /** status */
    private MutableLiveData<Boolean> savingLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    /** events */
    private MutableLiveData<String> shareImageLiveData = new MutableLiveData<>();
    private MutableLiveData<String> savePathLiveData2 = new MutableLiveData<>();
    private MutableLiveData<NativeAd> nativeAdLiveData = new MutableLiveData<>();
    private MutableLiveData<ArHelper> arMaterialLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> saveSuccessLiveData = new MutableLiveData<>();
    private MutableLiveData<String> shareLiveData = new MutableLiveData<>();
    private MutableLiveData<String> shareLinkLiveData = new MutableLiveData<>();
    private MutableLiveData<SelfiePhotoData> photoLiveData = new MutableLiveData<>();
    private MutableLiveData<String> savePathLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> aiEffectLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> saveButtonLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> saveDoneLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> arLiveData = new MutableLiveData<>();

    /** params */
    @WaterMarkImageView.WaterMarkType
    private int actionType;
    /**
     * The parameters of the last processing result. `setWaterEntity` edits this object and hands
     * it back to the session.
     */
    private SelfieEffectProcessor.EffectParams lastTransform;
    /**
     * Compared by reference, not by value, against the photo's current watermark in `isSaveDone`.
     */
    private WaterEntity lastWaterEntity;

    /** ar */
    private ArHelper arHelper;
    /**
     * Set by `prepareArMaterial` and reset by the next SAVE in `onConfirmed`. While true, that
     * confirm ignores the material id.
     */
    private boolean arPending;
    /**
     * Set when `prepareArMaterial` finds a valid AR material. The next SAVE confirm consumes it to
     * post `arHelper`.
     */
    private boolean arApplied;
    /**
     * Nonzero id returned by a score dialog attempt. When `arHelper` exists, a later SAVE confirm
     * posts it again and then clears it.
     */
    private int aiEffectId;
    /**
     * True only after a `save` call found nothing new to write.
     */
    private boolean saveScheduled;
    private boolean autoSaved;
    /**
     * Guards `analyzeDeepLink` so the analyzer runs at most once per view model.
     */
    private boolean deepLinkAnalyzed;
    private NativeAd nativeAd;

    public SelfieConfirmViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A save counts as done only if all three hold: this `actionType` was confirmed before, the
     * watermark is the same object as at that confirm, and (outside GL mode) the recorder already
     * holds the current parameters. It needs `photoData` to be set.
     */
    public boolean isSaveDone() {
        return savedActions.get(actionType) && lastWaterEntity == photoData.getWaterEntity()
                && (isGlMode || saveRecorder.isSaved(effectSession.getParams()));
    }

    /**
     * 是否横向比例
     */
    public boolean isLandscape() {
        // Only 90 and 270 degrees count as landscape; for example 0 or 180 returns false.
        return photoData != null && (photoData.getScreenOrientation() == 90 || photoData.getScreenOrientation() == 270);
    }

    public boolean isGlMode() {
        return isGlMode;
    }

    public boolean isSaveScheduled() {
        return saveScheduled;
    }

    public boolean hasStyleInfo() {
        return photoData != null && photoData.getStyleInfo() != null;
    }

    public boolean canShowFilter() {
        // The filter is offered only for new-style filter ids on photos not taken in AR or style
        // mode.
        return photoData != null  && !photoData.isLastClickAr() && !photoData.isStyleMode() && BeautyFilterUtils.isNewFilterId(photoData.getFilterId());
    }

    public boolean hasSingleFace() {
        // In GL mode there is no session, so the face count comes from the photo data instead.
        if (effectSession == null) {
            return photoData != null && photoData.getFaceData() != null && photoData.getFaceData().getFaceCount() == 1;
        }
        return effectSession.getFaceData() != null && effectSession.getFaceData().getFaceCount() == 1;
    }

    public boolean hasFace() {
        if (effectSession == null) {
            return photoData != null && photoData.getFaceData() != null && photoData.getFaceData().getFaceCount() > 0;
        }
        return effectSession.getFaceData() != null && effectSession.getFaceData().getFaceCount() > 0;
    }

    public void reportBackClick() {
        // With the force-off flag, the event also carries `mode_s`: "style" when style info is
        // present, otherwise "shoot". Otherwise a single key/value pair is sent.
        if (ABTestUtil.isAbForceOff()) {
            HashMap<String, String> eventParams = new HashMap<>(8);
            eventParams.put("\u8fd4\u56de\u7c7b\u578b", "\u5de6\u4e0b\u89d2\u8fd4\u56de");
            eventParams.put("mode_s", (photoData != null && photoData.getStyleInfo() != null) ? "style" : "shoot");
            MtAnalyticsAgent.trackEventWithParams("selfieconfirm_back", eventParams);
        } else {
            MtAnalyticsAgent.trackEventKeyValue("selfieconfirm_back",
                    "\u8fd4\u56de\u7c7b\u578b",
                    "\u5de6\u4e0b\u89d2\u8fd4\u56de");
        }
    }

    public void reportPhysicalBack() {
        // Same two reporting forms as `reportBackClick`, but with a different return-type value.
        if (ABTestUtil.isAbForceOff()) {
            HashMap<String, String> eventParams = new HashMap<>(8);
            eventParams.put("\u8fd4\u56de\u7c7b\u578b", "\u7269\u7406\u8fd4\u56de\u952e");
            eventParams.put("mode_s", (photoData != null && photoData.getStyleInfo() != null) ? "style" : "shoot");
            MtAnalyticsAgent.trackEventWithParams("selfieconfirm_back", eventParams);
        } else {
            MtAnalyticsAgent.trackEventKeyValue("selfieconfirm_back",
                    "\u8fd4\u56de\u7c7b\u578b",
                    "\u7269\u7406\u8fd4\u56de\u952e");
        }
    }

    public void resetSaveState() {
        // Marks a report as pending and zeroes any stored pending time, so a later report starts
        // without an old timestamp.
        StatisticsManager.getInstance().setPendingReport(true);
        if (StatisticsManager.getInstance().getPendingReportTime() != 0L) {
            StatisticsManager.getInstance().setPendingReportTime(0L);
        }
    }

    /**
     * Unregisters the web entity, stops processing and frees the ad. `nativeAd` is nulled so that
     * `onCleared` does not destroy the same ad a second time.
     */
    public void release() {
        if (photoData != null && photoData.getmWebEntity() != null) {
            WebEntityRegistry.getInstance().removeEntity(photoData.getmWebEntity());
        }
        if (effectSession != null) {
            effectSession.cancel();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        BeautyUtil.getInstance().stopTask();
    }

    /**
     * @return true: 在后台队列中保存
     */
    private boolean prepareArMaterial() {
        // The work runs only for photos that are not captures and need no web share (or when there
        // is no photo data) and only when no startup is pending. Otherwise the method returns
        // false and `save` writes directly.
        boolean needsDownload = false;
        if ((photoData == null || (!photoData.ismCapture() && !WebEntity.needShare(photoData.getmWebEntity())))
                && !SettingPrefs.isPendingStartup()) {
            // `arHelper` exists only in GL mode. Example: a valid material id sets `arApplied` and
            // returns false. An invalid id returns true, and the save goes to the background
            // queue. Both cases set `arPending`.
            if (arHelper != null) {
                int validId = arHelper.isMaterialValid(photoData.getmArMaterialId()) ? photoData.getmArMaterialId() : 0;
                if (validId != 0) {
                    arApplied = true;
                } else {
                    needsDownload = true;
                }
                arPending = true;
            } else {
                needsDownload = true;
            }
        }
        return needsDownload;
    }

    public void init() {
        // `takeInstance` hands over the processor prepared before this screen. A null result
        // switches the whole view model to GL mode.
        effectSession = (AdvancedSelfieEffectProcessor) SelfieEffectProcessor.takeInstance();
        if (isGlMode = effectSession == null) {
            glEffectTask = GlEffectTask.takeInstance();
            if (glEffectTask == null) {
                // No GL task either, so the screen is flagged as unusable and nothing else is set
                // up.
                getProcessingLiveData().postValue(true);
                return;
            }
            photoData = glEffectTask.getPhotoData();
            if (photoData == null) {
                getProcessingLiveData().setValue(true);
                return;
            }

            getLoadingLiveData().postValue(true);

            // `setValue` delivers the photo to observers at once, before the earlier posted
            // loading flag arrives on the main thread.
            getPhotoLiveData().setValue(photoData);
            getGlBitmapLiveData().setValue(photoData.getGlEffectBitmap());
            if (canShowFilter()) {
                getFilterLiveData().postValue(true);
            }
            // When the GL effect finishes, loading and filter flags are cleared. The finished
            // bitmap is read from `photoData` and posted as the effect bitmap.
            glEffectTask.setCallback(new GlEffectTask.Callback() {
                @Override
                public void onEffectDone(Bitmap img) {
                    getLoadingLiveData().postValue(false);
                    if (canShowFilter()) {
                        getFilterLiveData().postValue(false);
                    }
                    if (photoData != null) {
                        getGlEffectLiveData().postValue(photoData.getGlEffectBitmap());
                    }
                }
            });
            // The AR helper is created only on this GL path, so every AR branch in
            // `prepareArMaterial` and `onConfirmed` applies only to GL mode.
            arHelper = new ArHelper();
            arHelper.attach(getApplication());
        } else {
            getLoadingLiveData().postValue(true);
            this.photoData = effectSession.getPhotoData();
            if (photoData == null) {
                getProcessingLiveData().setValue(true);
                return;
            }

            getPhotoLiveData().setValue(photoData);
            if (canShowFilter()) {
                getFilterLiveData().postValue(true);
            }
            getGlBitmapLiveData().setValue(photoData.getGlEffectBitmap());
            // The listener is attached last, so results arrive only after the photo and bitmap
            // LiveData are already set.
            effectSession.setListener(new ProcessCallback());
        }
    }

    /**
     * Receives the effect processor's outcome; preview frames are ignored.
     */
    class ProcessCallback implements SelfieEffectProcessor.ProcessListener {

        @Override
        public void onPreview(Bitmap bitmap) {
        }

        @Override
        public void onFailed() {
            getProcessingLiveData().postValue(true);
        }

        @Override
        public void onResult(Bitmap bitmap, Bitmap bitmap2, SelfieEffectProcessor.EffectParams transform) {
            getBitmapLiveData().postValue(bitmap);
            getGlEffectLiveData().postValue(bitmap2);
            // Stored as a clone so later watermark changes are applied to this copy of the
            // parameters.
            lastTransform = transform.clone();
            getLoadingLiveData().postValue(false);
            if (canShowFilter()) {
                getFilterLiveData().postValue(false);
            }
        }
    }

    private void reportWatermark(WaterEntity waterEntity) {
        HashMap<String, String> eventParams = new HashMap<>(8);
        // A missing watermark, or one with id 0, is reported as "1000".
        eventParams.put("\u6c34\u5370ID", waterEntity == null || waterEntity.getId() == 0 ? "1000" : String.valueOf(waterEntity.getId()));
        eventParams.put("mode_a", (photoData != null && photoData.getStyleInfo() != null) ? "style" : "shoot");
        MtAnalyticsAgent.trackEventWithParams("selfieconfirm_watermarkmaterial", eventParams);
    }

    private void saveAnalytics(int mode) {
        if (photoData == null) {
            return;
        }
        // Without a filter, both alpha and id are reported as 0.
        if (photoData.getFilter() == null) {
            SelfieAnalytics.getInstance().setFilterAlpha(0);
            SelfieAnalytics.getInstance().setFilterId(0);
        } else {
            SelfieAnalytics.getInstance().setFilterAlpha(photoData.getFilter().getFilterDefaultAlpha());
            SelfieAnalytics.getInstance().setFilterId(photoData.getFilter().getFilterId());
        }
        SelfieAnalytics.getInstance().setDark(photoData.ismIsDark());
        SelfieAnalytics.getInstance().setBlur(photoData.ismIsBlur());
        SelfieAnalytics.getInstance().setWaterEntity(photoData.getWaterEntity());

        // The image size comes from the processor's result bitmap, or in GL mode from the photo's
        // GL bitmap. It is skipped when that bitmap is null.
        if (effectSession != null) {
            if (effectSession.getResultBitmap() != null) {
                SelfieAnalytics.getInstance().setWidth(effectSession.getResultBitmap().getWidth());
                SelfieAnalytics.getInstance().setHeight(effectSession.getResultBitmap().getHeight());
            }
        } else {
            if (glEffectTask != null) {
                if (photoData.getGlEffectBitmap() != null) {
                    SelfieAnalytics.getInstance().setWidth(photoData.getGlEffectBitmap().getWidth());
                    SelfieAnalytics.getInstance().setHeight(photoData.getGlEffectBitmap().getHeight());
                }
            }
        }
        if (effectSession != null) {
            if (effectSession.getParams() != null) {
                // The mix alpha is scaled to a whole percent by truncation; for example 0.756
                // gives 75. It is stored on the photo and in analytics.
                photoData.galdaRixProgress = (int) (effectSession.getParams().getMixAlpha() * 100);
                SelfieAnalytics.getInstance().setProgress((int) (effectSession.getParams().getMixAlpha() * 100));
            }
        }

        // Album photos skip the makeup, AR watermark and save-log reports.
        if (!photoData.ismFromAlbum()) {
            SelfieAnalytics.getInstance().setMakingAlpha(photoData.getMkingAlpha());
            SelfieAnalytics.getInstance().setArNeedWaterMark(photoData.isArNeedWaterMark());
            if (ABTestUtil.isNewUserFlowEnabled()) {
                EffectUseLogger.Companion.getInstance().logSelfieSaveEvent(mode, getPhotoData());
            } else {
                SelfieAnalytics.getInstance().logSave(getApplication(), photoData, mode, photoData.getMakeupParamMap(), null, photoData.getFaceCount());
            }
        }

        SelfieStatistics.reportSelfieSave(mode, photoData);
        AppsFlyerController.trackEvent(BaseApplication.getApplication(), "photo_save");
        BeautyDefaults.applyDefaults(getApplication(), photoData, false);

        // The level is reported one-based; for example stored level 0 is sent as "1".
        if (!photoData.ismFromAlbum() && BeautyLevelChecker.isFirstLevel(getApplication(), photoData.getmBeautyLevel())) {
            MtAnalyticsAgent.trackEventKeyValue("selfiesave_firstlevel", "美颜级别", "" + (photoData.getmBeautyLevel() + 1));
        }
        if (photoData.ismIsAr()) {
            ArAnalyAgent.report(photoData.getmArFaceCount(), photoData.getFilter(), photoData.getmArMaterialId(), photoData.getArMaterialGroup(), photoData.isUseArFilter(), photoData.getBottomBarState(), photoData.isArVideoReward(), photoData.getArMaterialLongId(), photoData.getArClickGroup(), photoData.isArGiphy(), photoData.isArCore() && ArCoreSupportUtil.isArCoreSupported());
        }
    }

    public void save(@ActionType int saveMode) {
        // Cleared on each call; it stays true only when the save was already done and nothing is
        // written.
        saveScheduled = false;
        if (isSaveDone()) {
            saveScheduled = true;
            getSavingLiveData().postValue(false);
        } else if (!StorageUtil.hasEnoughSpace(50)) {
            getSaveDoneLiveData().postValue(true);
        } else {
            saveAnalytics(saveMode);
            reportStyle();
            // An ad is considered only for a plain SAVE without a platform share, and only while
            // the feature is locked.
            if (!needsPlatformShare() && saveMode == ActionType.SAVE && !SubscribeStore.isFeatureUnlocked()) {
                String slotId = getApplication().getString(R.string.ad_slot_selfiesave);
                if (HWBusinessSDK.isReachIntervalTime(slotId)) {
                    // When the slot's interval has passed, a fresh ad replaces the old one and the
                    // old one is destroyed, unless it is the same object. Otherwise the interval
                    // counter advances.
                    NativeAd previousAd = nativeAd;
                    nativeAd = HWBusinessSDK.getNativeAd(slotId);
                    if (previousAd != null && previousAd != nativeAd) {
                        previousAd.destroy();
                    }
                } else {
                    HWBusinessSDK.countIntervalTime(slotId);
                }
            }

            // Short-circuit order matters: `prepareArMaterial` and its side effects on AR state
            // run only for SAVE.
            if (saveMode == ActionType.SAVE && prepareArMaterial()) {
                // The queued task passes null where the direct path passes the effect parameters.
                // The saving flag is cleared right away, without waiting for the task.
                BeautyTaskQueue.getInstance().enqueue(new BeautyTaskQueue.TaskCallback() {
                    @Override
                    public boolean run() {
                        if (isGlMode) {
                            return glEffectTask.saveEffect();
                        }
                        return saveRecorder.save(effectSession.getResultBitmap(), effectSession.getDisplayBitmap(), photoData, null);
                    }
                }, 1);
                BeautyUtil.getInstance().startTask();
                if (!CameraSettings.isArCounterDisabled()) {
                    // AR group 6 has its own save counter; every other group shares a second
                    // counter.
                    if (photoData.getArEntityGroupNumber() == 6) {
                        CameraSettings.setArGroupSixCount(CameraSettings.getArGroupSixCount() + 1);
                    } else {
                        CameraSettings.setArGroupOtherCount(CameraSettings.getArGroupOtherCount() + 1);
                    }
                }
                getSavingLiveData().postValue(false);
            } else {
                // `setValue` shows the saving state at once; the call must come from the main
                // thread.
                getSavingLiveData().setValue(true);
                TaskExecutor.execute(new NamedTask("SavePicture") {
                    @Override
                    public void run() {
                        boolean success;
                        if (isGlMode) {
                            success = glEffectTask.saveEffect();
                        } else {
                            success = saveRecorder.save(effectSession.getResultBitmap(), effectSession.getDisplayBitmap(), photoData, effectSession.getParams());
                        }
                        if (success) {
                            // The task and AR counters run only for non-captured photos. Failure
                            // posts an error and leaves the saving flag true.
                            if (photoData != null && !photoData.ismCapture()) {
                                BeautyUtil.getInstance().startTask();
                                if (!CameraSettings.isArCounterDisabled()) {
                                    if (photoData.getArEntityGroupNumber() == 6) {
                                        CameraSettings.setArGroupSixCount(CameraSettings.getArGroupSixCount() + 1);
                                    } else {
                                        CameraSettings.setArGroupOtherCount(CameraSettings.getArGroupOtherCount() + 1);
                                    }
                                }
                            }
                            getSavingLiveData().postValue(false);
                        } else {
                            errorLiveData.postValue(true);
                        }
                    }
                });
            }
        }
    }

    public void applyAndRefresh() {
        // Effect-processor mode only: it drops the mixed result and then rechecks whether a save
        // is still needed.
        effectSession.clearMix();
        refreshSaveButton();
    }

    public void setSaveMode(int mode) {
        this.saveMode = mode;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void reportNormalCancel(boolean hasEdited) {
        // Both reports flush only when the user has not edited the photo.
        if (!hasEdited) {
            MtAnalyticsAgent.flushEvent("confirmpage_normal");
        }
    }

    public void reportNormalConfirm(boolean hasEdited) {
        if (!hasEdited) {
            MtAnalyticsAgent.flushEventSingle("confirmpage_normal");
        }
    }

    private void reportStyle() {
        // Only under the force-off flag does saving remember the chosen style id, and only when
        // style info has an effect bean.
        if (ABTestUtil.isAbForceOff()) {
            if (photoData != null && photoData.getStyleInfo() != null && photoData.getStyleInfo().getEffectBean() != null) {
                LookWheelPreferences.setSelectedId(photoData.getStyleInfo().getStyleId());
            }
        }
    }

    public void setAutoSaved(boolean autoSaved) {
        this.autoSaved = autoSaved;
    }

    /**
     * Needs `photoData` to be set. It marks the current `actionType`, not `action`, as done and
     * keeps the watermark for `isSaveDone`. The rest is a priority chain: each branch posts one
     * event and returns before the next is tried.
     */
    public void onConfirmed(@ActionType int action) {
        analyzeDeepLink();
        savedActions.put(actionType, true);
        lastWaterEntity = photoData.getWaterEntity();
        RewardManager.getDefault().refresh(getApplication());
        ArRewardManager.getDefault().refresh(getApplication());
        BlurRewardedVideoManager.getInstance().reset();

        if (arHelper != null) {
            if (action == ActionType.SAVE) {
                // A pending flag forces the candidate to 0, so after `prepareArMaterial` only
                // `arApplied` can post the helper. Example: `arApplied` true posts `arHelper` and
                // resets the flag.
                int candidateId = arPending || !arHelper.isMaterialValid(photoData.getmArMaterialId()) ? 0 : photoData.getmArMaterialId();
                arPending = false;
                if (candidateId != 0 || arApplied) {
                    getArMaterialLiveData().postValue(arHelper);
                    arApplied = false;
                    return;
                } else if (aiEffectId != 0) {
                    getAiEffectLiveData().postValue(aiEffectId);
                    aiEffectId = 0;
                    return;
                }
            }
        }

        // The AR tip is a one-shot static flag; it is cleared before posting so it shows once.
        if (ABTestUtil.isDialogOptEnabled() && !SimpleBeautyFlags.isEnabled(getApplication(), 0) && CameraPresenter.pendingArTip) {
            CameraPresenter.pendingArTip = false;
            getArLiveData().postValue(true);
            return;
        }
        if (action == ActionType.SAVE) {
            // The AI effect dialog is tried only after a SAVE with a positive mix alpha, which
            // needs an effect session. A nonzero dialog id is kept in `aiEffectId`.
            if (effectSession != null && effectSession.getParams() != null && effectSession.getParams().getMixAlpha() > 0) {
                if (ABTestUtil.isAiEffectTestEnabled()) {
                    aiEffectId = ScoreDialogManager.getInstance().tryShowDialog(getApplication(), ABTestDataEnum.AI_EFFECT_TEST.getCode(), false);
                    if (aiEffectId != 0) {
                        getAiEffectLiveData().postValue(aiEffectId);
                        return;
                    }
                } else {
                    // The alternate AI-effect test is tried only while Wi-Fi or mobile data is
                    // connected.
                    if ((DeviceUtil.isWifiConnected(BaseApplication.getApplication())
                            || DeviceUtil.isMobileConnected(BaseApplication.getApplication()))) {
                        if (ABTestUtil.isAbTestEnabled(ABTestDataEnum.AI_EFFECT_REF.getCode())) {
                            aiEffectId = ScoreDialogManager.getInstance().tryShowDialog(getApplication(), ABTestDataEnum.AI_EFFECT_REF.getCode(), false);
                            if (aiEffectId != 0) {
                                getAiEffectLiveData().postValue(aiEffectId);
                                return;
                            }
                        }
                    }
                }
            }

        }

        // Processing is stopped here, since every route below leaves the result as it is.
        if (effectSession != null) {
            effectSession.cancel();
        }

        // Routing order: captured photos, then EDIT, then share link, then web share. Otherwise a
        // pending beauty task, then a cached ad, then plain sharing, each with the saved path.
        if (photoData != null && photoData.ismCapture()) {
            getSavePathLiveData2().postValue(photoData.getmSavePath());
        } else if (((photoData != null) && action == ActionType.EDIT)) {
            if (ABTestUtil.isAbForceOff()) {
                MtAnalyticsAgent.trackEventKeyValue("selfiecheck_beauty_edit", "mode_s",
                        photoData.getStyleInfo() != null ? "style" : "shoot");
            } else {
                MtAnalyticsAgent.trackEvent("selfiecheck_beauty_edit");
            }
            getSavePathLiveData().postValue(photoData.getmSavePath());
        } else if (action == ActionType.SHARE_LINK) {
            getShareLinkLiveData().postValue(photoData.getmSavePath());
        } else if (photoData != null && WebEntity.needShare(photoData.getmWebEntity())) {
            getShareImageLiveData().postValue(photoData.getmSavePath());
        } else {
            if (BeautyUtil.getInstance().hasPendingTask(getApplication())) {
                getSaveSuccessLiveData().postValue(true);
                return;
            }
            if (nativeAd != null && nativeAd.hasCacheAd()) {
                getNativeAdLiveData().postValue(nativeAd);
            } else {
                getShareLiveData().postValue(photoData.getmSavePath());
            }
        }
    }

    private boolean needsPlatformShare() {
        // A platform share is needed when a web entity exists, has not been pushed, and names a
        // non-empty platform.
        return photoData != null && photoData.getmWebEntity() != null
                && !photoData.getmWebEntity().isHasPush()
                && !TextUtils.isEmpty(photoData.getmWebEntity().getPlatform());

    }

    /**
     * Action codes passed to `save` and `onConfirmed`. `actionType` values also serve as keys in
     * `savedActions`.
     */
    public @interface ActionType {

        int NONE = -1;
        int SAVE = 0;
        int SHARE = 1;
        int SHARE_LINK = 2;
        int EDIT = 5;
    }

    public void showShare(FragmentActivity activity, String path) {
        // The thumbnail comes from the processor result, or in GL mode from the screenshot. It
        // stays null when neither source exists.
        ThumbnailHolder thumbHolder = null;
        if (effectSession != null) {
            thumbHolder = ThumbnailHolder.createScaled(effectSession.getResultBitmap(), g_2.b(103.0F));
        } else if (photoData != null) {
            thumbHolder = ThumbnailHolder.createScaled(photoData.getScreenShotBitmap(), g_2.b(103.0F));
        }

        ShareLauncher.launch(activity, photoData, false, thumbHolder, true);
    }

    public void showShareDialog(FragmentManager manager, String path, boolean ignoreNextShareGuide) {
        // Builds the same thumbnail as `showShare`, then opens the share dialog, passing the
        // share-guide flag along.
        ThumbnailHolder thumbHolder = null;
        if (effectSession != null) {
            thumbHolder = ThumbnailHolder.createScaled(effectSession.getResultBitmap(), g_2.b(103.0F));
        } else if (photoData != null) {
            thumbHolder = ThumbnailHolder.createScaled(photoData.getScreenShotBitmap(), g_2.b(103.0F));
        }
        ShareLauncher.launch(manager, photoData, false, thumbHolder, true, ignoreNextShareGuide);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The ad is destroyed without being nulled. `release` nulls it first, which keeps this
        // from destroying it twice.
        if (effectSession != null) {
            effectSession.cancel();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }


    public MutableLiveData<Bitmap> getBitmapLiveData() {
        return bitmapLiveData;
    }

    public MutableLiveData<Bitmap> getGlBitmapLiveData() {
        return glBitmapLiveData;
    }

    public MutableLiveData<Bitmap> getGlEffectLiveData() {
            return effectBitmapLiveData;
    }

    public MutableLiveData<Boolean> getProcessingLiveData() {
        return processingLiveData;
    }

    public MutableLiveData<Boolean> getFilterLiveData() {
        return filterLiveData;
    }

    public SelfiePhotoData getPhotoData() {
        return photoData;
    }

    public MutableLiveData<SelfiePhotoData> getPhotoLiveData() {
        return photoLiveData;
    }

    public MutableLiveData<String> getSavePathLiveData() {
        return savePathLiveData;
    }

    public MutableLiveData<String> getShareLinkLiveData() {
        return shareLinkLiveData;
    }

    public MutableLiveData<Boolean> getErrorLiveData() {
        return errorLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public MutableLiveData<Boolean> getSavingLiveData() {
        return savingLiveData;
    }

    public MutableLiveData<Integer> getAiEffectLiveData() {
        return aiEffectLiveData;
    }

    public MutableLiveData<ArHelper> getArMaterialLiveData() {
        return arMaterialLiveData;
    }

    public MutableLiveData<Boolean> getArLiveData() {
        return arLiveData;
    }

    public MutableLiveData<String> getShareLiveData() {
        return shareLiveData;
    }

    public MutableLiveData<String> getShareImageLiveData() {
        return shareImageLiveData;
    }

    public MutableLiveData<NativeAd> getNativeAdLiveData() {
        return nativeAdLiveData;
    }


    public MutableLiveData<String> getSavePathLiveData2() {
        return savePathLiveData2;
    }

    public void setExtraParams(HashMap<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    public MutableLiveData<Boolean> getSaveSuccessLiveData() {
        return saveSuccessLiveData;
    }

    public void applyGaldaRix(GaldaRixController controller, boolean showTextExposure, boolean showPhotoExposure, boolean homeToFeatClickText) {
        setAutoSaved(true);
        // Effect-processor mode only: it marks the photo as auto-saved and sends the current
        // result and face data for beauty processing.
        controller.requestBeauty(effectSession.getResultBitmap(), effectSession.getFaceData(), photoData, true);
    }

    public void applyEffect(Bitmap result, Bitmap glBitmap, float mixAlpha) {
        // Changing the session's output can change the saved state, so the save button is
        // recomputed.
        effectSession.setMixBitmaps(result, glBitmap, mixAlpha);
        refreshSaveButton();
    }

    public void applyBitmap(Bitmap result) {
        effectSession.setOverrideBitmap(result);
        refreshSaveButton();
    }

    private void refreshSaveButton() {
        // The button is enabled exactly when `isSaveDone` reports unsaved changes.
        if (isSaveDone()) {
            getSaveButtonLiveData().postValue(false);
        } else {
            getSaveButtonLiveData().postValue(true);
        }
    }

    public MutableLiveData<Boolean> getSaveButtonLiveData() {
        return saveButtonLiveData;
    }

    public void setWaterEntity(WaterEntity entity) {
        // A non-null watermark's id is persisted as the default. Since `isSaveDone` compares by
        // reference, a new entity marks the photo unsaved.
        photoData.setWaterEntity(entity);
        if (entity != null) {
            CameraSettings.setWaterMarkId(getApplication(), entity.getId());
        }
        if (!isGlMode) {
            // Before the first processing result `lastTransform` is null, so only the photo data
            // changes. Otherwise the edited parameters go back to the session.
            SelfieEffectProcessor.EffectParams clone = lastTransform;
            if (clone != null) {
                clone.setWaterEntity(entity);
                effectSession.setParams(clone);
            }
        }
        reportWatermark(entity);
    }

    public MutableLiveData<Boolean> getSaveDoneLiveData() {
        return saveDoneLiveData;
    }


    public boolean isFullScreenRotated(float rotation) {
        // A full-screen landscape photo counts only when the rotation lies in 45 to 135 or 225 to
        // 315; for example 90 gives true and 180 gives false. Other photos return their
        // full-screen flag.
        if (photoData.getScreenOrientation() == 90 || photoData.getScreenOrientation() == 270) {
            if (photoData.ismIsFullScreen()) {
                return (rotation >= 45 && rotation <= 135) || (rotation >= 225 && rotation <= 315);
            }
        }
        return photoData.ismIsFullScreen();
    }

    public void setPhotoData(SelfiePhotoData photoData) {
        this.photoData = photoData;
    }

    private void analyzeDeepLink() {
        if (!deepLinkAnalyzed) {
            // The flag is set before the call, so the analyzer runs at most once even if it
            // throws.
            deepLinkAnalyzed = true;
            HomeDeepLinkAnalyze.instance.getAnalyzer().analyze(photoData);
        }
    }

    @Override
    public void onCleared2() {
    }

    /**
     * The observer callbacks do nothing. AR material state here comes only from
     * `arHelper.isMaterialValid`.
     */
    @Override
    public void onSuccess(ArMaterial material, int code) {
    }

    @Override
    public void onFailure(ArMaterial material, int code, String message) {
    }
}
