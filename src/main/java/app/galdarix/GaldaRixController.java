/*
 * Runs a remote beauty request for one photo and shows a full-screen waiting overlay while it
 * runs, then posts the outcome through LiveData for the host to observe. A caller calls
 * startBeauty (or a requestBeauty wrapper), which checks the network and may first show a guide
 * dialog. It then shows the overlay (fade-in, Lottie animation, timed progress texts, a delayed
 * button, a banner ad) and runs a GaldaRixRequestTask on a worker. The task downloads the first
 * result image, renders result and preview bitmaps, and posts success, failure, network error or
 * cancellation. The cancel and fail dialogs share requestTask so a retry or cancel acts on the
 * task that was last started.
 */
package app.galdarix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.camera.settings.SubscribeStore;
import app.dialog.BaseBindingDialog;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.elrovio.backend.bean.GaldaRixResponseBean;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.GaldaRixContainerLayoutBinding;
import com.elrovio.beautyplus.util.ABTestUtil;
import com.elrovio.camera.detection.EffectRenderer;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.statistics.BannerStats;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.ImageCompressTool;
import com.elrovio.util.ProcessTimer;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.dialog.GaldaRixGuideDialog;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.common.NegativeClickListener;
import com.elrovio.widget.dialog.common.PositiveClickListener;
import com.renvozo.core.types.FaceData;
import com.renvozo.face.ext.MTFaceData;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;
import com.renvozo.library.util.bitmap.BitmapUtils;
import com.renvozo.library.io.util.CloseUtils;
import com.renvozo.library.util.net.DeviceUtils;
import com.renvozo.mtlab.mtaibeautysdk.callback.ResponseCallback;
import com.renvozo.webview.utils.GsonUtils;

import java.io.InputStream;
import java.net.URL;

/**
 * AI美颜状态管理
 */
public class GaldaRixController implements View.OnClickListener {
    /**
     * Six progress texts walked by progressIndex from 0 to 5; the first and last entries are the
     * same resource, so the sequence ends back on its opening text.
     */
    private static final int[] progressTextIds = {
            R.string.ai_beauty_progress_0, R.string.ai_beauty_progress_1, R.string.ai_beauty_progress_2,
            R.string.ai_beauty_progress_3, R.string.ai_beauty_progress_4,
            R.string.ai_beauty_progress_0,
    };
    /**
     * Entry i is the wait before text i+1 appears, so five delays cover six texts: texts 1 to 5
     * appear at 2000, 4000, 5250, 7200 and 8200 ms after start, and the last text is not followed
     * by another post.
     */
    private int[] progressDelays = {2000, 2000, 1250, 1950, 1000};
    /**
     * Shared by startProgressText and the progress runnable, and set back to 0 by hideAndReset.
     */
    private int progressIndex = 0;
    private GaldaRixContainerLayoutBinding binding;
    /**
     * Written by the request task on its callback thread; startBeauty skips all work while both
     * this and previewBitmap are set, and requestBeautyWithPending clears both to force a new run.
     */
    private Bitmap resultBitmap;
    private Bitmap previewBitmap;
    /**
     * Filled by a background load started in the constructor, so it can still be null when
     * showLoadingView runs, which then loads the same asset asynchronously instead.
     */
    private LottieResult<LottieComposition> compositionLoader;
    private ViewGroup container;
    private Handler progressHandler;
    private Runnable progressRunnable;
    /**
     * All three are fed with postValue, so the task callbacks can publish from non-UI threads; the
     * two Boolean streams only trigger dialogs and their value is ignored.
     */
    private MutableLiveData<GaldaRixResult> resultLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> networkErrorLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> failLiveData = new MutableLiveData<>();
    private LifecycleOwner lifecycleOwner;
    private Activity activity;
    /**
     * Only changed by setProcessing and by the task's failure and cancel paths; this class never
     * reads it itself.
     */
    private boolean processing;
    private boolean pendingDismiss;
    private ImageCompressTool.CompressInfo reportInfo;
    /**
     * The last task created by startBeauty; the fail dialog's retry reruns this same instance and
     * the wait dialog's cancel flags it and drops the reference.
     */
    private GaldaRixRequestTask requestTask;
    private GaldaRixGuideDialog dialogFragment;
    private CommonDialog waitDialog;
    @GaldaRixMode
    private int mode;
    /**
     * Created lazily with the no-argument Handler constructor, so it posts to the looper of the
     * thread that first calls scheduleButtonReveal.
     */
    private Handler buttonHandler;
    private BannerAdHelper adController;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Logs an ad impression tagged with a mode-specific source; retouch mode logs nothing. It is
     * posted one second after an ad is shown and removed by hideAndReset, so an overlay closed
     * within that second records no impression.
     */
    private Runnable adImpressionRunnable = new Runnable() {
        @Override
        public void run() {
            if (isSelfieMode()) {
                MtAnalyticsAgent.trackEventKeyValue("ad_ai_beauty_imp", "source", "自拍");
                BannerStats.logEvent(activity, "ad_ai_beauty_imp", "source", "自拍");
            } else if (isPortraitMode()) {
                MtAnalyticsAgent.trackEventKeyValue("ad_ai_beauty_imp", "source", "人像美颜");
                BannerStats.logEvent(activity, "ad_ai_beauty_imp", "source", "人像美颜");
            }
        }
    };
    /**
     * True from the end of showLoadingView until hideAndReset; resumeLoading uses it to reload the
     * banner only while the overlay is up.
     */
    private boolean viewShown = false;

    /**
     * The layout is inflated without a parent and bound first, because the observers, label setup
     * and ad helper below all use binding; showLoadingView attaches it to the container later.
     */
    public GaldaRixController(LifecycleOwner lifecycleOwner, Activity activity, ViewGroup container,
                              @GaldaRixMode int mode) {
        this.container = container;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        bindView(LayoutInflater.from(container.getContext()).inflate(
                R.layout.ai_beauty_container_layout, null, false));

        this.mode = mode;
        // Preloads the loading animation off the UI thread so the overlay can usually start it
        // without waiting.
        TaskExecutor.executeAsync(new NamedTask("LottieCompositionFactory") {
            @Override
            public void execute() {
                compositionLoader = LottieCompositionFactory
                        .fromAssetSync(container.getContext().getApplicationContext(), "lottie/ai_beauty_loading.json");
            }
        });

        // Observers are tied to lifecycleOwner, so a dialog is only shown while that owner is at
        // least started.
        networkErrorLiveData.observe(this.lifecycleOwner, status -> CommonDialog.showNetworkError(binding.getRoot().getContext()));
        failLiveData.observe(this.lifecycleOwner, status -> showFailDialog(R.string.so_beautful, R.string.go_it, R.string.retry));

        boolean featureUnlocked = SubscribeStore.isFeatureUnlocked();
        boolean featureLocked = SubscribeStore.isFeatureLocked();

        // The free-count labels stay visible only when the feature is neither unlocked nor left
        // unlocked by the store and the mode is portrait; in every other case all five labels and
        // pressText are hidden.
        if (featureUnlocked || isSelfieMode() || isRetouchMode() || !featureLocked) {
            binding.labelFive.setVisibility(View.GONE);
            binding.labelFour.setVisibility(View.GONE);
            binding.labelOne.setVisibility(View.GONE);
            binding.labelTwo.setVisibility(View.GONE);
            binding.labelThree.setVisibility(View.GONE);
            binding.pressText.setVisibility(View.GONE);
        } else {
            // Remaining free uses are clamped at zero, e.g. a limit of 3 with 5 used gives -2,
            // shown as 0.
            int count = GaldaRixConfig.FREE_COUNT_LIMIT - GaldaRixConfig.getFreeTime();
            if (count < 0) {
                count = 0;
            }
            binding.labelFive.setText(String.format(this.activity.getString(R.string.ai_beauty_free_times), String.valueOf(count)));
            binding.pressText.setOnClickListener(this);
        }

        // No ad helper exists when the feature is unlocked or in retouch mode, which is why every
        // later use of adController checks for null.
        if (featureUnlocked || isRetouchMode()) {
            binding.containerLayout.setVisibility(View.GONE);
        } else {
            adController = new BannerAdHelper(activity, binding.containerLayout, binding.nativeAdView,
                    new GaldaRixAdListener());
        }
    }

    /**
     * viewShown is cleared at once on the calling thread, while the view, handler and ad cleanup
     * is moved to the UI thread because the request callbacks call this from other threads.
     */
    private void hideAndReset() {
        viewShown = false;

        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressIndex = 0;
                cancelCallbacks();
                binding.getRoot().setVisibility(View.GONE);
                if (adController != null) {
                    adController.release();
                }
                mainHandler.removeCallbacks(adImpressionRunnable);
            }
        });
    }

    private boolean isPortraitMode() {
        return mode == GaldaRixMode.MODE_PORTRAIT;
    }

    private boolean isRetouchMode() {
        return mode == GaldaRixMode.MODE_RETOUCH;
    }

    private boolean isSelfieMode() {
        return mode == GaldaRixMode.MODE_SELFIE;
    }

    /**
     * Shows the subscribe subtitle or the ad image only after a 4000 ms delay, using the same lock
     * condition as the constructor. The flags are read once here and captured by the delayed
     * runnable. The chosen view is made invisible first, so it takes no taps before the reveal.
     */
    private void scheduleButtonReveal() {
        if (buttonHandler == null) {
            buttonHandler = new Handler();
        }
        boolean featureUnlocked = SubscribeStore.isFeatureUnlocked();
        boolean featureLocked = SubscribeStore.isFeatureLocked();
        if (featureUnlocked || isSelfieMode() || isRetouchMode() || !featureLocked) {
            binding.subtitle.setVisibility(View.INVISIBLE);
        } else {
            binding.adImage.setVisibility(View.INVISIBLE);
        }
        buttonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The reveal is skipped if the overlay was hidden during the delay, for example by
                // a cancel.
                if (binding.getRoot().getVisibility() == View.VISIBLE) {
                    if (featureUnlocked || isSelfieMode() || isRetouchMode() || !featureLocked) {
                        binding.subtitle.setVisibility(View.VISIBLE);
                        binding.subtitle.setOnClickListener(GaldaRixController.this);
                    } else {
                        binding.adImage.setVisibility(View.VISIBLE);
                        binding.adImage.setOnClickListener(GaldaRixController.this);
                    }
                }
            }
        }, 4000);
    }

    /**
     * Attaches the overlay to the container only on the first call, so repeated requests reuse the
     * same view instead of adding it twice.
     */
    private void showLoadingView() {
        if (binding.getRoot().getParent() == null) {
            container.addView(binding.getRoot(), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        binding.getRoot().setVisibility(View.VISIBLE);
        // Alpha is reset to 0 before the 400 ms fade so that each showing fades in, even when the
        // view was left fully opaque last time.
        binding.getRoot().setAlpha(0);
        binding.getRoot().animate().alpha(1).setDuration(400).start();

        if (compositionLoader != null && compositionLoader.getValue() != null) {
            binding.aiAnimation.setComposition(compositionLoader.getValue());
            binding.aiAnimation.playAnimation();
        } else {
            LottieCompositionFactory.fromAsset(
                    binding.getRoot().getContext().getApplicationContext(),
                    "lottie/ai_beauty_loading.json")
                    .addListener(composition -> {
                        binding.aiAnimation.setComposition(composition);
                        binding.aiAnimation.playAnimation();
                    });
        }

        startProgressText();

        scheduleButtonReveal();

        // Set after the setup above and before the banner loads, so resumeLoading can reload the
        // banner once the overlay is up.
        viewShown = true;
        if (adController != null) {
            adController.loadBanner(true);
        }
    }

    /**
     * Starts the text sequence from index 0 and posts the cached progress runnable after the first
     * delay; the handler is created lazily on the calling thread.
     */
    private void startProgressText() {
        progressIndex = 0;
        binding.actionText.setText(
                binding.getRoot().getContext().getString(progressTextIds[progressIndex]));
        if (progressHandler == null) {
            progressHandler = new Handler();
        }
        progressHandler.postDelayed(getProgressRunnable(), progressDelays[progressIndex]);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored before any dialog or screen is opened.
        if (ClickGuard.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            // Both cancel buttons only ask for confirmation; the actual cancel happens in the wait
            // dialog's negative button.
            case R.id.ai_beauty_loading_cancel:
            case R.id.ai_beauty_loading_cancel_old:
                waitDialog = showWaitDialog(R.string.please_wait, R.string.wait, R.string.cancel);
                break;
            case R.id.tv_ai_beauty_subscribe:
                GoFunctionUtils.openSubscribeWithCode(activity, 1, "AI美颜等待页");
                break;
        }
    }

    /**
     * Returns one cached runnable so that removeCallbacks with progressRunnable elsewhere finds
     * the pending post. Each run advances the index, shows that text and reposts itself with the
     * next delay until the last text is reached.
     */
    private Runnable getProgressRunnable() {
        if (progressRunnable == null) {
            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    ++progressIndex;
                    if (progressIndex < progressTextIds.length) {
                        binding.actionText.setText(
                                binding.getRoot().getContext().getString(progressTextIds[progressIndex]));
                        if (progressIndex < progressTextIds.length - 1) {
                            progressHandler.postDelayed(getProgressRunnable(), progressDelays[progressIndex]);
                        }
                    } else {
                        progressHandler.removeCallbacksAndMessages(progressRunnable);
                    }
                }
            };
        }

        return progressRunnable;
    }

    public Bitmap getPreviewBitmap() {
        return previewBitmap;
    }

    public MutableLiveData<GaldaRixResult> getResultLiveData() {
        return resultLiveData;
    }

    public ImageCompressTool.CompressInfo getReportInfo() {
        return reportInfo;
    }

    public boolean hasResult() {
        return resultBitmap != null;
    }

    public boolean isProcessing() {
        return processing;
    }

    public boolean isPendingDismiss() {
        return pendingDismiss;
    }

    /**
     * Counts the guide dialog as visible too, so callers see the feature as on screen while the
     * user is still choosing whether to start.
     */
    public boolean isVisibleToUser() {
        if (binding.getRoot().getParent() != null
                && binding.getRoot().getVisibility() == View.VISIBLE) {
            return true;
        }
        return dialogFragment != null && dialogFragment.isVisible();
    }

    /**
     * Forwards a long press to whichever of the ad image or subtitle is currently shown, and
     * returns true whenever the overlay is up, even if neither view is visible yet.
     */
    public boolean triggerLongClick() {
        if (binding.getRoot().getParent() != null
                && binding.getRoot().getVisibility() == View.VISIBLE) {
            if (binding.adImage.getVisibility() == View.VISIBLE) {
                binding.adImage.performLongClick();
            } else if (binding.subtitle.getVisibility() == View.VISIBLE) {
                binding.subtitle.performLongClick();
            }
            return true;
        }
        return false;
    }

    public void resumeLoading() {
        if (adController != null && viewShown) {
            adController.loadBanner(true);
        }
    }

    /**
     * The unlocked or retouch case hides the ad container and every label; otherwise it writes the
     * free-times label with the literal count 3 rather than the remainder computed in the
     * constructor.
     */
    public void refreshFreeTimes() {
        if (SubscribeStore.isFeatureUnlocked() || isRetouchMode()) {
            binding.containerLayout.setVisibility(View.GONE);
            binding.labelFive.setVisibility(View.GONE);
            binding.labelFour.setVisibility(View.GONE);
            binding.labelOne.setVisibility(View.GONE);
            binding.labelTwo.setVisibility(View.GONE);
            binding.labelThree.setVisibility(View.GONE);
            binding.pressText.setVisibility(View.GONE);
        } else {
            binding.labelFive.setText(String.format(activity.getString(R.string.ai_beauty_free_times), String.valueOf(3)));
        }
    }

    public Bitmap getResultBitmap() {
        return resultBitmap;
    }

    /**
     * Replaces the binding every other method reads; the constructor calls it before anything else
     * uses binding.
     */
    public void bindView(View view) {
        binding = DataBindingUtil.bind(view);
    }

    public void setPendingDismiss(boolean pendingDismiss) {
        this.pendingDismiss = pendingDismiss;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    /**
     * Keeps existing bitmaps, so if both a result and a preview already exist startBeauty returns
     * without a new request.
     */
    public void requestBeauty(Bitmap bitmap, FaceData faceData, SelfiePhotoData data, boolean subscribeGuide) {
        startBeauty(null, bitmap, faceData, data, subscribeGuide);
    }

    /**
     * Clearing both bitmaps first makes startBeauty run the request again instead of returning
     * early.
     */
    public void requestBeautyWithPending(Bitmap bitmap, FaceData faceData, SelfiePhotoData data, boolean subscribeGuide, boolean pendingDismiss) {
        setPendingDismiss(pendingDismiss);
        resultBitmap = null;
        previewBitmap = null;
        startBeauty(null, bitmap, faceData, data, subscribeGuide);
    }

    /**
     * Builds the cancel confirmation. The positive button only closes it and lets processing
     * continue. The negative button stops the progress texts and, if the overlay is still visible,
     * hides it, posts CANCELLED, cancels the compress request and flags the task. The returned
     * dialog is kept in waitDialog so a successful result can close it.
     */
    public CommonDialog showWaitDialog(int title, int positive, int negative) {
        Context context = binding.getRoot().getContext();
        CommonDialog waitDialog = new CommonDialog.CommonBuilder()
                .setMessage(context.getString(title))
                .setCancelable2(true)
                .setPositiveText(context.getString(positive))
                .setPositiveListener(new PositiveClickListener() {
                    @Override
                    public void onClick(BaseBindingDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setNegativeText(context.getString(negative))
                .setNegativeListener(new NegativeClickListener() {
                    @Override
                    public void onClick(BaseBindingDialog dialog) {
                        progressHandler.removeCallbacks(progressRunnable);
                        if (binding.getRoot().getVisibility() == View.VISIBLE) {
                            hideAndReset();
                            resultLiveData.postValue(new GaldaRixResult(GaldaRixStatus.STATE_CANCELLED));
                            ImageCompressTool.cancelRequest();
                            if (requestTask != null) {
                                // cancel only sets a flag; callbacks already in flight check it
                                // and drop their result instead of posting one.
                                requestTask.cancel();
                                requestTask = null;
                            }
                            if (isSelfieMode()) {
                                MtAnalyticsAgent.trackEvent("galdarix_selfie_cancel");
                            } else if (isPortraitMode()) {
                                MtAnalyticsAgent.trackEvent("galdarix_beauty_cancel");
                            }
                        }
                        dialog.dismiss();
                    }
                }).create();
        waitDialog.showInActivity();
        return waitDialog;
    }

    /**
     * Returns early when both bitmaps already exist or the network is down. Otherwise it replaces
     * requestTask, even on the dialog path, so retry and cancel act on this request.
     */
    public void startBeauty(String codeName, Bitmap bitmap, FaceData faceData, SelfiePhotoData data, boolean subscribeGuide) {
        if (resultBitmap != null && previewBitmap != null) { // 已经有大图和预览图了，不再处理
            return;
        }
        if (!DeviceUtils.isNetworkAvailable(container.getContext())) {
            CommonDialog.showNetworkError(container.getContext());
            return;
        }

        requestTask = createRequestTask(codeName, bitmap, faceData, data);
        // With a stored count below 1 and subscribeGuide set, the guide dialog decides whether the
        // task runs; its confirm button raises the count, so e.g. a count of 0 leads to the dialog
        // once and the next request goes straight to loading.
        if (GaldaRixConfig.getCount() < 1 && subscribeGuide) {
            showDialogThenRun(requestTask);
        } else {
            showLoadingView();
            TaskExecutor.executeSerial(requestTask);
        }
    }

    private GaldaRixRequestTask createRequestTask(String codeName, Bitmap bitmap, FaceData faceData, SelfiePhotoData data) {
        GaldaRixRequestTask requestTask = new GaldaRixRequestTask();
        requestTask.configure(codeName, bitmap, faceData, data);
        return requestTask;
    }

    /**
     * Reuses a guide dialog already held or found by tag, and shows it only when it is not added
     * and the fragment state is not saved. The listeners are set after showNow, which adds the
     * fragment synchronously. Confirm runs the task serially and shows the overlay; cancel posts
     * CANCELLED only if the overlay happens to be visible.
     */
    private void showDialogThenRun(NamedTask task) {
        FragmentActivity fragmentActivity = (FragmentActivity) binding.getRoot().getContext();
        FragmentManager fm = fragmentActivity.getSupportFragmentManager();
        if (dialogFragment == null) {
            dialogFragment = (GaldaRixGuideDialog) fm.findFragmentByTag("AI_BEAUTY_DIALOG");
            if (dialogFragment == null) {
                dialogFragment = new GaldaRixGuideDialog();
            }
        }
        if (!dialogFragment.isAdded() && !dialogFragment.isVisible() && !fm.isStateSaved()) {
            dialogFragment.showNow(fm, "AI_BEAUTY_DIALOG");
        }

        dialogFragment.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GaldaRixConfig.increaseCount();
                dialogFragment.dismissAllowingStateLoss();
                dialogFragment = null;
                TaskExecutor.executeSerial(task);

                showLoadingView();
            }
        });
        dialogFragment.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogFragment.dismissAllowingStateLoss();
                dialogFragment = null;

                if (binding.getRoot().getVisibility() == View.VISIBLE) {
                    hideAndReset();
                    resultLiveData.postValue(new GaldaRixResult(GaldaRixStatus.STATE_CANCELLED));
                }
            }
        });
    }

    /**
     * The negative slot carries the retry action, which shows the overlay again and reruns the
     * same requestTask through executeAsync rather than executeSerial. The positive slot posts
     * CANCELLED and closes the dialog.
     */
    public void showFailDialog(int content, int positive, int negative) {
        MtAnalyticsAgent.trackEvent("galdarix_fail_imp");
        Context context = binding.getRoot().getContext();
        CommonDialog.showDialog(
                context.getString(content),
                context.getString(negative),
                dialog -> {
                    MtAnalyticsAgent.trackEvent("galdarix_fail_try");
                    if (requestTask != null) {
                        showLoadingView();
                        TaskExecutor.executeAsync(requestTask);
                    }
                    dialog.dismiss();
                },
                context.getString(positive),
                dialog -> {
                    MtAnalyticsAgent.trackEvent("galdarix_fail_iknow");
                    resultLiveData.postValue(new GaldaRixResult(GaldaRixStatus.STATE_CANCELLED));
                    dialog.dismiss();
                }
        );
    }

    /**
     * Passing a null token removes every pending progress text and button reveal from both
     * handlers.
     */
    public void cancelCallbacks() {
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }
        if (buttonHandler != null) {
            buttonHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Integer constants compared against mode: selfie and portrait differ only in analytics
     * labels, and retouch also turns off the free-count labels and ads.
     */
    public @interface GaldaRixMode {
        int MODE_SELFIE = 0;
        int MODE_PORTRAIT = 1;
        int MODE_RETOUCH = 2;
    }

    /**
     * Values carried by GaldaRixResult; only success comes with bitmaps, the others are posted
     * with the status alone.
     */
    public @interface GaldaRixStatus {
        int STATE_INVALID = -1;
        int STATE_SUCCESS = 0;
        int STATE_NETWORK_ERROR = 2;
        int STATE_CANCELLED = 3;
        int STATE_FAILED = 5;
    }

    /**
     * Inner class, so each instance holds a reference to its controller. The request task builds
     * success results with previewBitmap as the source and resultBitmap as the result.
     */
    public class GaldaRixResult {
        @GaldaRixStatus
        private int status;

        private Bitmap sourceBitmap;
        private Bitmap resultBitmap;

        public GaldaRixResult(@GaldaRixStatus int status) {
            this.status = status;
        }

        public GaldaRixResult(@NonNull Bitmap s, @NonNull Bitmap r) {
            this.status = GaldaRixStatus.STATE_SUCCESS;
            this.resultBitmap = r;
            this.sourceBitmap = s;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Bitmap getSourceBitmap() {
            return sourceBitmap;
        }

        public int getStatus() {
            return status;
        }

        public Bitmap getResultBitmap() {
            return resultBitmap;
        }

        public void setSourceBitmap(Bitmap sourceBitmap) {
            this.sourceBitmap = sourceBitmap;
        }

        public void setResultBitmap(Bitmap resultBitmap) {
            this.resultBitmap = resultBitmap;
        }
    }

    /**
     * One remote request plus rendering. cancelled is volatile because cancel runs on the UI
     * thread while the callbacks read it on other threads. Each path that sees the flag resets it,
     * so a task rerun from the fail dialog is not dropped again.
     */
    class GaldaRixRequestTask extends NamedTask {
        private Bitmap sourceBitmap;
        private FaceData faceData;
        private SelfiePhotoData selfieData;
        private volatile boolean cancelled;
        private String requestKey;

        GaldaRixRequestTask() {
            super("RequestGaldaRixTask");
        }

        public void cancel() {
            cancelled = true;
        }

        void configure(String codeName, Bitmap bitmap, FaceData data, SelfiePhotoData photoData) {
            this.requestKey = codeName;
            this.sourceBitmap = bitmap;
            this.faceData = data;
            this.selfieData = photoData;
        }

        @Override
        public void execute() {
            // The request gets an immutable copy, leaving sourceBitmap for scaling the result and
            // rendering the preview.
            Bitmap copySource = sourceBitmap.copy(sourceBitmap.getConfig(), false);
            // Photo type: 0 without selfie data, 1 for a front-camera photo, 2 otherwise.
            int type = selfieData == null ? 0 : (selfieData.isFront() ? 1 : 2);
            ImageCompressTool.requestGaldaRix(requestKey, copySource, new ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    // A cancel that lands before the response clears processing, resets the flag
                    // and discards the response.
                    if (cancelled) {
                        setProcessing(false);
                        cancelled = false;
                        return;
                    }

                    // The compress info is filled with download and render times measured from
                    // this point by the same timer.
                    reportInfo = ImageCompressTool.getCompressInfo();
                    ProcessTimer timer = ProcessTimer.begin();
                    GaldaRixResponseBean uploadBean = GsonUtils.getGson().fromJson(response, GaldaRixResponseBean.class);
                    InputStream inputStream = null;
                    try {
                        // Only the first result's URL is opened; an empty result list or an
                        // unreadable URL ends in the catch below as a failure.
                        inputStream = new URL(uploadBean.results.get(0).url).openStream();

                        Bitmap target = BitmapFactory.decodeStream(inputStream);
                        if (reportInfo != null) {
                            reportInfo.downloadTime = timer.elapsed();
                            if (target != null) {
                                reportInfo.resultSize = new Point(target.getWidth(), target.getHeight());
                            }
                        }
                        if (target != null && sourceBitmap != null) {
                            MTFaceData mtFaceData = (selfieData == null) ? null : selfieData.getMtFaceData();
                            // The downloaded image is scaled to the source size before rendering,
                            // so the result matches the original photo's dimensions.
                            target = BitmapUtils.scale(target, sourceBitmap.getWidth(), sourceBitmap.getHeight());
                            // The same flag chooses between the two render paths here and for the
                            // preview below, so result and preview use matching effect chains.
                            if (ABTestUtil.isNewUserFlowEnabled()) {
                                resultBitmap = EffectRenderer.resultEffectNew(target, selfieData)
                                        .setFaceData(faceData)
                                        .setMtFaceData(mtFaceData)
                                        .render(false, true);
                            } else {
                                resultBitmap = EffectRenderer.resultEffect(target, selfieData)
                                        .setFaceData(faceData)
                                        .setMtFaceData(mtFaceData)
                                        .render(false);
                            }
                            if (reportInfo != null) {
                                reportInfo.renderTime = timer.elapsed();
                            }
                            // Checked again after the slow render; a late cancel drops the
                            // rendered result so hasResult stays false.
                            if (cancelled) {
                                resultBitmap = null;
                                cancelled = false;
                                return;
                            }

                            // Success needs the preview too; it is rendered in execute after the
                            // request call returns.
                            if (resultBitmap == null || previewBitmap == null) {
                                failLiveData.postValue(true);
                                resultLiveData.postValue(new GaldaRixResult(GaldaRixStatus.STATE_FAILED));
                            } else {
                                GaldaRixResult result = new GaldaRixResult(previewBitmap, resultBitmap);
                                resultLiveData.postValue(result);
                                ThreadUtil.runOnUiThread(() -> {
                                    if (waitDialog != null && waitDialog.isAdded()) {
                                        waitDialog.dismiss();
                                        waitDialog = null;
                                    }
                                });
                            }
                        } else {
                            // A null decode or source is reported as a failure and returns here. The
                            // finally block still closes the stream.
                            setProcessing(false);
                            failLiveData.postValue(true);
                            resultLiveData.postValue(new GaldaRixResult(GaldaRixStatus.STATE_FAILED));
                            hideAndReset();
                            return;
                        }
                    } catch (Exception e) {
                        setProcessing(false);
                        failLiveData.postValue(true);
                        resultLiveData.postValue(new GaldaRixResult(GaldaRixStatus.STATE_FAILED));
                    } finally {
                        CloseUtils.closeQuietly(inputStream);
                    }
                    // Reached after success or a caught exception, hiding the overlay.
                    hideAndReset();
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    setProcessing(false);
                    if (cancelled) {
                        cancelled = false;
                        return;
                    }
                    hideAndReset();
                    // The four listed codes are reported as network errors with their own dialog;
                    // any other code is reported as a general failure.
                    if (errorCode == -1001 || errorCode == 107 || errorCode == -1200 || errorCode == -99) {
                        networkErrorLiveData.postValue(true);
                        resultLiveData.postValue(new GaldaRixResult(GaldaRixStatus.STATE_NETWORK_ERROR));
                    } else {
                        failLiveData.postValue(true);
                        resultLiveData.postValue(new GaldaRixResult(GaldaRixStatus.STATE_FAILED));
                    }
                }
            }, selfieData != null ? 3 : 1, type);
            // The preview is rendered at most once until a caller clears it, and it runs right
            // after the request call returns on the worker thread.
            if (previewBitmap == null) {
                MTFaceData mtFaceData = (selfieData == null) ? null : selfieData.getMtFaceData();
                if (ABTestUtil.isNewUserFlowEnabled()) {
                    previewBitmap = EffectRenderer.previewEffectNew(sourceBitmap, selfieData)
                            .setFaceData(faceData)
                            .setMtFaceData(mtFaceData)
                            .render(false, true);
                } else {
                    previewBitmap = EffectRenderer.previewEffect(sourceBitmap, selfieData)
                            .setFaceData(faceData)
                            .setMtFaceData(mtFaceData)
                            .render(false);
                }
            }
        }
    }

    /**
     * Forwards native ad views and clicks to the helper, logging clicks with the same
     * mode-specific source as impressions. When an ad is shown it reveals the ad container and
     * schedules the impression log one second later.
     */
    class GaldaRixAdListener extends OnAdListener {

        @Override
        public void onAddThirdPartyNativeAdView(AdData adData, View view) {
            if (adController != null) {
                adController.addAdView(adData, view);
            }
        }

        @Override
        public void onClick(AdData adData) {
            if (adController != null) {
                adController.showAd(adData);
            }
            if (isSelfieMode()) {
                MtAnalyticsAgent.trackEventKeyValue("ad_ai_beauty_clk", "source", "自拍");
                BannerStats.logEvent(activity, "ad_ai_beauty_clk", "source", "自拍");
            } else if (isPortraitMode()) {
                MtAnalyticsAgent.trackEventKeyValue("ad_ai_beauty_clk", "source", "人像美颜");
                BannerStats.logEvent(activity, "ad_ai_beauty_clk", "source", "人像美颜");
            }

        }

        @Override
        public void onShowed(AdData adData) {
            binding.containerLayout.setVisibility(View.VISIBLE);

            mainHandler.postDelayed(adImpressionRunnable, 1000);
        }
    }
}
