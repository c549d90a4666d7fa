/*
 * Runs the confirmation page shown after a capture: it displays the processed photo, lets the user
 * pick a flare shape and strength, and then saves, shares or edits the result. Photo data and
 * ready events come from the activity-scoped ConfirmViewModel, and MovieConfirmViewModel applies
 * the effect. Events from MovieConfirmViewModel drive the image view, the waiting dialog, the save
 * loading view and the storage check. A save, share or edit tapped before the effect is ready is
 * stored in mCacheClickBtnMode and replayed when the first display bitmap arrives or loading ends.
 * Filters whose group needs an upgrade, and flare mode 7, are gated by a subscribe process when
 * SubscribeStore is locked and by a rewarded video otherwise; on success these resume the same
 * action. isCanBack and the click barrier block navigation and further taps while an action is
 * pending.
 */
package com.elrovio.camera.xcamera.cover.movieconfirm

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.camera.settings.CameraSettings
import app.camera.settings.SettingPrefs
import app.camera.settings.SubscribeStore
import app.context.AppContextHolder
import app.ui.widget.toast.ToastUtil
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautymain.activity.BeautyMainActivity
import com.elrovio.beautymain.utils.BeautyUtil
import com.elrovio.beautymain.widget.gesturewidget.GestureImageView
import com.elrovio.beautymain.widget.gesturewidget.GsensorImageView
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.BaseShareFragment
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.FragmentNewMovieConfirmBinding
import com.elrovio.beautyplus.util.ABTestUtil
import com.elrovio.beautyplus.web.WebEntity
import com.elrovio.billing.BillingHelper
import com.elrovio.camera.beauty.BlurRewardedVideoManager
import com.elrovio.camera.beauty.ShareLauncher
import com.elrovio.camera.beauty.ThumbnailHolder
import com.elrovio.camera.confirm.CameraConfirmFragment
import com.elrovio.camera.confirm.ConfirmState
import com.elrovio.camera.face.BeautyFilterUtils
import com.elrovio.camera.fastcapture.SelfiePhotoData
import com.elrovio.camera.mvp.CameraMvpDimens
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.CameraFilterViewModel
import com.elrovio.camera.xcamera.cover.selfieConfirm.ConfirmViewModel
import com.elrovio.materialmanager.RewardManager
import com.elrovio.statistics.MtAnalyticsAgent
import com.elrovio.util.DeviceUtils
import com.elrovio.util.GoFunctionUtils
import com.elrovio.util.LanguageUtil
import com.elrovio.util.StorageUtil
import com.elrovio.util.ViewUtils
import com.elrovio.util.common.ClickGuard
import com.elrovio.util.delegate.DelegateManager
import com.elrovio.util.delegate.process.PaidFilterProcess
import com.elrovio.util.delegate.process.SubscribeProcess
import com.elrovio.util.gone
import com.elrovio.util.visible
import com.elrovio.widget.SaveLoadingView
import com.elrovio.widget.XSeekBar
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.dialog.common.NegativeClickListener
import com.elrovio.widget.dialog.common.PositiveClickListener
import com.elrovio.widget.v2.BaseRecyclerViewAdapter
import com.renvozo.library.application.BaseApplication
import com.renvozo.library.util.display.DensityUtils
import com.renvozo.library.util.resource.ResourcesUtils
import com.tencent.bugly.crashreport.CrashReport
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

/**
 * Overrides CameraConfirmFragment's onBackPressed, onKeyEvent and onHideFinished. onBackPressed
 * calls the superclass first, and onKeyEvent hands every non-volume key to it.
 */
class MovieConfirmFragment : CameraConfirmFragment() {
    /**
     * Gates the on-screen back button, the system back press and volume-key saving. It starts
     * false and turns true in several cases: the first display bitmap arrives with nothing
     * pending, loading ends, cancelSave runs, or a foreground save completes. It is set false
     * whenever a save or a deferred action starts.
     */
    private var isCanBack = false

    /**
     * Kept as a single instance so that onLoadingEnd removes exactly the callback that
     * onLoadingStart posted. When run, it grays all four bottom containers.
     */
    private val grayButtonsRunnable = Runnable { isAllBtnNeedGray(true) }

    //临时缓存（要保存的模式）
    var mCacheClickBtnMode = TempMode.modeNone

    //光斑列表
    private lateinit var mFlareAdapter: BaseRecyclerViewAdapter
    /**
     * Scoped to the activity, so it shares photo data with anything else that requests
     * ConfirmViewModel from the same activity. Because it is lazy, first use must come after the
     * fragment is attached.
     */
    private val confirmViewModel: ConfirmViewModel by lazy {
        ViewModelProviders.of(activity as FragmentActivity).get(ConfirmViewModel::class.java)
    }

    /**
     * Also activity-scoped. It supplies subsDiscountEvent for the premium tips banner and
     * resetSubscribeCountDown after a successful subscription.
     */
    private val cameraFilterViewModel: CameraFilterViewModel by lazy {
        ViewModelProviders.of(activity as FragmentActivity).get(CameraFilterViewModel::class.java)
    }

    /**
     * Scoped to this fragment alone. It holds the photo, the flare effect state and the events
     * that drive display and saving.
     */
    private val movieConfirmViewModel by lazy {
        ViewModelProviders.of(this).get(MovieConfirmViewModel::class.java)
    }

    //广告商业化
    private var saveMode = SaveModeEnum.SAVE
    /**
     * Inflated in onCreateView, and every view access below assumes that has run. onDestroyView
     * still reads it to release the image view.
     */
    private lateinit var mViewBinding: FragmentNewMovieConfirmBinding
    /**
     * Drives the rewarded video started by onClickSave, onClickEdit and onClickShare. The waiting
     * dialog opens when the ad is requested and closes on failure, on display and on close. Only a
     * close that reports success saves, and it uses the mode stored in saveMode before the ad
     * began. A SAVE also refreshes RewardManager and resets BlurRewardedVideoManager, matching the
     * ungated path in onClickSave.
     */
    private val billingHelperListener: BillingHelper.BillingHelperListener by lazy {
        object : BillingHelper.BillingHelperListener {
            override fun onAdRequested() {
                showWaitingDialog()
            }

            override fun onAdLoaded() {
                BillingHelper.showRewardedVideoAd(activity)
            }

            override fun onAdFailed() {
                dismissWaitingDialog()
                ToastUtil.showShort(getString(R.string.failed_to_load))
            }

            override fun onAdShowed() {
                dismissWaitingDialog()
            }

            override fun onAdClosed(success: Boolean) {
                dismissWaitingDialog()
                if (success) {
                    if (saveMode == SaveModeEnum.SAVE) {
                        RewardManager.getDefault().refresh(BaseApplication.getApplication())
                        BlurRewardedVideoManager.getInstance().reset()
                    }
                    // For EDIT and SHARE this is 2; for SAVE it is the 0 or 1 that was passed to
                    // onClickSave.
                    movieConfirmViewModel.save(saveMode.mode)
                }
            }
        }
    }

    /**
     * Reverses showFlareContainer. The panel fades out while sliding down by
     * CameraMvpDimens.baseOffset, and it becomes GONE only when that animation ends; meanwhile
     * ratioLayout fades back in.
     */
    private fun hideFlareContainer() {
        // Setting the start values first makes the exit run its full distance, even when the show
        // animation was cut off partway.
        mViewBinding.rlBlurContainer.alpha = 1.0f
        mViewBinding.rlBlurContainer.translationY = 0.0f
        // Cancels a running show animation before starting the new one, so the two do not compete
        // over alpha and translation.
        mViewBinding.rlBlurContainer.animate().cancel()
        mViewBinding.rlBlurContainer.animate().alpha(0.0f).translationY(CameraMvpDimens.baseOffset.toFloat())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        mViewBinding.rlBlurContainer.visibility = View.GONE
                    }
                })
                .start()
        mViewBinding.ratioLayout.animate().cancel()
        mViewBinding.ratioLayout.animate().alpha(1.0f).start()
    }

    /**
     * Sets up the horizontal flare picker and the strength seek bar. The picker offers flare modes
     * 2, 3, 4 and 7, with 2 preselected, and the seek bar starts at the view model's current
     * flareAlpha.
     */
    private fun initFlareRV() {
        mFlareAdapter = BaseRecyclerViewAdapter(activity)
        mViewBinding.rvFlare.adapter = mFlareAdapter
        mViewBinding.rvFlare.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // Runs on every flare item click and receives the item's Int mode. It resets the save
        // button state, switches the effect, and names the new shape in a floating tip. The tip
        // slides in from the left when the clicked position is below the selected one (for
        // example, position 0 while 2 is selected) and from the right otherwise. The interceptor
        // returns false in every case.
        mFlareAdapter.addInterceptor(Int::class.javaObjectType, object : BaseRecyclerViewAdapter.ClickInterceptor<Int> {
            override fun intercept(position: Int, data: Int): Boolean {
                MtAnalyticsAgent.trackEventKeyValue("movie_light_click", "light_id", data.toString())
                mViewBinding.saveLoadingView.resetState()
                // The floating tip appears only when onChangeFlareMode reports true.
                if (movieConfirmViewModel.onChangeFlareMode(data)) {
                    showFloatingTips(ResourcesUtils.getString(getFlareName(data)), position < mFlareAdapter.getSelectedPosition())
                }
                // The subscribe badge is shown only for mode 7, the heart flare, and is hidden for
                // every other mode.
                if (data == 7) {
                    mViewBinding.ivSubscribe.visible()
                } else {
                    mViewBinding.ivSubscribe.gone()
                }
                // Under the legacy AB mode, the premium tips show when the filter is upgradable or
                // when mode 7 still needs payment.
                if (ABTestUtil.isLegacyAbMode()) {
                    setPremiumTipsVisible(BeautyFilterUtils.isGroupUpgradable(movieConfirmViewModel.selfiePhotoData.getFilter()) || isApplyBlurNeedPay())
                }
                return false
            }
        })
        mFlareAdapter.setItems(listOf(2, 3, 4, 7), MovieFlareViewHolder::class.java, true)
        mFlareAdapter.selectByData(2)

        // On each change, the listener resets the save button and applies the new flare alpha. It
        // also schedules the value label to fade, keeps the label centered over the thumb, and
        // stores the value through CameraSettings.setBlurDegree.
        mViewBinding.seekBar.setOnProgressChangeListener(object : XSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(progress: Int, progressX: Float, fromSystem: Boolean) {
                MtAnalyticsAgent.trackEventKeyValue("movecheck_light_slide", "light_id", movieConfirmViewModel.flareEffect.flareMode.toString())
                mViewBinding.saveLoadingView.resetState()
                movieConfirmViewModel.onChangeFlareAlpha(progress)
                hideChangeTips()
                // Centers the label on the thumb. For example, with progressX 150 and a 41 px wide
                // label, the integer getWidth() / 2 is 20, so translationX becomes 130.
                mViewBinding.tvTips.translationX = (progressX - mViewBinding.tvTips.getWidth() / 2).toFloat()
                CameraSettings.setBlurDegree(activity, progress)
            }

            override fun onStopTracking(progress: Int, progressX: Float) {
                mViewBinding.tvTips.translationX = (progressX - mViewBinding.tvTips.getWidth() / 2).toFloat()
            }

            override fun onProgressUpdated(progress: Int, progressX: Float, fromSystem: Boolean) {
                mViewBinding.tvTips.text = progress.toString()
            }

            override fun onStartTrackingTouch(progress: Int, progressX: Float) {
                mViewBinding.tvTips.text = progress.toString()
                mViewBinding.tvTips.translationX = (progressX - mViewBinding.tvTips.getWidth() / 2).toFloat()
                showChangeTips()
            }
        })
        mViewBinding.seekBar.setProgress(movieConfirmViewModel.flareEffect.flareAlpha, false)

        if (DeviceUtils.isDebug() && SettingPrefs.isCrashTestEnabled()) {
            CrashReport.testJavaCrash()
        }
    }

    /**
     * Marks capture state 1, which finish sets back to 0. It then wires the press-and-hold
     * comparison, the save loading listener and the bottom click targets, and finally builds the
     * flare picker.
     */
    private fun initView() {
        SettingPrefs.setCaptureState(1)
        // While a long press lasts, the view shows the original bitmap; releasing the press
        // returns it to the filtered one.
        mViewBinding.sourceImageView.setOnLongClickListener(object : GestureImageView.OnGestureLongClickListener {
            override fun onLongPressStart(view: GestureImageView?) {
                mViewBinding.sourceImageView.setShowOriginalBitmap(true)
            }

            override fun onLongPressEnd(view: GestureImageView?) {
                mViewBinding.sourceImageView.setShowOriginalBitmap(false)
            }
        })
        mViewBinding.saveLoadingView.setOnLoadingListener(object : SaveLoadingView.OnLoadingListener {
            override fun onLoadingStart() {
                // Graying starts 200 ms after the loading view starts, unless loading ends sooner.
                mViewBinding.saveLoadingView.postDelayed(grayButtonsRunnable, 200)
            }

            // Runs the action deferred by checkIsOnProcessBitmap, if any: modes 0 and 1 save with
            // that mode, 2 shares, 3 edits and -1 does nothing. The pending action runs before the
            // resets below: lifting the barrier, ungraying the buttons, allowing back and clearing
            // the stored mode.
            override fun onLoadingEnd(isActive: Boolean) {
                // Cancels the graying if loading ended within its 200 ms delay.
                mViewBinding.saveLoadingView.removeCallbacks(grayButtonsRunnable)
                if (mCacheClickBtnMode == TempMode.modeDefault) {
                    onClickSave(0)
                } else if (mCacheClickBtnMode == TempMode.modeOne) {
                    onClickSave(1)
                } else if (mCacheClickBtnMode == TempMode.modeTwo) {
                    onClickShare()
                } else if (mCacheClickBtnMode == TempMode.modeThree) {
                    onClickEdit()
                } else if (mCacheClickBtnMode == TempMode.modeNone) {
                    //无待处理操作
                }
                mViewBinding.clickBarrier.isClickable = false
                isAllBtnNeedGray(false)
                isCanBack = true
                mCacheClickBtnMode = TempMode.modeNone
            }
        })

        // All six click targets share onClick, which dispatches on the view id.
        mViewBinding.backContainer.setOnClickListener(::onClick)
        mViewBinding.flareContainer.setOnClickListener(::onClick)
        mViewBinding.editContainer.setOnClickListener(::onClick)
        mViewBinding.shareContainer.setOnClickListener(::onClick)
        mViewBinding.saveLoadingView.setOnClickListener(::onClick)
        mViewBinding.rlBlurContainer.setOnClickListener(::onClick)
        initFlareRV()
    }

    /**
     * Connects LiveData from the view models to the views. Every observer uses viewLifecycleOwner,
     * so observation stops with the view and is set up again if the view is recreated.
     */
    private fun initViewModel() {
        // Null values are ignored here and in photoReadyLiveData, which finish clears by posting
        // null.
        confirmViewModel.photoDataLiveData.observe(viewLifecycleOwner, Observer { data ->
            if (data != null) {
                initViewSize(data)
                changeScreenStyle(data.ismIsFullScreen())
            }
        })
        // Starts the effect for the ready photo. Only an orientation of 90 or 270 gets a
        // counter-rotation of 360 minus the orientation, so 90 gives 270 and 270 gives 90. Those
        // orientations also get a sensor listener that switches between full-screen and framed
        // styles as the device turns.
        confirmViewModel.photoReadyLiveData.observe(viewLifecycleOwner, Observer { data ->
            if (data != null) {
                movieConfirmViewModel.initEffect(data)
                if (data.getScreenOrientation() == 90 || data.getScreenOrientation() == 270) {
                    val rotate = (if (data.getScreenOrientation() == 0) 0 else 360 - data.getScreenOrientation()).toFloat()
                    mViewBinding.sourceImageView.initRotate(AppContextHolder.getContext(), rotate)
                    mViewBinding.sourceImageView.setOnChangeListener(object : GsensorImageView.OnSensorChangeListener {
                        override fun onSensorChanged(rotate: Float) {
                            changeScreenStyle(movieConfirmViewModel.shouldShowFull(rotate))
                        }
                    })
                }
                // Applies the same premium tips rule as the flare click handler, evaluated once
                // the photo is ready.
                if (ABTestUtil.isLegacyAbMode()) {
                    setPremiumTipsVisible(BeautyFilterUtils.isGroupUpgradable(movieConfirmViewModel.selfiePhotoData.getFilter()) || isApplyBlurNeedPay())
                }
            }
        })
        movieConfirmViewModel.oriBitmapEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                mViewBinding.sourceImageView.setImageBitmap(it)
            }
        })
        // A true loadingEvent shows the waiting dialog and a false one dismisses it.
        movieConfirmViewModel.loadingEvent.observe(viewLifecycleOwner, Observer {
            if (it) {
                showWaitingDialog()
            } else {
                dismissWaitingDialog()
            }
        })
        // Reacts only to a true value, and only when StorageUtil.hasEnoughSpace(50) reports false.
        // The dialog then offers to open the storage settings or to cancel the save through
        // cancelSave. Both the dialog's appearance and the choice to open settings are tracked.
        movieConfirmViewModel.checkSDCardEvent.observe(viewLifecycleOwner, Observer {
            if (it != null && it) {
                if (!StorageUtil.hasEnoughSpace(50)) {
                    //保存失败提示框
                    CommonDialog.showDialog(ResourcesUtils.getString(R.string.unable_to_save), ResourcesUtils.getString(R.string.unable_to_save_explain), ResourcesUtils.getString(R.string.clean_now), PositiveClickListener { dialog ->
                        GoFunctionUtils.openStorageSettings(activity)
                        MtAnalyticsAgent.trackEventKeyValue("save_storage_alert_clean", "\u6765\u6e90", "\u81ea\u62cd")
                        dialog.dismiss()
                    }, ResourcesUtils.getString(R.string.unable_to_save_later), NegativeClickListener { dialog ->
                        cancelSave()
                        dialog.dismiss()
                    }, true)
                    MtAnalyticsAgent.trackEventKeyValue("save_storage_alert_imp", "\u6765\u6e90", "\u81ea\u62cd")
                }
            }
        })
        // The fade-in and the replay of a deferred action happen only while the image view is
        // still fully transparent, which means only for the first display bitmap. Later bitmaps
        // just replace the filter bitmap. If no action is pending, this first bitmap is what
        // enables back.
        movieConfirmViewModel.displayBitmapEvent.observe(viewLifecycleOwner, Observer {
            //图片滤镜效果完成后
            if (it != null) {
                mViewBinding.sourceImageView.setFilterBitmap(it)
                if (mViewBinding.sourceImageView.alpha == 0f) {
                    mViewBinding.sourceImageView.animate().alpha(1f).start()
                    if (mCacheClickBtnMode == TempMode.modeDefault) {
                        onClickSave(0)
                    } else if (mCacheClickBtnMode == TempMode.modeOne) {
                        onClickSave(1)
                    } else if (mCacheClickBtnMode == TempMode.modeTwo) {
                        onClickShare()
                    } else if (mCacheClickBtnMode == TempMode.modeThree) {
                        onClickEdit()
                    } else if (mCacheClickBtnMode == TempMode.modeNone) {
                        isCanBack = true
                    }
                }
            }
        })
        // A true value means a save has started: the loader starts, the barrier blocks clicks, the
        // buttons gray and back is disabled. A false value ends it in one of three ways. If the
        // loader is running, finishLoading is called and the restoring is left to onLoadingEnd.
        // Otherwise, if saveOnBg is set, the save animation plays. In the remaining case,
        // onSaveSuccess runs here and clicks, back and button colors are restored directly.
        movieConfirmViewModel.onSaveEvent.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    mViewBinding.saveLoadingView.startLoading()
                    mViewBinding.clickBarrier.isClickable = true
                    isAllBtnNeedGray(true)
                    isCanBack = false
                } else {
                    if (mViewBinding.saveLoadingView.isLoading()) {
                        mViewBinding.saveLoadingView.finishLoading()
                    } else if (movieConfirmViewModel.saveOnBg) {
                        mViewBinding.saveLoadingView.playSaveAnimation()
                    } else {
                        onSaveSuccess()
                        mViewBinding.clickBarrier.isClickable = false
                        isCanBack = true
                        isAllBtnNeedGray(false)
                    }
                }
            }
        })
        // A negative value hides the premium tips; zero or more updates the discount text with
        // animation.
        cameraFilterViewModel.subsDiscountEvent.observe(viewLifecycleOwner, object : NoStickLiveData.OnValueChangedObserver<Int>() {
            override fun onValueChanged(value: Int) {
                if (value < 0) {
                    setPremiumTipsVisible(false)
                } else {
                    setPremiumDiscount(value, true)
                }
            }
        })
    }

    /**
     * Returns true only when flare mode 7 is active, the movie blur purchase is absent, and
     * SubscribeStore does not report the feature as unlocked.
     */
    private fun isApplyBlurNeedPay(): Boolean {
        val hasBlur = CameraSettings.isMovieBlurLovePurchased(activity) || SubscribeStore.isFeatureUnlocked()
        return movieConfirmViewModel.flareEffect.flareMode == 7 && !hasBlur
    }

    /**
     * Does nothing while isCanBack is false. Otherwise it logs the tap with the on-screen back
     * type and removes the fragment through finish().
     */
    private fun onClickBack() {
        if (!isCanBack) {
            return
        }
        val params = HashMap<String, String>(1)
        params["back_type"] = "\u5de6\u4fa7\u8fd4\u56de\u952e"
        MtAnalyticsAgent.trackEventWithParams("movecheck_back", params)
        finish()
    }

    /**
     * Opens the editor directly when isNeedSave is false. With SubscribeStore locked, an
     * upgrade-requiring filter group starts PaidFilterProcess and retries onClickEdit on success.
     * In that same locked case, mode 7 without the blur unlock opens the subscription page, or
     * cancels a running loader if isFeatureLocked reports false, and returns without saving. Any
     * other path that is not gated saves with mode 2.
     */
    private fun onClickEdit() {
        if (!movieConfirmViewModel.isNeedSave()) {
            MtAnalyticsAgent.trackEvent("movecheck_edit")
            toEdit()
        } else {
            if (SubscribeStore.isFeatureLocked()) {
                if (BeautyFilterUtils.isGroupRequiresUpgrade(movieConfirmViewModel.selfiePhotoData.getFilterGroup())) {
                    DelegateManager((activity as BaseActivity)).startProcess(object : PaidFilterProcess(movieConfirmViewModel.selfiePhotoData.getFilterId()) {
                        override fun onSubscribeSuccess() {
                            onClickEdit()
                        }
                    })
                    return
                } else {
                    val hasBlur = CameraSettings.isMovieBlurLovePurchased(activity) || SubscribeStore.isFeatureUnlocked()
                    if (movieConfirmViewModel.flareEffect.flareMode == 7 && !hasBlur) {
                        if (SubscribeStore.isFeatureLocked()) {
                            BillingHelper.startSubscribe(activity, 37, "\u7535\u5f71\u5149\u6591")
                            return
                        } else {
                            if (mViewBinding.saveLoadingView.isLoading()) {
                                mViewBinding.saveLoadingView.cancelLoading()
                            }
                        }
                        return
                    }
                }
            } else {
                // Unlike isApplyBlurNeedPay, this check looks only at the blur purchase. Since &&
                // binds tighter than ||, it reads as group upgrade OR (mode 7 AND not purchased);
                // either case starts a rewarded video with saveMode EDIT.
                if (BeautyFilterUtils.isGroupRequiresUpgrade(movieConfirmViewModel.selfiePhotoData.getFilterGroup()) || movieConfirmViewModel.flareEffect.flareMode == 7 && !CameraSettings.isMovieBlurLovePurchased(activity)) {
                    saveMode = SaveModeEnum.EDIT
                    saveMode.mode = 2
                    BillingHelper.startRewardedVideoAd(activity, billingHelperListener)
                    return
                }
            }
            movieConfirmViewModel.save(2)
        }
    }

    /**
     * Mirrors onClickEdit for sharing, with one difference in the locked mode 7 branch. There,
     * when the inner isFeatureLocked check reports false and no loader is running, the code falls
     * through to save(2) instead of returning.
     */
    private fun onClickShare() {
        if (!movieConfirmViewModel.isNeedSave()) {
            toShare()
        } else {
            if (SubscribeStore.isFeatureLocked()) {
                if (BeautyFilterUtils.isGroupRequiresUpgrade(movieConfirmViewModel.selfiePhotoData.getFilterGroup())) {
                    DelegateManager((activity as BaseActivity)).startProcess(object : PaidFilterProcess(movieConfirmViewModel.selfiePhotoData.getFilterId()) {
                        override fun onSubscribeSuccess() {
                            onClickShare()
                        }
                    })
                    return
                } else {
                    val hasBlur = CameraSettings.isMovieBlurLovePurchased(activity) || SubscribeStore.isFeatureUnlocked()
                    if (movieConfirmViewModel.flareEffect.flareMode == 7 && !hasBlur) {
                        if (SubscribeStore.isFeatureLocked()) {
                            BillingHelper.startSubscribe(activity, 37, "\u7535\u5f71\u5149\u6591")
                            return
                        } else {
                            if (mViewBinding.saveLoadingView.isLoading()) {
                                mViewBinding.saveLoadingView.cancelLoading()
                                return
                            }
                        }
                    }
                }
            } else {
                // Uses the same rewarded video gate as onClickEdit, storing saveMode SHARE with
                // mode 2 for onAdClosed.
                if (BeautyFilterUtils.isGroupRequiresUpgrade(movieConfirmViewModel.selfiePhotoData.getFilterGroup()) || movieConfirmViewModel.flareEffect.flareMode == 7 && !CameraSettings.isMovieBlurLovePurchased(activity)) {
                    saveMode = SaveModeEnum.SHARE
                    saveMode.mode = 2
                    BillingHelper.startRewardedVideoAd(activity, billingHelperListener)
                    return
                }
            }
            movieConfirmViewModel.save(2)
        }
    }

    /**
     * Shows the flare panel by fading it in from baseOffset below its place while ratioLayout
     * fades out. This is the opposite of hideFlareContainer.
     */
    private fun showFlareContainer() {
        mViewBinding.rlBlurContainer.visibility = View.VISIBLE
        mViewBinding.rlBlurContainer.alpha = 0f
        mViewBinding.rlBlurContainer.translationY = CameraMvpDimens.baseOffset.toFloat()
        // The listener must be cleared first. Otherwise, cancelling or finishing this show
        // animation would run the listener left by hideFlareContainer and set the panel GONE
        // again.
        mViewBinding.rlBlurContainer.animate().setListener(null).cancel()
        mViewBinding.rlBlurContainer.animate().alpha(1f).translationY(0f).start()

        mViewBinding.ratioLayout.animate().cancel()
        mViewBinding.ratioLayout.animate().alpha(0f).start()
    }

    /**
     * Opens BeautyMainActivity on the saved file path with EXTRA_FROM 201, then calls
     * finish(false). That call cleans up state but leaves the fragment in place and posts no
     * ConfirmState.
     */
    private fun toEdit() {
        val intent: Intent = Intent(activity, BeautyMainActivity::class.java)
        intent.putExtra("EXTRA_IMAGE_PATH", movieConfirmViewModel.selfiePhotoData.getmSavePath())
        intent.putExtra("EXTRA_FROM", 201)
        startActivity(intent)
        finish(false)
    }

    /**
     * Scales a thumbnail of the original bitmap to 103 dp and sets share source 0. Capture or
     * web-entity requests hand the saved path to ImageShareLauncher. Otherwise, provided the
     * fragment is still added, it opens the share fragment as a child, sets shareFragmentShown and
     * shows shareMask.
     */
    private fun toShare() {
        val iconBitmap = ThumbnailHolder.createScaled(movieConfirmViewModel.oriBitmap, DensityUtils.dip2px(103f).toFloat())
        SettingPrefs.setShareSource(activity, 0)
        if (movieConfirmViewModel.selfiePhotoData.ismCapture() || WebEntity.needShare(movieConfirmViewModel.selfiePhotoData.getmWebEntity())) {
            ImageShareLauncher.shareImage(activity, movieConfirmViewModel.selfiePhotoData.getmSavePath())
        } else {
            if (!isAdded) {
                return
            }
            shareFragmentShown = true
            ShareLauncher.launch(childFragmentManager, movieConfirmViewModel.selfiePhotoData, true, iconBitmap, true, false)
            mViewBinding.shareMask.visibility = View.VISIBLE
        }
    }

    /**
     * Marks photoPending, checks the album for the current photo, and hides the mask that toShare
     * showed.
     */
    override fun onHideFinished() {
        super.onHideFinished()
        photoPending = true
        checkAlbumPhoto(movieConfirmViewModel.selfiePhotoData)
        mViewBinding.shareMask.visibility = View.GONE
    }

    /**
     * Called from the low-storage dialog's negative choice. It drops the pending action, cancels
     * the loader, lifts the barrier and allows back again.
     */
    fun cancelSave() {
        mCacheClickBtnMode = TempMode.modeNone
        mViewBinding.saveLoadingView.cancelLoading()
        mViewBinding.clickBarrier.isClickable = false
        isCanBack = true
    }

    /**
     * Keeps the label visible for 300 ms after the last change, then fades it out over 200 ms.
     * Each call cancels the previous fade, so continuous dragging keeps the label shown.
     */
    fun hideChangeTips() {
        mViewBinding.tvTips.animate().cancel()
        mViewBinding.tvTips.alpha = 1f
        mViewBinding.tvTips.animate().alpha(0f).setStartDelay(300).setDuration(200).start()
    }

    /**
     * Ends the page after a save. Capture or web-entity requests return the saved uri, crop value
     * and path through ImageShareLauncher.returnImage and do not finish here. Other requests
     * install the BeautyUtil callback before calling show, so it is in place whenever show
     * completes. That callback finishes the page, then resumes the image on success and pauses it
     * otherwise.
     */
    fun onSaveSuccess() {
        if (movieConfirmViewModel.selfiePhotoData.ismCapture() || WebEntity.needShare(movieConfirmViewModel.selfiePhotoData.getmWebEntity())) {
            val data = movieConfirmViewModel.selfiePhotoData
            ImageShareLauncher.returnImage(
                    activity,
                    data.getSaveUri(),
                    data.getCropValue(),
                    data.getmSavePath())
        } else {
            BeautyUtil.getInstance().setCallback(object : BeautyUtil.SaveTaskCallback {
                override fun onComplete(success: Boolean) {
                    finish()
                    if (success) {
                        mViewBinding.sourceImageView.resume()
                    } else {
                        mViewBinding.sourceImageView.pause()
                    }
                }
            })
            // If BeautyUtil.show returns true, the image pauses and the callback above finishes the
            // page. Otherwise the page finishes at once.
            if (BeautyUtil.getInstance().show(activity)) {
                mViewBinding.sourceImageView.pause()
            } else {
                finish()
            }
        }
    }

    /**
     * The start delay is reset before cancel because ViewPropertyAnimator keeps it between
     * animations. Without the reset, hideChangeTips' 300 ms delay would hold back this fade-in.
     */
    fun showChangeTips() {
        mViewBinding.tvTips.animate().setStartDelay(0).cancel()
        mViewBinding.tvTips.animate().alpha(1f).setDuration(200).start()
    }

    /**
     * ClickGuard drops rapid repeats. Save, share and edit first pass through
     * checkIsOnProcessBitmap, which defers them under modes 0, 2 and 3 while the effect is not
     * ready. The flare button opens the panel, and a tap on the panel closes it.
     */
    fun onClick(view: View) {
        if (ClickGuard.isFastClick()) {
            return
        }
        val vId = view.id
        if (vId == mViewBinding.backContainer.id) {
            onClickBack()
        } else if (vId == mViewBinding.saveLoadingView.id) {
            if (!checkIsOnProcessBitmap(TempMode.modeDefault)) {
                onClickSave(0)
            }
        } else if (vId == mViewBinding.shareContainer.id) {
            if (!checkIsOnProcessBitmap(TempMode.modeTwo)) {
                onClickShare()
            }
        } else if (vId == mViewBinding.editContainer.id) {
            if (!checkIsOnProcessBitmap(TempMode.modeThree)) {
                onClickEdit()
            }
        } else if (vId == mViewBinding.flareContainer.id) {
            MtAnalyticsAgent.trackEvent("movie_light")
            showFlareContainer()
        } else if (vId == mViewBinding.rlBlurContainer.id) {
            hideFlareContainer()
        }
    }

    /**
     * Inflates the binding that every other method uses; the view is not attached to the container
     * here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentNewMovieConfirmBinding.inflateLayout(inflater, container, false)
        return mViewBinding.root
    }

    /**
     * Clears BeautyUtil state, unregisters from EventBus and releases the billing listener.
     * onDestroyView has already released the image view by this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        BeautyUtil.getInstance().reset()
        EventBus.getDefault().unregister(this)
        BillingHelper.releaseListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding.sourceImageView.release()
    }

    /**
     * Pauses the image view. The page's analytics are flushed only when the share fragment has not
     * been shown, and onResume applies the same rule.
     */
    override fun onPause() {
        super.onPause()
        mViewBinding.sourceImageView.pause()
        if (!shareFragmentShown) {
            MtAnalyticsAgent.flushEvent("confirmpage_movie")
        }
    }

    /**
     * Logs the page appearance on each resume unless a BaseShareFragment child is currently
     * visible.
     */
    override fun onResume() {
        super.onResume()
        mViewBinding.sourceImageView.resume()
        if (!shareFragmentShown) {
            MtAnalyticsAgent.flushEventSingle("confirmpage_movie")
        }
        val shareFragment = childFragmentManager.findFragmentByTag("BaseShareFragment") as BaseShareFragment?
        if (shareFragment == null || !shareFragment.isVisible) {
            MtAnalyticsAgent.trackEvent("movecheck_appr")
        }
    }

    /**
     * initView must run before initViewModel. The observers reach mFlareAdapter through
     * changeScreenStyle, and that lateinit adapter is created in initView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
    }

    /**
     * Handles a back press in order. The superclass may consume it first, and while isCanBack is
     * false the press is swallowed. An open flare panel is closed instead of leaving. Only after
     * these checks does the page finish and log the press with the physical-key type.
     */
    override fun onBackPressed(): Boolean {
        if (super.onBackPressed()) {
            return true
        }
        if (!isCanBack) {
            return true
        }
        if (mViewBinding.rlBlurContainer.getVisibility() == View.VISIBLE) {
            hideFlareContainer()
            return true
        }
        finish()
        val params: HashMap<String, String> = HashMap<String, String>(4)
        params.put("back_type", "\u7269\u7406\u8fd4\u56de\u952e")
        MtAnalyticsAgent.trackEventWithParams("movecheck_back", params)
        return true
    }

    /**
     * Volume keys are always consumed, so they never reach the superclass. Only an ACTION_DOWN
     * with back allowed saves with mode 1, and only when checkIsOnProcessBitmap does not defer it
     * and shareFragmentShown is false.
     */
    override fun onKeyEvent(event: KeyEvent): Boolean {
        val keyCode = event.getKeyCode()
        return if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (isCanBack) {
                    if (!checkIsOnProcessBitmap(TempMode.modeOne) && !shareFragmentShown) {
                        onClickSave(1)
                    }
                }
            }
            true
        } else {
            super.onKeyEvent(event)
        }
    }

    //图片是否正在被处理
    private fun checkIsOnProcessBitmap(btnMode: Int): Boolean {
        // Records btnMode as the pending action in both outcomes. While effectInitDone is false,
        // it starts the loader, raises the click barrier, disables back and returns true so the
        // caller waits. The displayBitmapEvent observer or onLoadingEnd later replays the stored
        // mode. When the effect is ready it returns false.
        mCacheClickBtnMode = btnMode
        if (!movieConfirmViewModel.effectInitDone) {
            mViewBinding.saveLoadingView.startLoading()
            mViewBinding.clickBarrier.isClickable = true
            isCanBack = false
            return true
        }
        return false
    }

    /**
     * The mode is 0 for the save button and 1 for a volume key. A real save runs only when
     * isNeedSave is true and saveOnBg is false; otherwise onSaveSuccess runs at once. When locked,
     * an upgradable filter starts PaidFilterProcess and a paid mode 7 starts SubscribeProcess, and
     * both retry with the same mode on success. When not locked, either condition starts a
     * rewarded video with saveMode SAVE.
     */
    private fun onClickSave(mode: Int) {
        if (movieConfirmViewModel.isNeedSave() && !movieConfirmViewModel.saveOnBg) {
            if (SubscribeStore.isFeatureLocked()) {
                if (BeautyFilterUtils.isGroupUpgradable(movieConfirmViewModel.selfiePhotoData.getFilter())) {
                    DelegateManager((activity as BaseActivity)).startProcess(object : PaidFilterProcess(movieConfirmViewModel.selfiePhotoData.getFilterId()) {
                        override fun onSubscribeSuccess() {
                            onClickSave(mode)
                        }
                    })
                    return
                } else if (isApplyBlurNeedPay()) {
                    DelegateManager((activity as BaseActivity)).startProcess(object : SubscribeProcess("\u7535\u5f71\u5149\u6591") {
                        override fun onSubscribeResult(state: Boolean) {
                            if (state) {
                                onClickSave(mode)
                            }
                        }
                    })
                    return
                }
            } else {
                if (BeautyFilterUtils.isGroupUpgradable(movieConfirmViewModel.selfiePhotoData.getFilter()) || isApplyBlurNeedPay()) {
                    saveMode = SaveModeEnum.SAVE
                    saveMode.mode = mode
                    BillingHelper.startRewardedVideoAd(activity, billingHelperListener)
                    return
                }
            }
            // Reached only when no payment gate applies, so the reward counters are refreshed
            // before the save in the same way onAdClosed does for SAVE.
            RewardManager.getDefault().refresh(BaseApplication.getApplication())
            BlurRewardedVideoManager.getInstance().reset()
            movieConfirmViewModel.save(mode)
        } else {
            onSaveSuccess()
        }
    }

    /**
     * Showing is skipped if the container is already visible, so the click listener and gradient
     * animation are set up once per showing. The initial discount is taken from the current
     * subsDiscountEvent value, or 0 if there is none, without animation. Tapping the banner starts
     * PaidFilterProcess, which resets the subscription countdown on success. Hiding also stops the
     * gradient animation.
     */
    private fun setPremiumTipsVisible(isVisible: Boolean) {
        if (isVisible) {
            if (mViewBinding.rlPremiumTipsContainer.visibility == View.VISIBLE) return
            val percent = cameraFilterViewModel.subsDiscountEvent.value ?: 0
            setPremiumDiscount(percent, false)
            mViewBinding.rlPremiumTipsContainer.visibility = View.VISIBLE
            mViewBinding.rlPremiumTipsContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    DelegateManager((activity as BaseActivity)).startProcess(object : PaidFilterProcess(movieConfirmViewModel.selfiePhotoData.getFilterId()) {
                        override fun onSubscribeSuccess() {
                            cameraFilterViewModel.resetSubscribeCountDown()
                        }
                    })
                }
            })
            mViewBinding.lgPremiumTipsBg.alpha = 0.9f
            mViewBinding.lgPremiumTipsBg.setCorner(0f)
            mViewBinding.lgPremiumTipsBg.startGradientAnimation()
        } else {
            mViewBinding.rlPremiumTipsContainer.visibility = View.GONE
            mViewBinding.lgPremiumTipsBg.stopGradientAnimation()
        }
    }

    /**
     * With ratio 2, the image is pushed down by fullOffset and made screen-tall. With ratio 1 on a
     * long screen, it is moved down by shortOffset. The floating tip follows the same offset, and
     * other ratios leave the top untouched. Both HUD bars get baseOffset height, and the image
     * keeps a baseOffset bottom margin unless the photo is full screen.
     */
    private fun initViewSize(selfiePhotoData: SelfiePhotoData) {
        val mTakePictureRatio = selfiePhotoData.mTakePictureRatio
        if (mTakePictureRatio == 2) {
            ViewUtils.setTopMargin(mViewBinding.sourceImageView, CameraMvpDimens.fullOffset())
            ViewUtils.setHeight(mViewBinding.sourceImageView, DensityUtils.getScreenHeight())
            mViewBinding.rlFloating.translationY = CameraMvpDimens.fullOffset().toFloat()
        } else if (mTakePictureRatio == 1 && DensityUtils.isLongScreen()) {
            ViewUtils.setTopMargin(mViewBinding.sourceImageView, CameraMvpDimens.shortOffset())
            mViewBinding.rlFloating.translationY = CameraMvpDimens.shortOffset().toFloat()
        }
        //上下方hud
        val height = CameraMvpDimens.baseOffset
        ViewUtils.setHeight(mViewBinding.ratioLayout, height)
        ViewUtils.setHeight(mViewBinding.frameLayout, height)
        ViewUtils.setBottomMargin(mViewBinding.sourceImageView, if (selfiePhotoData.ismIsFullScreen()) 0 else height)
    }

    /**
     * Full screen makes ratioLayout transparent and uses light text with strokes. Otherwise the
     * bar is white with dark text.
     */
    private fun changeScreenStyle(isFullScreen: Boolean) {
        if (isFullScreen) {
            mViewBinding.ratioLayout.setBackgroundColor(Color.TRANSPARENT)
            changeBottomIconStyle(true)
        } else {
            mViewBinding.ratioLayout.setBackgroundColor(Color.WHITE)
            changeBottomIconStyle(false)
        }
    }

    /**
     * 按钮模式
     */
    class TempMode {
        /**
         * These are the codes stored in mCacheClickBtnMode: -1 means nothing is pending, 0 the
         * save button, 1 a volume key, 2 share and 3 edit. Codes 0 and 1 are also the mode passed
         * to onClickSave. They are mutable vars exposed as JVM static members, and every
         * comparison reads their current values.
         */
        companion object {
            //无待处理操作
            @JvmStatic
            var modeNone = -1

            //音量键保存
            @JvmStatic
            var modeOne = 1

            //分享
            @JvmStatic
            var modeTwo = 2

            //编辑
            @JvmStatic
            var modeThree = 3

            //点击保存
            @JvmStatic
            var modeDefault = 0
        }
    }

    /**
     * Records which action a rewarded video unlocks. Because mode is a var on each constant, it is
     * shared state: each caller sets it just before starting the ad, and onAdClosed reads it.
     */
    private enum class SaveModeEnum {
        SAVE, EDIT, SHARE;

        var mode = 0
    }

    /**
     * Null tips do nothing. The tip fades in over 1000 ms while sliding 30 dp from one side into
     * place, then fades out over 1000 ms while moving 30 dp on to the other side. With leftToRight
     * set, translationX therefore goes from -m to 0 to +m.
     */
    private fun showFloatingTips(tips: String?, leftToRight: Boolean = true) {
        if (tips != null) {
            // Cancels any tip still animating and clears its listener first, so the cancel does
            // not start that tip's exit stage.
            mViewBinding.rlFloating.animate().setStartDelay(0).setListener(null).cancel()
            mViewBinding.rlFloating.visible()
            mViewBinding.rlFloating.alpha = 0f
            mViewBinding.tvFloating.text = tips
            val m = DensityUtils.dip2px(30f)
            mViewBinding.rlFloating.translationX = (if (leftToRight) -m else m).toFloat()
            mViewBinding.rlFloating.animate()
                    .alpha(1f).setStartDelay(0).translationX(0f).setInterpolator(DecelerateInterpolator()).setDuration(1000)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // The listener is cleared for the exit stage. Otherwise the reused
                            // animator would call this onAnimationEnd again and repeat the exit.
                            mViewBinding.rlFloating.animate()
                                    .setListener(null).alpha(0f).translationX(if (leftToRight) DensityUtils.dip2px(30f).toFloat() else (-DensityUtils.dip2px(30f)).toFloat())
                                    .setInterpolator(AccelerateInterpolator()).setDuration(1000).start()
                        }
                    })
                    .start()
        }
    }

    /**
     * Switches the four bottom buttons and their labels between white with stroke (full screen)
     * and black without. It passes the style to the flare adapter as IS_FULL_SCREEN, refreshes the
     * adapter's selection, and swaps the backgrounds of frameLayout and view3.
     */
    private fun changeBottomIconStyle(isFullScreenStyle: Boolean) {
        val bottomWord = if (isFullScreenStyle) Color.WHITE else Color.BLACK
        mViewBinding.backBtn.setTextColor(bottomWord)
        mViewBinding.pressText.setTextColor(bottomWord)
        mViewBinding.pressText.setStroke(isFullScreenStyle)
        mViewBinding.editBtn.setTextColor(bottomWord)
        mViewBinding.pressText2.setTextColor(bottomWord)
        mViewBinding.pressText2.setStroke(isFullScreenStyle)
        mViewBinding.shareBtn.setTextColor(bottomWord)
        mViewBinding.pressText4.setTextColor(bottomWord)
        mViewBinding.pressText4.setStroke(isFullScreenStyle)
        mViewBinding.flareBtn.setTextColor(bottomWord)
        mViewBinding.pressText3.setTextColor(bottomWord)
        mViewBinding.pressText3.setStroke(isFullScreenStyle)
        mViewBinding.backBtn.setShowStroke(isFullScreenStyle)
        mViewBinding.editBtn.setShowStroke(isFullScreenStyle)
        mViewBinding.shareBtn.setShowStroke(isFullScreenStyle)
        mViewBinding.flareBtn.setShowStroke(isFullScreenStyle)
        mFlareAdapter.putExtra("IS_FULL_SCREEN", isFullScreenStyle)
        mFlareAdapter.refreshSelection()
        mViewBinding.frameLayout.setBackgroundColor(if (isFullScreenStyle) 0xB3000000.toInt() else Color.WHITE)
        mViewBinding.view3.setBackgroundColor(if (isFullScreenStyle) Color.TRANSPARENT else 0xFFF0F0F0.toInt())
    }

    /**
     * Uses the pressed state to gray the share, edit, back and flare containers; the save loading
     * view is not changed.
     */
    private fun isAllBtnNeedGray(isGray: Boolean) {
        mViewBinding.shareContainer.setPressed(isGray)
        mViewBinding.editContainer.setPressed(isGray)
        mViewBinding.backContainer.setPressed(isGray)
        mViewBinding.flareContainer.setPressed(isGray)
    }

    /**
     * Every call dismisses the waiting dialog, posts null to photoReadyLiveData (which its
     * observer ignores) and resets capture state to 0. The fragment is removed, and
     * ConfirmState(0, true) posted on EventBus, only when removeSelf is true and the activity is
     * valid. The removal uses commitAllowingStateLoss so it does not throw after state has been
     * saved.
     */
    private fun finish(removeSelf: Boolean = true) {
        dismissWaitingDialog()
        confirmViewModel.photoReadyLiveData.postValue(null)
        if (!isActivityInvalid() && removeSelf) {
            (activity as FragmentActivity).supportFragmentManager
                    .beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss()
            EventBus.getDefault().post(ConfirmState(0, true))
        }
        SettingPrefs.setCaptureState(0)
    }

    /**
     * A positive discount fills the title by replacing the literal "45" in the prompt. For zh and
     * tw the value is (100 - discount) / 10, so 30 gives 7.0; other languages get the discount
     * itself, 30. The two layouts are then swapped, in the opposite order when the discount is
     * zero or negative, with animation only when withAnim is true.
     */
    private fun setPremiumDiscount(discount: Int, withAnim: Boolean) {
        if (discount > 0) {
            val language = LanguageUtil.getLanguage(AppContextHolder.getContext())
            mViewBinding.tvDiscountTitle.text = when (language) {
                "zh", "tw" -> ResourcesUtils.getString(R.string.filter_subs_discount_prompt2).replace("45", ((100 - discount) / 10f).toString())
                else -> ResourcesUtils.getString(R.string.filter_subs_discount_prompt2).replace("45", discount.toString())
            }
            animateSwitch(mViewBinding.linearLayout3, mViewBinding.linearLayout2, withAnim, mViewBinding.rlPremiumTipsContainer.height, mViewBinding.getRoot())
        } else {
            animateSwitch(mViewBinding.linearLayout2, mViewBinding.linearLayout3, withAnim, mViewBinding.rlPremiumTipsContainer.height, mViewBinding.getRoot())
        }
    }

    /**
     * Maps a flare mode to the resource for the floating tip's name. Unknown modes, including 2,
     * fall back to round.
     */
    private fun getFlareName(mode: Int): Int = when (mode) {
        3 -> R.string.triangle
        4 -> R.string.hexagon
        7 -> R.string.heart
        else -> R.string.round
    }

    /**
     * Holds the fragment as a dialog callback. Choosing any button or cancelling both call
     * finish() with removal, and showing the dialog does nothing.
     */
    class ConfirmDialogListener(val fragment: MovieConfirmFragment) : com.elrovio.widget.dialog.CommonDialog.CommonDialogListener {
        override fun onShow() {
        }

        override fun onClick(context: Context, index: Int) {
            fragment.finish()
        }

        override fun onCancel() {
            fragment.finish()
        }
    }
}
