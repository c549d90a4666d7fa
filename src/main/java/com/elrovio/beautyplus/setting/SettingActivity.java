/*
 * Builds and runs the app's settings screen. Each preference row is bound to a switch that shows
 * the stored value and writes it back on every toggle. Rows used only for testing or environment
 * changes are shown or hidden based on the build type and environment flags. Restoring purchases,
 * location lookup and update prompts go through SettingPresenter, and the social follow icons go
 * through FollowUsPresenter; both call back into this activity through the ViewContract methods.
 * onCreate creates both presenters before wiring the views, onResume refreshes values that other
 * screens may change, and finish() returns RESULT_OK when the caller needs to react.
 */
package com.elrovio.beautyplus.setting;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.camera.settings.CameraSettings;
import app.camera.settings.EffectInstallChecker;
import app.camera.settings.PictureQualityPrefs;
import app.camera.settings.PremiumPage;
import app.camera.settings.SettingConfig;
import app.camera.settings.SettingPrefs;
import app.camera.settings.SubscribeStore;

import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.adfilter.AdFilter;
import com.elrovio.beautyplus.adfilter.AdFilterManager;
import com.elrovio.beautyplus.setting.cache.CacheManager;
import com.elrovio.beautyplus.setting.about.AboutActivity;
import com.elrovio.beautyplus.setting.camerasetting.ImageQualitySettingActivity;
import com.elrovio.beautyplus.setting.followus.FollowUsContract;
import com.elrovio.beautyplus.setting.followus.FollowUsPresenter;
import com.elrovio.beautyplus.setting.test.TestFuncActivity;
import com.elrovio.beautyplus.setting.test.TestFuncFloatingWinService;
import com.elrovio.beautyplus.setting.widget.SwitchView;
import com.elrovio.beautyplus.util.DeviceLevelManager;
import com.elrovio.beautyplus.util.NetUtil;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.billing.activity.SubscribeActivity;
import com.elrovio.camera.ardata.ArDataHelper;
import com.elrovio.materialmanager.MaterialManager;
import com.elrovio.push.bean.UpdateBean;
import com.elrovio.statistics.BannerStats;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.ResourceUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.widget.ActivityStateChecker;
import com.elrovio.widget.CompatShadowToolBar;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.countrylocation.LocationBean;
import com.renvozo.library.camera.util.CameraUtils;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.feedback.util.VersionUtils;

/**
 * Serves as the view for two presenters at once, so every presenter result comes back through one
 * of the contract methods below and ends up as a toast, a dialog or a new activity.
 */
public class SettingActivity extends BaseActivity implements
        View.OnClickListener, SettingContract.ViewContract, FollowUsContract.ViewContract {
    /**
     * Intent extra that readFromIntent reads into from; when the extra is missing, from is 0.
     */
    public static final String EXTRA_FROM_KEY = "EXTRA_FROM"; //设置页入口来源key

    private static final int UNUSED_REQUEST_CODE = 1;

    private ImageView ivFollowFacebook;
    private ImageView ivFollowTwitter;
    private ImageView ivFollowIns;

    /**
     * Assigned only on internal builds in initViews. In this class the overlay-permission request
     * that onActivityResult handles is started only from this switch's toggle path.
     */
    private SwitchView switchTestFunc;
    /**
     * onResume treats this row's GONE visibility as a marker. The formal-environment switch is
     * made visible and given its listener only the first time pre-release becomes available.
     */
    private LinearLayout llPreReleaseSwitch;

    private int unusedInt;
    private TextView tvUnused1;
    private TextView tvUnused2;
    private ImageView ivUnused;

    private SettingContract.PresenterContract presenter;
    private FollowUsPresenter followUsPresenter;

    /**
     * Set once the user clears the cache, so that finish() reports RESULT_OK to the caller even
     * when FROM_CAMERA was not passed.
     */
    private boolean cacheCleared;

    /**
     * Set by readFromIntent, which onCreate calls after initViews, so code running inside
     * initViews still sees the initial 0.
     */
    private int from = 0;//设置页入口来源

    /**
     * 预发布环境切换中
     */
    private boolean preEnvironmentBusy = false;

    /**
     * Stops the floating test service only while the stored entrance flag is still true.
     * toggleTestFunc therefore calls this before clearing the flag; in the reverse order the
     * service would never be stopped.
     */
    private void stopFloatingService() {
        if (SettingPrefs.isTestFuncEntrance()) {
            Intent intent = new Intent(this, TestFuncFloatingWinService.class);
            stopService(intent);
        }
    }

    /**
     * Request code passed to startActivityForResult for the overlay settings screen and matched
     * again in onActivityResult.
     */
    public static final int REQUEST_OVERLAY_PERMISSION = 1;

    /**
     * 镜像
     */
    private void initMirrorSwitch() {
        // Shows the current front-camera mirror setting and writes every toggle straight back
        // through CameraUtils, with no confirmation step.
        final SwitchView switchMirror = (SwitchView) findViewById(R.id.switch_mirror);
        boolean frontCameraMirror = CameraUtils.isFrontCameraMirror(SettingActivity.this);
        switchMirror.setOpened(frontCameraMirror);
        switchMirror.setOnStateChangedListener((switchView, isOpen) -> CameraUtils.setFrontCameraMirror(SettingActivity.this, isOpen));

    }

    private void initAutoSaveSwitch() {
        SwitchView mSwitchAutoSave;
        mSwitchAutoSave = findViewById(R.id.switch_auto_save);
        mSwitchAutoSave.setOpened(CameraSettings.isAutoSaveEnabled(this));
        // Each toggle records that auto-save has been set explicitly, then stores the chosen
        // value.
        mSwitchAutoSave.setOnStateChangedListener((switchView, isOpen) -> {
            CameraSettings.setAutoSaveConfigured(this, true);
            CameraSettings.setAutoSave(this, isOpen);
        });
    }

    private void initAutoSaveOriSwitch() {
        SwitchView mSwitchAutoSaveOri;
        mSwitchAutoSaveOri = findViewById(R.id.switch_auto_save_ori);
        mSwitchAutoSaveOri.setOpened(CameraSettings.isSaveOriginalImage(this));
        mSwitchAutoSaveOri.setOnStateChangedListener((switchView, isOpen) -> CameraSettings.setSaveOriginalImage(this, isOpen));
    }

    /**
     * 获取缓存
     */
    private void initCache() {
        TextView cache = (TextView) findViewById(R.id.tv_cache);
        // Compares the formatted size text with "0.00KB" ignoring case, so "0.00kb" also counts as
        // empty. When it matches, the row shows "0KB" and is disabled. Otherwise the size is
        // computed again for display.
        if ("0.00KB".equalsIgnoreCase(CacheManager.getCacheSize(this))) {
            cache.setText("0KB");
            disableCleanCache();
        } else {
            cache.setText(CacheManager.getCacheSize(this));
        }
        // Clearing the cache sets the label to "0KB" without measuring again, marks cacheCleared
        // for finish(), and disables the row so it cannot be clicked a second time.
        findViewById(R.id.ll_clean_cache).setOnClickListener(v -> {
            CacheManager.clearCache(SettingActivity.this);
            cache.setText("0KB");
            cacheCleared = true;
            disableCleanCache();
        });
        PremiumPage.openPremiumPage(SettingActivity.this, "");

        // The filter is looked up by a fixed key. When none is registered under that key, the
        // lookup gives null and nothing is cleared.
        AdFilter filter = AdFilterManager.getInstance().getFilter("MTZenraRiaManager");
        if (filter != null) {
            filter.clear(this);
        }
    }

    /**
     * 性别开关
     */
    private void initGenderSwitch() {
        SwitchView switchGender;
        switchGender = (SwitchView) findViewById(R.id.switch_gender);
        switchGender.setOpened(CameraSettings.isGenderEnabled(this));
        // Every toggle stores the new value and sends an analytics event whose value text names
        // the new state.
        switchGender.setOnStateChangedListener((switchView, isOpen) -> {
            CameraSettings.setGenderEnabled(this, isOpen);
            MtAnalyticsAgent.trackEventKeyValue("click_makeup_button", "状态", isOpen ? "调整为开启" : "调整为关闭");
        });
    }

    /***
     * 去痘开关
     */
    private void initBeverageAcneSwitch() {
        SwitchView mSwitchThumb;
        mSwitchThumb = (SwitchView) findViewById(R.id.switch_remove_beverageacne);
        mSwitchThumb.setOpened(CameraSettings.isRemoveBeverageAcne(this));
        mSwitchThumb.setOnStateChangedListener((switchView, isOpen) -> CameraSettings.setRemoveBeverageAcne(this, isOpen));
    }

    /**
     * 拍照快门开关
     */
    private void initShutterSoundSwitch() {
        SwitchView mSwitchThumb;
        mSwitchThumb = (SwitchView) findViewById(R.id.switch_shutter_sound);
        mSwitchThumb.setOpened(CameraSettings.isSoundTakePictureEnabled(this));
        mSwitchThumb.setOnStateChangedListener((switchView, isOpen) -> CameraSettings.setSoundTakePictureSetting(this, isOpen));
    }

    /**
     * 表情动图
     */
    private void initStickerSwitch() {
        final SwitchView switchSticker;
        switchSticker = (SwitchView) findViewById(R.id.switch_sticker);
        // The resolution label is filled in here as well as on each resume. The sticker row and
        // its divider are made visible, and the switch is wired, only when the device-level check
        // passes.
        refreshImageResolution();
        if (DeviceLevelManager.isDeviceLevelEnabled()) {
            findViewById(R.id.line_1).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_sticker).setVisibility(View.VISIBLE);
            switchSticker.setOpened(EffectInstallChecker.isStickerEnabled(this));
            switchSticker.setOnStateChangedListener((switchView, isOpen) -> EffectInstallChecker.setStickerEnabled(this, isOpen));
        }
    }

    /**
     * waterMark
     */
    private void initWaterMarkSwitch() {
        // Simplified builds hide the watermark row and its divider and return before the switch
        // gets a listener.
        if (DeviceUtils.isSimplifiedVersion()) {
            findViewById(R.id.v_water_mark).setVisibility(View.GONE);
            findViewById(R.id.rr_water_mark).setVisibility(View.GONE);
            return;
        }
        SwitchView switchWaterMark;
        switchWaterMark = (SwitchView) findViewById(R.id.switch_water_mark);
        switchWaterMark.setOpened(CameraSettings.isWaterMarkOn(this));
        switchWaterMark.setOnStateChangedListener((switchView, isOpen) -> CameraSettings.setWaterMarkOn(this, isOpen));
    }

    private void disableCleanCache() {
        View clean = findViewById(R.id.ll_clean_cache);
        clean.setEnabled(false);
        // Half alpha dims the disabled row so the user can see it is inactive.
        clean.setAlpha(0.5f);
    }

    private void clearPlaceholder() {
    }

    private void readFromIntent() {
        Intent intent = getIntent();
        from = intent.getIntExtra(EXTRA_FROM_KEY, 0);
    }

    @Override
    public void showNetError() {
        // Closes the progress dialog opened by the restore-purchases click before showing the
        // network error.
        dismissUpdateDialog();
        ToastUtil.showMessage(R.string.web_net_error);
    }

    @Override
    public void onConsumeSuccess() {
        ToastUtil.showMessage("Consume Success");
    }

    @Override
    public void showSetupFailure() {
        // Closes the same progress dialog before telling the user that the billing setup failed.
        dismissUpdateDialog();
        ToastUtil.showMessage(R.string.google_play_setup_failure);
    }

    @Override
    public void onNothingToConsume() {
        ToastUtil.showMessage("Nothing to consumeAsync");
    }

    @Override
    public void showNoNewVersion() {
        // Single-button dialog with no listeners; pressing the button only closes it.
        CommonDialog.showDialog(getString(R.string.no_has_new_version), getString(R.string.latest_version),
                getString(R.string.dialog_i_konw), null, null, null, true, null);
    }


    public void goBack() {
        // Goes through the overridden finish(), so the result rules there also apply to the back
        // button and the back key.
        this.finish();
    }

    /**
     * Wires the fixed click targets, then shows or hides each optional section based on the build
     * type, environment and subscription state, and finally sets up every preference switch.
     */
    protected void initViews() {
        findViewById(R.id.tv_setting_about).setOnClickListener(this);
        findViewById(R.id.tv_help_feedback).setOnClickListener(this);
        findViewById(R.id.tv_referral).setOnClickListener(this);
        // The follow icons must be looked up before initToolBar runs, because it calls methods on
        // these fields directly.
        ivFollowFacebook = (ImageView) findViewById(R.id.iv_follow_facebook);
        ivFollowIns = (ImageView) findViewById(R.id.iv_follow_ins);
        ivFollowTwitter = (ImageView) findViewById(R.id.iv_follow_twitter);
        llPreReleaseSwitch = (LinearLayout) findViewById(R.id.ll_pre_release_switch);

        initToolBar();

        if (DeviceUtils.isInternalVersion()) {
            findViewById(R.id.fl_test_func_entrance).setVisibility(View.VISIBLE);
            switchTestFunc = (SwitchView) findViewById(R.id.switch_test_func_entrance);
            switchTestFunc.setOpened(SettingPrefs.isTestFuncEntrance());
            // This switch uses a plain click listener instead of a state listener. It reads the
            // switch's opened state at click time and passes that to toggleTestFunc.
            switchTestFunc.setOnClickListener(v -> {
                toggleTestFunc(switchTestFunc.isOpened());
            });
            findViewById(R.id.tv_test_func_entrance).setOnClickListener(v -> {
                startActivity(new Intent(this, TestFuncActivity.class));
            });
        } else {
            findViewById(R.id.fl_test_func_entrance).setVisibility(View.GONE);
        }

        // The country-choice switch shares the countrySwitchListener field. That field is set when
        // the object is constructed, so it is already non-null here.
        if (DeviceUtils.isInternalVersion() || VersionUtils.isPreEnvironment()) {
            findViewById(R.id.ll_test_location).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_setting_location).setOnClickListener(this);
            ((SwitchView) findViewById(R.id.switch_choose_country)).setOpened(SettingPrefs.isUseSettingLocation(this));
            ((SwitchView) findViewById(R.id.switch_choose_country)).setOnStateChangedListener(countrySwitchListener);
        }

        // The subscription entry, its divider and its click handling appear only for subscribed
        // users.
        if (SubscribeStore.isSubscribed(this)) {
            findViewById(R.id.ll_sub).setVisibility(View.VISIBLE);
            findViewById(R.id.view_divide4).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_sub).setOnClickListener(this);
        }

        if (DeviceUtils.isSimplifiedVersion()) {
            findViewById(R.id.ll_subcribe).setVisibility(View.GONE);
        }

        if (DeviceUtils.isInternalVersion()) {
            findViewById(R.id.ll_pre_switch).setVisibility(View.VISIBLE);
            SwitchView switchPreEnvironment = (SwitchView) findViewById(R.id.switch_pre);
            switchPreEnvironment.setOpened(VersionUtils.isPreEnvironment());
            // Each toggle is handed to TaskExecutor as a PreEnvironmentTask instead of being
            // applied here.
            switchPreEnvironment.setOnStateChangedListener((switchView, isOpen) -> TaskExecutor.execute(new PreEnvironmentTask(this, "changePreEnvironment", isOpen)));
        } else {
            findViewById(R.id.ll_pre_switch).setVisibility(View.GONE);
        }

        if (DeviceUtils.isInternalVersion()) {
            findViewById(R.id.fl_ar_environment).setVisibility(View.VISIBLE);
            SwitchView switchArEnvironment = (SwitchView) findViewById(R.id.switch_ar_environment);
            switchArEnvironment.setOpened(EffectInstallChecker.isArEnvironment(this));
            // Each toggle of the effect environment switch is likewise passed to TaskExecutor as
            // an EnvironmentTask.
            switchArEnvironment.setOnStateChangedListener((switchView, isOpen) -> TaskExecutor.execute(new EnvironmentTask(this, "changeEnvironment", isOpen)));
        }

        boolean isSimplified = DeviceUtils.isSimplifiedVersion();

        // Feedback rows are hidden when the activity state checker reports a restriction or the
        // build is simplified, and are shown in every other case.
        if (ActivityStateChecker.isRestricted(this) || isSimplified) {
            findViewById(R.id.ll_feedback).setVisibility(View.GONE);
            findViewById(R.id.tv_help_feedback).setVisibility(View.GONE);
            findViewById(R.id.line_feedback).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_feedback).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_help_feedback).setVisibility(View.VISIBLE);
            findViewById(R.id.line_feedback).setVisibility(View.VISIBLE);
        }

        if (isSimplified) {
            findViewById(R.id.v_divide_find_us).setVisibility(View.GONE);
            findViewById(R.id.ll_find_us).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.tv_version)).setText(
                    String.format("%s V%s", getString(R.string.app_name), getAppVersionName()));
        }
        initStickerSwitch();

        initGenderSwitch();
        initAutoSaveSwitch();
        initWaterMarkSwitch();


        initMirrorSwitch();

        initAutoSaveOriSwitch();

        initShutterSoundSwitch();

        initCache();

        clearPlaceholder();

        initBeverageAcneSwitch();

        // On non-internal builds the test label starts hidden, but onResume can still show it when
        // a pre environment is active.
        if (DeviceUtils.isInternalVersion()) {
            findViewById(R.id.tv_test).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_test).setVisibility(View.GONE);
        }

        findViewById(R.id.tv_water_mark_expalin).setVisibility(View.GONE);
    }

    /**
     * 启动悬浮窗，启动前判断是否有悬浮窗权限
     */
    private boolean startFloatingWindow() {
        // Returns true only when the floating service was started. On API 23 and above without
        // overlay permission, it opens the system overlay settings screen and returns false, and
        // onActivityResult finishes the work. Any exception is logged and also gives false.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                        startService(new Intent(this, TestFuncFloatingWinService.class));
                    return true;
                } else {
                    ToastUtil.showToast("请开启悬浮窗权限，以开启测试功能入口");
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION);
                    return false;
                }
            } else {
                  startService(new Intent(this, TestFuncFloatingWinService.class));
                return true;
            }
        } catch (Exception exception) {
            Debug.printStackTrace(exception);
        }
        return false;
    }

    public void feedback(View v) {
        // Ignores rapid repeated taps before sending the analytics event and opening help and
        // feedback.
        if (ClickGuard.isFastClick()) {
            return;
        }
        MtAnalyticsAgent.trackEvent("home_set_suggestion");
        GoFunctionUtils.openHelpFeedback(this);
    }

    /**
     * 退出
     */
    @Override
    public void finish() {
        Intent intent = getIntent();
        // Returns RESULT_OK with an empty intent when the screen was opened with FROM_CAMERA set
        // or the cache was cleared. Otherwise the result is left as set elsewhere, which defaults
        // to RESULT_CANCELED.
        if (intent.getBooleanExtra("FROM_CAMERA", false) || cacheCleared) {
            setResult(RESULT_OK, new Intent());
        }
        super.finish();
    }

    /**
     * 获取应用版本
     */
    public String getAppVersionName() {
        PackageManager pm = getPackageManager();
        String versionName = null;
        try {
            // Looks up this app's own package with no flags. On failure the exception is logged
            // and null is returned.
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            Debug.printStackTrace(e);
        }
        return versionName;
    }

    protected void initToolBar() {
        findViewById(R.id.ibtn_back).setOnClickListener(this);
        // The follow icon gets a click listener only when DeviceUtil reports the service as
        // available. Otherwise the icon is removed from the layout.
        if (DeviceUtil.isTwitterAvailable(this)) {
            ivFollowTwitter.setOnClickListener(this);
        } else {
            ivFollowTwitter.setVisibility(View.GONE);
        }
        ivFollowFacebook.setOnClickListener(this);
        ivFollowIns.setOnClickListener(this);
        findViewById(R.id.tv_rate_us).setOnClickListener(this);
        findViewById(R.id.tv_restore_purchases).setOnClickListener(this);

        // 初始化是否使用AB Code调试，如果是内部测试则开关默认打开，线上时默认关闭
        SettingPrefs.putBooleanIfValid(this, "IS_SETTING_ABCODE", DeviceUtils.isInternalVersion());

        CompatShadowToolBar topbar = (CompatShadowToolBar) findViewById(R.id.topbar);
        // The toolbar shadow is 2dp, converted to pixels for the current screen density.
        topbar.setShadowHeight(DensityUtils.dpToPx(2.0F));
    }

    public void imageResolution(View view) {
        // onActivityResult does not handle this request code. The resolution label is refreshed
        // instead by onResume when this screen comes back to the front.
        startActivityForResult(new Intent(this, ImageQualitySettingActivity.class), 10086);
    }


    @Override
    public void showRestoreNull() {
        dismissUpdateDialog();
        ToastUtil.showMessage(R.string.restore_purchases_null_tip);
    }

    @Override
    public void showRestoreSuccess() {
        dismissUpdateDialog();
        ToastUtil.showMessage(R.string.purchases_restored);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the overlay permission again after returning from system settings. If granted, it
        // starts the service and stores the flag. If denied, it shows a toast, turns the switch
        // back off and clears the flag. Below API 23 nothing happens, because startFloatingWindow
        // never asks for permission there.
        if (requestCode == REQUEST_OVERLAY_PERMISSION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                        startService(new Intent(this, TestFuncFloatingWinService.class));
                    SettingPrefs.setTestFuncEntrance(true);
                } else {
                    ToastUtil.showToast("授权失败，无法开启测试功能入口");
                    switchTestFunc.setOpened(false);
                    SettingPrefs.setTestFuncEntrance(false);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeated clicks before dispatching on the clicked view's id. Ids without a
        // case are ignored.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_setting_location:
                presenter.onLocationClicked();

                break;
            case R.id.ibtn_back:
                goBack();
                break;
            case R.id.iv_follow_facebook:
                MtAnalyticsAgent.trackEvent("home_set_fb");
                followUsPresenter.onFacebookClicked();
                break;
            case R.id.iv_follow_ins:
                MtAnalyticsAgent.trackEvent("home_set_ins");
                followUsPresenter.onInstagramClicked();
                break;
            case R.id.iv_follow_twitter:
                followUsPresenter.onTwitterClicked();
                break;
            case R.id.ll_sub:
                SubscribeActivity.start(this, "设置页");
                break;
            case R.id.tv_help_feedback:
                feedback(v);
                break;
            case R.id.tv_rate_us:
                MtAnalyticsAgent.trackEvent("home_set_evaluate");
                try {
                    // Builds a VIEW intent from a URL format string and a package name. The praise
                    // prompt is turned off only once the intent starts; if no activity can handle
                    // it, the exception is caught and a failure toast is shown.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(
                            getString(R.string.software_grade_url, "com.miraclevision.fotoart"))));
                    SettingConfig.setNeedShowPraiseDialog(this, false);
                } catch (Exception e) {
                    Debug.printStackTrace(e);
                    ToastUtil.showMessage(R.string.open_failed);
                }
                break;
            case R.id.tv_referral:
                GoFunctionUtils.openReferral(this, "setting");
                break;

            case R.id.tv_restore_purchases:
                MtAnalyticsAgent.trackEvent("home_set_purchase");
                // Opens the progress dialog before the presenter starts the restore. Every restore
                // outcome callback (null, success or failure) dismisses it.
                showUpdateDialog();
                presenter.restorePurchases();
                break;

            case R.id.tv_setting_about:
                MtAnalyticsAgent.trackEvent("home_set_about");
                startActivity(new Intent(this, AboutActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_setting);
        //初始化Presenter
        presenter = new SettingPresenter(this, this);
        followUsPresenter = new FollowUsPresenter(this, this);
        initViews();
        readFromIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's resources first, then destroys it.
        presenter.release();
        presenter.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key routes through goBack so that finish() can set the result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MtAnalyticsAgent.flushEvent("profilepage");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The visibility check lets this block run only once per activity, so the
        // formal-environment listener is not attached again on every resume.
        if (VersionUtils.isPreReleaseAvailable() && llPreReleaseSwitch.getVisibility() == View.GONE) {
            llPreReleaseSwitch.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_test).setVisibility(View.VISIBLE);
            SwitchView switchFormal = (SwitchView) findViewById(R.id.switch_formal_environment);
            switchFormal.setOpened(VersionUtils.isFormalEnvironment());
            switchFormal.setOnStateChangedListener(new PreEnvironmentSwitchListener());
        }


        if (VersionUtils.isPreEnvironment()) {
            findViewById(R.id.tv_test).setVisibility(View.VISIBLE);
        }

        // On each resume, re-reads the country preference, asks the presenter to refresh the state
        // shown by showLocation, and rebinds the pre-IAP switch to the current flag.
        if (DeviceUtils.isInternalVersion() || VersionUtils.isPreEnvironment()) {
            findViewById(R.id.tv_test).setVisibility(View.VISIBLE);
            SwitchView switchCountry = (SwitchView) findViewById(R.id.switch_choose_country);
            switchCountry.setOpened(SettingPrefs.isUseSettingLocation(this));
            presenter.refreshState();
            findViewById(R.id.ll_pre_iap_switch).setVisibility(View.VISIBLE);
            SwitchView switchPreIAPEnvironment = (SwitchView) findViewById(R.id.switch_pre_iap);
            switchPreIAPEnvironment.setOpened(VersionUtils.isPreIapEnvironment());
            switchPreIAPEnvironment.setOnStateChangedListener((switchView, isOpen) -> VersionUtils.setPreIapEnvironment(isOpen));
        }

        MtAnalyticsAgent.trackEventWithParams("profilepage");
        // Picks up any quality change made on the image quality screen.
        refreshImageResolution();

        // The promotions switch is re-read and re-wired on every resume, so its state follows the
        // stored preference.
        SwitchView switchPromotions = (SwitchView) findViewById(R.id.switch_promotions);
        switchPromotions.setOpened(SettingPrefs.isPromotionsAvailable(this));
        switchPromotions.setOnStateChangedListener((switchView, isOpen) -> SettingPrefs.setPromotionsAvailable(this, isOpen));
    }

    @Override
    public void showRestoreFailed() {
        dismissUpdateDialog();

        // Two-button dialog whose confirm action opens restore-failure feedback tagged with this
        // screen, records the click and closes the dialog.
        CommonDialog.showDialog(ResourceUtils.getStringById(R.string.purchase_restore_failed), ResourceUtils.getStringById(R.string.solve_now), dialog -> {
            GoFunctionUtils.openRestoreFailureFeedback(this, "设置页");
            BannerStats.trackClick(getApplicationContext(), "iap_fail_solve_click");
            dialog.dismiss();
        }, true);
    }

    @Override
    public void showNoNetworkDialog() {
        // Shows the no-network notice unless the activity is already finishing.
        initWebViewSuffix(this);
    }


    /**
     * Asks for confirmation before switching between the formal and pre environments.
     * preEnvironmentBusy marks a dialog as open: a state change that arrives while it is set skips
     * the dialog and stores the environment flag right away.
     */
    private class PreEnvironmentSwitchListener implements SwitchView.OnStateChangedListener {
        @Override
        public void onStateChanged(SwitchView switchView, boolean isOpen) {
            if (!preEnvironmentBusy) {
                String tips = getString(R.string.dialog_pre_environment_tips);
                // Turning the switch on (formal) shows the formal-environment tip; turning it off
                // shows the pre-environment tip.
                if (isOpen) {
                    tips = getString(R.string.dialog_formal_environment_tips);
                }
                preEnvironmentBusy = true;
                CommonDialog.showDialog(tips, getString(R.string.ok), dialog -> {
                    // The location test row is hidden when moving to formal and shown when leaving
                    // it. When leaving, the country switch is re-synced and given the shared
                    // listener again.
                    findViewById(R.id.ll_test_location).setVisibility(isOpen ? View.GONE : View.VISIBLE);
                    if (!isOpen) {
                        SwitchView switchCountry = (SwitchView) findViewById(R.id.switch_choose_country);
                        switchCountry.setOpened(SettingPrefs.isUseSettingLocation(SettingActivity.this));
                        switchCountry.setOnStateChangedListener(countrySwitchListener);
                    }
                    // AR data is synced and materials are refreshed before the new environment
                    // flag is stored.
                    Application mApplication = getApplication();
                    new ArDataHelper(mApplication).syncData();
                    MaterialManager.getInstance(mApplication).refreshMaterials(mApplication);

                    VersionUtils.setFormalEnvironment(isOpen);
                    preEnvironmentBusy = false;
                    dialog.dismiss();
                }, getString(R.string.cancel), dialog -> {
                    // Cancel puts the switch back to its previous state while busy is still set.
                    // Any state change that fires during that call therefore takes the direct
                    // branch instead of opening another dialog.
                    switchView.setOpened(!isOpen);
                    preEnvironmentBusy = false;
                    dialog.dismiss();
                });
            } else {
                VersionUtils.setFormalEnvironment(isOpen);
            }
        }
    }

    /**
     * Maps stored quality codes to labels: 0 is lower, 2 is higher, 3 is ultra. Any other value,
     * such as 1, 5 or a negative number, falls through to normal.
     */
    private String getImageQualityText(int quality) {
        if (quality == 0) {
            return getString(R.string.setting_image_quality_lower);
        }

        if (quality == 3) {
            return getString(R.string.setting_image_quality_ultra);
        }

        if (quality == 2) {
            return getString(R.string.setting_image_quality_higher);
        }

        return getString(R.string.setting_image_quality_normal);
    }

    private void refreshImageResolution() {
        ((TextView) findViewById(R.id.tv_image_resolution)).setText(getImageQualityText(PictureQualityPrefs.getPictureQuality(this)));
    }

    private void toggleTestFunc(boolean open) {
        // When turning on, the flag is stored only if the service started now. If permission is
        // still pending, onActivityResult stores it after the user returns.
        if (open) {
            if (startFloatingWindow()) {
                SettingPrefs.setTestFuncEntrance(true);
            }
        } else {
            stopFloatingService();
            SettingPrefs.setTestFuncEntrance(false);
        }
    }

    private void openWebPage(String url) {
        // Explicit intent to WebActivity, with the address passed under the "url" extra.
        Intent intent = new Intent();
        intent.setClass(this, WebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void openWebUrl(String webUrl) {
        openWebPage(webUrl);
    }

    @Override
    public void showOpenAppDialog(String appName) {
        // Uses the app name as the dialog message. Confirming tells the follow presenter to go
        // ahead; cancel only closes the dialog.
        CommonDialog.showDialog(appName, getString(R.string.ok), dialog -> {
            followUsPresenter.onDialogConfirmed();
            dialog.dismiss();
        }, getString(R.string.cancel));
    }

    @Override
    public void handleMessageCode(int msgCode) {
        NetUtil.showNetworkError(this, msgCode);
    }

    @Override
    public void showUpdateDialog(UpdateBean updateBean) {
        // Confirming routes by the bean's action: 1 opens the URL in WebActivity, 2 and 3 fire a
        // VIEW intent with the URL as data, and any other action only closes the dialog. A failed
        // VIEW intent is logged and a warning is shown.
        CommonDialog.showDialog(updateBean.getTitle(), updateBean.getContent(), getString(R.string.update_push_ok), dialog -> {
            if (TextUtils.isEmpty(updateBean.getUrl())) {
                ToastUtil.showWarning(R.string.very_sorry_data_illegal);
            }
            Intent intent = new Intent();
            switch (updateBean.getAction()) {
                case 1:
                    //h5页面
                    intent.setClass(this, WebActivity.class);
                    intent.putExtra("url", updateBean.getUrl());
                    startActivity(intent);
                    break;
                case 3:
                case 2:
                    try {
                        //瀏覽器或者应用市场
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(updateBean.getUrl()));
                        startActivity(intent);
                    } catch (Exception e) {
                        Debug.printStackTrace(e);
                        ToastUtil.showWarning(R.string.open_failed);
                    }
                    break;
            }
            dialog.dismiss();
        }, getString(R.string.update_push_cancle), null, true, null);
    }

    @Override
    public void showLocation(LocationBean location) {
        ((Button) findViewById(R.id.btn_setting_location)).setText(location.getCountry() + "---" + location.getCountry_code() + "-----" + DeviceUtil.getDeviceRegion(this));
    }

    @Override
    public void openIntentOrWeb(Intent intent, String webUrl) {
        // Any exception from starting the intent, such as no matching activity, falls back to
        // opening the URL in WebActivity.
        try {
            startActivity(intent);
        } catch (Exception e) {
            openWebPage(webUrl);
        }
    }

    private void initWebViewSuffix(Context context) {
        // Skipping the dialog while finishing keeps it from being shown on an activity that is
        // closing.
        if (!isFinishing()) {
            CommonDialog.showDialog(context.getString(R.string.attention),
                    context.getString(R.string.no_net_meassage), context.getString(R.string.ok),
                    null, null, null, true, null);
        }
    }

    /**
     * Saves the country-choice preference and then asks the presenter to refresh. presenter is
     * read only when the lambda runs, so the field can be set at construction time, before
     * onCreate has created the presenter.
     */
    private SwitchView.OnStateChangedListener countrySwitchListener = (switchView, isOpen) -> {
        SettingPrefs.setUseSettingLocation(SettingActivity.this, isOpen);
        presenter.refreshState();
    };
}
