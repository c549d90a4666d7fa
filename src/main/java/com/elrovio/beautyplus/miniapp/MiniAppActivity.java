/*
 * Shows a panel of mini-app features in a RecyclerView that switches between grid and list
 * layouts, fed by MiniAppViewModel LiveData. Static launch helpers build the Intent with an
 * optional protocol, a source code, a web entity and, in one case, a bottom-state flag; onCreate
 * then applies entry offsets, wires an adapter click interceptor, layout listeners and observers.
 * When a protocol extra is present, the first feature list delivery scrolls to the matching item,
 * places a preview icon over it, plays a one-shot WebP click animation and, after a delay, routes
 * to another screen or back into the view model. The click animation and the exit animator are
 * shared state that gate back presses, clicks and item taps through isBusy.
 */
package com.elrovio.beautyplus.miniapp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.settings.EffectInstallChecker;
import app.camera.settings.SettingPrefs;
import app.camera.settings.SubscribeStore;
import app.context.AppContextHolder;
import app.ui.widget.toast.ToastUtil;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.request.transition.Transition;
import com.elrovio.autocamera.AutoCameraActivity;
import com.elrovio.beautymain.data.RewardedAdManager;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.GlideHelper;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.TraceHelper;
import com.elrovio.beautyplus.databinding.MiniAppActivityBinding;
import com.elrovio.beautyplus.web.WebEntity;
import com.elrovio.camera.ardata.ArDataHelper;
import com.elrovio.camera.face.Face3DManager;
import com.elrovio.easyeditor.EasyEditorActivity;
import com.elrovio.helpcapture.HelpSelfieActivity;
import com.elrovio.materialmanager.MaterialManager;
import com.elrovio.mypage.MyPageAlbumActivity;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.BannerStats;
import com.elrovio.util.ActivityTransitionUtils;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.LanguageUtil;
import com.elrovio.util.ProcessTimer;
import com.elrovio.util.ResourceUtils;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.v2.ItemListBuilder;
import com.elrovio.widget.v2.MultiTypeAdapter;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Acts as its own click listener for the views registered in bindListeners, and as layout listener
 * for ratioLayoutThree; ratioLayoutOne reaches the same onLayoutChange through a method reference.
 */
public class MiniAppActivity extends BaseActivity implements View.OnClickListener, View.OnLayoutChangeListener {

    /**
     * 外部指定展开毛玻璃后跳转到某个具体的app，通过此参数传入具体的app的跳转协议scheme
     */
    private static final String EXTRA_PROTOCOL = "EXTRA_PROTOCOL";
    /**
     * Written as an int by both internal launch builders; the plain launch and launchWithProtocol
     * pass 0.
     */
    private static final String EXTRA_FROM = "EXTRA_FROM";
    /**
     * 跳转后是否采用底部效果
     */
    private static final String BOTTOM_STATE = "BOTTOM_STATE";
    /**
     * Posted on the default EventBus after each item tap that passes the busy check.
     */
    public static final String NOTIFY_REFRESH_EVENT = "NOTIFY_REFRESH_EVENT";
    public static final int REQUEST_CODE = 1;
    private MiniAppViewModel viewModel;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * Set to 3 on phones or 4 on tablets by switchToGridLayout, and used by computeSpanPosition as
     * the row width.
     */
    private int spanCount;
    private MiniAppActivityBinding binding;
    /**
     * Latest non-null list from the feature list observer; the handover branch of
     * navigateByProtocol indexes into it, which works because it is assigned before scrollToTarget
     * runs.
     */
    private List<MiniApp> itemList;
    /**
     * Stays 0 until ratioLayoutThree is laid out; while it is 0 the slide-in in onLayoutChange is
     * held back, and it is the base of getAvailableHeight.
     */
    private int containerHeight = 0;
    /**
     * Becomes non-null on the first accepted back press and is not cleared, so isBusy keeps
     * returning true until the activity finishes.
     */
    private ObjectAnimator exitAnimator;
    /**
     * Created in setupViewSwitch during onCreate, so it already exists when onResume and onPause
     * use it.
     */
    private ProcessTimer usageTimer;
    /**
     * Turns true on any nonzero scroll delta and is reset whenever the list goes idle.
     */
    private boolean hasScrolled;
    /** 是否需要创建底部滑入动画 */
    private boolean layoutPending = true;

    /** 点击图标 */
    private WebpDrawable clickAnimDrawable = null;
    /**
     * 计算编辑抬头理应占用的高度
     */
    private int calcEditorContentHeight() {
        // Both strings wrap at the screen width minus 110dp, and each is measured at 15dp text
        // size by measureTextHeight; the sum is the header height.
        final int maxWidth = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(110);
        return measureTextHeight(ResourceUtils.getString(R.string.easy_editor_content), maxWidth) +
                measureTextHeight(ResourceUtils.getString(R.string.normal_editor_content), maxWidth);
    }

    /**
     * 根据图片和容器高度，计算RecyclerView最大高度
     *
     * @return 返回RecyclerView最大高度
     */
    private int getAvailableHeight() {
        // Subtracts a 139/667 share of the container, 25dp, the editor text height and two 71dp
        // rows. Example at density 2 with a 1334 px container and 80 px of text: 1334*139/667 =
        // 278 (integer division), 50 for 25dp and 284 for the two rows, so 1334 - (278+50+80+284)
        // = 642. A small or zero container gives a negative result.
        int maxItemHeight = containerHeight - (containerHeight * 139 / 667 +
                DensityUtils.dpToPx(25) +
                calcEditorContentHeight() + DensityUtils.dpToPx(71) * 2);
        return maxItemHeight;
    }

    private void applyEntryState() {
        // Defaults to false, so launch, launchWithProtocol and launchFrom always take the
        // non-bottom branch; only launchWithBottomState writes this extra.
        boolean isBottom = getIntent().getBooleanExtra(BOTTOM_STATE, false);
        // Non-bottom entry shrinks the buttons, pushes the toolbar, panel, divider and overlay
        // 20dp down (the share button 30dp), and hides the title and subtitle.
        if (!isBottom) {
            binding.backButton.setScaleX(0.85f);
            binding.backButton.setScaleY(0.85f);
            binding.toolbar.setTranslationY(DensityUtils.dpToPxFloat(20));
            binding.saveButton.setScaleX(0.85f);
            binding.saveButton.setScaleY(0.85f);
            binding.panelLayout.setTranslationY(DensityUtils.dpToPxFloat(20));
            binding.shareButton.setScaleX(0.6f);
            binding.shareButton.setScaleY(0.6f);
            binding.shareButton.setTranslationY(DensityUtils.dpToPxFloat(30));
            binding.divider.setTranslationY(DensityUtils.dpToPxFloat(20));
            binding.overlayView.setTranslationY(DensityUtils.dpToPxFloat(20));
            binding.subtitleText.setVisibility(View.INVISIBLE);
            binding.titleText.setVisibility(View.INVISIBLE);
            // Sets the ratio-based bottom margin to 0 and gives a fixed 60dp margin here, against
            // 80dp in bottom mode.
            RatioRelativeLayout.LayoutParams layoutParams = (RatioRelativeLayout.LayoutParams) binding.ratioLayoutOne.getLayoutParams();
            layoutParams.bottomMarginRatio = 0;
            layoutParams.bottomMargin = DensityUtils.dpToPx(60);
            binding.ratioLayoutOne.setLayoutParams(layoutParams);
        } else {
            RatioRelativeLayout.LayoutParams layoutParams = (RatioRelativeLayout.LayoutParams) binding.ratioLayoutOne.getLayoutParams();
            layoutParams.bottomMarginRatio = 0;
            layoutParams.bottomMargin = DensityUtils.dpToPx(80);
            binding.ratioLayoutOne.setLayoutParams(layoutParams);
        }
    }

    private void switchToLinearLayout() {
        // Removing the decoration keeps grid spacing out of list mode; switchToGridLayout adds it
        // back only when none is attached, so it never stacks up.
        binding.toolList.removeItemDecoration(itemDecoration);
        binding.toolList.setLayoutManager(linearLayoutManager);
    }

    private void bindListeners() {
        binding.shareButton.setOnClickListener(this);
        binding.panelLayout.setOnClickListener(this);
        binding.toolbar.setOnClickListener(this);
        binding.redoButton.setOnClickListener(this);
        // onScrolled records whether any movement happened, and when the state returns to idle one
        // slip event is logged with the current mode, so a drag followed by a fling gives a single
        // event.
        binding.toolList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (MiniAppActivity.this.hasScrolled) {
                        AnalyticsAgent.logEvent("miniapp_page_slip",
                                "view", MiniAppActivity.this.viewModel.isMiniAppEnabled() ? "grid" : "list");
                    }
                    MiniAppActivity.this.hasScrolled = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The OR keeps the flag set through callbacks that report zero deltas.
                MiniAppActivity.this.hasScrolled = MiniAppActivity.this.hasScrolled || dy != 0 || dx != 0;
            }
        });
        binding.footerView.setOnClickListener(this);
    }

    /**
     * Loads the click animation into previewIcon with a center crop; the optional transform
     * applies the same crop to animated WebP frames. Navigation starts only when a WebpDrawable
     * arrives; any other drawable leaves clickAnimDrawable unchanged and nothing is routed.
     */
    private void loadClickAnimation(final String protocol) {
        try {
            com.bumptech.glide.load.resource.bitmap.CenterCrop centerCrop = new com.bumptech.glide.load.resource.bitmap.CenterCrop();
            GlideHelper.with(binding.previewIcon.getContext())
                    .load(Integer.valueOf(R.drawable.img_miniapp_click_animator))
                    .transform(centerCrop)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                    .into(new com.bumptech.glide.request.target.ImageViewTarget<Drawable>(binding.previewIcon) {
                        @Override
                        protected void setResource(@Nullable Drawable resource) {
                            binding.previewIcon.setImageDrawable(resource);
                        }

                        @Override
                        public void onResourceReady(
                                @NonNull Drawable resource,
                                @Nullable Transition<? super Drawable> transition) {
                            try{
                            if (resource instanceof WebpDrawable) {
                                binding.previewIcon.setImageDrawable(resource);
                                // Stored before navigateByProtocol runs, because that method
                                // returns early while the field is null.
                                MiniAppActivity.this.clickAnimDrawable = (WebpDrawable) resource;
                                navigateByProtocol(protocol);
                            }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            Debug.logError(e);
        }
    }

    private void switchToGridLayout() {
        if (binding.toolList.getItemDecorationCount() == 0) {
            binding.toolList.addItemDecoration(itemDecoration);
        }
        binding.toolList.setLayoutManager(gridLayoutManager);
        // The value applies to computeSpanPosition only; the grid manager itself was built with 2
        // spans in onCreate.
        spanCount = DensityUtils.isTablet() ? 4 : 3;
    }

    /**
     * Restarts the animation from its first frame and plays it once; while it runs isBusy is true,
     * so taps and back are ignored. After 1100 ms the protocol prefix picks the route: group
     * selfies opens AutoCameraActivity and easy editor opens the album, both finishing this
     * screen, while handover hands the item to the view model with source code 2 and stays. Any
     * other prefix only plays the animation.
     */
    private void navigateByProtocol(@NonNull String protocol) {
        if (clickAnimDrawable == null) {
            return;
        }
        if (clickAnimDrawable.isRunning()) {
            clickAnimDrawable.stop();
        }
        binding.previewIcon.setVisibility(View.VISIBLE);
        clickAnimDrawable.setLoopCount(1);
        clickAnimDrawable.startFromFirstFrame();
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (protocol.startsWith("beautyplus://groupselfies")) {
                    Intent intent = new Intent(MiniAppActivity.this, AutoCameraActivity.class);
                    // The web entity is forwarded from the launching intent as it is, together
                    // with a fixed source label.
                    intent.putExtra("KEY_WEB_ENTITY", getIntent().getSerializableExtra("KEY_WEB_ENTITY"));
                    intent.putExtra("FROM", "其他");
                    startActivity(intent);
                    finish();
                } else if (protocol.startsWith("beautyplus://easyeditor")) {
                    Intent intent = new Intent(MiniAppActivity.this, MyPageAlbumActivity.class);
                    intent.putExtra("KEY_WEB_ENTITY", getIntent().getSerializableExtra("KEY_WEB_ENTITY"));
                    intent.putExtra("EXTRA_SOURCE", "其他");
                    // EasyEditorActivity::startWithEntity is cast to AlbumRouter and passed to the
                    // album as its router.
                    intent.putExtra("EXTRA_ALBUM_ROUTER", (MyPageAlbumActivity.AlbumRouter) EasyEditorActivity::startWithEntity);
                    startActivity(intent);
                    finish();
                } else if (protocol.startsWith("beautyplus://handover")) {
                    // Repeats the lookup scrollToTarget made, which only reached
                    // loadClickAnimation when the index was non-negative for this same protocol.
                    int targetIndex = indexOfProtocol(protocol, itemList);
                    viewModel.onFeatureClick(targetIndex, itemList.get(targetIndex), MiniAppActivity.this, 2);
                }
            }
        }, 1100);
    }

    private void setupViewSwitch() {
        // Both views end up in onLayoutChange, which tells them apart by the view argument.
        binding.ratioLayoutThree.addOnLayoutChangeListener(this);
        binding.ratioLayoutOne.addOnLayoutChangeListener(this::onLayoutChange);
        // The initial segment follows the stored mode: 0 for grid, 1 for list.
        binding.segmentGroup.setSelected(viewModel.isMiniAppEnabled() ? 0 : 1);
        // Segment index 0 means grid and 1 means list. A manual switch stops automatic handover,
        // and loadFeatures re-runs the list observer with the new mode.
        binding.segmentGroup.setOnSelectListener((x, y) -> {
            boolean isGrid = x == 0;
            viewModel.setHandoverReady(false);
            viewModel.setMiniAppEnabled(isGrid);
            viewModel.loadFeatures();
            AnalyticsAgent.logEvent("miniapp_view_switch", "view", isGrid ? "grid" : "list");
        });
        // Created here so the timer exists before the first onResume starts it.
        usageTimer = ProcessTimer.create();
    }

    private void observeViewModel() {
        // Loading before observing loses nothing, since LiveData hands the latest value to a new
        // observer once the lifecycle is started.
        viewModel.loadFeatures();
        viewModel.getFeatureList().observe(this, itemList -> {
            if (itemList == null) {
                return;
            }
            // The layout manager is swapped before items are submitted, so the holder type chosen
            // below matches the layout.
            if (viewModel.isMiniAppEnabled()) {
                switchToGridLayout();
            } else {
                switchToLinearLayout();
            }
            MiniAppActivity.this.itemList = itemList;
            adapter.submitItems(ItemListBuilder.create().addItems(itemList,
                    viewModel.isMiniAppEnabled() ? MiniGridViewHolder.class : MiniLinearViewHolder.class).getItems());
            viewModel.autoStartHandover(itemList);
            // scrollToTarget removes the protocol extra, so only the first delivery after launch
            // scrolls and animates.
            scrollToTarget(itemList);
        });
        viewModel.getUpdateEvent().observe(this, it -> showUpdateDialog());
        // Each progress value is a pair of item index and progress; the progress is written into
        // the item before a partial rebind with the payload, and it is skipped when the index is
        // at or beyond the list size.
        viewModel.getDownloadProgress().observe(this, it -> {
            if (adapter != null && it != null) {
                List<MiniApp> itemList = viewModel.getFeatureList().getValue();
                if (itemList != null && itemList.size() > it[0]) {
                    itemList.get(it[0]).setProgress(it[1]);
                }
                adapter.notifyItemChanged(it[0], "Download_Payload");
            }
        });
        viewModel.getDownloadResult().observe(this, it -> {
            // A null result is ignored; true clears the HandoverMode preference, opens
            // HelpSelfieActivity and finishes this screen.
            if ((it != null) && it) {
                SettingPrefs.putBoolean("HandoverMode", false);
                startActivity(new Intent(this, HelpSelfieActivity.class));
                finish();
            }
        });
    }

    private boolean isBusy() {
        // Input is blocked while the click animation plays, or once an exit animator exists.
        return exitAnimator != null || isClickAnimRunning();
    }

    private boolean isClickAnimRunning() {
        return clickAnimDrawable != null && clickAnimDrawable.isRunning();
    }

    @Override
    protected void showUpdateDialog() {
        CommonDialog dialog = new CommonDialog.CommonBuilder()
                .setTitle(getString(R.string.not_the_latest_version))
                .setMessage(getString(R.string.update_beautyplus_version))
                .setCancelable2(true)
                .setPositiveText(getString(R.string.update_push_ok))
                .setPositiveListener(dialog1 -> {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(getString(R.string.software_grade_url, "com.example.photoapp")));
                        startActivity(intent);
                    } catch (Exception e) {
                        Debug.logWarning(e);
                        ToastUtil.show(R.string.open_failed);
                    }
                    dialog1.dismiss();
                })
                .setNegativeText(getString(R.string.no_next_time))
                .create();
        dialog.showInActivity();
    }

    @Override
    public void onBackPressed() {
        // The busy check also stops a second back press from creating another exit animator.
        if (isBusy()) {
            return;
        }
        viewModel.setHandoverReady(false);
        binding.undoButton.setVisibility(View.GONE);
        // Slides ratioLayoutOne down by its own height in 200 ms; finishing and the bottom
        // transition wait for the animation to end.
        exitAnimator = ObjectAnimator
                .ofFloat(binding.ratioLayoutOne, "translationY", 0, binding.ratioLayoutOne.getHeight())
                .setDuration(200);
        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
                ActivityTransitionUtils.applyBottomTransition(MiniAppActivity.this);
            }
        });
        exitAnimator.start();
        AnalyticsAgent.logEvent("miniapp_collapse");
    }

    @Override
    public void onClick(View v) {
        if (isBusy()) {
            return;
        }
        viewModel.setHandoverReady(false);
        switch (v.getId()) {
            case R.id.go_mini_container:
            case R.id.iv_close:
            case R.id.v_top:
            case R.id.iv_mini_arrow_down:
                // These four IDs collapse the panel through onBackPressed, sharing its busy guard
                // and slide-out.
                onBackPressed();
                break;
            case R.id.go_camera: {
                Application application = getApplication();
                // Missing effect materials or AR data trigger a check before the camera opens.
                if (!EffectInstallChecker.isMaterialReady(this) || !EffectInstallChecker.isArDataReady(this)) {
                    MaterialManager.getInstance(application).checkMaterials(this);
                    new ArDataHelper(this).checkData();
                }
                BannerStats.logEvent(this, "home_to_selfie");
                AnalyticsAgent.logEvent("home_clk_selfie");
                AppsFlyerController.trackEvent(this, "self_protrait");
                SettingPrefs.setSelfieClicked(true);
                GoFunctionUtils.openCamera(this);
                TraceHelper.log("首页点击自拍");
                // The extra event is only logged for new users whose language is English.
                if(SettingPrefs.isNewUser(this)&&LanguageUtil.getLanguage(this).equals("en")){
                    BannerStats.logEvent(this,"new_user_homepage_selfie");
                }
                finish();
            }
            break;
            case R.id.go_album_container: {
                // Ad preloads are skipped for subscribers; the rewarded ad also needs its feature
                // flag.
                if (!SubscribeStore.isSubscribed()) {
                    HWBusinessSDK.preloadAdvert(getString(R.string.ad_slot_album));
                    HWBusinessSDK.preloadAdvert(getString(R.string.ad_slot_save_via_selfie));
                    if (SubscribeStore.isRewardedAdEnabled()) {
                        RewardedAdManager.getInstance().preloadAd();
                    }
                }
                // Unlike the camera branch this one does not finish, so returning from the album
                // lands back on this panel.
                Face3DManager.getInstance().flushFaceFrame();
                if (!EffectInstallChecker.isMaterialReady(this) || !EffectInstallChecker.isArDataReady(this)) {
                    MaterialManager.getInstance(AppContextHolder.getContext()).checkMaterials(this);
                    new ArDataHelper(this).checkData();
                }
                Intent intent = new Intent(this, MyPageAlbumActivity.class);
                intent.putExtra("EXTRA_FROM_HOME", true);
                intent.putExtra("EXTRA_FROM", 4);
                startActivity(intent);
                ActivityTransitionUtils.applyEnterTransition(this);
                AnalyticsAgent.logEvent("home_clk_beautify");
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tablet window style is applied after super.onCreate and before the content view is
        // set.
        if (DensityUtils.isTablet()) {
            super.initWindowStyle();
        }
        binding = DataBindingUtil.setContentView(this, R.layout.mini_app_activity);
        viewModel = ViewModelProviders.of(this).get(MiniAppViewModel.class);
        // applyEntryState reads the binding, so it must follow setContentView.
        applyEntryState();
        adapter = new MultiTypeAdapter(this);
        // A busy tap is ignored; otherwise handover is disabled, the view model handles the item
        // with source code 3, the row is rebound and a refresh event is posted. Both paths return
        // false.
        adapter.addInterceptor(new MultiTypeAdapter.ClickInterceptor<MiniApp>() {
            @Override
            public boolean intercept(int position, MiniApp item) {
                if (isBusy()) {
                    return false;
                }
                viewModel.setHandoverReady(false);
                viewModel.onFeatureClick(position, item, MiniAppActivity.this, 3);
                adapter.notifyItemChanged(position);
                EventBus.getDefault().post(NOTIFY_REFRESH_EVENT);

                return false;
            }
        }, MiniApp.class);

        gridLayoutManager = new GridLayoutManager(this, 2,
                RecyclerView.VERTICAL, false);
        linearLayoutManager = new LinearLayoutManager(this);

        itemDecoration = new MiniItemDecoration();

        binding.toolList.setAdapter(adapter);

        setupViewSwitch();

        // True only when the protocol extra starts with the handover prefix; it is set before
        // observeViewModel, so the first list delivery already sees it.
        viewModel.setHandoverReady(getIntent().getStringExtra(EXTRA_PROTOCOL) != null &&
                getIntent().getStringExtra(EXTRA_PROTOCOL).startsWith("beautyplus://handover"));

        observeViewModel();

        bindListeners();

        viewModel.saveFeatures();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 给出结束时机
        ThreadUtil.removeCallbacksAndMessages(null);
    }

    /**
     * 处理滑入动画和获取容器总高度
     *
     * @param v        视图名称
     * @param left     左边界
     * @param top      顶边界
     * @param right    右边界
     * @param bottom   底边界
     * @param oldLeft  原左边界
     * @param oldTop   原顶边界
     * @param oldRight 原右边界
     * @param oldBottom 原底边界
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The first branch records the container height, reveals ratioLayoutOne and unregisters,
        // so it runs once. The second slides ratioLayoutOne up from its own height once, and only
        // after the container height is known; a layout pass that comes before that waits for a
        // later one.
        if (v == binding.ratioLayoutThree) {
            containerHeight = binding.ratioLayoutThree.getHeight();

            binding.ratioLayoutOne.setVisibility(View.VISIBLE);
            // Only the registration made with this activity is removed; the method reference on
            // ratioLayoutOne stays.
            v.removeOnLayoutChangeListener(this);
        } else if (layoutPending && v == binding.ratioLayoutOne && containerHeight != 0) {
            // Cleared before starting, so further layout passes do not restart the slide.
            layoutPending = false;

            RelativeLayout target = (RelativeLayout) v;
            ObjectAnimator.ofFloat(target, "translationY", target.getHeight(), 0)
                    .setDuration(200).start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause disables handover and logs the timer duration as text.
        viewModel.setHandoverReady(false);
        AnalyticsAgent.logEvent("miniapp_imp", "时长", usageTimer.getDuration() + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer restarts on each resume, pairing with the duration logged in onPause.
        usageTimer.start();
    }

    /**
     * Opens with no protocol, no entity and source 0.
     */
    public static void launch(Activity activity) {
        launchInternal(activity, null, null, 0);
    }

    private void scrollToTarget(List<MiniApp> itemList) {
        // The extra is read and then removed, so later list deliveries return early here.
        final String protocol = getIntent().getStringExtra(EXTRA_PROTOCOL);
        getIntent().removeExtra(EXTRA_PROTOCOL);
        if (TextUtils.isEmpty(protocol)) {
            return;
        }
        int index = indexOfProtocol(protocol, itemList);
        binding.toolList.scrollToPosition(index);
        final int finalIndex = index;
        // The 300 ms delay lets the scroll settle and the target holder bind before it is looked
        // up.
        binding.toolList.postDelayed(() -> {
            if (finalIndex < 0) {
                return;
            }
            // The feature click event is logged for every protocol except handover.
            if(!protocol.startsWith("beautyplus://handover")){
                AnalyticsAgent.logEvent("miniapp_feature_clk", "miniapp_feature",
                        itemList.get(finalIndex).getName());
            }
            RecyclerView.ViewHolder holder = binding.toolList.findViewHolderForLayoutPosition(finalIndex);
            // A null holder means the item is not laid out; then no animation plays and nothing is
            // routed.
            if (holder == null) {
                return;
            }
            if (holder instanceof MiniGridViewHolder) {
                Rect rect = ((MiniGridViewHolder) holder).getIconRect();
                // Puts the preview's top-left corner 100dp up and left of the icon center; at
                // density 2 an icon centered at (300, 500) px gives a top margin of 300 and a left
                // margin of 100.
                ViewUtils.setTopMargin(binding.previewIcon, rect.centerY() - DensityUtils.dpToPx(100));
                ViewUtils.setLeftMargin(binding.previewIcon, rect.centerX() - DensityUtils.dpToPx(100));
            } else if (holder instanceof MiniLinearViewHolder) {
                Rect rect = ((MiniLinearViewHolder) holder).getIconRect();
                ViewUtils.setTopMargin(binding.previewIcon, rect.centerY() - DensityUtils.dpToPx(100));
                ViewUtils.setLeftMargin(binding.previewIcon, rect.centerX() - DensityUtils.dpToPx(100));
            }
            loadClickAnimation(protocol);
        }, 300);
    }

    /**
     * 外部指定展开毛玻璃后跳转到某个具体的app，通过此参数传入具体的app的跳转协议scheme
     *
     * @param activity activity
     * @param protocol 协议名称
     * @param entity   网页实体类
     */
    public static void launchWithProtocol(Activity activity, String protocol, WebEntity entity) {
        launchInternal(activity, protocol, entity, 0);
    }

    public static void launchFrom(Activity activity, int from) {
        launchInternal(activity, null, null, from);
    }

    /**
     * The only launcher that writes the bottom-state flag.
     */
    public static void launchWithBottomState(Activity activity, int from, boolean withBottom) {
        launchInternalWithBottomState(activity, null, null, from, withBottom);
    }

    /**
     * Same as launchInternal plus the bottom-state flag; an empty or null protocol is left out, so
     * scrollToTarget returns early.
     */
    private static void launchInternalWithBottomState(
            Activity activity, String protocol, WebEntity entity,
            int from, boolean withBottom) {
        Intent intent = new Intent(activity, MiniAppActivity.class);
        if (!TextUtils.isEmpty(protocol)) {
            intent.putExtra(EXTRA_PROTOCOL, protocol);
        }
        intent.putExtra(BOTTOM_STATE, withBottom);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra("KEY_WEB_ENTITY", entity);
        activity.startActivity(intent);
        // The bottom transition is applied to the calling activity after it starts this one.
        ActivityTransitionUtils.applyBottomTransition(activity);
    }


    private static void launchInternal(Activity activity, String protocol, WebEntity entity, int from) {
        Intent intent = new Intent(activity, MiniAppActivity.class);
        if (!TextUtils.isEmpty(protocol)) {
            intent.putExtra(EXTRA_PROTOCOL, protocol);
        }
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra("KEY_WEB_ENTITY", entity);
        activity.startActivity(intent);
        ActivityTransitionUtils.applyBottomTransition(activity);
    }

    /**
     * Returns the first item whose link equals the protocol exactly, or -1; a protocol with extra
     * text after the link does not match.
     */
    private int indexOfProtocol(String protocol, List<MiniApp> itemList) {
        for (int i = 0; i < itemList.size(); i++) {
            if (protocol.equals(itemList.get(i).getLink())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Walks items 0..index adding span sizes; when the running sum passes spanCount, the row goes
     * up and the sum restarts at that item's size. Returns {span sum, row}. With spanCount 3,
     * spans 2, 2, 1 and index 2: sum 2, then 4 > 3 gives row 1 and sum 2, then sum 3, giving {3,
     * 1}. An index of -1 gives {0, 0}.
     */
    private int[] computeSpanPosition(int index, List<MiniApp> itemList) {
        int[] output = new int[]{0, 0};
        for (int i = 0; i <= index; i++) {
            MiniApp data = itemList.get(i);
            output[0] += data.getSpanSize();
            if (output[0] > spanCount) {
                output[1] += 1;
                output[0] = data.getSpanSize();
            }
        }
        return output;
    }

    /**
     * Builds a StaticLayout at 15dp text size with spacing multiplier 1, no extra spacing and no
     * font padding, and returns the height of all the wrapped lines.
     */
    private static int measureTextHeight(String displayText, int maxWidth) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(DensityUtils.dpToPx(15));
        StaticLayout layout = new StaticLayout(
                displayText, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL,
                1.f, 0.f, false);
        return layout.getHeight();
    }
}
