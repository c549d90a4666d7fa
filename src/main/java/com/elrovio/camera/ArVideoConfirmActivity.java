/*
 * Shows a just-recorded AR video for confirmation and lets the user save it, save and share it,
 * turn it into a GIF or leave. onCreate reads the path, size and AR info from the intent that
 * start builds, hosts an MTMVCoreFragment to play the video, and sizes the playback surface to
 * cover its container. Each save path builds an EventQueue: a filter-purchase step is enqueued
 * when needed, then the save step, and the queue is dispatched. The fragment reports a finished
 * save through onVideoSaveSuccess, which reads needSharePage to choose between finishing (or a
 * save prompt) and opening ShareFragment. The needSave, soundOnRecord and soundOffRecord flags
 * track which sound variant has already been saved.
 */
package com.elrovio.camera;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import app.camera.settings.CameraSettings;
import app.camera.settings.SettingPrefs;
import app.camera.settings.SubscribeStore;
import app.context.AppContextHolder;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.advertisiting.FirebaseConfig;
import com.elrovio.beautymain.utils.BeautyUtil;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.TraceHelper;
import com.elrovio.beautyplus.movieblur.ShareFragment;
import com.elrovio.beautyplus.util.ABTestUtil;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.billing.BillingHelper;
import com.elrovio.camera.beauty.ArAnalyAgent;
import com.elrovio.camera.beauty.BlurRewardedVideoManager;
import com.elrovio.camera.beauty.BottomBarHelper;
import com.elrovio.camera.beauty.SaveListener;
import com.elrovio.camera.face.BeautyFilterUtils;
import com.elrovio.camera.mvp.CameraMvpDimens;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupManager;
import com.elrovio.home.HomeDeepLinkAnalyze;
import com.elrovio.materialmanager.ArRewardManager;
import com.elrovio.materialmanager.RewardManager;
import com.elrovio.mtmvcore.MTMVCoreFragment;
import com.elrovio.mtmvcore.VideoPlayerListener;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.FacebookAgent;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.FileUtils;
import com.elrovio.util.common.AppInstallChecker;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.LanguageUtil;
import com.elrovio.util.StorageUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.util.common.ColorUtil;
import com.elrovio.util.delegate.DelegateManager;
import com.elrovio.widget.EventQueue;
import com.elrovio.widget.IconFrontLayout;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.LinearGradient;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.wheelview.CheckStrokeTextView;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.library.util.io.MediaScanner;
import com.renvozo.library.util.res.TextUtils2;
import com.renvozo.mtmvcore.application.MTMVCoreApplication;
import com.renvozo.mtmvcore.application.MTMVPlayer;
import com.renvozo.mtmvcore.backend.android.AndroidApplication;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.FilterGroup;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

public class ArVideoConfirmActivity extends BaseCameraConfirmActivity implements AndroidApplication.Listener, VideoPlayerListener.Callback, MTMVCoreFragment.FragmentHost, View.OnClickListener, View.OnLayoutChangeListener {
    /**
     * Largest fraction of the scaled surface that may be cropped on each side before
     * updateSurfaceLayout applies content margins.
     */
    public static final float ASPECT_TOLERANCE = 0.02f;
    /**
     * Intent extra keys. start writes them and onCreate reads them.
     */
    public static final String PATH = "path";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String EXTRA_AR_VIDEO_INFO = "AR_VIDEO_INFO";
    public static final String EXTRA_VIDEO_MULTI_RECORD = "VIDEO_MULTI_RECORD";
    /**
     * start passes this request code to startActivityForResult. finish reports RESULT_OK to the
     * caller once a save has happened.
     */
    public static final int REQUEST_CODE = 1234;
    /**
     * GIF limits in milliseconds. videoDuration is in seconds, so isDurationInvalid multiplies it
     * by 1000 before comparing.
     */
    private static final int MAX_DURATION_MS = 6000;
    private static final int MIN_DURATION_MS = 500;
    private static final int DURATION_TOO_SHORT = 1;
    private static final int DURATION_TOO_LONG = 2;
    /**
     * Stays 0 until isDurationInvalid finds a bad duration. It then holds one of the two codes and
     * is never set back to 0.
     */
    private int durationState = 0;

    private float videoDuration;
    String videoPath = null;
    private boolean needSharePage = false;
    /**
     * True while the current sound setting's version has not been saved yet. A false value makes
     * the save button just finish.
     */
    private boolean needSave = true;
    /**
     * One flag per sound variant, cleared by onVideoSaveSuccess for whichever variant was written.
     * The sound toggle copies the matching flag into needSave.
     */
    private boolean soundOnRecord = true;
    private boolean soundOffRecord = true;
    /**
     * Starts as the display height and is replaced by the root layout height in onLayoutChange.
     * updateSurfaceLayout sizes the container from it.
     */
    private int screenHeight = DensityUtils.getScreenHeight();
    /**
     * When set, onPlayerStopped finishes the page and clears the flag.
     */
    private boolean pendingFinish = false;
    IconFrontView gifButton;
    private View storyShareTip = null;

    private int videoWidth;
    private int videoHeight;
    private View shareMask;

    ProgressBar loadingProgress;

    ArVideoConfirmViewModel viewModel;
    private RelativeLayout premiumTipsContainer;
    private LinearGradient premiumTipsBackground;
    private IconFrontView premiumEnterButton;
    private Filter filter;

    private LinearLayout noDiscountTitleContainer;
    private TextView noDiscountTitle;
    private TextView noDiscountSubtitle;
    private LinearLayout discountTitleContainer;
    private TextView discountTitle;
    private TextView discountSubtitle;


    private PressImageView saveButton;
    private TextView tipView;


    /**
     * Posts the tip fade-out. onDestroy removes everything pending here.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Guards convertToGif against re-entry. onCreate clears it through resetProcessing.
     */
    boolean isProcessing = false;


    private boolean multiRecord;
    ArAnalyAgent.ArVideoInfo arVideoInfo;
    private String savedPath;
    private BottomBarHelper bottomBarHelper;
    /**
     * While true, clicks and sound toggles are ignored.
     */
    boolean isBusy = false;
    boolean isWideScreen;
    private String extraPageJump;
    /**
     * Set when the user leaves the save prompt. onStop then finishes the page once, and onResume
     * clears the flag.
     */
    private boolean shouldFinish;

    private boolean hasArFilter;

    private RelativeLayout rootLayout;
    private FrameLayout container;
    private MTMVCoreFragment videoFragment;

    /**
     * Restores needSave from the flag of the variant just selected. Example: after a save with
     * sound on, soundOnRecord is false. Switching sound off sets needSave to soundOffRecord, which
     * is still true, so the download icon comes back and saving is allowed again.
     */
    private final CheckStrokeTextView.OnCheckListener soundToggleListener = new CheckStrokeTextView.OnCheckListener() {
        @Override
        public void onCheck(TextView view, boolean isSoundOn) {
            if (isBusy)
                return;
            if (isSoundOn) {
                needSave = soundOnRecord;
            } else {
                needSave = soundOffRecord;
            }
            if (needSave) {
                saveButton.setImageResource(R.drawable.download_video);
            } else {
                saveButton.setImageResource(R.drawable.camera_confirm_save_ic_normal_in_b);
            }
            if (isSoundOn) {
                ToastUtil.show(getString(R.string.open_original_sound));
            } else {
                ToastUtil.show(getString(R.string.close_original_sound));
            }
            MtAnalyticsAgent.logEvent("video_savepage_sound", "原声开关", isSoundOn ? "开启" : "关闭");
            // Applies the toggle to playback and to the next saveVideo call on the fragment.
            if (videoFragment != null) {
                videoFragment.setSoundEnabled(isSoundOn);
            }
        }
    };

    private boolean tipShowing = false;
    /**
     * Shows the tip, and after 3 seconds fades it out over 300 ms. fadeView's end listener hides
     * it and clears tipShowing, which convertToGif checks so it does not stack tips.
     */
    void showTip(int resId) {
        tipShowing = true;
        tipView.setVisibility(View.VISIBLE);
        tipView.setText(resId);
        mainHandler.postDelayed(() -> {
            fadeView(tipView, 0f, 300);
        }, 3000);
    }

    /**
     * Both bounds are inclusive as valid. Example: 6.2 s gives 6200 > 6000, so TOO_LONG. 0.3 s
     * gives 300 < 500, so TOO_SHORT. 6.0 s and 0.5 s pass.
     */
    private boolean isDurationInvalid() {
        if (videoDuration * 1000 > MAX_DURATION_MS) {
            durationState = DURATION_TOO_LONG;
            return true;
        } else if (videoDuration * 1000 < MIN_DURATION_MS) {
            durationState = DURATION_TOO_SHORT;
            return true;
        }
        return false;
    }


    /**
     * Must run after videoWidth, videoHeight, videoDuration and bottomBarHelper are set, because
     * computeWideScreen, isDurationInvalid and bind all read them. onCreate keeps that order.
     */
    private void initViews() {

        isWideScreen = computeWideScreen();
        rootLayout = findViewById(R.id.rl_root);
        rootLayout.addOnLayoutChangeListener(this);
        RelativeLayout bar = findViewById(R.id.rl_camera_beauty_bottom);
        // Same view id as bar, so both names refer to the same layout.
        RelativeLayout rl_material =  findViewById(R.id.rl_camera_beauty_bottom);

        LayoutInflater inflate = LayoutInflater.from(this);
        // The bottom bar layout is inflated into bar first, because the sound, back, save and GIF
        // views looked up next live inside it.
        bar.addView(inflate.inflate(R.layout.layout_video_bottom_bar_new, bar, false));
        CheckStrokeTextView cbSoundControl = findViewById(R.id.cb_sound_control);
        // Starts checked, meaning sound is on. This matches the soundOnRecord variant that
        // needSave starts from.
        cbSoundControl.setChecked(true);
        cbSoundControl.setOnCheckImageViewCheckListener(soundToggleListener);
        View backBtn = findViewById(R.id.btn_back);
        saveButton = findViewById(R.id.btn_save_and_back);
        gifButton = findViewById(R.id.ps_gif);
        loadingProgress = findViewById(com.renvozo.effects.R.id.pb_loading);
        tipView = (TextView) findViewById(R.id.tv_tip);

        boolean durationInvalid = isDurationInvalid();
        // The GIF label is dimmed when the duration is out of range. White variants are used on
        // the wide-screen layout and dark ones otherwise.
        gifButton.setTextColor(TextUtils2.getColorStateList(durationInvalid ?
                isWideScreen ? R.color.white50 : R.color.black50
                : isWideScreen ? com.renvozo.effects.R.color.white : R.color.save_bottom_bar_text_selector));
        MtAnalyticsAgent.logEvent("video_savepage_gif_imp", "icon状态", durationInvalid ? "不可点击" : "可点击");
        View saveAndShareBtn = findViewById(R.id.btn_save_and_share);
        bottomBarHelper.bind(isWideScreen, bar, (IconFrontLayout) backBtn, (IconFrontLayout) saveAndShareBtn, saveButton, cbSoundControl, loadingProgress);
        backBtn.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        saveAndShareBtn.setOnClickListener(this);
        gifButton.setOnClickListener(this);

        shareMask = findViewById(R.id.share_mask);
        container = (FrameLayout) findViewById(R.id.fl_container);

        beautyHelper.adjustLayout(isWideScreen, findViewById(R.id.fl_container), rl_material,  bar, false);
        findViewById(R.id.ll_paid_filter).setVisibility(View.GONE);

        // story share tip, shown once above the share button
        if (FirebaseConfig.isStoryShareTipShow(this)) {
            // The flag is cleared as soon as the tip is shown, so it appears only on the first
            // visit.
            FirebaseConfig.setStoryShareTipShow(this, false);
            storyShareTip = ((ViewStub) findViewById(R.id.vs_story_share_tip)).inflate();
            // Posted so that the button and the inflated tip have been laid out and their widths
            // and screen location are real.
            saveAndShareBtn.post(new Runnable() {
                @Override
                public void run() {
                    int[] location = new int[2];
                    saveAndShareBtn.getLocationOnScreen(location);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) storyShareTip.getLayoutParams();
                    float margin = DensityUtils.dp2pxFloat(20f);
                    // If a tip centred on the button would run past the left edge, the tip is
                    // pinned at the margin and its arrow is moved instead. The test compares tip
                    // width plus margin with the button's centre x. Either way the tip sits 12dp
                    // above the button. Example: margin 60px, tip 300px, button centre at 100px
                    // gives 360 > 100, so the tip is pinned.
                    if (storyShareTip.getWidth() + margin > location[0] + saveAndShareBtn.getWidth() / 2) {
                        params.leftMargin = (int) margin;
                        params.topMargin = location[1] - storyShareTip.getHeight() - DensityUtils.dp2px(12f);
                        storyShareTip.setLayoutParams(params);

                        ImageView arrow = (ImageView) storyShareTip.findViewById(R.id.iv_fb_share_arrow);
                        LinearLayout.LayoutParams arrowParams = (LinearLayout.LayoutParams) arrow.getLayoutParams();
                        // With the same numbers: 60 + 150 - 100 = 110px right margin on the arrow.
                        arrowParams.rightMargin = (int) (margin + storyShareTip.getWidth() / 2 - saveAndShareBtn.getWidth() / 2 - location[0]);
                        arrow.setLayoutParams(arrowParams);
                    } else {
                        // Otherwise the tip's centre is placed at the button's centre x.
                        params.leftMargin = location[0] + saveAndShareBtn.getWidth() / 2 - storyShareTip.getWidth() / 2;
                        params.topMargin = location[1] - storyShareTip.getHeight() - DensityUtils.dp2px(12f);
                        storyShareTip.setLayoutParams(params);
                    }
                }
            });
        }

        //Premium tips
        premiumTipsContainer = findViewById(R.id.rl_premium_tips_container);
        premiumTipsBackground = findViewById(R.id.lg_premium_tips_bg);
        premiumEnterButton = findViewById(R.id.ifv_Enter);

        //包括没有折扣时title的页面
        noDiscountTitleContainer = findViewById(R.id.ll_no_discount_title_container);
        noDiscountTitle = findViewById(R.id.tv_no_discount_title);
        noDiscountSubtitle = findViewById(R.id.tv_no_discount_subtitle);

        //包括有折扣后title的页面
        discountTitleContainer = findViewById(R.id.ll_discount_title_container);
        discountTitle = findViewById(R.id.tv_discount_title);
        discountSubtitle = findViewById(R.id.tv_discount_subtitle);
    }

    /**
     * Adds a one-shot global layout listener, so sizing uses the container's measured layout
     * params. It is called from onCreate and again whenever the root height changes.
     */
    private void updateSurfaceLayout() {

        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.d("avc log", "onGlobalLayout mScreenHeight:" + screenHeight);
                // The listener removes itself, so each call to updateSurfaceLayout resizes the
                // container exactly once.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int verticalOffset ;
                int horizonOffset ;
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) container.getLayoutParams();
                // 1: 4:3 video, 2: square video, 3: any other ratio
                int screenType;
                // The ratio is height over width. Example: a 480x640 video gives 640/480 = 1.333,
                // so type 1. 720x720 gives type 2. 1080x1920 gives type 3.
                if (ColorUtil.isEqual((float)videoHeight / videoWidth , 4.0f/3.0f)) {
                    screenType = 1;
                } else if (ColorUtil.isEqual((float)videoHeight / videoWidth , 1.0f)){
                    screenType = 2;
                } else {
                    screenType = 3;
                }
                switch (screenType) {
                    case 1:
                        // A 4:3 video fills the height left above the bottom margin. On notched
                        // screens it also moves down by the short offset.
                        p.height = screenHeight - p.bottomMargin;
                        if (DensityUtils.hasNotch()) {
                            p.topMargin = CameraMvpDimens.shortOffset();
                        }
                        break;
                    case 2:
                        // A square video gets a square container as tall as the screen is wide.
                        p.height = DensityUtils.getScreenWidth();
                        p.topMargin = CameraMvpDimens.shortOffset();
                        break;
                    case 3:
                        p.height = screenHeight;
                        break;
                }
                // The width is the screen width in all three cases.
                p.width = DensityUtils.getScreenWidth();
                container.setLayoutParams(p);

                MTMVCoreApplication app = videoFragment.getApplication();
                if (videoFragment != null && app != null)
                {
                    // scale the surface to cover the container while keeping the video aspect ratio
                    int i = p.height;
                    int j = p.width;

                    // Enlarges one side so the surface covers the container at the video's aspect
                    // ratio. Example: container 1080 wide and 1920 tall, video 480x640. Then
                    // 640*1080 = 691200 is not greater than 480*1920 = 921600, so the width
                    // becomes 480*1920/640 = 1440 and the surface is 1440x1920.
                    if (videoHeight * j > videoWidth * i)
                    {
                        i = (int)((float)(videoHeight * j) / (float)videoWidth);
                    }
                    else
                    {
                        j = (int)((float)(videoWidth * i) / (float)videoHeight);
                    }

                    // Both surface sides are rounded up to even numbers.
                    if (i % 2 != 0)
                    {
                        i++;
                    }

                    if (j % 2 != 0)
                    {
                        j++;
                    }

                    app.setSurfaceWidth(j);
                    app.setSurfaceHeight(i);

                    // These are half of the overflow on each axis. In the example above,
                    // (1440-1080)/2 = 180, and 180/1440 = 0.125.
                    verticalOffset = (j - p.width) / 2;
                    horizonOffset = (i - p.height) / 2;

                    float verticalRelation = (float)verticalOffset / (float)j;
                    float horizonRelation = (float)horizonOffset / (float)i;

                    // Margins are set only when the overflow on every side is under 2% of the
                    // surface. The 0.125 example leaves the fragment's margins untouched.
                    if (Math.max(verticalRelation, horizonRelation) < ASPECT_TOLERANCE)
                    {
                        videoFragment.setContentMargins(p.height, verticalOffset, horizonOffset, verticalOffset, horizonOffset);
                    }
                }
            }
        });
    }

    /**
     * True when the video's width-to-height ratio is closer to the screen's ratio than to 3:4.
     * Example on a 1080x2340 screen: a 1080x1920 video is 0.5625, which is 0.1875 from 0.75 and
     * 0.101 from 0.4615, so it is wide. A 480x640 video is exactly 0.75, so it is not. A zero
     * dimension returns false, which avoids dividing by zero.
     */
    private boolean computeWideScreen() {
        if (videoHeight == 0 || videoWidth == 0) {
            return false;
        }
        return Math.abs(videoWidth / (float) videoHeight - 3.0f / 4.0f) > Math.abs(videoWidth / (float) videoHeight - (float) DensityUtils.getScreenWidth() / (float) DensityUtils.getScreenHeight());
    }

    /**
     * Looks up the material asynchronously and logs at most one event. A rewarded-video material
     * logs a video-save event. A paid non-IP material while AR subscription is on logs nothing.
     * Any other material logs a buy-save event. The ID is "0" for material 0 and "AR" plus the id
     * otherwise.
     */
    private void reportArMaterialStats() {
        if (arVideoInfo == null) {
            return;
        }

        ArGroupManager.getInstance().findArMaterial(arVideoInfo.getArMaterialId(), arMaterial -> {
            if (arMaterial == null)
                return;

            if (arVideoInfo.isVideoReward()) {
                AppsFlyerController.trackEvent(ArVideoConfirmActivity.this, "ad_selfie_ar_video_save", "ID", arVideoInfo.getArMaterialId() == 0 ? "0" : "AR" + arVideoInfo.getArMaterialId());
                HashMap<String, String> param = new HashMap<>(4);
                param.put("ID", arVideoInfo.getArMaterialId() == 0 ? "0" : "AR" + arVideoInfo.getArMaterialId());
                param.put("来源", CameraSettings.isFromOtherEntrance() ? "其他" : "自拍");
                param.put("类型", arVideoInfo.isIpAr()?"IPAR":"非IP付费AR");
                MtAnalyticsAgent.logEvent("ad_selfie_ar_video_save", param);
            } else if (!arVideoInfo.isIpAr() && SubscribeStore.isArSubscriptionEnabled() && arMaterial.isNeedPay()) {
                // paid non-IP AR while AR subscription is enabled: no buy-save event
            } else {
                AppsFlyerController.trackEvent(ArVideoConfirmActivity.this, "ad_selfie_ar_buy_save", "ID", arVideoInfo.getArMaterialId() == 0 ? "0" : "AR" + arVideoInfo.getArMaterialId());
                HashMap<String, String> param = new HashMap<>(4);
                param.put("ID", arVideoInfo.getArMaterialId() == 0 ? "0" : "AR" + arVideoInfo.getArMaterialId());
                param.put("来源", CameraSettings.isFromOtherEntrance() ? "其他" : "自拍");
                param.put("类型", arVideoInfo.isIpAr()?"IPAR":"非IP付费AR");
                MtAnalyticsAgent.logEvent("ad_selfie_ar_buy_save", param);
            }
        });
    }

    private void saveVideo() {
        // Without enough free space, a dialog offers the storage settings and nothing is saved or
        // queued.
        if (!StorageUtil.hasEnoughSpace(50)) {
            CommonDialog.showDialog(TextUtils2.getString(R.string.unable_to_save),
                    TextUtils2.getString(R.string.unable_to_save_explain),
                    TextUtils2.getString(R.string.clean_now),
                    dialog1 -> {
                        GoFunctionUtils.openStorageSettings(ArVideoConfirmActivity.this);
                        MtAnalyticsAgent.logEvent("save_storage_alert_clean", "来源", "自拍");
                        dialog1.dismiss();
                    }, TextUtils2.getString(R.string.unable_to_save_later), null, true);
            MtAnalyticsAgent.logEvent("save_storage_alert_imp", "来源", "自拍");
            return;
        }
        reportArMaterialStats();

        // The filter-purchase step is enqueued only when the filter needs an upgrade. The save
        // step goes after it, then the queue is dispatched.
        EventQueue quene = new EventQueue();

        checkFilterPurchase(quene);

        prepareSave(quene);
        quene.dispatch();
    }

    /**
     * Saving from this button sets needSharePage to true. In onVideoSaveSuccess that means
     * finishing or showing the save prompt, not opening the share page.
     */
    private void prepareSave(EventQueue event) {
        // Refreshes the reward managers and resets the rewarded-video manager before saving.
        // trackSaveComplete runs whether or not a save starts.
        event.enqueue(result -> {
            ArRewardManager.getDefault().refresh(getApplicationContext());
            RewardManager.getDefault().refresh(getApplicationContext());
            BlurRewardedVideoManager.getInstance().reset();
            if (needSave) {
                if (videoFragment != null) {
                    // True here means onVideoSaveSuccess will finish or show a save prompt instead
                    // of opening the share page.
                    needSharePage = true;
                    savedPath = PathUtil.getVideoSavePath();
                    videoFragment.saveVideo(savedPath);
                }
            } else {
                // Nothing is left to save, so the page closes. Because needSave is false, finish
                // also sets RESULT_OK.
                finish();
            }
            trackSaveComplete();
        });
    }

    public static void start(Activity ctx, String path, int width, int height, ArAnalyAgent.ArVideoInfo arVideoInfo, boolean multiRecord, String extraPageJump) {
        // A null or finishing caller is ignored. The jump extra is added only when it is
        // non-empty.
        if (ctx == null || ctx.isFinishing()) return;

        Intent intent = new Intent(ctx, ArVideoConfirmActivity.class);
        intent.putExtra(PATH, path);
        intent.putExtra(WIDTH, width);
        intent.putExtra(HEIGHT, height);
        intent.putExtra(EXTRA_AR_VIDEO_INFO, arVideoInfo);
        intent.putExtra(EXTRA_VIDEO_MULTI_RECORD, multiRecord);
        if (!TextUtils.isEmpty(extraPageJump)) {
            intent.putExtra("OTHER_PAGE_JUMP", extraPageJump);
        }
        ctx.startActivityForResult(intent, REQUEST_CODE);

    }

    /**
     * Logs the save for new users and the two save events, then hands off to afterSaveClicked.
     */
    private void trackSaveComplete() {
        if (SettingPrefs.isNewUser(this)) {
            AppsFlyerController.trackEvent(ArVideoConfirmActivity.this, "new_user_take_video_save");
        }
        FacebookAgent.logFacebookEvent(this, "camera save");
        FacebookAgent.logFacebookEvent(this, "project save");
        afterSaveClicked();
    }

    private void saveAndShare() {
        // Same storage check and dialog as saveVideo. Stats are reported only when there is room.
        if (!StorageUtil.hasEnoughSpace(50)) {
            CommonDialog.showDialog(TextUtils2.getString(R.string.unable_to_save),
                    TextUtils2.getString(R.string.unable_to_save_explain),
                    TextUtils2.getString(R.string.clean_now),
                    dialog1 -> {
                        GoFunctionUtils.openStorageSettings(ArVideoConfirmActivity.this);
                        MtAnalyticsAgent.logEvent("save_storage_alert_clean", "来源", "自拍");
                        dialog1.dismiss();
                    }, TextUtils2.getString(R.string.unable_to_save_later), null, true);
            MtAnalyticsAgent.logEvent("save_storage_alert_imp", "来源", "自拍");
            return;
        }
        reportArMaterialStats();

        EventQueue quene = new EventQueue();
        checkFilterPurchase(quene);

        confirmSaveOrShare(quene);
        quene.dispatch();
    }

    /**
     * The click is logged with the icon state. An out-of-range duration returns without
     * converting. Only the too-long case shows a tip, and only when no tip is already up. Too
     * short returns silently.
     */
    private void convertToGif() {
        if (isProcessing) {
            return;
        }
        MtAnalyticsAgent.logEvent("video_savepage_gif_clk", "icon状态", isDurationInvalid() ? "不可点击" : "可点击");
        if (isDurationInvalid()) {
            if (tipShowing) {
                return;
            }
            if (durationState == DURATION_TOO_LONG) {
                showTip(R.string.gif_duration_exceed_limit);
            }
            return;
        }
        EventQueue quene = new EventQueue();
        checkFilterPurchase(quene);
        quene.enqueue(result -> {
            // Output width is fixed at 240 and the height keeps the aspect ratio. Example: 480x640
            // gives 240*640/480 = 320.
            int targetWidth = 240;
            int height = (int) (targetWidth * videoHeight / (float) videoWidth);
            gifButton.setCompoundDrawablesWithIntrinsicBounds(null, TextUtils2.getDrawable(R.drawable.ic_arvideo_gif_placeholder), null, null);

            loadingProgress.setVisibility(View.VISIBLE);
            gifButton.setText(TextUtils2.getString(R.string.gif_loading));
            // The GIF conversion runs on the task executor while the button shows the placeholder
            // icon, the loading text and the progress bar.
            TaskExecutor.execute(new GifConvertTask(this, "Video2Gif", targetWidth, height));
        });
        quene.dispatch();
    }

    /**
     * Playback is held while the share page is up.
     */
    @Override
    public boolean isPlaybackHeld() {
        return shareFragmentShown;
    }

    /**
     * Enqueues a step only when a filter was picked and its group needs an upgrade. The step
     * either starts the subscription flow or a rewarded ad, and passes the queue's result object
     * to the task or callback.
     */
    private void checkFilterPurchase(EventQueue event) {
        if (filter != null && BeautyFilterUtils.isGroupRequiresUpgrade(filter.getGroupId())) {
            event.enqueue(result -> {
                if (SubscribeStore.isSubscriptionFlowEnabled()) {
                    DelegateManager delegateManager = new DelegateManager(ArVideoConfirmActivity.this);
                    delegateManager.startProcess(new ArVideoConfirmDismissTask(this, filter.getFilterId(), result));
                } else {
                    BillingHelper.INSTANCE.startRewardedVideoAd(this, new ArVideoConfirmCallback(this, result));
                }
            });
        }
    }

    /**
     * Used by save-and-share. A fresh save sets needSharePage to false, so onVideoSaveSuccess opens
     * the share page after writing the file.
     */
    private void confirmSaveOrShare(EventQueue event) {
        // If the video is not yet saved, it saves with needSharePage false, so onVideoSaveSuccess
        // opens the share page once the file is written. If it is already saved, playback pauses
        // and the share page opens at once with the existing savedPath, unless it is already
        // showing.
        event.enqueue(result -> {
            if (needSave) {
                if (videoFragment != null) {
                    needSharePage = false;
                    savedPath = PathUtil.getVideoSavePath();
                    videoFragment.saveVideo(savedPath);
                }
                FacebookAgent.logFacebookEvent(ArVideoConfirmActivity.this, "camera save");
                FacebookAgent.logFacebookEvent(ArVideoConfirmActivity.this, "project save");
                if (SettingPrefs.isNewUser(ArVideoConfirmActivity.this)) {
                    AppsFlyerController.trackEvent(ArVideoConfirmActivity.this, "new_user_take_video_save");
                }
            } else if (!shareFragmentShown) {
                if (videoFragment != null) {
                    videoFragment.pausePlayback();
                }
                showSharePage(false, savedPath, true);
            }
        });
    }

    /**
     * Cancels any running animation and restores a fully visible, unshifted view, so a new
     * cross-fade starts from a known state.
     */
    private void resetViewState(View view) {
        view.animate().cancel();
        view.setTranslationY(0);
        view.setAlpha(1);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Ends with from visible and to gone. When animated with a positive offset, from slides up
     * from the offset while fading in, and to slides up and fades out, both over 300 ms. A zero
     * height, as before layout, swaps them instantly.
     */
    private void crossFadeViews(final View from, final View to, boolean animated, int verticalOffset) {
        resetViewState(from);
        resetViewState(to);
        if (animated && verticalOffset > 0) {
            from.setTranslationY(verticalOffset);
            from.setAlpha(0);
            to.animate().alpha(0).translationY(-verticalOffset).setDuration(300).start();
            from.animate().alpha(1).translationY(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    from.setVisibility(View.VISIBLE);
                    to.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            }).start();
        } else {
            from.setVisibility(View.VISIBLE);
            to.setVisibility(View.GONE);
        }
    }

    private void showDiscount(int discount, boolean animated) {
        String title;
        // The prompt's "45" placeholder is replaced by a localised figure. In Chinese it shows the
        // price in tenths: a discount of 30 gives (100-30)/10 = 7.0, shown as "7.0". In other
        // languages it shows 30. A discount of 0 or less shows the no-discount title.
        if (discount > 0) {
            String lan = LanguageUtil.getLanguage(AppContextHolder.getContext());
            switch (lan) {
                case "tw":
                case "zh":
                    float discountHundredFold = (float)(100 - discount);
                    title = TextUtils2.getString(R.string.filter_subs_discount_prompt2).replace("45", String.valueOf(discountHundredFold / 10f));
                    break;
                default:
                    title = TextUtils2.getString(R.string.filter_subs_discount_prompt2).replace("45", String.valueOf(discount));
            }
            discountTitle.setText(title);
            crossFadeViews(discountTitleContainer, noDiscountTitleContainer, animated, premiumTipsContainer.getHeight());
        } else {
            crossFadeViews(noDiscountTitleContainer, discountTitleContainer, animated, premiumTipsContainer.getHeight());
        }
    }

    private void showPremiumTips(boolean show) {
        if (show) {
            // A missing discount value counts as no discount. Tapping the tips starts the refresh
            // task for the selected filter.
            int discountValue = viewModel.getSubsDiscountEvent().getValue() == null ? 0 : viewModel.getSubsDiscountEvent().getValue();
            showDiscount(discountValue, false);
            premiumTipsContainer.setVisibility(View.VISIBLE);
            premiumTipsContainer.setOnClickListener(v -> {
                DelegateManager delegateManager = new DelegateManager(ArVideoConfirmActivity.this);
                delegateManager.startProcess(new ArVideoConfirmRefreshTask(ArVideoConfirmActivity.this, filter.getFilterId()));
            });

            premiumTipsBackground.setAlpha(0.9f);
            premiumTipsBackground.setCorner(0);
            premiumTipsBackground.startGradient();
        } else {
            premiumTipsContainer.setVisibility(View.GONE);
            premiumTipsBackground.stopGradient();
        }
    }

    private void resetProcessing() {
        isProcessing = false;
    }

    @Override
    public void onExit() {
        Log.e("avc log", "exit");
    }

    @Override
    public void onVideoError(int state) {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onEffectCleared() {

    }

    @Override
    public void onEffectApplied() {

    }

    @Override
    public void onPlayProgress(long currentTime, long totalTime) {
    }

    @Override
    public void onVideoResume() {

    }

    @Override
    public void onPanelHidden() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void onVideoRelease() {

    }

    /**
     * Starts the timeline as soon as the player is ready, unless the page is already closing.
     */
    @Override
    public void onPlayerReady() {
        if (videoFragment == null || isFinishing()) {
            return;
        }
        videoFragment.playTimeLine();
    }

    /**
     * Resumes playback after the panel hides, unless a save is still running. It also removes the
     * share mask.
     */
    @Override
    public void onHideFinished() {
        super.onHideFinished();
        if (videoFragment != null) {
            if (!videoFragment.isSaving()) {
                videoFragment.resumePlayback();
            } else {
                videoFragment.pausePlayback();
            }
        }

        if (shareMask != null) {
            shareMask.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isAdExempt() {
        return true;
    }

    public boolean isGifMode() {
        return false;
    }

    /**
     * Also called from onStop, so playback pauses whenever the page stops.
     */
    @Override
    public void onSaveFinished() {
        if (videoFragment != null) {
            videoFragment.pausePlayback();
        }
    }

    @Override
    public void onVideoSaveSuccess() {
        TraceHelper.log("视频录制保存完成");
        // Marks the sound variant that was just written as saved. Example: a save with sound on
        // clears soundOnRecord and leaves soundOffRecord true, so turning sound off makes a new
        // save possible.
        needSave = false;
        if (videoFragment.isSoundEnabled()) {
            soundOnRecord = false;
        } else {
            soundOffRecord = false;
        }
        saveButton.setImageResource(R.drawable.camera_confirm_save_ic_normal_in_b);

        // Registers the file in the media store with its duration and size, then scans it so
        // galleries can see it.
        FileUtils.insertVideo(savedPath, (int) videoFragment.getDurationMs(), new int[]{videoWidth, videoHeight}, this);
        FileUtils.scanFile(savedPath, AppContextHolder.getContext());

        // The flag passed is true for the save-and-share path.
        ArAnalyAgent.logVideoSave(this.getApplication(), arVideoInfo, !needSharePage, multiRecord);

        AnalyticsAgent.logSimpleEvent("video_save");

        // Save-button path. The BeautyUtil dialog gets the first chance to show. If it shows, its
        // callback finishes on success or resumes playback otherwise. Without it, the page
        // finishes unless the material has a save prompt. If the material has a prompt but the
        // file is missing, neither branch runs and the page stays open.
        if (needSharePage) {
            BeautyUtil.getInstance().reset();
            BeautyUtil.getInstance().setCallback(new BeautyUtil.SaveTaskCallback() {
                @Override
                public void onComplete(boolean saveSuccess) {
                    if (saveSuccess) {
                        finish();
                    } else {
                        if (!shareFragmentShown) {
                            videoFragment.resumePlayback();
                        }
                    }
                }
            });

            if (BeautyUtil.getInstance().show(ArVideoConfirmActivity.this)) {
                return;
            }
            if (arVideoInfo == null || !beautyHelper.hasSavePrompt(arVideoInfo.getArMaterialId())) {
                finish();
            } else if (!TextUtils.isEmpty(savedPath) && MediaScanner.exists(savedPath)) {
                beautyHelper.showSavePrompt(savedPath, false, new SaveListener.Callback() {
                    @Override
                    public void onLeave() {
                        // Leaving the prompt defers finishing to onStop.
                        shouldFinish = true;
                    }

                    @Override
                    public void onComplete() {
                        finish();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        } else {
            // Save-and-share path: opens the share page for the new file.
            showSharePage(true, savedPath, true);
        }
    }

    @Override
    public void onPlayerStopped() {
        if (pendingFinish) {
            finish();
            pendingFinish = false;
        }
    }

    @Override
    public void onTimeLineReady() {

    }

    @Override
    public void onPlayerInit(MTMVPlayer mtmvPlayer) {

    }

    /**
     * RESULT_OK goes to the caller only when nothing remains unsaved. The confirm-page path and
     * type that onCreate and onResume store are cleared on every exit.
     */
    @Override
    public void finish() {
        if (!needSave) {
            setResult(RESULT_OK);
        }
        SettingPrefs.setConfirmVideoPath(null);
        SettingPrefs.setConfirmPageType(0);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request 0 closes this page unless the share page is showing.
        if (requestCode == 0 && !shareFragmentShown) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Fast repeat clicks and busy states are dropped. Any accepted click hides the story share
        // tip.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (isBusy)
            return;

        if (storyShareTip != null && storyShareTip.getVisibility() == View.VISIBLE) {
            storyShareTip.setVisibility(View.GONE);
        }
        switch (v.getId()) {
            case R.id.btn_back:
                MtAnalyticsAgent.logEvent("video_savepage_back");
                finish();
                break;
            case R.id.btn_save_and_share:
                saveAndShare();
                break;
            case R.id.btn_save_and_back:
                saveVideo();
                break;
            case R.id.ps_gif:
                convertToGif();
                break;
            default:
                break;
        }
    }

    /**
     * Picks the first non-null filter whose group is enabled and stores it in filter. With no
     * info, no list or no match, it returns false and filter stays null, which later disables the
     * purchase step.
     */
    private boolean findUsableFilter(ArAnalyAgent.ArVideoInfo arVideoInfo) {
        if (arVideoInfo == null || arVideoInfo.getUseFilters() == null) {
            return false;
        }
        for (Filter f : arVideoInfo.getUseFilters()) {
            if (f != null) {
                if (BeautyFilterUtils.isGroupEnabled(this, f.getGroupId())) {
                    filter = f;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends the same three parameters to both analytics agents. It does nothing when no filter was
     * picked.
     */
    private void reportFilterEvent(FilterGroup filterGroup, String event) {
        if (filter == null) {
            return;
        }

        Map<String, String> map = new HashMap<>(16);
        map.put("filter_pkg_id", "" + filterGroup.getGroupId());
        map.put("filter_id", "" + filter.getFilterId());
        map.put("source", "selfie");
        MtAnalyticsAgent.logEvent(event, map);

        HashMap<String, String> params = new HashMap<>(4);
        params.put("filter_pkg_id", "" + filterGroup.getGroupId());
        params.put("filter_id", "" + filter.getFilterId());
        params.put("source", "selfie");
        AppsFlyerController.trackEvent(ArVideoConfirmActivity.this, event, params);
    }

    /**
     * Replaces the share container with a new ShareFragment built from the bundle, then shows the
     * mask. Setting shareFragmentShown also holds playback, skips page timing in onPause and
     * onResume, and stops onActivityResult and the save callbacks from finishing or resuming.
     */
    private void showSharePage(boolean needSavePic, String path, boolean savedSuccessful) {
        SettingPrefs.setConfirmPageState(this, 0);

        Bundle b = new Bundle();
        b.putBoolean("EXTRA_NEED_SAVE_PIC", needSavePic);
        b.putInt("EXTRA_SHARE_PIC_FROM", 9);
        b.putString("EXTRA_SAVE_PIC_PATH", path);
        b.putParcelable("EXTRA_SAVE_PIC_PATH_URI", AppInstallChecker.getFileUri(AppContextHolder.getContext().getApplicationContext(), path));
        b.putBoolean("EXTRA_NEED_SAVE_PIC", needSavePic);
        b.putBoolean("EXTRA_SAVE_PIC_SUCCESSFUL", savedSuccessful);


        if (arVideoInfo != null) {
            b.putSerializable("EXTRA_SELFIE_STATISTICS", arVideoInfo.getStatisticBean());
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_save_share, ShareFragment.newInstance(b), "BaseShareFragment").commitAllowingStateLoss();
        shareMask.setVisibility(View.VISIBLE);
        shareFragmentShown = true;
    }

    /**
     * Whatever view is passed, the end listener restores its alpha and hides tipView. So this only
     * fits the tip.
     */
    private void fadeView(View view, float alpha, long duration) {
        view.animate().alpha(alpha).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.setAlpha(1.f);
                tipShowing = false;
                tipView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).setDuration(duration).start();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Page timing is skipped while the share page is shown, matching onResume.
        if (!shareFragmentShown) {
            MtAnalyticsAgent.onPageEnd("confirmpage_video");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the view model and layout come first, then the extras (defaulting to
        // 480x640), then the filter choice, then initViews, which needs the size, duration and
        // bottomBarHelper.
        viewModel = ViewModelProviders.of(this).get(ArVideoConfirmViewModel.class);
        setupWindowFlags();
        HomeDeepLinkAnalyze.Companion.getInstance().clear();
        if (DensityUtils.isFullScreenDevice()) {
            super.initWindowStyle();
        }
        SettingPrefs.setConfirmPageState(this, 1);
        setContentView(R.layout.activity_camera_confirm);
        MtAnalyticsAgent.logEvent("video_savepage_imp");
        bottomBarHelper = new BottomBarHelper(beautyHelper);

        videoPath = getIntent().getStringExtra(PATH);
        SettingPrefs.setConfirmPageType(2);
        SettingPrefs.setConfirmVideoPath(videoPath);

        videoWidth = getIntent().getIntExtra(WIDTH, 480);
        videoHeight = getIntent().getIntExtra(HEIGHT, 640);
        arVideoInfo = (ArAnalyAgent.ArVideoInfo) getIntent().getSerializableExtra(EXTRA_AR_VIDEO_INFO);
        // The intent must carry the AR video info, since its duration is read here without a
        // check.
        videoDuration = arVideoInfo.getDuration();
        multiRecord = getIntent().getBooleanExtra(EXTRA_VIDEO_MULTI_RECORD, false);

        hasArFilter = findUsableFilter(arVideoInfo);

        initViews();

        // After recreation, the fragment is looked up by tag and reused instead of building a new
        // player.
        videoFragment = (MTMVCoreFragment) getSupportFragmentManager().findFragmentByTag(MTMVCoreFragment.TAG);
        if (videoFragment == null) {
            videoFragment = MTMVCoreFragment.newInstance(videoPath, videoWidth, videoHeight, true, null);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fl_container, videoFragment, MTMVCoreFragment.TAG);
        ft.commitAllowingStateLoss();
        // Runs after the fragment transaction is queued. The sizing itself waits for the next
        // global layout pass.
        updateSurfaceLayout();

        resetProcessing();

        if (DeviceUtils.isDebugBuild() && SettingPrefs.isCrashTestEnabled()) {
            CrashReport.testJavaCrash();
        }

        // In legacy A/B mode with an upgradable filter, the premium tips show. The discount
        // observer hides them on a negative value and otherwise animates the new discount title.
        if (ABTestUtil.isLegacyAbMode() && BeautyFilterUtils.isGroupUpgradable(filter)) {
            viewModel.initDiscountInfo();
            showPremiumTips(true);
            viewModel.getSubsDiscountEvent().observe(this, integer -> {
                if (integer < 0) {
                    showPremiumTips(false);
                } else {
                    showDiscount(integer, true);
                }
            });
        }
    }

    @Override
    protected void onStop() {
        // Pauses playback before stopping, then finishes if the save prompt was left.
        if (videoFragment != null) {
            onSaveFinished();
        }
        super.onStop();
        if (shouldFinish) {
            finish();
            shouldFinish = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back clears any pending finish, so only a stop that follows onLeave closes the
        // page.
        shouldFinish = false;

        if (!shareFragmentShown) {
            MtAnalyticsAgent.onPageStart("confirmpage_video");
        }
        SettingPrefs.setConfirmPageType(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared BeautyUtil state, pending tip callbacks, the view model, its observer
        // and the billing listener.
        BeautyUtil.getInstance().reset();
        mainHandler.removeCallbacksAndMessages(null);
        viewModel.release();
        viewModel.getSubsDiscountEvent().removeObservers(this);
        BillingHelper.INSTANCE.releaseListener();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Reacts only to a change in root height, such as system bars appearing. It stores the new
        // height and re-runs the surface sizing.
        if (screenHeight != rootLayout.getHeight()) {
            screenHeight = rootLayout.getHeight();
            updateSurfaceLayout();
            Log.d("avc log", "onLayoutChange");
        }

    }
}
