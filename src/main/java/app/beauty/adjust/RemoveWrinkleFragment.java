/*
 * Runs a wrinkle-removal editor. The user paints circular brush strokes on a DrawMaskImageView,
 * and each confirmed stroke is processed by WrinkleRemoveProcessor on a worker thread before the
 * image is redrawn on the UI thread. Undo steps back through the processor, and contrast press and
 * release swap between the preview and processed bitmaps. Applying the result is gated: it needs a
 * subscription unlock, a stored purchase, or the isPurchased flag set by buying or by watching a
 * rewarded video. Otherwise it opens the subscribe page or a purchase dialog offering purchase,
 * restore and a rewarded ad. That dialog is dismissed in onStop and shown again in onStart through
 * pendingShowDialog.
 */
package app.beauty.adjust;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.camera.settings.BeautyPrefs;
import app.camera.settings.PremiumPage;
import app.camera.settings.SubscribeStore;

import com.elrovio.beautymain.data.BeautyConfig;
import com.elrovio.beautymain.data.RewardedAdManager;
import com.elrovio.beautymain.nativecontroller.BaseImageEffect;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.nativecontroller.WrinkleRemoveProcessor;
import com.elrovio.beautymain.widget.gesturewidget.DrawMaskImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.billing.IabManager;
import com.elrovio.billing.pro.GmsManager;
import com.elrovio.billing.pro.ResultListener;
import com.elrovio.camera.beauty.VideoResourceManager;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.statistics.BannerStats;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.PermissionUtil;
import com.elrovio.util.ResourceUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.ChooseThumbView;
import com.elrovio.widget.LoadingView;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.VideoPlayView;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.ad.RewardedVideoAd;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.library.util.Debug.Debug;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.context.AppContextHolder;
import app.ui.widget.toast.ToastUtil;

/**
 * 美化-祛皱
 *
 */
public class RemoveWrinkleFragment extends BeautyBaseFragment implements DrawMaskImageView.OnDrawMaskListener , DrawMaskImageView.CustomPaintAppearanceDrawer{
    /**
     * Used as the log tag when GmsPurchaseListener reports a successful purchase.
     */
    private static final String TAG = RemoveWrinkleFragment.class.getSimpleName();

    /**
     * Product id sent to the price query and to the purchase call, and also the key read from the
     * price map in onPurchaseResult.
     */
    public static final String SKU_FIRM = "sku_firm";

    private static final int REQUEST_CODE_ONE = 1;
    private static final int REQUEST_CODE_AD = 0x1001;

    /**
     * Filled from the string resource in onViewCreated and shown in the title bar.
     */
    private String title = "";

    /**
     * Built lazily by startInitTask and reused on later calls. It cannot be closed by back or by
     * touching outside, so it closes only through the cancel button, a purchase or restore, an ad
     * closing or reward, or onStop.
     */
    Dialog purchaseDialog;
    private Button purchaseButton;
    private ProgressBar purchasePriceLoading;
    private ImageView helpGifImageView;
    /**
     * Created once by createImageProcessor, then shared by the worker tasks and the UI runnables
     * that read its bitmaps.
     */
    private WrinkleRemoveProcessor nativeController;

    private Button goHomeButton;
    /**
     * True when the screen was opened from the guide flow; it makes requestCancel do nothing,
     * leaving the go-home button as the exit.
     */
    private boolean showHomeButton = false;

    /**
     * Only ever set to true, in onDrawStart, when the first stroke begins.
     */
    protected boolean hasTouched = false;

    private ChooseThumbView thumbChooser;
    private DrawMaskImageView maskImageView;

    private ImageButton undoButton;

    // Gms
    private IabManager.IabListener billingListener;
    /**
     * Loaded from the rewarded-video unlock preference in onViewCreated. It is set to true by a
     * successful purchase or a completed rewarded video, and it is one of the three unlock checks
     * in applyWrinkle.
     */
    private boolean isPurchased;
    private boolean isPurchasing;
    /**
     * Set in onStop when a showing purchase dialog is dismissed, so onStart can show it again;
     * onDestroyView clears it.
     */
    private boolean pendingShowDialog = false;

    View purchaseDialogView;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected BaseImageEffect createImageProcessor() {
        // Lazy creation means repeated calls return the same processor the rest of the fragment
        // uses.
        if (nativeController == null) {
            nativeController = new WrinkleRemoveProcessor();
        }

        return nativeController;
    }


    @Override
    protected int getInitTaskCount() {
        return 0;
    }

    @Override
    protected void confirmApply() {
        // Logs 0 when unlocked by subscription or stored purchase, 1 when locked but a rewarded ad
        // is ready, and 2 otherwise. The isPurchased flag is not checked here, so a video unlock
        // logs as 1 or 2.
        if (SubscribeStore.isFeatureUnlocked() || BeautyPrefs.isWrinkleRemovePurchased(attachedActivity)) {
            logPurchaseState(0);
        } else if (SubscribeStore.isFeatureLocked() && RewardedAdManager.getInstance().isAdReady()) {
            logPurchaseState(1);
        } else {
            logPurchaseState(2);
        }

        // Logging happens first; applyWrinkle then either applies the stroke result or shows the
        // paywall.
        applyWrinkle();
    }

    @Override
    protected void cancelMenu() {
        // The revert runs on a worker thread. The base cancel and the mask reset wait until it
        // finishes, so the menu closes over the reverted image.
        if (attachedActivity != null && nativeController != null && !isActivityInvalid()) {
            showWaitingDialog();
            TaskExecutor.execute(new NamedTask("Wrinkle Cancel") {
                @Override
                public void run() {
                    nativeController.revertTempImage();

                    ThreadUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissWaitingDialog();
                            // Calls the base cancelMenu explicitly, because the outer method is
                            // this override itself.
                            RemoveWrinkleFragment.super.cancelMenu();
                            maskImageView.resetMask();
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onHelpClick() {
        // While the help tips are showing, they are hidden and their animation cancelled; nulling
        // helpTipsView marks them as closed.
        if (helpTipsView != null && helpTipsView.isShown()) {
            helpTipsView = null;
            helpTipsAnimator.cancel();
            helpTipsStub.setVisibility(View.GONE);
            resetVideoTips();
        }
        notifyGlobalEvent(6);
    }


    @Override
    protected void onContrastPressed() {
        // While contrast is held, refreshImage shows the preview bitmap instead of the processed
        // one.
        refreshImage(true);
    }

    @Override
    protected void onProcessorReady() {
        // Shows the processed bitmap as soon as the processor is ready.
        refreshImage(false);
        setViewAreaBackground();
    }

    @Override
    protected void onMenuShown() {
        super.onMenuShown();
        GoFunctionUtils.openSubscribe(attachedActivity, "祛皱");
    }

    @Override
    protected void onPrepareMenu() {
        super.onPrepareMenu();
        GoFunctionUtils.openSubscribe(attachedActivity, "祛皱");
    }

    @Override
    protected void onUpdateView() {
        super.onUpdateView();
        // A view update runs the same gated apply as confirming does.
        applyWrinkle();
    }

    @Override
    protected void onContrastReleased() {
        refreshImage(false);
    }

    /**
     * Builds the purchase dialog once: a tutorial video or still image, purchase and restore
     * buttons, and the rewarded-ad block from bindSeekbarTips. It then shows the dialog if it is
     * not already showing. Billing itself starts in dialogShowListener each time the dialog
     * appears.
     */
    public void startInitTask() {
        if (purchaseDialog == null) {
            purchaseDialog = new Dialog(attachedActivity, R.style.fullScreenDialog);
            purchaseDialogView = LayoutInflater.from(attachedActivity).inflate(com.elrovio.beautyplus.R.layout.view_remove_wrinkle_purchase_dialog, null);
            purchaseDialog.setContentView(purchaseDialogView);
            purchaseDialog.setCancelable(false);
            purchaseDialog.setCanceledOnTouchOutside(false);
            purchaseDialog.setOnShowListener(dialogShowListener);

            purchaseButton = (Button) purchaseDialogView.findViewById(com.elrovio.beautyplus.R.id.btn_purchase);
            // The text stays empty until updatePurchasePrice runs, and that is also where the
            // click listener is attached, so the button does nothing until the price query
            // answers.
            purchaseButton.setText(null);

            purchasePriceLoading = (ProgressBar) purchaseDialogView.findViewById(com.elrovio.beautyplus.R.id.iv_purchase_price_loading);

            purchaseDialogView.findViewById(com.renvozo.effects.R.id.iv_cancel).setOnClickListener(clickListener);
            // Binds the rewarded-video views inside the dialog and sets up the ad for them.
            bindSeekbarTips(purchaseDialogView);

            VideoPlayView videoPlayView = (VideoPlayView) purchaseDialogView.findViewById(com.elrovio.beautyplus.R.id.video_play_view);
            // The video stays hidden until a cached file plays; the still start image covers that
            // area meanwhile.
            videoPlayView.setVisibility(View.INVISIBLE);

            boolean isTablet = DeviceUtil.isTablet(attachedActivity);
            ((ImageView) purchaseDialogView.findViewById(R.id.iv_help_gif_start_pic)).setImageResource(isTablet ? R.drawable.beauty_help_antiwrinkle : R.drawable.beauty_help_remove_wrinkle);
            // Tablets get a different still image and video file name.
            String videoName = isTablet ? "remove_wrinkle_us.mp4" : "remold_wrinkle_other.mp4";
            videoPlayView.setMode(2);
            videoPlayView.setOnTextureAvailableListener(new VideoPlayView.TextureAvailableListener() {
                @Override
                public void onAvailable() {
                    purchaseDialogView.findViewById(R.id.iv_help_gif_start_pic).setVisibility(View.VISIBLE);
                }
            });
            String cachedPath = VideoResourceManager.getInstance().getCachedPath(videoName);
            // With a cached file, the video plays at once and the start image is hidden 800 ms
            // after playback completes. Without one, the file is downloaded and a HelpGifPlayTask
            // with its path is posted to the main handler.
            if (cachedPath != null) {
                videoPlayView.setVisibility(View.VISIBLE);

                videoPlayView.playFromFile(VideoResourceManager.getInstance().getCachedPath(videoName), new VideoPlayView.PlayCompletionListener() {
                    @Override
                    public void onComplete() {
                        videoPlayView.postDelayed(() -> purchaseDialogView.findViewById(R.id.iv_help_gif_start_pic).setVisibility(View.INVISIBLE), 800);
                    }
                });
            } else {
                VideoResourceManager.getInstance().download(videoName, (videoPath) -> ThreadUtil.getMainHandler().post(new HelpGifPlayTask(RemoveWrinkleFragment.this, videoPlayView, videoPath)));
            }

            TextView restoreView = (TextView) purchaseDialogView.findViewById(com.elrovio.beautyplus.R.id.btn_restore);
            // Restricted channels hide the restore button and the purchase row, leaving the
            // rewarded ad as the unlock path.
            if (DeviceUtils.isRestrictedChannel()) {
                restoreView.setVisibility(View.INVISIBLE);
                purchaseDialogView.findViewById(com.elrovio.beautyplus.R.id.rl_purchase).setVisibility(View.GONE);
            } else {
                restoreView.setVisibility(View.VISIBLE);
                restoreView.setOnClickListener(clickListener);
            }
        }

        // Reset on every call, so a reused dialog starts with the still image showing again.
        purchaseDialogView.findViewById(R.id.iv_help_gif_start_pic).setVisibility(View.VISIBLE);

        if (purchaseDialog != null) {
            if (!purchaseDialog.isShowing()) {
                purchaseDialog.show();
            }
        }
        new Bundle().putString("channel", DeviceUtils.getChannel(attachedActivity));
    }

    /**
     * This handles the undo button. It runs on a worker thread: first the last step is undone and
     * the step state refreshed, then the image is redrawn. onDefaultHook then re-enables undo
     * according to canUndo().
     */
    protected void trackBeautyEvent() {
        // Both refreshImage and onDefaultHook post their view work to the main thread, which is
        // why they can be called from this worker task.
        if (nativeController != null && !isActivityInvalid()) {
            showWaitingDialog();
            TaskExecutor.execute(new NamedTask("Wrinkle Undo") {
                @Override
                public void run() {
                    nativeController.undo();
                    nativeController.syncState();

                    refreshImage(false);
                    onDefaultHook();
                    postDismissDialog();
                }
            });
        }
    }

    /**
     * Posts to the UI thread because its callers run on worker threads; undo is enabled only while
     * the processor reports canUndo.
     */
    protected void onDefaultHook() {
        Activity activity = attachedActivity;
        if (activity != null) {
            if (nativeController != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setUndoEnabled(nativeController.canUndo());
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.elrovio.beautyplus.R.layout.beauty_remove_wrinkle_fragment_new, container, false);
        thumbChooser = (ChooseThumbView) view.findViewById(com.elrovio.beautyplus.R.id.ctv_beauty_aiming_size);
        // Thumb positions and drag sizes both map to a brush size through setMaskSize.
        thumbChooser.setOnCheckedPositionListener(new RemoveWrinkleFragment.ThumbPositionListener());
        // Position 1 matches the 0.25 ratio that notifyMenuHidden applies: 0.25 * 20 + 12 = 17 dp,
        // and half of that is 8.5 dp.
        thumbChooser.setmPosition(1);

        maskImageView = (DrawMaskImageView) view.findViewById(com.elrovio.beautyplus.R.id.iv_beauty_remove_wrinkle_view);
        maskImageView.setOnDrawMaskListener(this);
        maskImageView.setCustomPaintAppearanceDrawer(this);

        undoButton = (ImageButton) view.findViewById(R.id.ibtn_beauty_undo);
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackBeautyEvent();
            }
        });
        // Undo starts disabled, which with setUndoEnabled also hides the button.
        setUndoEnabled(false);

        goHomeButton = (Button) view.findViewById(com.elrovio.beautyplus.R.id.btn_beauty_go_home);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        GmsManager.Companion.getInstance().loadConfig();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the drawable reference when the view is torn down.
        if (helpGifImageView != null) {
            helpGifImageView.setImageResource(0);
        }
        // Unregisters the most recent billing listener, and clears the pending flag so the dialog
        // is not shown again after the view is gone.
        if (billingListener != null) {
            GmsManager.Companion.getInstance().removeGmsManagerListener(billingListener);
        }
        pendingShowDialog = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows the dialog that onStop dismissed; startInitTask reuses the existing instance.
        if (pendingShowDialog) {
            startInitTask();
            pendingShowDialog = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (purchaseDialog != null && purchaseDialog.isShowing()) {
            // Dismissing before the fragment stops keeps the dialog off a stopped screen; the flag
            // brings it back in onStart.
            pendingShowDialog = true;
            purchaseDialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = ResourceUtils.getString(R.string.beauty_main_remove_wrinkle);
        titleText.setText(title);

        //是否是引导页跳过来的
        showHomeButton = BeautyPrefs.isFromGuide(attachedActivity);
        // The guide flag is cleared right away, so the home button appears only on the first visit
        // from the guide.
        if (showHomeButton) {
            goHomeButton.setVisibility(View.VISIBLE);
            BeautyPrefs.setFromGuide(attachedActivity, false);
            goHomeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(attachedActivity, NewHomeActivity.class);
                    // SINGLE_TOP with CLEAR_TOP reuses an existing home activity and removes the
                    // activities above it; this activity then finishes.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    attachedActivity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                    startActivity(intent);
                    attachedActivity.finish();
                }
            });
        } else {
            goHomeButton.setVisibility(View.GONE);
        }

        // Without read-storage permission the undo button is hidden; setUndoEnabled applies the
        // same check later.
        if (PermissionUtil.checkPermission(attachedActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            undoButton.setVisibility(View.GONE);
        }

        // Only the rewarded-video unlock is read into this flag; the stored purchase is checked
        // separately in applyWrinkle.
        isPurchased = BeautyPrefs.isWrinkleLookVideoUnlocked(attachedActivity);

        // Restricted channels use the text apply control and hide both apply buttons.
        if (DeviceUtils.isRestrictedChannel()) {
            if (applyText != null) {
                applyText.setVisibility(View.VISIBLE);
                applyText.setOnClickListener(this);
            }
            if (applyButton != null) {
                applyButton.setVisibility(View.INVISIBLE);
            }
            if (applyNewButton != null) {
                applyNewButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void requestCancel() {
        // When the screen was opened from the guide, cancel is ignored.
        if (showHomeButton) {
            return;
        }
        super.requestCancel();
    }

    @Override
    public synchronized void notifyMenuHidden() {
        super.notifyMenuHidden();

        showPanel();
        // Resets the brush without animation to ratio 0.25, which is 17 dp, halved to 8.5 dp
        // before conversion to pixels.
        setMaskSize(0.25f, false);
    }

    private void showPanel() {
        helpButton.setVisibility(View.VISIBLE);
        // The preference defaults to true, so the help tips show until that key is stored as
        // false.
        if (BeautyPrefs.getFlagDefaultTrue(BaseApplication.getApplication(), "SP_KEY_SHOW_WRINKLE_VIDEO")) {
            showHelpTips();
        }
    }

    @Override
    public void onDrawStart() {
        if (!hasTouched) {
            hasTouched = true;
        }
    }

    private boolean isActivityInvalid() {
        // Treated as invalid when detached (null activity) or when the activity is finishing.
        return attachedActivity == null || attachedActivity.isFinishing();
    }

    /**
     * Can be called from any thread, since the work is posted to the UI thread. isRevert picks the
     * preview bitmap, otherwise the processed one. If either bitmap is null the image is left
     * unchanged, but the contrast state is still updated.
     */
    private void refreshImage(final boolean isRevert) {
        Activity activity = attachedActivity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeController != null) {
                    if (nativeController.getPreviewBitmap() != null
                            && nativeController.getShowBitmap() != null) {
                        maskImageView.setImageBitmap(isRevert ? nativeController.getPreviewBitmap().getImage()
                                : nativeController.getShowBitmap().getImage());
                    }

                    // Contrast is only offered once there is a step to compare against, which is
                    // the same condition as undo.
                    setContrastEnabled(nativeController.canUndo());
                }
            }
        });
    }

    //region Gms
    private DialogInterface.OnShowListener dialogShowListener = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
            setupBilling();
        }
    };

    private void setupBilling() {
        // Each call creates and registers a fresh listener held through a weak reference. The
        // price query answers in onPurchaseResult, which calls updatePurchasePrice.
        billingListener = new RemoveWrinkleFragment.GmsPurchaseListener(RemoveWrinkleFragment.this);
        GmsManager.Companion.getInstance().registerGmsManagerListener(billingListener);
        GmsManager.Companion.getInstance().queryPurchasePrice(SKU_FIRM);
    }

    private void logChannel() {
        Bundle params = new Bundle();
        String channel = DeviceUtils.getChannel(attachedActivity);

        params.putString("channel", channel);
    }

    /**
     * If all three unlock checks fail, a locked feature opens the subscribe page and anything else
     * shows the purchase dialog. When unlocked, the frame is applied on a worker thread, then the
     * waiting dialog is closed, the base confirm runs and the mask is cleared on the main thread.
     */
    private void applyWrinkle() {
        if (!SubscribeStore.isFeatureUnlocked()
                && !BeautyPrefs.isWrinkleRemovePurchased(attachedActivity)
                && !isPurchased) {

            if (SubscribeStore.isFeatureLocked()) {
                GoFunctionUtils.openSubscribe(attachedActivity, "祛皱");
            } else {
                startInitTask();
            }
            return;
        }

        if (attachedActivity != null && nativeController != null && !isActivityInvalid()) {
            showWaitingDialog();
            TaskExecutor.execute(new NamedTask("Wrinkle Apply") {
                @Override
                public void run() {
                    // Tags the stack entry with the "Firm" name and the module id before the
                    // processor applies the frame.
                    ImageStackModel model = new ImageStackModel("Firm");
                    model.setEditType(getModuleId());
                    nativeController.applyFrame(true, model);

                    ThreadUtil.runOnMainThread(() -> {
                        dismissWaitingDialog();
                        // Calls the base confirmApply directly; this class's override would log
                        // again and call applyWrinkle a second time.
                        RemoveWrinkleFragment.super.confirmApply();
                        maskImageView.resetMask();
                    });
                }
            });
        }
    }

    private void startPurchase() {
        // The outcome arrives through GmsPurchaseListener.onStatusChanged.
        GmsManager.Companion.getInstance().purchase(getActivity(), SKU_FIRM, null, null, 0);
    }

    private void restorePurchases() {
        // Restore is attempted only with a network; otherwise a network-error toast is shown.
        if (NetworkUtils.isNetworkAvailable(BaseApplication.getApplication())) {
            GmsManager.Companion.getInstance().restore(AppContextHolder.getContext(), new PurchaseRestoreCallback(this));
        } else {
            ToastUtil.show(R.string.web_net_error);
        }
    }

    // 显示恢复购买失败弹窗
    private void showRestoreFailed() {
        // Skipped when the fragment is detached or hidden, because the dialog and its action use
        // the attached activity.
        if (!isAdded() || !isVisible()) {
            return;
        }
        CommonDialog.showDialog(ResourceUtils.getString(R.string.purchase_restore_failed),
                ResourceUtils.getString(R.string.solve_now),
                (dialog) -> {
                    GoFunctionUtils.openSubscribe(attachedActivity, "祛皱");
                    BannerStats.track(attachedActivity, "iap_fail_solve_click");
                    dialog.dismiss();
                }, true);
    }

    /**
     * 购买流程处理
     */
    private void onPurchaseCompleted() {
        // Stores the purchase so later applyWrinkle calls pass the gate. The dialog and panel are
        // handled only if the dialog was ever built.
        BeautyPrefs.setRemoveWrinklePurchase(attachedActivity, true);

        if (purchaseDialog != null) {
            purchaseDialog.dismiss();
            showPanel();
        }
    }

    /**
     * Holds the fragment weakly, so a pending restore does not keep it alive; callbacks that
     * arrive after it is collected are ignored.
     */
    private static class PurchaseRestoreCallback implements ResultListener<Integer> {

        private WeakReference<RemoveWrinkleFragment> activityRef;

        private PurchaseRestoreCallback(RemoveWrinkleFragment context) {
            this.activityRef = new WeakReference<>(context);
        }

        @Override
        public void onSuccess(Integer result) {
            RemoveWrinkleFragment context = activityRef.get();
            if (context == null) {
                return;
            }
            // The Integer result is not used; success is decided by the stored purchase
            // preference.
            boolean restored = BeautyPrefs.isWrinkleRemovePurchased(AppContextHolder.getContext());
            context.onRestoreResult(restored);
        }

        @Override
        public void onError(int errorCode, @Nullable String msg) {
            RemoveWrinkleFragment context = activityRef.get();
            if (context == null) {
                return;
            }
            // Errors show the restore-failed dialog when online, and the network-error toast when
            // offline.
            if (NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                context.showRestoreFailed();
            } else {
                ToastUtil.show(R.string.web_net_error);
            }
        }
    }

    /**
     * Receives billing events through a weak reference, so a registered listener does not keep the
     * fragment alive.
     */
    private static class GmsPurchaseListener implements IabManager.IabListener {
        private WeakReference<RemoveWrinkleFragment> fragmentRef;

        GmsPurchaseListener(RemoveWrinkleFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        private RemoveWrinkleFragment getFragment() {
            // Returns null when the reference is missing or already cleared.
            return (fragmentRef == null || fragmentRef.get() == null) ? null : fragmentRef.get();
        }

        @Override
        public void onConnected() {
            ToastUtil.show(R.string.google_play_setup_failure);
        }

        @Override
        public void onError2(int error) {

        }

        @Override
        public void onStatusChanged(int status, int errorCode) {
            RemoveWrinkleFragment context = getFragment();
            if (context == null) {
                return;
            }
            // Status 1 is a new purchase, which also sets isPurchased. Status 2 is a restore,
            // which relies on the preference written by onPurchaseCompleted. Status 6 shows the
            // network-error toast, and any other status shows a failure toast.
            if (status == 1) {
                ToastUtil.show(R.string.purchasing_success);
                context.onPurchaseCompleted();
                context.isPurchased = true;
                Debug.f(TAG, "购买成功");
            } else if (status == 2) {
                ToastUtil.show(R.string.purchases_restored);
                context.onPurchaseCompleted();
                MtAnalyticsAgent.logPurchase("sku_firm", "firm", "Beautify");
            } else if (status == 6) {
                ToastUtil.show(R.string.web_net_error);
            } else {
                ToastUtil.show(R.string.purchasing_failure);
            }
        }

        @Override
        public void onSkuQueryResult(int status, List<String> errorMsg) {

        }

        @Override
        public void onPurchaseResult(int status, Map<String, String> purchaseItems) {
            // Status 1 looks up the SKU price in the map; a missing key gives null, which
            // updatePurchasePrice treats like a failed query.
            RemoveWrinkleFragment fragment = getFragment();
            if (fragment == null) {
                return;
            }
            if (status == 1) {
                fragment.updatePurchasePrice(purchaseItems.get(SKU_FIRM));
            } else {
                fragment.updatePurchasePrice((String) null);
            }
        }
    }

    /**
     * A successful restore only dismisses the dialog, unlike onPurchaseCompleted, which also shows
     * the panel again.
     */
    private void onRestoreResult(boolean isRestored) {
        if (isRestored) {
            ToastUtil.show(R.string.purchases_restored);
            if (purchaseDialog != null) {
                purchaseDialog.dismiss();
            }
        } else {
            ToastUtil.show(R.string.restore_purchases_null_tip);
        }
    }

    /**
     * Shared by the dialog buttons. ClickGuard drops rapid repeat clicks, and cancel closes the
     * dialog and shows the help panel again.
     */
    private View.OnClickListener clickListener = v -> {
        if (ClickGuard.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case com.renvozo.effects.R.id.iv_cancel:
                purchaseDialog.dismiss();
                showPanel();
                break;
            case com.elrovio.beautyplus.R.id.btn_restore:
                isPurchasing = false;
                restorePurchases();
                break;
            case com.elrovio.beautyplus.R.id.btn_purchase:
                isPurchasing = true;
                logChannel();
                startPurchase();
                break;
            default:
                break;
        }
    };

    /**
     * Sets up the rewarded-video unlock inside the purchase dialog. The ad is offered only when
     * not already unlocked by video, a network is available, and the channel is restricted or the
     * ad slot is open. A cached ad makes the block clickable right away; otherwise a preload
     * starts and a loading view is shown until RewardAdListener reports back.
     */
    private void bindSeekbarTips(View rootView) {
        if (attachedActivity == null) {
            return;
        }

        adTextView = (PressTextView) rootView.findViewById(com.elrovio.beautyplus.R.id.tv_look_video);
        adContainer = (FrameLayout) rootView.findViewById(com.elrovio.beautyplus.R.id.fl_look_video);
        adLoadingView = (LoadingView) rootView.findViewById(com.elrovio.beautyplus.R.id.pb_video_loading);

        adTextView.setVisibility(View.VISIBLE);
        // 未解锁且有网络时开启激励广告
        if (!isPurchased && NetworkUtils.isNetworkAvailable(attachedActivity)) {
            if (DeviceUtils.isRestrictedChannel() || HWBusinessSDK.isAdSlotOpen(ResourceUtils.getString(R.string.ad_slot_firm_rewardedvideo_ad))) {
                // Restricted channels use a different ad slot than the default one.
                rewardedVideoAd = HWBusinessSDK.getRewardedVideoAd(ResourceUtils.getString(DeviceUtils.isRestrictedChannel() ? R.string.ad_slot_ar_rewardedvideo_ad : R.string.ad_slot_firm_rewardedvideo_ad));
                rewardedVideoAd.setOnAdListener(new RemoveWrinkleFragment.RewardAdListener(this));

                if (rewardedVideoAd.hasCacheAd()) {
                    adContainer.setClickable(true);
                    adTextView.setVisibility(View.VISIBLE);
                    adLoadingView.setVisibility(View.GONE);
                } else {
                    if (NetworkUtils.isNetworkAvailable(attachedActivity)) {
                        rewardedVideoAd.preload();
                        adContainer.setClickable(false);
                        adTextView.setVisibility(View.INVISIBLE);
                        adLoadingView.setVisibility(View.VISIBLE);
                    }
                    // Disabled whenever no ad is cached, even offline when no preload was started.
                    adTextView.setEnabled(false);
                }

                adContainer.setOnClickListener(v -> {
                    if (rewardedVideoAd != null) {
                        if (rewardedVideoAd.hasCacheAd()) {
                            rewardedVideoAd.show(attachedActivity);
                        } else {
                            if (NetworkUtils.isNetworkAvailable(attachedActivity)) {
                                // Marks that the user is waiting, so that a later onFailed shows
                                // the failure dialog; it is only ever set to true here.
                                waitingForAd = true;
                                adContainer.setClickable(false);
                                adTextView.setVisibility(View.INVISIBLE);
                                adLoadingView.setVisibility(View.VISIBLE);

                                rewardedVideoAd.show(attachedActivity);
                            } else {
                                if (!CommonDialog.isActivityInvalid(attachedActivity)) {
                                    CommonDialog.showDialog(attachedActivity.getString(R.string.failed_to_load),
                                            attachedActivity.getString(R.string.ok), null, true);
                                }
                            }
                        }
                    }
                });
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Assigned in bindSeekbarTips and read by RewardAdListener to update the ad block.
     */
    private RewardedVideoAd rewardedVideoAd;
    PressTextView adTextView;
    FrameLayout adContainer;
    LoadingView adLoadingView;
    private boolean waitingForAd;

    /**
     * Updates the ad block and the unlock state through a weak reference to the fragment.
     */
    private static class RewardAdListener extends OnAdListener {
        WeakReference<RemoveWrinkleFragment> fragmentRef;

        private RewardAdListener(RemoveWrinkleFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onLoaded(String id) {
            RemoveWrinkleFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // A finished load makes the ad block clickable and swaps the loading view for the
            // text.
            fragment.adContainer.setClickable(true);
            fragment.adTextView.setVisibility(View.VISIBLE);
            fragment.adLoadingView.setVisibility(View.GONE);
        }

        @Override
        public void onFailed(int errorCode) {
            RemoveWrinkleFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.adContainer.setClickable(true);
            fragment.adTextView.setVisibility(View.VISIBLE);
            fragment.adLoadingView.setVisibility(View.GONE);

            // The failure dialog appears only if the user clicked while no ad was cached.
            if (fragment.waitingForAd && !CommonDialog.isActivityInvalid(fragment.attachedActivity)) {
                CommonDialog.showDialog(fragment.attachedActivity.getString(R.string.failed_to_load),
                        fragment.attachedActivity.getString(R.string.ok), null, true);
            }
        }

        @Override
        public void onShowed(AdData adData) {
            RemoveWrinkleFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // Turns the premium page off while the rewarded ad is on screen.
            PremiumPage.setEnabled(fragment.attachedActivity, false);
        }

        @Override
        public void onClosed(String id) {
            RemoveWrinkleFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // Closing the ad dismisses the dialog, frees the shown ad and preloads the next one.
            if (fragment.purchaseDialog != null && fragment.purchaseDialog.isShowing()) {
                fragment.purchaseDialog.dismiss();
            }
            if (fragment.rewardedVideoAd != null) {
                fragment.rewardedVideoAd.destroyShowedAd();
            }
            if (fragment.rewardedVideoAd != null) {
                fragment.rewardedVideoAd.preload();
            }
        }

        @Override
        public void onRewardedCompleted() {
            RemoveWrinkleFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // The unlock is persisted under the look-video preference, which onViewCreated reads
            // back into isPurchased.
            fragment.isPurchased = true;
            BeautyPrefs.setRemoveWrinkleLookVideo(fragment.attachedActivity, fragment.isPurchased);

            if (fragment.purchaseDialog != null && fragment.purchaseDialog.isShowing()) {
                fragment.purchaseDialog.dismiss();
            }
            // isPurchased is now true, so this call passes the gate and applies the strokes
            // immediately.
            fragment.applyWrinkle();
        }
    }

    // endregion

    protected void setUndoEnabled(boolean isEnable) {
        // The button is visible only when enabled and read-storage permission is granted;
        // otherwise it is gone, not just greyed out.
        if (attachedActivity == null) {
            return;
        }
        if (undoButton != null) {
            undoButton.setEnabled(isEnable);
            if (PermissionUtil.checkPermission(attachedActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && isEnable) {
                undoButton.setVisibility(View.VISIBLE);
            } else {
                undoButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps thumb input to brush size. For example, position 2 gives ratio 0.5, which is 22 dp,
     * halved to 11 dp.
     */
    private class ThumbPositionListener implements ChooseThumbView.ChooseThumbListener {
        @Override
        public void onPositionChanged(int position) {
            setMaskSize(position / 4.0f, true);
        }

        @Override
        public void onSizeChanged(float sizeRatio) {
            setMaskSize(sizeRatio, true);
        }

        @Override
        public void onStop() {
            // Stops the size-change preview once the user lets go of the thumb.
            maskImageView.setShowPaintChangeAnim(false);
        }
    }

    /**
     * 0, 1 and 2 map to the labels purchased, not purchased with trial, and not purchased without
     * trial; any other value falls into the last label.
     */
    private void logPurchaseState(@BeautyConfig.PurchaseStatusType int purchaseStatusType) {
        Map<String, String> event = new HashMap<>(4);
        String purchaseStatus;
        if (purchaseStatusType == 0) {
            purchaseStatus = "已购买";
        } else if (purchaseStatusType == 1) {
            purchaseStatus = "未购买可试用";
        } else {
            purchaseStatus = "未购买不可试用";
        }
        event.put("是否购买", purchaseStatus);
        MtAnalyticsAgent.logEvent("beaufirmyes", event);
    }

    private void setMaskSize(float ratio, boolean useAnim) {
        // Ratio 0 gives 12 dp and ratio 1 gives 32 dp; half of that, converted to pixels, is
        // passed to setPaintSize.
        float size = ratio * 20.0f + 12.0f;
        float screenSize = DensityUtils.dipToPx(size / 2.0f);
        maskImageView.setPaintSize(screenSize, useAnim);
    }

    /**
     * 更新购买按钮文案
     */
    private void updatePurchasePrice(String price) {
        // A null or empty price shows the generic purchase text, and a real price is formatted
        // into the unlock text. In both cases the click listener is attached and the price spinner
        // is hidden.
        if (TextUtils.isEmpty(price)) {
            if (purchaseButton != null) {
                purchaseButton.setText(R.string.remove_wrinkle_purchase);
                purchaseButton.setOnClickListener(clickListener);
            }
        } else {
            if (purchaseButton != null) {
                if (attachedActivity != null) {
                    // The text is formatted only while an activity is attached, but the listener
                    // is set either way.
                    purchaseButton.setText(String.format(ResourceUtils.getString(R.string.remove_wrinkle_unlock_purchase), price));
                }
                purchaseButton.setOnClickListener(clickListener);
            }
        }

        if (purchasePriceLoading != null) {
            purchasePriceLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean drawAppearance(@NonNull Canvas canvas, @NonNull Paint paint, int paintColor, float screenSize, float paintSize, float focusX, float focusY) {
        // Draws a hollow ring centred on the touch point, with radius screenSize and stroke width
        // paintSize.
        paint.setColor(paintColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(paintSize);
        canvas.drawCircle(focusX, focusY, screenSize, paint);
        return true;
    }

    @Override
    public void onMaskConfirm(@Nullable Bitmap bitmap) {
        // The stroke bitmap, which may be null, is wrapped in a one-element array for runFaceStep
        // on a worker thread. The image and the undo state are then refreshed and the waiting
        // dialog closed.
        if (nativeController != null && !isActivityInvalid()) {
            showWaitingDialog();
            TaskExecutor.execute(new NamedTask("Wrinkle Confirm") {
                @Override
                public void run() {
                    nativeController.runFaceStep(new Bitmap[]{bitmap});
                    refreshImage(false);
                    onDefaultHook();
                    postDismissDialog();
                }
            });
        }
    }

    @Override
    public void onDrawEnd() {}
}
