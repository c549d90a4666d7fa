/*
 * Runs the splash advert screen. A view model drives it through live data, and this activity
 * reacts by rendering the ad, updating the skip controls, and opening a web page, deep link,
 * external URL, the camera, the welcome page or the home screen. initViews finds the views, and
 * initData attaches every observer before handing the launch intent to the view model. Two flags,
 * webPageOpened and showWelcome, decide where the go-home event leads. Below Lollipop, home is
 * started without finishing this screen, and a local receiver registered on a background task
 * closes it later; onDestroy and that task share a lock.
 */
package com.elrovio.beautyplus.start;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.camera.settings.SettingPrefs;
import app.context.AppContextHolder;

import com.elrovio.advertisiting.FirebaseConfig;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.base.BaseVMActivity;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.beautyplus.web.WebRouter;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.push.NotificationBarPush;
import com.elrovio.statistics.StatisticsManager;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.hwbusinesskit.core.widget.BaseAdView;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

/**
 * 启动展示广告页面
 */
public class StartUpAdvertActivity extends BaseVMActivity<StartupAdvertViewModel> implements View.OnClickListener {

    /**
     * Set when an ad link opens the in-app web page. A go-home event that arrives while it is set
     * only clears the ad-active state instead of leaving this screen; onResume clears it when the
     * user returns.
     */
    private boolean webPageOpened;
    /**
     * Decided once in onCreate and consumed by the first go-home event, so the welcome page opens
     * at most once per instance.
     */
    private boolean showWelcome = false;

    private TextView tvSkipTop;
    private TextView tvSkipBottom;
    private RelativeLayout layoutSkipTop;
    private RelativeLayout layoutSkipBottom;



    private LocalBroadcastManager localBroadcastManager;//广播管理器
    private FinishReceiver finishReceiver;  // 用于关闭广告页面
    /**
     * Guards localBroadcastManager, finishReceiver and receiverReleased, which the background
     * registration task writes and onDestroy reads.
     */
    private final Object receiverLock = new Object();
    /**
     * Set in onDestroy. Once true, the registration task returns without registering, so a
     * receiver is either unregistered here or never registered.
     */
    private boolean receiverReleased;

    private NativeAdView nativeAdView;


    @Override
    protected void initData() {
        // Each emitted ad is rendered into the native ad view looked up by id, the same view held
        // in nativeAdView.
        viewModel.getAdLiveData().observe(this, ad -> ad.show(this, (BaseAdView) findViewById(com.miraclevision.fotoart.R.id.nativeAdView)));
        viewModel.getFinishLiveData().observe(this, event -> finish());
        viewModel.getWebUrl().observe(this, url -> openExternalUrl(url));
        viewModel.getOpenUrl().observe(this, url -> openWebPage(url));
        viewModel.getSkipText().observe(this, text -> setSkipText(text));
        viewModel.getNativeAdShown().observe(this, event -> showAdShadowBackground());
        viewModel.getTemplateAdShown().observe(this, event -> showBottomSkip());
        viewModel.getOtherAdShown().observe(this, event -> showTopSkip());
        viewModel.getGoHome().observe(this, event -> navigateAfterAd());
        viewModel.getPushLiveData().observe(this, push -> openHomeWithPush(push));
        viewModel.getGuideLiveData().observe(this, event -> openCamera());
        viewModel.getThirdViewUrl().observe(this, url -> openDeepLink(url));
        viewModel.getCountdownFinished().observe(this, enable -> setSkipEnabled(enable));
        viewModel.getNativeAdView().observe(this, v -> adjustAdLayout(v));

        // Runs only after every observer is attached, so values the view model posts while
        // handling the launch intent reach them.
        viewModel.handleIntent(getIntent());
    }

    @Override
    public void finish() {
        super.finish();
        // Applies to every finish path here: no enter animation for the next screen and a fade-out
        // for this one.
        overridePendingTransition(0, R.anim.alpha_out);
    }

    @Override
    protected void initViews() {
        allowAd = false;
        tvSkipTop = findViewById(R.id.tv_start_ad_skip_in_top);
        tvSkipBottom = findViewById(R.id.tv_start_ad_skip_in_bottom);

        layoutSkipTop = findViewById(R.id.rl_start_ad_skip_in_top);
        layoutSkipTop.setOnClickListener(this);

        layoutSkipBottom = findViewById(R.id.rl_start_ad_skip_in_bottom);
        layoutSkipBottom.setOnClickListener(this);

        nativeAdView = findViewById(com.miraclevision.fotoart.R.id.nativeAdView);
    }

    @Override
    public void onClick(View view) {
        // Both skip areas call the same skipAd; which area is visible depends on the ad type
        // shown.
        switch (view.getId()) {
            case R.id.rl_start_ad_skip_in_bottom:
                viewModel.skipAd();
                break;
            case R.id.rl_start_ad_skip_in_top:
                viewModel.skipAd();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The welcome page is wanted only when no version code is stored yet and it has not been
        // shown before. Read before super.onCreate, whose start request stores the version code.
        if (SettingPrefs.getVersionCode(AppContextHolder.getContext()) <= 0 && !SettingPrefs.isWelcomePageShowed()) {
            showWelcome = true;
        }
        super.onCreate(savedInstanceState);
        // When the system only brought an existing task to the front, this extra instance closes
        // itself right after creation.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (receiverLock) {
            receiverReleased = true;
            if (finishReceiver != null && localBroadcastManager != null) {
                localBroadcastManager.unregisterReceiver(finishReceiver);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A restart is not a cold launch, so statistics get a zero launch time and the cold-start
        // flag cleared.
        StatisticsManager.getInstance().setLaunchTime(0L);
        StatisticsManager.getInstance().setColdStart(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webPageOpened = false;
    }

    private void setSkipEnabled(boolean enable) {
        layoutSkipTop.setEnabled(enable);
    }

    /**
     * Fits a 720 x 1280 frame inside the screen at the same ratio and centres it. A null view is
     * ignored.
     */
    private void adjustAdLayout(View view) {
        if (view != null) {
            int screenW = DensityUtils.getScreenWidth();
            int screenH = DensityUtils.getScreenHeight();
            int RawW = 720;  // 720 x 1280
            int RawH = 1280;
            int W = 0, H = 0;

            // Example: a 1080 x 2400 screen gives 1.5 against 1.875, so the else branch runs: W =
            // 1080, H = 1280 * 1080 / 720 + 0.5 = 1920 after truncation. A relatively wider screen
            // fills the height and scales the width instead.
            if ((float) screenW / RawW > (float) screenH / RawH) {
                W = (int) (RawW * (float) screenH / RawH + 0.5f);
                H = screenH;
            } else {
                W = screenW;
                H = (int) (RawH * (float) screenW / RawW + 0.5f);
            }

            // Created from the ratio layout class but held as RelativeLayout params so the centre
            // rule can be added.
            RelativeLayout.LayoutParams params = new RatioRelativeLayout.LayoutParams(W, H);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            view.setLayoutParams(params);
        }
    }

    private void openHomeWithPush(NotificationBarPush push) {
        Intent intent = new Intent(StartUpAdvertActivity.this, NewHomeActivity.class);
        intent.putExtra("EXTRA_SCHEME", push);
        startHomeWithFlags(intent);
    }

    /**
     * Shared by the push and plain home paths. The flags reuse an existing home instance on top,
     * and the extras carry the region check and sale switch.
     */
    private void startHomeWithFlags(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isChina", DeviceUtil.isChina(AppContextHolder.getContext()));
        intent.putExtra("isIapSaleOffSwitch", FirebaseConfig.isSaleOffActivityOn(AppContextHolder.getContext()));
        overridePendingTransition(0, R.anim.alpha_out);
        // Below Lollipop this screen stays behind home until a local broadcast closes it; from
        // Lollipop on it finishes right after starting home.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            int startMainProcess = getIntent().getIntExtra("start_main_process", 0);
            // The marker value is forwarded to home only when the launch intent carried exactly
            // that value.
            if (startMainProcess == 8887) {
                intent.putExtra("start_main_process", 8887);
            }
            // Registration runs on a background task, so it may complete after startActivity
            // returns.
            registerLocalReceiver();
            startActivity(intent);
        } else {
            startActivity(intent);
            finish();
        }
    }

    private void openExternalUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            Debug.printException(e);
        }
    }

    private void openCamera() {
        Intent intent = new Intent(StartUpAdvertActivity.this, CameraNewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Picks the target of the go-home event. After the in-app web page it only marks the ad
     * inactive. On a first run it opens the welcome page once. Otherwise it opens home.
     */
    private void navigateAfterAd() {
        if (webPageOpened) {
            webPageOpened = false;
            viewModel.getAdActiveState().postValue(false);
        } else if (showWelcome) {
            showWelcome = false;
            viewModel.getAdActiveState().postValue(false);
            openWelcomeActivity();
        } else {
            startHomeWithFlags(new Intent(StartUpAdvertActivity.this, NewHomeActivity.class));
        }
    }

    private void openWelcomeActivity() {
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }

    private void openDeepLink(String url) {
        WebRouter.openUri(StartUpAdvertActivity.this, Uri.parse(url));
    }
    //广播接收广告页需要结束
    private class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
    //注册本地广播
    private void registerLocalReceiver() {
        TaskExecutor.runAsync(new NamedTask("registerLocalReceiver") {
            @Override
            public void execute() {
                synchronized (receiverLock) {
                    if (receiverReleased) {
                        return;
                    }
                    // The manager and receiver are created under the lock, so onDestroy sees
                    // either both or neither. The action string must match the one the sender
                    // broadcasts.
                    localBroadcastManager = LocalBroadcastManager.getInstance(StartUpAdvertActivity.this);
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("com.miraclevision.fotoart.AnotherBroadcastReceiver");
                    finishReceiver = new FinishReceiver();
                    localBroadcastManager.registerReceiver(finishReceiver, intentFilter);
                }
            }
        });
    }
    //打开网页
    private void openWebPage(String linkUrl) {
        // Without agreement to the user protocol, the link is not opened and the ad is skipped
        // instead.
        if (SettingPrefs.isUserProtocolNotAgreed(this)) {
            viewModel.skipAd();
            return;
        }
        // Set before the page starts, so a go-home event arriving while it is open does not
        // navigate away.
        webPageOpened = true;
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", linkUrl);
        startActivity(intent);
    }

    //显示广告背景
    private void showAdShadowBackground() {
        // Either view may be missing from the layout, hence the null checks.
        View shadowView = findViewById(R.id.iv_hwbusiness_ad_shadow_bg);
        View bgView = findViewById(R.id.iv_hwbusiness_ad_background);
        if (shadowView != null) {
            shadowView.setVisibility(View.VISIBLE);
        }

        if (bgView != null) {
            bgView.setVisibility(View.GONE);
        }
    }

    private void setSkipText(String text) {
        // Both texts stay in step, since either area may be the one shown.
        tvSkipTop.setText(text);
        tvSkipBottom.setText(text);
    }
    //设置顶部跳过
    private void showTopSkip() {
        // Used for ad types other than native and template ads; exactly one skip area is visible.
        layoutSkipTop.setVisibility(View.VISIBLE);
        layoutSkipBottom.setVisibility(View.GONE);
    }
    //设置底部跳过
    private void showBottomSkip() {
        // Template ads place the skip control at the bottom and hide the top one.
        layoutSkipTop.setVisibility(View.GONE);
        layoutSkipBottom.setVisibility(View.VISIBLE);
    }

}
