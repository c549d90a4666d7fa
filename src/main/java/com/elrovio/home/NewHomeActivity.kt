/*
 * Hosts the home screen: a vertical list of content modules fed by a content view model, plus
 * entry points to the camera, album, mini apps, settings and subscription. Module data observed
 * from the view model is turned into typed adapter items by the data builder and its registered
 * binder. Scrolling drives module show reporting and the header animations. Price, state and
 * config events from a separate subscribe view model decide which subscribe entry shows (the
 * floating adsorbent view or the premium card), with which discount, and they start a shared
 * countdown. A chain of dialog controllers, filled during onCreate, runs on each resume and again
 * whenever an in-app push arrives.
 */
package com.elrovio.home

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.camera.settings.EffectInstallChecker
import app.camera.settings.SettingPrefs
import app.camera.settings.SubscribeStore
import app.context.AppContextHolder
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.TraceHelper
import com.elrovio.beautyplus.databinding.ActivityNewHomeBinding
import com.elrovio.beautyplus.databinding.AdsorbentLayoutBinding
import com.elrovio.beautyplus.miniapp.MiniAppActivity
import com.elrovio.beautyplus.setting.SettingActivity
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum
import com.elrovio.beautyplus.util.ABTestUtil
import com.elrovio.billing.SubUserType
import com.elrovio.billing.activity.SubscribeActivity
import com.elrovio.billing.activity.SubscribeViewModel
import com.elrovio.camera.StartupTracer
import com.elrovio.camera.XCameraTimer
import com.elrovio.camera.ardata.ArDataHelper
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.SubscribeInfo
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookMaterialRepository
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialRepository
import com.elrovio.home.banner.HomeBannerModuleVH
import com.elrovio.home.entity.ContentModule
import com.elrovio.home.entity.HomeContentEntity
import com.elrovio.home.homepagedialog.ControllerChain
import com.elrovio.home.homepagedialog.DeepLinkController
import com.elrovio.home.homepagedialog.InnerPushController
import com.elrovio.home.homepagedialog.MiniAppGuideController
import com.elrovio.home.homepagedialog.NotificationController
import com.elrovio.home.homepagedialog.OutPushDialogController
import com.elrovio.home.homepagedialog.PermissionController
import com.elrovio.home.homepagedialog.ProtocolController
import com.elrovio.home.homepagedialog.RatingController
import com.elrovio.home.homepagedialog.WelcomeController
import com.elrovio.home.material.HomeAr2ModuleVH
import com.elrovio.home.material.HomeArModuleVH
import com.elrovio.home.material.HomeFilter2ModuleVH
import com.elrovio.home.material.HomeFilterModuleVH
import com.elrovio.mypage.MyPageAlbumActivity
import com.elrovio.push.bean.InnerPushBean
import com.elrovio.statistics.AppsFlyerController
import com.elrovio.statistics.BannerStats
import com.elrovio.statistics.FacebookAgent
import com.elrovio.statistics.MtAnalyticsAgent
import com.elrovio.util.ActivityTransitionUtils
import com.elrovio.util.DateUtils
import com.elrovio.util.DeviceUtil
import com.elrovio.util.DeviceUtils
import com.elrovio.util.GoFunctionUtils
import com.elrovio.util.ImageLoader
import com.elrovio.util.LanguageUtil
import com.elrovio.util.ThreadUtil
import com.elrovio.util.TimeLog
import com.elrovio.util.ViewUtils
import com.elrovio.util.gone
import com.elrovio.util.lifecycle.ActivityRegistry
import com.elrovio.util.toColor
import com.elrovio.util.traverseShowViewHolder
import com.elrovio.util.visible
import com.elrovio.widget.v2.AdapterDataBuilder
import com.elrovio.widget.v2.BaseRecyclerViewAdapter
import com.renvozo.hwbusinesskit.core.HWBusinessSDK
import com.renvozo.library.camera.statistics.event.ApmEventReporter
import com.renvozo.library.util.Debug.Debug
import com.renvozo.library.util.display.DensityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewHomeActivity : BaseActivity() {

    companion object {
        const val EXTRA_SCHEME_KEY: String = "EXTRA_SCHEME"

        const val IS_FROM_HOME_KEY: String = "IS_FROM_HOME"

        const val EXTRA_IP_AR_TIP_TYPE_KEY: String = "EXTRA_IP_AR_TIP_TYPE"
    }

    /**
     * Always answers true; nothing in this class varies it.
     */
    fun isNotProcessCutout(): Boolean {
        return true
    }


    private lateinit var mViewBinding: ActivityNewHomeBinding

    private lateinit var mViewModel: NewHomeViewModel

    private lateinit var mContentViewModel: NewHomeContentViewModel

    private lateinit var mHomeAnimateHelper: HomeAnimateHelper

    /**
     * Set when the mini app is opened and consumed in onPause, which then notifies the content
     * view model once.
     */
    private var isGoMini: Boolean = false

    /**
     * Inflated only for subscribe test A while the feature is locked and not unlocked; otherwise
     * it stays null, so every use goes through safe calls.
     */
    private var adsorbentViewBinding: AdsorbentLayoutBinding? = null

    /**
     * The one active subscription countdown. subsCountDown cancels it before replacing it, and
     * onDestroy cancels and clears it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Created in onInitHomeContentRV only for test A, and only when the adsorbent binding was
     * inflated.
     */
    private var adsorbentController: AdsorbentController? = null

    /**
     * Created in initView only for test B with the feature locked.
     */
    private var premiumViewController: PremiumViewController? = null

    private val mContentAdapter: BaseRecyclerViewAdapter = BaseRecyclerViewAdapter(this)

    private var contentLayoutManager = TopScrollLayoutManager(this, RecyclerView.VERTICAL, false)

    /**
     * Turns content modules into typed adapter items through the binder registered in
     * initViewModel.
     */
    private val mAdapterDataBuilder = AdapterDataBuilder()

    /**
     * Holds the home dialog controllers; filled in initHomePageDialog and extended when an in-app
     * push arrives.
     */
    private val mControllerChain: ControllerChain = ControllerChain()

    /**
     * Started on each resume and ended on each pause, so it measures one visible stretch of the
     * home page.
     */
    private val mHomeTimeLog: TimeLog = TimeLog.create()

    /**
     * Created on first use, which happens in initViewModel when it is added as a lifecycle
     * observer.
     */
    private val subscribeViewModel: SubscribeViewModel by lazy {
        ViewModelProvider(this)[SubscribeViewModel::class.java]
    }

    /**
     * Order matters: the views must exist before initViewModel, whose observers write to them, and
     * the event bus is registered last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityRegistry.getInstance().register(this)
        super.onCreate(savedInstanceState)
        initView()
        initViewModel()
        initHomePageDialog()
        EventBus.getDefault().register(this)
    }

    /**
     * Undoes the event bus registration from onCreate and cancels the countdown so it stops
     * ticking.
     */
    override fun onDestroy() {
        super.onDestroy()
        ApmEventReporter.getInstance().getOperateInfo()
        EventBus.getDefault().unregister(this)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Subscribe entries are re-evaluated before super.onResume. Module show reporting is deferred
     * to a later main-thread message, and the dialog chain runs on every resume.
     */
    override fun onResume() {
        showSubscribeBannerIfNeed()

        super.onResume()
        HomeDeepLinkAnalyze.getInstance().checkDeepLink()

        ThreadUtil.postOnMainThread(Runnable {
            analyzeModuleShow()
        })
        refreshMiniApp()
        mControllerChain.execute()
        mHomeTimeLog.start()
        premiumViewController?.onResume()
        premiumViewController?.startSwitchAnimate()
        adsorbentController?.changeBgAnimState(false)
        mHomeAnimateHelper.onResume()
        StartupTracer.getInstance().mark("NewHomeActivity.onResume")
        StartupTracer.getInstance().finish()
    }

    override fun onStart() {
        super.onStart()
        // The reload happens once per return: clearing the flag keeps later starts from reloading
        // again.
        if (returnFromBack) {
            mContentViewModel.getContentRepository().loadHomeContent()
            returnFromBack = false
        }
    }

    /**
     * Controllers are appended in this fixed order. The chain itself runs later, from onResume or
     * when an in-app push arrives.
     */
    private fun initHomePageDialog() {
        mControllerChain.add(ProtocolController(this))
        mControllerChain.add(NotificationController(this))
        mControllerChain.add(PermissionController(this))
        mControllerChain.add(DeepLinkController(this))
        mControllerChain.add(OutPushDialogController(this))
        mControllerChain.add(MiniAppGuideController(this))
        mControllerChain.add(RatingController(this))
        mControllerChain.add(WelcomeController(this))
    }

    private fun initView() {
        // Look and makeup material data are preloaded before the layout is set.
        LookMaterialRepository.preload()
        MakeupMaterialRepository.preload()
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_home)

        mHomeAnimateHelper = HomeAnimateHelper(mViewBinding)

        adaptFullScreenDevice()

        // At most one subscribe entry is prepared. Test A, with the feature locked and not
        // unlocked, inflates the floating adsorbent layout without a parent. Test B, with the
        // feature locked, builds the premium card controller. Otherwise both stay null.
        if (ABTestUtil.isHomeSubsTestA() && !SubscribeStore.isFeatureUnlocked() && SubscribeStore.isFeatureLocked()) {
            adsorbentViewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.adsorbent_layout, null, false)
        } else if (ABTestUtil.isHomeSubsTestB() && SubscribeStore.isFeatureLocked()) {
            premiumViewController = PremiumViewController(mViewBinding)
        }

        // Must run after the branch above, because the adsorbent controller is built there from
        // adsorbentViewBinding.
        onInitHomeContentRV()

        mViewBinding.viewSetting.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                FacebookAgent.logFacebookEvent(this@NewHomeActivity, "Home Setting Click")
                MtAnalyticsAgent.trackEventKeyValue("homesetting", "界面", "首页02")
                startActivity(Intent(this@NewHomeActivity, SettingActivity::class.java))
            }
        })

        mViewBinding.subcribeBanner.setOnClickListener { SubscribeActivity.launch(this, "首页默认订阅入口") }
        mViewBinding.subcribeBanner.setClickable(false)

        adsorbentViewBinding?.root?.let { root ->
            root.setOnClickListener {
                // The source tag depends on whether the floating view is currently in its adsorbed
                // state.
                val source = if (adsorbentController?.isAdsorbent == true) "首页悬浮icon订阅入口" else "首页默认订阅入口"
                SubscribeActivity.launch(this, source)
            }
            mViewBinding.subcribeBanner.setClickable(false)
        }

        mViewBinding.cvPremium.setOnClickListener {
            // A null controller makes isCollapsing yield null, which is not false, so it reports
            // the default entry source.
            val source = if (premiumViewController?.isCollapsing == false) "首页悬浮icon订阅入口" else "首页默认订阅入口"
            SubscribeActivity.launch(this, source)
        }

        mViewBinding.topContainer.setOnClickListener { onClickMiniApp() }
        mViewBinding.pressImageSecond.setOnClickListener { onClickCamera() }

        mViewBinding.bottomBar.setOnClickListener {

            onClickAlbum()
        }

        // Only debug and beta builds attach the no-op listener to the logo; other builds leave it
        // untouched.
        val testBetaLogo = if (DeviceUtils.isDebugBuild() || DeviceUtils.isBetaBuild()) mViewBinding.homeImage else null
        testBetaLogo?.setOnClickListener(NoOpClickListener)

        mViewBinding.srlRoot.setColorSchemeColors(0xFFFB5986L.toInt())
        // Pull-to-refresh requests online content. The spinner is stopped by either the content
        // observer or the refresh-finish event.
        mViewBinding.srlRoot.setOnRefreshListener {
            mContentViewModel.getContentRepository().loadOnlineHomeContent()
        }
        if (DeviceUtils.isBetaBuild()) {
            mViewBinding.ivHomeLogoBeta.setVisibility(View.VISIBLE)
            mViewBinding.ivHomeLogoBeta.setImageResource(R.drawable.icon_logo_beta)
        }
    }

    /**
     * 处理全面屏相关布局
     */
    private fun adaptFullScreenDevice() {
        // Full-screen devices get larger top margins (44 dp vs 15 dp) and a taller bottom divider
        // (98 dp vs 78 dp).
        if (DensityUtils.isFullScreenDevice()) {
            ViewUtils.setMarginTop(mViewBinding.homeImage, DensityUtils.dp2px(44f))
            ViewUtils.setHeight(mViewBinding.bottomDivider, DensityUtils.dp2px(98f))
            ViewUtils.setMarginTop(mViewBinding.cvPremium, DensityUtils.dp2px(44f))
        } else {
            ViewUtils.setMarginTop(mViewBinding.homeImage, DensityUtils.dp2px(15f))
            ViewUtils.setHeight(mViewBinding.bottomDivider, DensityUtils.dp2px(78f))
            ViewUtils.setMarginTop(mViewBinding.cvPremium, DensityUtils.dp2px(15f))
        }
    }

    private fun initViewModel() {
        // Both view models are lifecycle observers of this activity, so they receive its lifecycle
        // callbacks.
        mViewModel = ViewModelProvider(this)[NewHomeViewModel::class.java]
        mContentViewModel = ViewModelProvider(this)[NewHomeContentViewModel::class.java]
        lifecycle.addObserver(mViewModel)
        lifecycle.addObserver(mContentViewModel)

        // Every ContentModule is bound by ContentModuleBinder, which picks its holder class and
        // view type.
        mAdapterDataBuilder.registerBinder(ContentModule::class.java, ContentModuleBinder)

        mContentViewModel.getHomeContentData().observe(this, object : Observer<HomeContentEntity> {
            override fun onChanged(it: HomeContentEntity?) {
                val dataList = it?.getModules()
                // The list is replaced only when modules are present, with show reporting reset
                // first so the new items report their shows afresh. A null or empty module list
                // keeps the current items, but a non-null entity still stops the spinner and
                // updates the logo and colors below.
                if (!dataList.isNullOrEmpty()) {
                    mContentViewModel.analyzeHelper.resetAnalyze()
                    mContentAdapter.setItemsWithTypes(
                        mAdapterDataBuilder.addItems(dataList).drainItems(),
                        false
                    )
                    ThreadUtil.postOnMainThread(Runnable {
                        analyzeModuleShow()
                    })
                }
                it?.let {
                    mViewBinding.srlRoot.setRefreshing(false)
                    if (!DeviceUtils.isHuaweiChannel()) {

                        // Huawei channel builds keep the logo from the layout instead of loading
                        // the remote one.
                        ImageLoader.with(this@NewHomeActivity)
                            .load(it.getLogoUrl())
                            .placeholder(R.drawable.new_home_beautyplus_logo)
                            .into(mViewBinding.homeImage)
                    }
                    // A null title or background color falls back to white.
                    mViewBinding.viewSetting.setTextColor(it.getTitleColor()?.toColor() ?: Color.WHITE)
                    mViewBinding.ratioFirst.setBackgroundColor(it.getBackgroundColor()?.toColor() ?: Color.WHITE)
                }
            }
        })

        mContentViewModel.getRefreshFinishEvent().observe(this, object : Observer<Boolean> {
            override fun onChanged(it: Boolean?) {
                // Stops the spinner whatever value the event carries.
                mViewBinding.srlRoot.setRefreshing(false)
            }
        })

        mViewModel.getInnerPushEvent().observe(this, object : Observer<InnerPushBean?> {
            override fun onChanged(it: InnerPushBean?) {
                insertInPushDialogIfNeed(it!!)
            }
        })

        lifecycle.addObserver(subscribeViewModel)
        // Auto-restore is enabled only while the feature is not unlocked.
        if (!SubscribeStore.isFeatureUnlocked()) {
            subscribeViewModel.setAutoRestore(true)
        }
        subscribeViewModel.getPriceInfoEvent().observe(this) {
            // Nothing is shown when there is no user type or when the limited-time offer start
            // time is negative.
            if (it.userType == null || SubscribeStore.getLimitedTimeOfferStartTime(AppContextHolder.getContext()) < 0) {
                return@observe
            }
            val yearlyDiscount = it.yearlyDiscount
            // When no usable yearly discount exists, only new-discount users get an offer: a
            // countdown to their discount deadline and a fixed 25%, shown on both entries and
            // stored in SubscribeInfo.
            if (it.isFullPriceEmpty || it.userType!!.isFeastUser || TextUtils.isEmpty(yearlyDiscount)) {
                if (it.userType === SubUserType.USER_TYPE_NEW_DISCOUNT) {
                    subsCountDown(it.userType!!.discountDeadLine - System.currentTimeMillis())
                    premiumViewController?.setDiscount("25%")
                    premiumViewController?.startSwitchAnimate()
                    adsorbentController?.setDiscount("25%")
                    SubscribeInfo.instance.discount = 25
                    SubscribeInfo.instance.endAtTime = it.userType!!.discountDeadLine
                }
                return@observe
            }
            // A discount of 100% or 0% is ignored. The premium card shows the complement of
            // yearlyDiscountValue (for example, 70 gives "30%"). The adsorbent view shows
            // yearlyDiscount as given, and SubscribeInfo stores its number (for example, "30%"
            // gives 30).
            if (!TextUtils.isEmpty(yearlyDiscount) && yearlyDiscount != "100%" && yearlyDiscount != "0%") {
                val v = it.yearlyDiscountValue
                val discount = (100 - v).toInt().toString() + "%"

                premiumViewController?.setDiscount(discount)
                premiumViewController?.startSwitchAnimate()
                adsorbentController?.setDiscount(yearlyDiscount)
                SubscribeInfo.instance.discount = yearlyDiscount.replace("%", "").toInt()
            }
        }

        subscribeViewModel.getSubscribeStateEvent().observe(this) {
            // Any change in subscription state re-evaluates which subscribe entry is visible.
            showSubscribeBannerIfNeed()
        }

        subscribeViewModel.getConfigDataEvent().observe(this) {
            // The end time arrives in seconds and is stored in milliseconds. The countdown runs
            // for whatever remains; for example, an end 90 seconds ahead starts a 90,000 ms
            // countdown.
            if (it.getHasCountdown() == 1 && !TextUtils.isEmpty(it.getEndedAt())) {
                SubscribeInfo.instance.endAtTime = it.getEndedAt()!!.toLong() * 1000
                subsCountDown(it.getEndedAt()!!.toLong() * 1000 - System.currentTimeMillis())
            }

        }

        // Debug builds with the discount setting on simulate an offer 10 s after start: a 45%
        // discount with a 30 s countdown.
        if (DeviceUtils.isDebugBuild() && SettingPrefs.isShowDiscount()) {
            Handler().postDelayed(Runnable {
                subsCountDown(30_000)
                SubscribeInfo.instance.discount = 45
                SubscribeInfo.instance.endAtTime = System.currentTimeMillis() + 30_000
                premiumViewController?.setDiscount("45%")
                premiumViewController?.startSwitchAnimate()
                adsorbentController?.setDiscount("45%")
            }, 10_000)
        }

    }

    private fun onClickCamera() {
        //点击拍照计时器
        XCameraTimer.getInstance().reset()
        // The camera timer is reset before its first step is logged, so the measured span starts
        // at this click.
        XCameraTimer.getInstance().logStep("点击进入相机。")
        GoFunctionUtils.openCamera(this)
        // AR data loads only when the AR config or material is not installed. Online filter data
        // is pulled only when it has not been pulled yet.
        if (!EffectInstallChecker.isArConfigInstalled(this)
            || !EffectInstallChecker.isArMaterialInstalled(this@NewHomeActivity)
        ) {
            ArDataHelper(this@NewHomeActivity).loadData()
        }
        if (!NewBeautyFilterManager.getInstance().isPulled()) {
            NewBeautyFilterManager.getInstance().pullOnlineData()
        }
        BannerStats.trackEvent(this, "home_to_selfie")
        MtAnalyticsAgent.trackEvent("home_clk_selfie")
        AppsFlyerController.trackEvent(this, "self_protrait")
        // startup
        SettingPrefs.setStartupFlag(true)
        ApmEventReporter.getInstance().getOpenCameraEvent().startDefault()
        TraceHelper.log("首页点击自拍")

        // English-language new users also get a separate selfie event.
        if (SettingPrefs.isNewUser(this) && LanguageUtil.getLanguage(this) == "en") {
            BannerStats.trackEvent(this, "new_user_homepage_selfie")
        }

        // Huawei channel builds preload the AR rewarded video ad when leaving for the camera, as
        // the album click does.
        if (DeviceUtils.isHuaweiChannel()) {
            HWBusinessSDK.preloadRewardedVideoAdvert(getString(R.string.ad_slot_ar_rewardedvideo_ad))
        }
    }

    private fun onClickAlbum() {
        if (!NewBeautyFilterManager.getInstance().isPulled()) {
            NewBeautyFilterManager.getInstance().pullOnlineData()
        }
        mViewModel.onAlbumClick()
        // The album label mirrors the button's pressed state only while the header animation is in
        // its scaled state.
        mViewBinding.tvGoAlbum.setDuplicateParentStateEnabled(mHomeAnimateHelper.isScaleState)
        val intent = Intent(this, MyPageAlbumActivity::class.java)
        // These extras tell the album screen it was opened from home.
        intent.putExtra("EXTRA_FROM_HOME", true)
        intent.putExtra("EXTRA_FROM", 4)
        startActivity(intent)
        ActivityTransitionUtils.applyEnterTransition(this)
        MtAnalyticsAgent.trackEvent("home_clk_beautify")
        if (DeviceUtils.isHuaweiChannel()) {
            HWBusinessSDK.preloadRewardedVideoAdvert(getString(R.string.ad_slot_ar_rewardedvideo_ad))
        }
    }

    private fun onClickMiniApp() {
        // Opening the mini app switches off its message setting and hides the badge. isGoMini
        // makes the next onPause notify the content view model.
        mViewBinding.tvGoMini.setDuplicateParentStateEnabled(true)
        SettingPrefs.setShowMiniappMessage(false)
        isGoMini = true
        mViewBinding.tvMiniAppMessage.setVisibility(View.GONE)
        MiniAppActivity.launchWithBottomState(this, 0, true)
        MtAnalyticsAgent.trackEvent("home_miniapp_clk")
    }

    private fun onInitHomeContentRV() {
        val rvHome = mViewBinding.rvContent
        rvHome.setAdapter(mContentAdapter)
        rvHome.setLayoutManager(contentLayoutManager)
        rvHome.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val viewHolder = parent.getChildViewHolder(view)
                if (viewHolder != null) {
                    val position = viewHolder.getAdapterPosition()
                    // Only the first item can get a top gap. A slideshow module (type 1) gets 0,
                    // and any other module gets HomeLayoutParams.bottomHeight. A holder with no
                    // adapter position (-1) takes the else path and gets no top gap.
                    if (position == 0) {
                        val contentModule = mContentAdapter.getDataAt(position) as? ContentModule

                        // If position 0 holds something other than a ContentModule, its top offset
                        // is left as passed in. Every item still gets sectionSpacing below it.
                        if (contentModule != null) {
                            // 轮播模块不留顶部间距
                            if (contentModule.getType() == 1) {
                                outRect.top = 0
                            } else {
                                outRect.top = HomeLayoutParams.bottomHeight
                            }
                        }
                    } else {
                        outRect.top = 0
                    }
                }
                outRect.bottom = HomeLayoutParams.sectionSpacing
            }
        })
        rvHome.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Every scroll step re-reports module visibility and drives the header and premium
                // card animations.
                analyzeModuleShow()
                mHomeAnimateHelper.onHomeContentScrollChange(recyclerView)
                premiumViewController?.onHomeContentScrollChange(recyclerView)
            }
        })
        // The adsorbent controller exists only for test A with an inflated layout, and it also
        // listens to scrolling.
        if (ABTestUtil.isHomeSubsTestA()) {
            adsorbentViewBinding?.let {
                val controller = AdsorbentController(mViewBinding.rrlAdsort, it, 2)
                adsorbentController = controller
                rvHome.addOnScrollListener(controller)
            }
        }
        // With no view cache, scrolled-off holders go straight to the recycled pool. The pool for
        // these five holder types is raised from the default 5 to 10 each. The keys are
        // holder-class hash codes, matching the view types ContentModuleBinder sets.
        rvHome.setItemViewCacheSize(0)
        rvHome.getRecycledViewPool().setMaxRecycledViews(HomeArModuleVH::class.java.hashCode(), 10)
        rvHome.getRecycledViewPool().setMaxRecycledViews(HomeAr2ModuleVH::class.java.hashCode(), 10)
        rvHome.getRecycledViewPool().setMaxRecycledViews(HomeFilterModuleVH::class.java.hashCode(), 10)
        rvHome.getRecycledViewPool().setMaxRecycledViews(HomeFilter2ModuleVH::class.java.hashCode(), 10)
        rvHome.getRecycledViewPool().setMaxRecycledViews(HomeBannerModuleVH::class.java.hashCode(), 10)
        (rvHome.getItemAnimator() as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    private fun refreshMiniApp() {
        SettingPrefs.reportAbTestEnum(
            "homepageappr", ABTestDataEnum.COLOR_PLUS_2_REF,
            ABTestDataEnum.COLOR_PLUS_2_TEST
        )
        // When the mini-app message is off, the red dot shows if any listed key is still true
        // (missing keys read as true). When the message is on, it shows the fixed text 10 instead.
        val shouldShow = SettingPrefs.shouldShowMiniappMessage()
        if (!shouldShow) {
            mViewBinding.tvMiniAppMessage.setVisibility(View.GONE)
            val miniAppArray = arrayOf(
                "EasyEditor",
                "ColorPlus",
                "PhotoRestore",
                "NightPhoto",
                "RemovePeople",
                "RemoveBackground",
                "GroupPhoto",
                "TravelPlus",
                "IPStore",
                "HandoverMode"
            )
            var toShow = false
            for (key in miniAppArray) {
                if (SettingPrefs.getBooleanDefaultTrue(key)) {
                    toShow = true
                    break
                }
            }
            if (!toShow) {
                mViewBinding.miniappRedPoint.setVisibility(View.GONE)
            } else {
                mViewBinding.miniappRedPoint.setVisibility(View.VISIBLE)
            }
        } else {
            mViewBinding.tvMiniAppMessage.setVisibility(View.VISIBLE)
            mViewBinding.tvMiniAppMessage.setText(10.toString())
        }
    }

    private fun scrollToTop() {
        mViewBinding.rvContent.smoothScrollToPosition(0)
    }

    override fun onBackPressed() {
        // Back first scrolls the list to the top when it is scrolled more than 10 px down. Only a
        // back press near the top leaves the screen.
        if (mViewBinding.rvContent.computeVerticalScrollOffset() > 10) {
            scrollToTop()
            return
        }
        super.onBackPressed()
        // Cleanup runs after the back press is handled, and any exception is only logged.
        try {
            DeviceUtil.cleanUp()
        } catch (e: Exception) {
            Debug.printStackTrace(e)
        }
    }

    override fun onPause() {
        super.onPause()

        if (isGoMini) {
            isGoMini = false
            mContentViewModel.onBackFromMiniApp()
        }
        premiumViewController?.onPause()
        mHomeAnimateHelper.onPause()

        adsorbentController?.changeBgAnimState(true)
        // Show reporting is reset so the next resume reports module shows again.
        mContentViewModel.analyzeHelper.resetAnalyze()

        MtAnalyticsAgent.flushEvent("homepage")
        // Reports the time elapsed since mHomeTimeLog was started in onResume.
        MtAnalyticsAgent.trackEventKeyValue("home_page_time", "time", mHomeTimeLog.end().toString())
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent() calls see the newest launch.
        setIntent(intent)
    }

    /**
     * Runs on the main thread. Events arriving after finishing are dropped, and only the refresh
     * event updates the mini-app badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(eventId: String) {
        if (isFinishing) {
            return
        }
        if ("NOTIFY_REFRESH_EVENT" == eventId) {
            refreshMiniApp()
        }
    }

    private fun insertInPushDialogIfNeed(pushBean: InnerPushBean) {
        // The push dialog joins the end of the chain, and the chain runs right away rather than
        // waiting for the next resume.
        mControllerChain.add(
            InnerPushController(
                this,
                pushBean
            )
        )
        mControllerChain.execute()
    }

    /**
     * 计算倒计时结束显示时间
     */
    private fun subsCountDown(remain: Long) {
        // A zero or negative remainder shows 0:00:00 and hides the label without starting a timer.
        if (remain <= 0) {
            adsorbentViewBinding?.titleText?.setText("0:00:00")
            adsorbentViewBinding?.titleText?.gone()
            return
        }

        adsorbentViewBinding?.titleText?.visible()
        adsorbentViewBinding?.titleText?.setText(DateUtils.formatCountDown(remain))
        // Any earlier countdown is cancelled so only one drives the label.
        countDownTimer?.cancel()
        // Ticks every second; for example, remain 30,000 ms gives about 30 ticks before onFinish.
        val cdAdapter: CountDownTimer = object : CountDownTimer(remain, 1000L) {
            override fun onTick(l: Long) {
                // Ticks and the finish step are skipped once the activity is finishing.
                if (isFinishing) {
                    return
                }
                adsorbentViewBinding?.titleText?.setText(DateUtils.formatCountDown(l))
            }

            // When the countdown ends, the label hides, both entries drop their discount, and the
            // premium card switches to its no-discount look.
            override fun onFinish() {
                if (isFinishing) {
                    return
                }
                adsorbentViewBinding?.titleText?.gone()
                adsorbentController?.setDiscount(null)
                premiumViewController?.setDiscount(null)
                premiumViewController?.startSwitchAnimate()
                premiumViewController?.switch2NoDiscout()
            }
        }
        countDownTimer = cdAdapter
        cdAdapter.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so requests started through the subscribe view model get their
        // answers.
        subscribeViewModel.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Runs after list updates, on every scroll and on resume; holders that are not
     * BaseHomeModuleVH are skipped.
     */
    private fun analyzeModuleShow() {
        // Each visible module learns how much of it is on screen and reports its shows.
        mViewBinding.rvContent.traverseShowViewHolder(false) { state, holder ->
            (holder as? BaseHomeModuleVH<*>)?.onModuleShowStateChange(state)
        }
    }

    private fun showSubscribeBannerIfNeed() {
        // When the feature is locked and not unlocked, the fixed banner shows only if the home
        // subscribe test is off, with 150 dp of list padding instead of 110 dp.
        if (!SubscribeStore.isFeatureUnlocked() && SubscribeStore.isFeatureLocked()) {
            if (ABTestUtil.isHomeSubsEnabled()) {
                mViewBinding.subcribeBanner.setVisibility(View.GONE)
                mViewBinding.rvContent.setPadding(0, 0, 0, DensityUtils.dp2px(110f))
            } else {
                mViewBinding.subcribeBanner.setVisibility(View.VISIBLE)
                mViewBinding.rvContent.setPadding(0, 0, 0, DensityUtils.dp2px(150f))
            }

            // The floating entries appear only when the store allows the home entry or in a test
            // environment. Test B shows the premium card; test A shows the adsorbent view unless
            // its controller is at position -1.
            if (ABTestUtil.isHomeSubsTestB()
                && (SubscribeStore.isShowHomeSubsEnter() || DeviceUtils.isTestEnvironment())
            ) {
                mViewBinding.cvPremium.visible()
            } else if (ABTestUtil.isHomeSubsTestA()
                && (SubscribeStore.isShowHomeSubsEnter() || DeviceUtils.isTestEnvironment())
            ) {
                if (adsorbentController == null
                    || adsorbentController!!.adsorbentPosition != -1
                ) {
                    adsorbentViewBinding?.root?.visible()
                }
            }
        } else {
            // Once the feature is unlocked or no longer locked, every entry hides. Setting the
            // adsorbent position to -1 keeps the adsorbent view hidden on later calls.
            mViewBinding.subcribeBanner.setVisibility(View.GONE)
            mViewBinding.rvContent.setPadding(0, 0, 0, DensityUtils.dp2px(110f))
            mViewBinding.cvPremium.gone()
            adsorbentController?.adsorbentPosition = -1
            adsorbentViewBinding?.root?.gone()
        }
    }
}
