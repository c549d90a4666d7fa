/*
 * Backs a save-and-share screen shown after a photo or video is produced. It reads the file path,
 * a source code and some flags from the fragment arguments, or from saved state after recreation.
 * It then builds a row of share targets and sends a tapped target to a per-app share intent, with
 * analytics events. The shareFrom source code drives many branches: which events fire, whether
 * video or image sharing is used, and where back, home and continue-shooting navigate. A native ad
 * slot and an optional AD entry in the share row are managed alongside, and view teardown releases
 * the ad, the dialog and pending handler work. Subclasses supply requestAd and setHdShareVisible,
 * and call showNativeAd, setupPlatformList and setupAdEntrance when they build their views.
 */
package com.elrovio.beautyplus;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.settings.CameraSettings;
import app.camera.settings.SettingPrefs;
import app.camera.settings.SubscribeStore;

import app.context.AppContextHolder;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.advertisiting.FirebaseConfig;
import com.elrovio.advertisiting.ImageShareAdvertActivity;
import com.elrovio.advertisiting.g.AdStatistics;
import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.beautymain.activity.BeautyMainActivity;
import com.elrovio.beautyplus.adfilter.AdScreenshotCapturer;
import com.elrovio.beautyplus.callback.AdSubscribeCallback;
import com.elrovio.beautyplus.movieblur.BaseFragment;
import com.elrovio.beautyplus.movieblur.ShareFragment;
import com.elrovio.beautyplus.util.AdUtils;
import com.elrovio.beautyplus.web.WebEntity;
import com.elrovio.beautyplus.web.WebEntityRegistry;
import com.elrovio.billing.activity.SubscribeActivity;
import com.elrovio.camera.ArVideoConfirmActivity;
import com.elrovio.camera.beauty.BlurRewardedVideoManager;
import com.elrovio.camera.beauty.ThumbnailHolder;
import com.elrovio.camera.confirm.SelfieConfirmFragment;
import com.elrovio.camera.face.BeautyFilterUtils;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.camera.xcamera.cover.movieconfirm.MovieConfirmFragment;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.materialmanager.ArRewardManager;
import com.elrovio.materialmanager.RewardManager;
import com.elrovio.mypage.MyPageAlbumActivity;
import com.elrovio.push.PushGuideDialog;
import com.elrovio.puzzle.patchedworld.frame.PuzzleActivity;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.BannerStats;
import com.elrovio.statistics.FacebookAgent;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.statistics.SelfieStatisticBean;
import com.elrovio.statistics.StatisticsManager;
import com.elrovio.util.NetworkUtils;
import com.elrovio.util.PermissionUtil;
import com.elrovio.util.ResourceUtils;
import com.elrovio.util.StorageUtil;
import com.elrovio.util.AppLaunchUtils;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.common.AppInstallChecker;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.SharePlatformHelper;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.ad.NativeAd;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.renvozo.library.k.d.b_2;
import com.renvozo.library.util.Debug.Debug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host activity or parent fragment must implement ImageSaveAndShareCallback, and
 * attachActivity enforces this. The dismiss flow ends by calling that callback's onHideFinished.
 */
public abstract class BaseShareFragment extends BaseFragment implements AdSubscribeCallback, View.OnClickListener {

    public static final String BASE_SHARE_FRAGMENT_TAG = "BaseShareFragment";

    //是从哪个页面跳转到美颜的参数
    public static final String EXTRA_BEAUTY_MAIN_FROM = "EXTRA_BEAUTY_MAIN_FROM";

    //保存图片路径
    public static final String EXTRA_SAVE_PIC_PATH = "EXTRA_SAVE_PIC_PATH";

    public static final String EXTRA_SAVE_PIC_PATH_URI = "EXTRA_SAVE_PIC_PATH_URI";

    //图片来源参数
    public static final String EXTRA_SHARE_PIC_FROM = "EXTRA_SHARE_PIC_FROM";

    //是否需要保存图片
    public static final String EXTRA_NEED_SAVE_PIC = "EXTRA_NEED_SAVE_PIC";

    public static final String EXTRA_SAVE_PIC_SUCCESSFUL = "EXTRA_SAVE_PIC_SUCCESSFUL";

    public static final String IMAGE_SAVE_STATE = "IMAGE_SAVE_STATE";

    public static final String EXTRA_SELFIE_STATISTICS = "EXTRA_SELFIE_STATISTICS";

    public static final String EXTRA_SAVE_PIC_ORG_PATH = "EXTRA_SAVE_PIC_ORG_PATH";

    public static final String EXTRA_IS_FROM_ALBUM = "EXTRA_IS_FROM_ALBUM";

    public static final String EXTRA_IS_STYLE_MODE = "EXTRA_IS_STYLE_MODE";

    public static final String EXTRA_HAS_SHOW_S_SCORE = "EXTRA_HAS_SHOW_S_SCORE";

    public static final String EXTRA_FROM_SELFIE_CONFIRM = "EXTRA_FROM_SELFIE_CONFIRM";

    /**
     * AR Hash Tag
     */
    public static final String EXTRA_AR_HASH_TAG = "EXTRA_AR_HASH_TAG";

    public static final String FROM_KEY = "from";

    /**
     * The FROM_* codes are the values kept in shareFrom. FROM_SELFIE and FROM_SELFIE_ALT both
     * count as selfie sources through isSelfieSource. FROM_VIDEO and FROM_VIDEO_SHARE both switch
     * sharing to the video path.
     */
    public static final int FROM_SELFIE = 2;

    public static final int FROM_BEAUTY = 3;

    public static final int FROM_BEAUTY_MAIN = 4;

    public static final int FROM_VIDEO_SHARE = 5;

    public static final int FROM_SELFIE_ALT = 6;

    public static final int FROM_PIKA_COMIC = 7;

    public static final int FROM_PIKA_TEMPLATE = 8;

    public static final int FROM_VIDEO = 9;

    public static final int FROM_PUZZLE  = 16;

    public static final int FROM_EASY_EDITOR  = 17;

    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    /**
     * Container that hideWithAnimation slides out. When a subclass leaves it null, dismissal skips
     * the animation and reports the hide as finished at once.
     */
    protected RelativeLayout shareContainer;

    /**
     * Read from EXTRA_SHARE_PIC_FROM on a fresh start, defaulting to FROM_SELFIE when absent. It
     * is written back under FROM_KEY on save.
     */
    protected  int shareFrom;

    /**
     * Registered with WebEntityRegistry in onCreate and removed in onDestroy, so the registry
     * holds it for the fragment's lifetime.
     */
    protected  WebEntity webEntity;

    /**
     * Extra key that carries the facebook_app_id string resource with each Facebook story intent.
     */
    private final String facebookAppIdKey = "com.facebook.platform.extra.APPLICATION_ID";

    // FB story key
    private static final String FACEBOOK_STORY_ACTION = "com.facebook.stories.ADD_TO_STORY";
    private static final String TOP_BACKGROUND_COLOR_KEY = "top_background_color";
    private static final String BOTTOM_BACKGROUND_COLOR_KEY = "bottom_background_color";
    private static final String INTERACTIVE_ASSET_URI_KEY = "interactive_asset_uri";
    private static final String CONTENT_URL_KEY = "content_url";
    private static final String IMAGE_JPEG_TYPE = "image/jpeg";
    private static final String VIDEO_MP4_TYPE = "video/mp4";
    public static final String INSTAGRAM_PACKAGE = "com.instagram.android";
    private static final  String INSTAGRAM_STORY_ACTION = "com.instagram.share.ADD_TO_STORY";

    /**
     * Path of the saved file, used for both image and video sharing. For video shares through
     * shareByPackageWithUri it is parsed directly as a Uri.
     */
    protected String savePicPath = null;

    /**
     * Content Uri of the saved picture. The More target builds it from savePicPath when it is
     * still null and keeps it for later taps.
     */
    private Uri savePicUri = null;
    /**
     * 是否需要保存
     */

    protected boolean needSavePic = true;


    protected String savePicOrgPath = null;
    /**
     * 是否保存成功
     */
    protected boolean savePicSuccessful = false;

    /**
     * Set in attachActivity. It can be null when the activity does not implement the callback and
     * there is no parent fragment, so every use is null-checked.
     */
    private ImageSaveAndShareCallback shareCallback;

    protected boolean fromAlbum = false;

    private PressImageView reportEnterView;

    /**
     * Latches on the first native ad click, so AdUtils.handleAdClick runs at most once. This class
     * never clears it.
     */
    protected boolean adClicked = false;

    /**
     * Created when the fragment is constructed. onDestroyView drops all of its pending callbacks
     * and messages.
     */
    protected Handler handler = new Handler();
    /**
     * Created lazily by showSaveDialog and reused afterwards. onDestroyView dismisses it if it is
     * still showing.
     */
    private Dialog dialog;

    protected ThumbnailHolder beautyPanel;

    private NativeAd nativeAd;//自拍保存页广告

    /**
     * Assigned only when showNativeAd obtains an ad object. releaseAd hides it.
     */
    private RelativeLayout adContainer; //广告View容器
    /**
     * Replaced on every showNativeAd call. onAdDismissed reads it, so showNativeAd has to have run
     * before an ad dismissal arrives.
     */
    private AdScreenshotCapturer adHelper;//广告截图辅助类

    private SelfieStatisticBean selfieStatistic;

    protected String arHashTag;

    /**
     * True when this instance is a ShareFragment. Such instances do not request a fresh ad in
     * showNativeAd when nothing is cached.
     */
    private boolean isSpecialShare;

    /**
     * Blocks dismiss while the slide-out runs. hideWithAnimation sets it, and the animation's end
     * callback clears it.
     */
    private boolean animating = false;

    /**
     * Contents of the share row. initPlatformList rebuilds it and PlatformAdapter reads it by
     * position.
     */
    protected List<SharePlatform> platforms = new ArrayList<>();

    /**
     * Animation resource ids that subclasses may override. Only slideOutAnim is loaded in this
     * class.
     */
    protected int slideInAnim = R.anim.slide_right_in;

    protected int slideOutAnim = R.anim.slide_right_out;

    protected boolean hasShownScore = false;

    protected boolean fromSelfieConfirm = false;

    protected boolean styleMode = false;

    /**
     * Set to true by initPlatformList when an AD entry is put into the share row. Nothing here
     * sets it back to false.
     */
    protected boolean adInShareList = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null savedInstanceState means a fresh start, so values come from getArguments, which
        // the creator must have set. Missing keys fall back to the defaults given, so needSavePic
        // becomes false even though its field starts as true.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            shareFrom = args.getInt(EXTRA_SHARE_PIC_FROM, FROM_SELFIE);
            fromSelfieConfirm = args.getBoolean(EXTRA_FROM_SELFIE_CONFIRM, false);
            fromAlbum = args.getBoolean(EXTRA_IS_FROM_ALBUM, false);
            styleMode = args.getBoolean(EXTRA_IS_STYLE_MODE, false);

            needSavePic = args.getBoolean(EXTRA_NEED_SAVE_PIC, false);
            savePicPath = args.getString(EXTRA_SAVE_PIC_PATH);

            savePicUri = args.getParcelable(EXTRA_SAVE_PIC_PATH_URI);
            arHashTag = args.getString(EXTRA_AR_HASH_TAG);

            savePicSuccessful = args.getBoolean(EXTRA_SAVE_PIC_SUCCESSFUL, false);

            webEntity = (WebEntity) args.getSerializable("KEY_WEB_ENTITY");

            savePicOrgPath = args.getString(EXTRA_SAVE_PIC_ORG_PATH);

            hasShownScore = args.getBoolean(EXTRA_HAS_SHOW_S_SCORE, false);
            // Registering the entity lets the registry's markAllAsPushed cover it, and onDestroy
            // undoes the registration.
            if (webEntity != null) {
                WebEntityRegistry.getInstance().addEntity(webEntity);
            }
            selfieStatistic = (SelfieStatisticBean) args.getSerializable(EXTRA_SELFIE_STATISTICS);
        } else {
            // After recreation only the values written by onSaveInstanceState are read back, and
            // needSavePic is forced to false. webEntity, arHashTag, fromAlbum, styleMode and
            // selfieStatistic keep their field defaults.
            needSavePic = false;
            shareFrom = savedInstanceState.getInt(FROM_KEY);
            fromSelfieConfirm = savedInstanceState.getBoolean(EXTRA_FROM_SELFIE_CONFIRM, false);

            savePicSuccessful = savedInstanceState.getBoolean(IMAGE_SAVE_STATE);
            savePicPath = savedInstanceState.getString(EXTRA_SAVE_PIC_PATH);
            savePicUri = savedInstanceState.getParcelable(EXTRA_SAVE_PIC_PATH_URI);
        }

        // Page events are flushed according to the host activity type. Other hosts flush nothing
        // here.
        if (getActivity() instanceof BeautyMainActivity) {
            MtAnalyticsAgent.flushEvent("beautypage");
        } else if (getActivity() instanceof ArVideoConfirmActivity) {
            MtAnalyticsAgent.flushEvent("confirmpage_video");
            MtAnalyticsAgent.trackEventKeyValue("selfieconfirm_share", "mode_a", "video");
        }

        // The parent fragment's type picks the mode reported for the confirm-page share event.
        // Both SelfieConfirmFragment classes, from two packages, map to the style or shoot case
        // according to styleMode.
        Fragment parentFragment = getParentFragment();
        if (getParentFragment() != null) {
            if (parentFragment instanceof MovieConfirmFragment) {
                MtAnalyticsAgent.trackEventKeyValue("selfieconfirm_share", "mode_a", "movie");
                MtAnalyticsAgent.flushEvent("confirmpage_movie");
            } else if (parentFragment instanceof SelfieConfirmFragment || parentFragment instanceof com.elrovio.camera.xcamera.cover.selfieConfirm.SelfieConfirmFragment) {
                MtAnalyticsAgent.trackEventKeyValue("selfieconfirm_share", "mode_a", styleMode ? "style" : "shoot");
            }
        }

        // Runs after shareFrom and fromSelfieConfirm are set, because initPlatformList reads both
        // to choose the platform list.
        initPlatformList();
        isSpecialShare = this instanceof ShareFragment;
    }


    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate when the entity was present.
        if (webEntity != null) {
            WebEntityRegistry.getInstance().removeEntity(webEntity);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clearing handler work first stops delayed callbacks from reaching views that are being
        // torn down.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same source grouping as reportSharePageShow, but calls flushEvent instead of
        // flushEventSingle.
        if (shareFrom == FROM_BEAUTY || shareFrom == FROM_BEAUTY_MAIN) {
            MtAnalyticsAgent.flushEvent("beautysharepage");
        } else {
            if (isSelfieSource() || shareFrom == FROM_PIKA_COMIC || shareFrom == FROM_VIDEO) {
                MtAnalyticsAgent.flushEvent("sharepage_selfie");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reward managers are refreshed and the blur reward state is reset every time the page
        // becomes visible, not only on first creation.
        RewardManager.getDefault().refresh(getActivity());
        ArRewardManager.getDefault().refresh(getActivity());
        BlurRewardedVideoManager.getInstance().reset();

        reportSharePageShow();

        // The save-page show event is sent for every source except puzzle. A FROM_BEAUTY source
        // also logs the beautify page view.
        if (shareFrom != FROM_PUZZLE) {
            BannerStats.logEvent(activity,"ad_save_page_show", null);
            MtAnalyticsAgent.trackEvent("ad_save_page_show");
        }

        if (getActivity() instanceof PuzzleActivity) {
            MtAnalyticsAgent.trackEvent("puzzle_save_share_imp");
        }

        if (shareFrom == FROM_BEAUTY) {
            BannerStats.logEvent(activity,"ad_save_beautify_pv");
            MtAnalyticsAgent.trackEvent("ad_save_beautify_pv");
        }

        StatisticsManager.getInstance().report();
    }

    /**
     * Beauty sources (FROM_BEAUTY and FROM_BEAUTY_MAIN) report the beauty share page. Selfie, pika
     * comic and video sources report the selfie share page. All other sources report nothing.
     */
    private void reportSharePageShow() {
        if (shareFrom == FROM_BEAUTY || shareFrom == FROM_BEAUTY_MAIN) {
            MtAnalyticsAgent.flushEventSingle("beautysharepage");
        } else {
            if (isSelfieSource() || shareFrom == FROM_PIKA_COMIC || shareFrom == FROM_VIDEO) {
                MtAnalyticsAgent.flushEventSingle("sharepage_selfie");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An empty path is left out, so a restore reads null for it.
        if (!TextUtils.isEmpty(savePicPath)) {
            outState.putString(EXTRA_SAVE_PIC_PATH, savePicPath);
        }
        // These keys are the only ones onCreate reads on recreation. shareFrom is stored under
        // FROM_KEY, not EXTRA_SHARE_PIC_FROM.
        outState.putBoolean(IMAGE_SAVE_STATE, savePicSuccessful);
        outState.putInt(FROM_KEY, shareFrom);
        outState.putParcelable(EXTRA_SAVE_PIC_PATH_URI, savePicUri);
        outState.putBoolean(EXTRA_FROM_SELFIE_CONFIRM, fromSelfieConfirm);
    }

    @Override
    public void attachActivity(Context context) {
        super.attachActivity(context);
        // The activity takes priority over the parent fragment. A parent that does not implement
        // the callback raises ClassCastException, which is rethrown with a message naming the
        // activity.
        try {
            if (activity instanceof ImageSaveAndShareCallback) {
                shareCallback = (ImageSaveAndShareCallback) activity;
            } else {
                shareCallback = (ImageSaveAndShareCallback) getParentFragment();
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnImageSaveAndShareFragmentCallBack!");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subclass layout must contain piv_report_enter, because the found view is used
        // without a null check.
        reportEnterView = (PressImageView) view.findViewById(R.id.piv_report_enter);
        reportEnterView.setOnClickListener(this);
    }

    private void reportShareStat(int platformRes) {
        // Fires only for selfie, video and pika comic sources, and only when a statistics bean
        // came with the arguments. Album selfies send the beauty level plus one (a stored 0 is
        // sent as "1") along with the filter id. Camera selfies send the bean's parameter map with
        // the platform added.
        if (isSelfieSource() || shareFrom == FROM_VIDEO || shareFrom == FROM_PIKA_COMIC) {
            if(selfieStatistic != null) {
                if (selfieStatistic.isFromAlbum()) {
                    HashMap<String, String> map = new HashMap<>(4);
                    map.put("beautylevel", String.valueOf(selfieStatistic.getBeautyLevel() + 1));
                    map.put("filter_id", "" + selfieStatistic.getFilterId());
                    BannerStats.logEvent(activity,"quickbeautify_share", map);
                } else {
                    HashMap<String, String> map = SelfieStatisticBean.getSelfieStatisticParams(selfieStatistic);
                    map.put("platform", b_2.h(platformRes));
                    BannerStats.logEvent(activity,"take_selfie_share", map);
                }
            }
        }
    }

    /**
     * 上报数据： pika相关分享事件 + Apps Flyer上报
     */
    private void reportPikaShare(int platformRes) {
        // The pika event, with platform and comic-or-template source, is sent only for the two
        // pika sources. The photo_share tracking event is sent on every call. Callers invoke this
        // only when the target app is installed, except for Email.
        if (shareFrom == FROM_PIKA_COMIC || shareFrom == FROM_PIKA_TEMPLATE) {
            Map<String, String>
                    values = new HashMap<>(4);
            values.put(getString(R.string.meitu_statistics_pika_share_platform), getString(platformRes));
            values.put(getString(R.string.meitu_statistics_pika_source), shareFrom == FROM_PIKA_COMIC ? getString(R.string.meitu_statistics_pika_source_comic) : getString(R.string.meitu_statistics_pika_source_template));
            MtAnalyticsAgent.trackEventWithParams(getString(R.string.meitu_statistics_pikasharepageshare), values);
        }

        AppsFlyerController.trackEvent(AppContextHolder.getContext(), "photo_share");
    }


    public void setBeautyPanel(ThumbnailHolder beautyPanelParam) {
        beautyPanel = beautyPanelParam;
    }

    @Override
    public void onAdDismissed() {
        // The container is captured before releaseAd hides it, so this order matters. adHelper and
        // adContainer come from an earlier showNativeAd call.
        adHelper.captureAndReport(adContainer);
        releaseAd();
    }

    @Override
    public void onLoadEmpty() {

    }

    @Override
    public void openSubscribe(String productId) {
        SubscribeActivity.launch(activity, productId);
    }

    /**
     * 分享计数，用于统计忠实用户
     */
    protected void countSaveAndShare() {


        // Each call raises a stored counter while it is below 7. The call that finds it at 7 marks
        // the user loyal and sends Loyal_user_achieved. Starting from 0, calls one to seven raise
        // it to 7, and the eighth call fires the event. After that, the counter is left alone.
        AppsFlyerController.trackEvent(activity.getApplicationContext(), "save_and_share");

        if (!SettingPrefs.isLoyalUser(activity)) {

            if (SettingPrefs.getInt(activity, "SAVE_AND_SHARE") < 7) {
                SettingPrefs.putInt(activity, "SAVE_AND_SHARE", SettingPrefs.getInt(activity, "SAVE_AND_SHARE") + 1);
            } else {
                AppsFlyerController.trackEvent(activity.getApplicationContext(), "Loyal_user_achieved");


                SettingPrefs.setLoyalUser(activity, true);
            }
        }


        // The one-day loyalty flag is reported once and then cleared, separately from the counter.
        if (SettingPrefs.isLoyalOneDayPending(activity)) {
            AppsFlyerController.trackEvent(activity.getApplicationContext(), "save_and_share_loyal_1day");
            SettingPrefs.setLoyalOneDayPending(activity, false);
        }
    }

    /**
     * The listener is detached before destroy so late ad callbacks no longer reach this fragment.
     * Nulling nativeAd makes later calls skip the ad part, and the container is hidden whether or
     * not an ad existed.
     */
    public void releaseAd() {
        if (nativeAd != null) {
            nativeAd.setOnAdListener(null);
            nativeAd.destroy();
            nativeAd = null;
        }

        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
    }


    protected  void openAlbum() {

        // Returns without feedback when storage is not ready. An easy editor source only finishes
        // the activity and does not open the album.
        if (!StorageUtil.isStorageReady()) return;
        if (isEasyEditorSource()) {
            activity.finish();
            return;
        }

        // CLEAR_TOP reuses an album activity already in the task. A BeautyMainActivity host adds
        // the extras that mark entry from home.
        Intent intent = new Intent(getActivity(), MyPageAlbumActivity.class);
        if (getActivity() instanceof BeautyMainActivity) {
            intent.putExtra("EXTRA_FROM", 2);
            intent.putExtra("EXTRA_FROM_HOME", true);
        }
        intent.putExtra("HAS_PUZZLE", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        activity.finish();
    }

    protected void continueShooting() {
        // Video sources log the video jump events. Every other source logs the selfie event.
        if (shareFrom == FROM_VIDEO) {
            MtAnalyticsAgent.trackEventKeyValue("video_sharepgto", "保存分享页跳转", "继续拍摄");
            MtAnalyticsAgent.trackEvent("video_sharevideo");
        } else {
            MtAnalyticsAgent.trackEvent("selfieshareselfie");
        }
        Intent intent = new Intent(activity, CameraNewActivity.class);
        // Selfie, pika comic and video sources add SINGLE_TOP, so a camera activity already on top
        // receives the intent instead of being recreated. Video also asks the camera to continue
        // taking video.
        if (shareFrom == FROM_SELFIE || shareFrom == FROM_PIKA_COMIC || shareFrom == FROM_VIDEO) {
            if (shareFrom == FROM_VIDEO) {
                intent.putExtra("CONTINUE_TAKE_VIDEO", true);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // If the fragment is detached, its activity (when present) launches the intent; with no
        // activity nothing happens. The current activity finishes only for the beauty main and
        // selfie sources, so other sources stay in the back stack.
        if (isAdded()) {
            startActivity(intent);
            if (shareFrom == FROM_BEAUTY_MAIN || isSelfieSource()) {
                activity.finish();
            }
        } else {
            if (getActivity() != null) {
                getActivity().startActivity(intent);
                if (shareFrom == FROM_BEAUTY_MAIN || isSelfieSource()) {
                    activity.finish();
                }
            }
        }
    }

    protected void backToHome() {
        // Sends one home-jump event chosen by source. Puzzle sources send none.
        if (shareFrom == FROM_PIKA_COMIC) {
            MtAnalyticsAgent.trackEventKeyValue("pikasharepagehome", "来源", "特效模式");
        } else if (shareFrom == FROM_PIKA_TEMPLATE) {
            MtAnalyticsAgent.trackEventKeyValue("pikasharepagehome", "来源", "模板模式");
        } else if (shareFrom == FROM_BEAUTY) {
            BannerStats.logEvent(activity,"ad_save_beautify_home");
            MtAnalyticsAgent.trackEvent("ad_save_beautify_home");
        } else if (shareFrom == FROM_VIDEO || shareFrom == FROM_VIDEO_SHARE) {
            MtAnalyticsAgent.trackEventKeyValue("video_sharepgto", "保存分享页跳转", "首页");
            MtAnalyticsAgent.trackEvent("video_sharehome");

        } else {
            if (shareFrom != FROM_PUZZLE)
                MtAnalyticsAgent.trackEvent("selfiesharehome");
        }
        // Nothing happens unless the fragment is added. Otherwise home starts with CLEAR_TOP and
        // SINGLE_TOP, this activity finishes, and a BackToHomeEvent is posted on the default
        // EventBus.
        Intent intent = new Intent(activity, NewHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (isAdded()) {
            startActivity(intent);
            activity.finish();
            org.greenrobot.eventbus.EventBus.getDefault().post(new BackToHomeEvent());
        }
    }

    protected void handleWebPush() {
        // Runs once per entity: the hasPush flag stops repeats. After the entity and picture path
        // are handed over, every registered entity is marked as pushed.
        if (webEntity != null && !webEntity.isHasPush()) {
            AppInstallChecker.handleWebEntity(activity, webEntity, savePicPath);
            WebEntityRegistry.getInstance().markAllAsPushed();
        }
    }

    public void showSaveDialog() {
        // The dialog is built once through NetworkUtils and then reused. A null result shows
        // nothing, and a call while it is already showing does nothing.
        if (dialog == null) {
            dialog = NetworkUtils.createReportDialog(activity,this);
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Subclasses show or hide the HD share option. The hd_share target passes true, and dismiss
     * passes false for selfie-confirm and beauty main hosts.
     */
    public abstract void setHdShareVisible(boolean show);

    private void shareByEmail() {
        // Each direct share helper turns ActivityNotFoundException into a toast that puts the app
        // name into the not-installed string.
        try {
            AppInstallChecker.shareToEmail(activity,savePicPath);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(String.format(activity.getString(R.string.share_app_not_installed), "Email"));
        }

    }

    private void shareByLine() {
        try {
            AppInstallChecker.shareToLine(activity,savePicPath);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(String.format(activity.getString(R.string.share_app_not_installed), "Line"));
        }

    }

    private void shareByWeChat() {
        try {
            AppInstallChecker.shareToWeChat(activity, savePicPath);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(String.format(activity.getString(R.string.share_app_not_installed), activity.getString(R.string.wechat)));
        }
    }

    private void shareByWeChatMoments() {
        try {
            AppInstallChecker.shareToWeChatMoments(activity, savePicPath);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(String.format(activity.getString(R.string.share_app_not_installed), activity.getString(R.string.wechat)));
        }
    }

    private void openMakeupApp() {
        if (isSelfieSource()) {
            MtAnalyticsAgent.trackEventKeyValue("selfietomplus", "推荐位置", "自拍保存页");
        }
        if (shareFrom == FROM_BEAUTY) {
            MtAnalyticsAgent.trackEventKeyValue("selfietomplus", "推荐位置", "高级美颜保存页");
        }
        // The picture goes straight to the makeup package only when it can resolve the one-key
        // makeup action for image types. Otherwise that package's store page opens.
        if (AppLaunchUtils.canResolveIntent(activity, "com.renvozo.makeup", "com.renvozo.makeup.intent.action.ONEKEYMAKEUPBEAUTY", "image/*")) {
            AppLaunchUtils.sendImageToPackage(activity, "com.renvozo.makeup", "com.renvozo.makeup.intent.action.ONEKEYMAKEUPBEAUTY", savePicPath);
        } else {
            AppLaunchUtils.openMarketPage(activity, "com.renvozo.makeup");
        }

    }

    private void openCameraWithFilter() {
        MtAnalyticsAgent.trackEventWithParams("ad_selfie_save_new_bannerclick", null);
        // Sends the camera a filter-mode WebEntity. Theme and item are set only when filter 888 is
        // available from NewBeautyFilterManager; otherwise the entity carries only the mode.
        Intent intent = new Intent(activity, CameraNewActivity.class);
        WebEntity filtWebEntity = new WebEntity();
        filtWebEntity.setMode("filter");

        NewBeautyFilterManager newBeautyFilterManager = NewBeautyFilterManager.Companion.getInstance();

        if (BeautyFilterUtils.isAvailable(newBeautyFilterManager.getFilter(Integer.parseInt("888")))) {
            filtWebEntity.setTheme(String.valueOf(5007));
            filtWebEntity.setItem("888");
        }

        intent.putExtra("KEY_WEB_ENTITY", filtWebEntity);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        //如果是自拍来的
        if (isSelfieSource() || shareFrom == FROM_VIDEO) {
            // The jump extra records whether the banner was tapped from a selfie or video source
            // or from a beauty source; other sources send none. The camera starts and this
            // activity finishes only while the fragment is added.
            intent.putExtra("OTHER_PAGE_JUMP", "FROM_CAMERA_SHARE_DEFAULT_BANNER");
        } else if (shareFrom == FROM_BEAUTY) {
            intent.putExtra("OTHER_PAGE_JUMP", "FROM_BEAUTY_SHARE_DEFAULT_BANNER");
        }
        if (isAdded()) {
            startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.piv_report_enter:
                // Quick repeated taps are ignored, so the report dialog is not opened twice in a
                // row.
                if (!DeviceUtils.isQuickClick()) {
                    showSaveDialog();
                }
                break;
        }
    }

    /**
     * check whether is from selfie page
     */
    protected boolean isSelfieSource() {
        // Both selfie codes count here, so every selfie check in this class covers FROM_SELFIE and
        // FROM_SELFIE_ALT.
        return shareFrom == FROM_SELFIE || shareFrom == FROM_SELFIE_ALT;
    }

    /**
     * check whether is from easy editor page
     */
    protected boolean isEasyEditorSource() {
        return shareFrom == FROM_EASY_EDITOR;
    }


    public void shareToFacebookStoryImage() {

        // The analytics event differs between the beauty main host and all other hosts.
        if (getActivity() instanceof BeautyMainActivity) {
            MtAnalyticsAgent.trackEvent("ad_save_beautifyshare_fbstory");
        } else {
            MtAnalyticsAgent.trackEventKeyValue("ad_save_selfieshare_fbstory", "key", "照片");
        }

        // The saved path becomes a shareable Uri, sent as JPEG with a read grant so the receiving
        // app can open it.
        Uri imageFile = AppInstallChecker.getShareUri(getActivity(), savePicPath);

        Intent intent = new Intent(FACEBOOK_STORY_ACTION);
        intent.putExtra(facebookAppIdKey, activity.getString(R.string.facebook_app_id));
        intent.setDataAndType(imageFile, IMAGE_JPEG_TYPE);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The intent is resolved first, and an unresolved intent only shows the not-installed
        // toast. Otherwise the host activity starts it with request code 0.
        final FragmentActivity fragmentActivity = getActivity();
        // verify it will resolve implicit intent
        if (fragmentActivity.getPackageManager().resolveActivity(intent, 0) != null) {
            fragmentActivity.startActivityForResult(intent, 0);
        } else {
            ToastUtil.show(String.format(activity.getString(R.string.share_app_not_installed), "Facebook"));
        }
    }

    /**
     * Same flow as the image story share, but the Uri is typed as MP4 video.
     */
    public void shareToFacebookStoryVideo() {

        if (getActivity() instanceof BeautyMainActivity) {
            MtAnalyticsAgent.trackEvent("ad_save_beautifyshare_fbstory");
        } else {
            MtAnalyticsAgent.trackEventKeyValue("ad_save_selfieshare_fbstory", "key", "視屏");
        }

        Uri imageFile = AppInstallChecker.getShareUri(getActivity(), savePicPath);

        Intent intent = new Intent(FACEBOOK_STORY_ACTION);
        intent.putExtra(facebookAppIdKey, activity.getString(R.string.facebook_app_id));
        intent.setDataAndType(imageFile, VIDEO_MP4_TYPE);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        final FragmentActivity fragmentActivity = getActivity();
        // verify it will resolve implicit intent
        if (fragmentActivity.getPackageManager().resolveActivity(intent, 0) != null) {
            fragmentActivity.startActivityForResult(intent, 0);
        } else {
            ToastUtil.show(String.format(activity.getString(R.string.share_app_not_installed), "Facebook"));
        }
    }

    protected boolean isSelfieNotFromAlbum() {
        return isSelfieSource() && !fromAlbum;
    }

    public  void dismiss() {
        // A call made while the slide-out is running is ignored.
        if (animating) return;
        FragmentActivity fragmentActivity = getActivity();
        if (fromSelfieConfirm || fragmentActivity instanceof BeautyMainActivity) setHdShareVisible(false);
        int permission = 0;
        // Without an activity the permission check cannot run, so the callback is told at once
        // that the hide finished.
        if (activity != null) {
            permission = PermissionUtil.checkPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
        } else {
            if (shareCallback != null)
                shareCallback.onHideFinished();
            return;
        }

        // Any result other than 0 counts as storage read not granted. A toast shows and the page
        // stays.
        if (permission != 0) {
            ToastUtil.show(R.string.storage_permission_tip);
            return;
        }
        //自拍进入保存页的话，返回是继续拍摄
        if (isSelfieNotFromAlbum()) {
            continueShooting();

        } else {
            // The back event is logged only for FROM_BEAUTY, before the slide-out starts.
            if (shareFrom == FROM_BEAUTY) {
                BannerStats.logEvent(activity,"ad_save_beautify_back");
                MtAnalyticsAgent.trackEvent("ad_save_beautify_back");
            }
            //消失动画
            hideWithAnimation();
        }
    }

    private void hideWithAnimation() {

        if (shareContainer != null) {

            // Clearing first cancels any animation still running on the container before the new
            // slide-out starts.
            shareContainer.clearAnimation();

            animating = true;

            Animation animation = AnimationUtils.loadAnimation(activity, slideOutAnim);
            // The duration is forced to 250 ms, whatever the animation resource specifies.
            animation.setDuration(250);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // Only the end of the animation clears animating and notifies the host, so the
                    // host hears of the hide after the slide-out completes.
                    animating = false;

                    if (shareCallback != null) {
                        shareCallback.onHideFinished();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            shareContainer.startAnimation(animation);

        } else {
            if (shareCallback != null) {
                shareCallback.onHideFinished();
            }
        }

    }

    private void shareVideoPlatform(SharePlatform platform) {
        // Logs take_video_share when a statistics bean exists, then dispatches on the platform
        // name. Names not listed fall through without sharing.
        if(selfieStatistic != null) {
            HashMap<String, String> map = SelfieStatisticBean.getSelfieStatisticParams(selfieStatistic);
            map.put("platform", platform.getName());
            BannerStats.logEvent(activity,"take_video_share", map);
        }
        String platformName = platform.getName();
        switch (platformName) {
            case "Instagram":
                //视屏分享Instagram
                if (AppInstallChecker.isAppInstalled(activity, "com.instagram.android")) {
                    AppsFlyerController.trackEvent(activity.getApplicationContext(), "video_share_instagram");
                    AppsFlyerController.trackEvent(activity, "video_share");
                }
                // Tracking events need the app to be installed, but the share is attempted anyway,
                // so a missing app ends in shareByPackage's toast.
                shareByPackage(INSTAGRAM_PACKAGE, "Instagram");
                break;
            case "WhatsApp":
                if (AppInstallChecker.isAppInstalled(activity, "com.whatsapp")) {
                    AppsFlyerController.trackEvent(activity, "video_share");
                }
                shareByPackage("com.whatsapp", "WhatsApp");
                break;
            case "Facebook":
                //视屏分享FB
                if (AppInstallChecker.isAppInstalled(activity, "com.facebook.katana")) {
                    AppsFlyerController.trackEvent(activity.getApplicationContext(), "video_share_facebook");
                    AppsFlyerController.trackEvent(activity, "video_share");
                }


                // A remote config flag decides whether videos go to the Facebook app or to the
                // story intent.
                if (FirebaseConfig.shouldShareVideoToFacebookApp(activity)) {
                    shareByPackage("com.facebook.katana", "Facebook");
                } else {
                    shareToFacebookStoryVideo();
                }
                break;
            case "Line":
                //视屏分享Line
                if (AppInstallChecker.isAppInstalled(activity, "jp.naver.line.android")) {
                    AppsFlyerController.trackEvent(activity.getApplicationContext(), "video_share_line");
                    AppsFlyerController.trackEvent(activity, "video_share");
                }
                // Line videos go through the Uri-based helper, which parses savePicPath as a Uri.
                shareByPackageWithUri("jp.naver.line.android", "Line");
                break;
            // For this channel, a missing app and a failed launch both open the store-guide dialog
            // instead of a toast.
            case "C_CHANNEL":
                //视频分享C_Channel
                if (AppInstallChecker.isAppInstalled(activity, "tv.cchan.harajuku")) {
                    AppsFlyerController.trackEvent(activity.getApplicationContext(), "video_share_c_channel");
                    AppsFlyerController.trackEvent(activity, "video_share");
                    //跳转到C_channel
                    try {
                        AppInstallChecker.shareVideo(activity, "tv.cchan.harajuku", savePicPath);
                    } catch (ActivityNotFoundException e) {
                        showCChannelDialog();
                    }
                } else {
                    showCChannelDialog();
                }
                break;
            default:
                break;
        }
    }

    private void showCChannelDialog() {
        // Confirm opens the market URL from resources with ACTION_VIEW. Cancel does nothing.
        PushGuideDialog goChannelDialog = new PushGuideDialog(activity, R.layout
                .go_c_channel_window, 5);
        goChannelDialog.setOnGuideClickListener(new PushGuideDialog.OnGuideClickListener() {
            @Override
            public void onConfirm() {
                Intent marketIntent = new Intent();
                marketIntent.setAction(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse(activity.getString(R.string.c_channel_market_url)));
                activity.startActivity(marketIntent);
            }

            @Override
            public void onCancel() {

            }
        });
        goChannelDialog.show();
    }


    private void sharePlatform(SharePlatform platform) {
        // The package name overrides the name: any entry with package com.sina.weibo is handled by
        // the Weibo case.
        String platformName = platform.getName();
        if ("com.sina.weibo".equals(platform.getPackageName())) {
            platformName = "Weibo";
        }
        // Each case logs the share statistic, then sends the pika and tracking events if the app
        // is installed, then shares. AD and More are handled earlier by the click listener, and
        // unknown names do nothing.
        switch (platformName) {
            case "WeChat":
                reportShareStat(R.string.mt_analytics_share_platform_wechat);
                if (AppInstallChecker.isAppInstalled(activity,"com.tencent.mm")) {
                    reportPikaShare(R.string.mt_analytics_share_platform_wechat);
                }
                shareByWeChat();
                break;
            case "WeChatMoments":
                reportShareStat(R.string.mt_analytics_share_platform_wechat_moment);
                if (AppInstallChecker.isAppInstalled(activity,"com.tencent.mm")) {
                    reportPikaShare(R.string.mt_analytics_share_platform_wechat_moment);
                }
                shareByWeChatMoments();
                break;
            case "Facebook":
                reportShareStat(R.string.mt_analytics_share_platform_facebook);
                FacebookAgent.logFacebookEvent(activity, "Shared To Facebook");
                if (AppInstallChecker.isAppInstalled(activity,"com.facebook.katana")) {
                    reportPikaShare(R.string.mt_analytics_share_platform_facebook);
                    AppsFlyerController.trackEvent(activity.getApplicationContext(), "image_share_facebook");
                }

                shareByPackage("com.facebook.katana", "Facebook");
                break;
            case "Instagram":
                reportShareStat(R.string.mt_analytics_share_platform_instagram);
                if (AppInstallChecker.isAppInstalled(activity,"com.instagram.android")) {
                    reportPikaShare(R.string.mt_analytics_share_platform_instagram);
                    AppsFlyerController.trackEvent(activity.getApplicationContext(), "image_share_instagram");
                }
                shareByPackage(INSTAGRAM_PACKAGE, "Instagram");
                break;
            case "Line":
                reportShareStat(R.string.mt_analytics_share_platform_line);
                if (AppInstallChecker.isAppInstalled(activity,"jp.naver.line.android")) {
                    reportPikaShare(R.string.mt_analytics_share_platform_line);
                    AppsFlyerController.trackEvent(activity.getApplicationContext(), "image_share_line");
                }
                shareByLine();
                break;
            case "WhatsApp":
                reportShareStat(R.string.mt_analytics_share_platform_whatsapp);
                if (AppInstallChecker.isAppInstalled(activity,"com.whatsapp")) {
                    reportPikaShare(R.string.mt_analytics_share_platform_whatsapp);
                }
                shareByPackage("com.whatsapp", "WhatsApp");
                break;
            case "Email":
                reportShareStat(R.string.mt_analytics_share_platform_email);
                reportPikaShare(R.string.mt_analytics_share_platform_email);
                shareByEmail();
                break;
            case "Weibo":
                reportShareStat(R.string.mt_analytics_share_platform_weibo);
                if (AppInstallChecker.isAppInstalled(activity, "com.sina.weibo")) {
                    reportPikaShare(R.string.mt_analytics_share_platform_weibo);
                }
                shareByPackage("com.sina.weibo", getString(R.string.save_and_share_weibo));
                break;
            case "Twitter":
                reportShareStat(R.string.mt_analytics_share_platform_twitter);
                if (AppInstallChecker.isAppInstalled(activity, "com.twitter.android")) {
                    reportPikaShare(R.string.mt_analytics_share_platform_twitter);
                    AppsFlyerController.trackEvent(activity.getApplicationContext(), "image_share_twitter");
                }
                shareByPackage("com.twitter.android", "Twitter");
                break;
            case "KakaoTalk":
                reportShareStat(R.string.mt_analytics_share_platform_kakaotalk);
                if (AppInstallChecker.isAppInstalled(activity, "com.kakao.talk")) {
                    reportPikaShare(R.string.mt_analytics_share_platform_kakaotalk);
                }
                shareByPackage("com.kakao.talk", "KakaoTalk");
                break;
            case "Migme":
                reportShareStat(R.string.mt_analytics_share_platform_migme);
                if (AppInstallChecker.isAppInstalled(activity, "com.projectgoth")) {
                    reportPikaShare(R.string.mt_analytics_share_platform_migme);
                }
                shareByPackage("com.projectgoth", "Migme");
                break;
            // The HD entry opens the HD option instead of sharing.
            case "hd_share":
                //点击hd按钮
                setHdShareVisible(true);
                break;
        }
    }

    private void shareByPackageWithUri(String pkg, String appName) {
        try {
            // Video sources parse the path as a Uri. Images use savePicUri as it is currently
            // stored.
            if (shareFrom == FROM_VIDEO || shareFrom == FROM_VIDEO_SHARE) {
                AppInstallChecker.shareVideoUri(activity, pkg, Uri.parse(savePicPath));
            } else {
                AppInstallChecker.shareImageUri(activity, pkg, savePicUri);
            }
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(String.format(activity.getString(R.string.share_app_not_installed), appName));
        }
    }

    @UiThread
    private void shareByPackage(String pkg, String appName) {
        try {
            // Video sources always share the file as video and ignore any hashtag. With an AR
            // hashtag, Facebook gets it through a dedicated helper. Instagram gets the plain
            // image, plus the hashtag with spaces removed ("#my tag" becomes "#mytag") copied to
            // the clipboard and shown in a toast.
            if (shareFrom == FROM_VIDEO || shareFrom == FROM_VIDEO_SHARE) {
                AppInstallChecker.shareVideo(activity,pkg, savePicPath);
            } else if (!TextUtils.isEmpty(arHashTag)) {
                if ("Facebook".equals(appName)) {
                    AppInstallChecker.shareToFacebookWithHashTag(activity, savePicPath, arHashTag);
                } else if ("Instagram".equals(appName)) {
                    String hashTag = arHashTag.replace(" ", "");
                    ToastUtil.showLong(ResourceUtils.getString(R.string.travel_ar_copy_succeed) + "\n" + hashTag);
                    DeviceUtils.copyToClipboard(activity, hashTag);
                    AppInstallChecker.shareImage(activity, pkg, savePicPath);
                } else {
                    AppInstallChecker.shareImage(activity, pkg, savePicPath);
                }
            } else {
                AppInstallChecker.shareImage(activity, pkg, savePicPath);
            }
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            // IllegalArgumentException is caught as well and reported with the same not-installed
            // toast.
            ToastUtil.show(String.format(activity.getString(R.string.share_app_not_installed), appName));
        }
    }

    //判断是否存在NativeAd
    protected boolean showNativeAd(NativeAdView nativeAdView, RelativeLayout relativeLayout) {
        //广告位id
        nativeAd = HWBusinessSDK.getNativeAd(activity.getString(R.string.ad_slot_save_via_selfie));
        // Returns true whenever the slot yields an ad object, even if nothing is cached yet, and
        // false otherwise. A new capturer is made on each call, and the container is recorded only
        // when an ad exists.
        adHelper = new AdScreenshotCapturer();//广告截屏工具
        if (nativeAd != null) {
            adContainer = relativeLayout;//初始化广告View容器
            // Both views start visible only when an ad is cached. onShowed later makes the
            // container visible if it was hidden.
            adContainer.setVisibility(nativeAd.hasCacheAd() ?
                    View.VISIBLE : View.GONE);
            nativeAdView.setVisibility(nativeAd.hasCacheAd() ?
                    View.VISIBLE : View.GONE);
            nativeAd.setOnAdListener(new OnAdListener() {

                @Override
                public void onShowed(AdData adData) {

                    if (relativeLayout.getVisibility() != View.VISIBLE) {
                        relativeLayout.setVisibility(View.VISIBLE);
                    }

                    AdStatistics.logAdEventWithExtra("ad_save_small_show", adData, null, null);

                    // Puzzle sources also log the show with the ad's platform and id.
                    if (shareFrom == FROM_PUZZLE) {
                        Map<String, String> params = new HashMap<>(4);
                        params.put("platform", adData.getPlatform());
                        params.put("ID", adData.getAdId());
                        MtAnalyticsAgent.trackEventWithParams("ad_puzzlesave_share_adshow", params);
                    }

                }

                @Override
                public void onAddThirdPartyNativeAdView(final AdData adData, View thirdPartyNativeAdView) {
                    // Image ads only keep their aspect ratio. Other views get zero side margins
                    // and, unless they are a 300*250 dfp banner, a one-shot layout listener that
                    // scales them.
                    if (thirdPartyNativeAdView instanceof ImageView) {
                        ((ImageView) thirdPartyNativeAdView).setAdjustViewBounds(true);
                    } else {
                        // The listener is skipped only when the type is banner_300*250 and the
                        // platform is dfp. A dfp ad of another type, or a 300*250 banner from
                        // another platform, still gets it.
                        if (!"banner_300*250".equals(adData.getAdType()) || !"dfp".equals(adData.getPlatform())) {
                            thirdPartyNativeAdView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                                // Matches 300*250 banners from the three listed platforms,
                                // compared case-insensitively. A null adData never matches.
                                private boolean isMediationBanner(AdData adData) {
                                    return adData != null && "banner_300*250".equalsIgnoreCase(adData.getAdType())
                                            && ("mopub_mediation".equalsIgnoreCase(adData.getPlatform()) || "adx".equalsIgnoreCase(adData.getPlatform()) || "meitu_adx".equalsIgnoreCase(adData.getPlatform()));
                                }

                                @Override
                                public void onGlobalLayout() {
                                    try {
                                        // Mediation banners keep their own size: the listener
                                        // removes itself and returns before scaling.
                                        if (isMediationBanner(adData)) {
                                            thirdPartyNativeAdView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            return;
                                        }

                                        // scale the ad view to fit the available width
                                        float scale = (com.renvozo.library.k.f.g_2.m() - com.renvozo.library.k.f.g_2.a(activity, 27F) * 2.0F) / thirdPartyNativeAdView.getMeasuredWidth();
                                        // The same factor is used on both axes, which keeps the
                                        // aspect ratio. The measured width exists only after
                                        // layout, which is why this runs in onGlobalLayout.
                                        thirdPartyNativeAdView.setScaleX(scale);
                                        thirdPartyNativeAdView.setScaleY(scale);
                                    } catch (Exception e) {
                                        Debug.c(e);
                                    }

                                    // The listener removes itself after the first layout pass,
                                    // even when scaling throws, so scaling is applied once.
                                    thirdPartyNativeAdView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            });
                        }
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nativeAdView.getLayoutParams();
                        layoutParams.leftMargin = 0;
                        layoutParams.rightMargin = 0;
                        nativeAdView.setLayoutParams(layoutParams);
                    }

                    // Any previous ad view is removed before the new one is added, centred. Two
                    // platforms get a fixed 300 by 250 size through g_2.b; all others wrap
                    // content.
                    nativeAdView.removeAllViews();
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if ("mopub_mediation".equalsIgnoreCase(adData.getPlatform()) || "meitu_adx".equalsIgnoreCase(adData.getPlatform())) {
                        params = new RelativeLayout.LayoutParams(com.renvozo.library.k.f.g_2.b(300F), com.renvozo.library.k.f.g_2.b(250F));
                    }

                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    nativeAdView.addThirdPartyNativeAdView(thirdPartyNativeAdView, params);
                }

                @Override
                public void onClick(AdData adData) {
                    AdStatistics.logAdEventWithUrl("ad_save_small_click", adData);
                    // Only non-selfie, non-video sources reach the puzzle check, and only puzzle
                    // sources log the extra click event.
                    if (!isSelfieSource() && shareFrom !=FROM_VIDEO) {
                        if (shareFrom == FROM_PUZZLE) {
                            Map<String, String> params = new HashMap<>(4);
                            params.put("platform", adData.getPlatform());
                            params.put("ID", adData.getAdId());
                            MtAnalyticsAgent.trackEventWithParams("ad_puzzlesave_share_adclk", params);
                        }
                    }
                    // Click statistics are logged on every click, but the click itself is handled
                    // only the first time.
                    if (adClicked) {
                        return;
                    }
                    adClicked = true;
                    AdUtils.handleAdClick(activity, adData);

                }

                @Override
                public void onFailed(int errorId) {
                    super.onFailed(errorId);
                    // Error ids 1300 and 1301 leave the views as they are. Any other failure hides
                    // both the container and the ad view.
                    if (errorId != 1300 &&
                            errorId != 1301) {
                        relativeLayout.setVisibility(View.GONE);
                        nativeAdView.setVisibility(View.GONE);

                    }
                }

            });

            // A new ad is requested only when none is cached and this is not a ShareFragment. show
            // is still called either way, and any exception from it is only logged.
            if (!nativeAd.hasCacheAd() && !isSpecialShare) {
                requestAd();
            }
            try {
                nativeAd.show(getActivity(), nativeAdView);
            } catch (Exception e) {
                Debug.c(e);
            }
            return true;
        }
        return false;
    }

    /**
     * 请求广告
     */
    protected abstract void requestAd();

    /**
     * One entry of the share row. name is the key that sharePlatform, shareVideoPlatform and
     * getDisplayName switch on. packageName is null for the AD and More entries.
     */
    public static class SharePlatform {
        private String name;
        private String packageName;
        private int iconRes;

        public SharePlatform(String name, String packageName, int iconRes) {
            this.name = name;
            this.packageName = packageName;
            this.iconRes = iconRes;

        }

        public int getIconRes() {
            return iconRes;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getName() {
            return name;
        }

        /**
         * Known names map to localised string resources. An unknown or empty name, or a missing
         * app context, returns the raw name, so "C_CHANNEL" with no context is shown as is.
         */
        public String getDisplayName() {
            Context context = AppContextHolder.getContext();
            if (name != null && !TextUtils.isEmpty(name) && context != null) {
                if (name.equals("hd_share")) {
                    return context.getString(R.string.hd_share);
                }
                else if (name.equals("WhatsApp")) {
                    return context.getString(R.string.whatsapp);
                }
                else if (name.equals("Facebook")) {
                    return context.getString(R.string.facebook);
                }
                else if (name.equals("Line")) {
                    return context.getString(R.string.line);
                }
                else if (name.equals("Twitter")) {
                    return context.getString(R.string.twitter);
                }
                else if (name.equals("Instagram")) {
                    return context.getString(R.string.instagram);
                }
                else if (name.equals("KakaoTalk")) {
                    return context.getString(R.string.kakaotalk);
                }
                else if (name.equals("WeChat")) {
                    return context.getString(R.string.wechat);
                } else if (name.equals("WeChatMoments")) {
                    return context.getString(R.string.wechat_moments);
                }
                else if (name.equals("Email")) {
                    return context.getString(R.string.email);
                }
                else if (name.equals("Weibo")) {
                    return context.getString(R.string.save_and_share_weibo);
                }
                else if (name.equals("Migme")) {
                    return context.getString(R.string.migme);
                }
                else if (name.equals("C_CHANNEL")) {
                    return context.getString(R.string.c_channel);
                }
                else if (name.equals("AD")) {
                    return context.getString(R.string.selfie_save_icon_ad_entrance);
                }
                else if (name.equals("More")) {
                    return context.getString(R.string.more);
                }
            }

            return name;
        }
    }


    /**
     * Implemented by the host activity or parent fragment. onHideFinished is how the page reports
     * that it has hidden, called from dismiss or hideWithAnimation.
     */
    public interface ImageSaveAndShareCallback {

        void onHideFinished();

    }


    protected void  initPlatformList() {

        if (platforms == null) {
            platforms = new ArrayList<>();
        }

        if (platforms.size() > 0) {
            platforms.clear();
        }

        // Scene 0 is used for images and 2 for the two video sources. The value goes to
        // SharePlatformHelper unchanged.
        int mShareScene = 0;

        if (shareFrom == FROM_VIDEO_SHARE || shareFrom == FROM_VIDEO) {
            mShareScene = 2;
        }

        // The beauty-style list is used for selfie-confirm, beauty main hosts and the easy editor.
        boolean isBeautySource = fromSelfieConfirm
                || activity instanceof BeautyMainActivity
                || isEasyEditorSource();

        platforms = SharePlatformHelper.getPlatforms(activity, isBeautySource, mShareScene);

        // AD is added only outside the easy editor, for users without a subscription, and when the
        // icon ad slot is open. With fewer than 3 entries it goes at the end. Otherwise it becomes
        // the third item, so [A, B, C, D] turns into [A, B, AD, C, D].
        if (!isEasyEditorSource() && !SubscribeStore.isSubscribed() && HWBusinessSDK.isAdSlotOpen(getString(R.string.ad_slot_selfie_save_icon))) {
            adInShareList = true;
            if (platforms.size() < 3) {
                platforms.add(new SharePlatform("AD", null, SharePlatformHelper.getIconRes("AD")));
            } else {
                platforms.add(2, new SharePlatform("AD", null, SharePlatformHelper.getIconRes("AD")));
            }

        }

        // More is always appended last, after any AD entry.
        platforms.add(new SharePlatform("More", null, SharePlatformHelper.getIconRes("More")));
    }

    protected void setupAdEntrance(RelativeLayout adShareContainer) {

        // The entrance is shown unconditionally, and a tap opens the camera with the filter
        // entity.
        adShareContainer.setVisibility(View.VISIBLE);
        adShareContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCameraWithFilter();
            }
        });

    }

    protected void setupPlatformList(RecyclerView listView) {

        // The row scrolls horizontally. A new adapter, wired to PlatformClickListener, reads the
        // platforms field directly, which initPlatformList has already filled in onCreate.
        listView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        listView.setLayoutManager(linearLayoutManager);

        PlatformAdapter adapter = new PlatformAdapter();
        adapter.setPlatformListener(new PlatformClickListener());
        listView.setAdapter(adapter);

    }

    public interface PlatformSelectListener {
        void onPlatformSelected(SharePlatform platform);
    }

    public class PlatformClickListener implements PlatformSelectListener {
        @Override
        public void onPlatformSelected(SharePlatform platform) {
            // Nothing happens until the save has succeeded, on fast repeated taps, or when
            // savePicPath fails the b_2.m check.
            if (!savePicSuccessful || ClickGuard.isFastClick()) {
                return;
            }

            if (!com.renvozo.library.k.g.b_2.m(savePicPath)) {
                return;
            }

            FacebookAgent.logFacebookEvent(activity, "share");

            // The AD entry reports a channel label chosen by the stored icon-ad setting (1 or
            // not), then opens the advert screen. No share takes place.
            if ("AD".equals(platform.getName())) {
                String channel = CameraSettings.getSelfieSaveIconAdPlatform(activity) == 1
                        ? "mobpower" : "adx";
                BannerStats.logEvent(activity,"ad_selfie_save_icon_click", "platform", channel);
                MtAnalyticsAgent.trackEventKeyValue("ad_selfie_save_icon_click", "platform", channel);
                startActivity(new Intent(getActivity(), ImageShareAdvertActivity.class));
                return;
            }

            if ("More".equals(platform.getName())) {
                // The system chooser gets the content Uri, built from the path on first use and
                // kept in savePicUri for later taps. Easy editor sources also log the click.
                if (savePicUri == null && !TextUtils.isEmpty(savePicPath)) {
                    savePicUri = AppInstallChecker.getShareUri(getActivity(), savePicPath);
                }
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_STREAM, savePicUri);
                share.setType("image/*");
                startActivity(Intent.createChooser(share, null));
                if (isEasyEditorSource()) {
                    MtAnalyticsAgent.trackEventKeyValue("easyeditor_save_share_clk", "platform", platform.getName());
                }
                return;
            }

            HashMap<String, String> map = new HashMap<>(4);

            map.put("platform", platform.getName());

            // One analytics event is sent, chosen by source. A MovieConfirmFragment parent
            // replaces the selfie event name.
            if (shareFrom == FROM_BEAUTY) {
                //美颜分享某个渠道计数
                BannerStats.logEvent(activity,"ad_save_beautify_share", "platform", platform.getName());
                MtAnalyticsAgent.trackEventKeyValue("ad_save_beautify_share", "platform", platform.getName());
            } else if (shareFrom == FROM_PUZZLE) {
                MtAnalyticsAgent.trackEventKeyValue("puzzle_save_share_platform", "platform", platform.getName());
            } else if (isSelfieSource()) {
                //自拍分享某个渠道计数
                if (getParentFragment() instanceof MovieConfirmFragment) {
                    MtAnalyticsAgent.trackEventKeyValue("movecheck_share", "platform", platform.getName());
                } else {
                    MtAnalyticsAgent.trackEventKeyValue("ad_selfiesave_shareplatform", "platform", platform.getName());
                }
            } else if (isEasyEditorSource()) {
                MtAnalyticsAgent.trackEventKeyValue("easyeditor_save_share_clk", "platform", platform.getName());
            }
            // Video sources go to shareVideoPlatform, and every other source to sharePlatform.
            if (shareFrom == FROM_VIDEO_SHARE || shareFrom == FROM_VIDEO) {
                shareVideoPlatform(platform);
            } else {
                sharePlatform(platform);
            }
        }
    }

    /**
     * Reads the outer platforms field directly, so the item count and bindings follow whatever
     * list initPlatformList last assigned.
     */
    public class PlatformAdapter extends RecyclerView.Adapter {

        /**
         * Taken once when the adapter is built and used for every item width.
         */
        private int screenWidth = com.renvozo.library.k.f.g_2.e(activity);

        PlatformAdapter() {
        }

        private class PlatformViewHolder extends RecyclerView.ViewHolder {

            private ImageView icon;
            private TextView label;
            private RelativeLayout container;
            private RelativeLayout innerContainer;

            public PlatformViewHolder(View itemView) {
                super(itemView);
                icon = (ImageView) itemView.findViewById(R.id.iv_share_platform);
                label = (TextView) itemView.findViewById(R.id.tv_share_platform);
                container = (RelativeLayout) itemView.findViewById(R.id.rl_platform_container);
                innerContainer = (RelativeLayout) itemView.findViewById(R.id.rl_container);
            }

            private void updateItemWidth() {
                if (platforms != null) {
                    // Up to five items share the full width equally. With more items each gets the
                    // width divided by 5.5, so five and a half fit on screen. For screenWidth
                    // 1080, 4 items get 270 each, and 8 items get (int)(1080 / 5.5) = 196.
                    if (platforms.size() <= 5) {
                        // update container params
                        ViewGroup.LayoutParams containerLp = container.getLayoutParams();
                        if (containerLp == null) {
                            containerLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        containerLp.width = screenWidth / platforms.size();
                        container.setLayoutParams(containerLp);
                    } else {
                        ViewGroup.LayoutParams containerLp = container.getLayoutParams();
                        if (containerLp == null) {
                            containerLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        containerLp.width = (int)(screenWidth/5.5f);
                        container.setLayoutParams(containerLp);
                    }

                    // update innerContainer params
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) innerContainer.getLayoutParams();
                    // Keeps the inner container centred in the cell after the cell width changes.
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    innerContainer.setLayoutParams(layoutParams);
                }
            }

            void bindItem() {
                // The position is read at bind time for the icon and label. The click lambda reads
                // it again at click time, so a tap resolves to the entry at the item's current
                // position.
                icon.setImageResource(platforms.get(getAdapterPosition()).getIconRes());
                label.setText(platforms.get(getAdapterPosition()).getDisplayName());
                innerContainer.setOnClickListener(v -> {
                    // A video source logs the tapped platform before the listener handles it.
                    if (platformListener != null) {
                        SharePlatform platform = platforms.get(getAdapterPosition());
                        if (shareFrom == FROM_VIDEO) {
                            MtAnalyticsAgent.trackEventKeyValue("video_share_platform", "platform", platform.getName());
                        }
                        platformListener.onPlatformSelected(platform);
                    }
                });


                updateItemWidth();
            }
        }

        private PlatformSelectListener platformListener;

        public void setPlatformListener(PlatformSelectListener platformListener) {
            this.platformListener = platformListener;
        }

        @Override
        public int getItemCount() {
            return platforms.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((PlatformViewHolder) holder).bindItem();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false; the RecyclerView adds the item view itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_platform, parent, false);
            return new PlatformViewHolder(itemView);
        }
    }


}
