/*
 * Animates the beauty filter panel's tips: a collect tip and a premium tip that slide over
 * adjustLayout, a floating name tip, and a short-lived collect icon. The show and hide methods
 * share isCollectShow and isPremiumShow, so each tip can fade out the other. Two RepeatAnimator
 * instances feed progress values that the callbacks turn into alpha and translation.
 * showCollectTip schedules hideCollectTip after 2 s, and showPremiumTip cancels that pending hide.
 * The premium pair does nothing unless ABTestUtil.isLegacyAbMode() is true.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.FragmentBeautyFilterBinding
import com.elrovio.beautyplus.util.ABTestUtil
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop.RepeatAnimator
import com.elrovio.util.ResourceUtils
import com.elrovio.util.gone
import com.elrovio.util.notnull
import com.elrovio.util.visible
import com.renvozo.library.util.display.DensityUtils
import com.renvozo.template.bean.Filter

class BeautyFilterAnimHelper(val viewBinding: FragmentBeautyFilterBinding) {

    private var isCollectShow = false
    private var isPremiumShow = false

    /**
     * Set when the premium tip is shown and cleared only by hidePremiumTip, so hiding the collect
     * tip can bring the premium tip back.
     */
    private var isNeedResumePremium = false
    private val collectAnimator = RepeatAnimator()
    private val premiumAnimator = RepeatAnimator()

    /**
     * Handler() binds to the looper of the constructing thread, so the helper must be created on a
     * thread that has one.
     */
    private val collectHandler = Handler()
    private val tipHandler = Handler()


    /**
     * Stops the gradient animation that showPremiumTip starts.
     */
    fun releaseAnim(){
        viewBinding.gradientView.stopGradientAnimation()
    }

    /**
     * 收藏motion
     */
    fun showCollectTip() {
        // While the tip is up, repeat calls return early and do not restart the 2 s timer.
        if (isCollectShow) {
            return
        }
        isCollectShow = true
        collectHandler.removeCallbacksAndMessages(null)
        collectAnimator.stop(false)
        // Callbacks treat 1f as the end of a start(true) run. At it = 0.5, adjustLayout is at
        // alpha 0.5 and collectTips has risen 25 dp.
        collectAnimator.setDuration(300)
                .start(true) {
                    viewBinding.adjustLayout.alpha = 1 - it
                    viewBinding.adjustLayout.visibility = if (it == 1f) View.GONE else View.VISIBLE
                    viewBinding.collectTips.alpha = 1f
                    viewBinding.collectTips.translationY = -DensityUtils.dpToPx(50f) * it
                    viewBinding.collectTips.visibility = View.VISIBLE

                    // A visible premium tip fades out in step and is hidden at the end.
                    // isNeedResumePremium stays set, so hideCollectTip restores it.
                    if (isPremiumShow) {
                        if (it == 1f) {
                            viewBinding.premiumTips.gone()
                            isPremiumShow = false
                        } else {
                            viewBinding.premiumTips.visible()
                        }
                        viewBinding.premiumTips.alpha = 1 - it
                    }
                }

        // Auto-hide after 2000 ms; later show or hide calls clear this pending callback.
        collectHandler.postDelayed({ hideCollectTip() }, 2000)
    }

    fun showPremiumTip() {
        if (!ABTestUtil.isLegacyAbMode() || isPremiumShow) {
            return
        }
        isNeedResumePremium = true
        isPremiumShow = true
        collectHandler.removeCallbacksAndMessages(null)
        // A collect animation still in progress is cut short and its tip hidden at once instead of
        // faded.
        if (collectAnimator.isRunning()) {
            collectAnimator.cancel()
            viewBinding.collectTips.gone()
            isCollectShow = false
        }
        viewBinding.gradientView.setCorner(0F)
        viewBinding.gradientView.startGradientAnimation()
        premiumAnimator.stop(false)
        premiumAnimator.setDuration(300)
                .start(true) {
                    viewBinding.adjustLayout.visible()
                    viewBinding.adjustLayout.alpha = 1f
                    viewBinding.premiumTips.visible()
                    viewBinding.premiumTips.alpha = 1f
                    // adjustLayout and premiumTips rise together; at it = 1 both sit 44 dp higher.
                    viewBinding.adjustLayout.translationY = -DensityUtils.dpToPx(44f) * it
                    viewBinding.premiumTips.translationY = -DensityUtils.dpToPx(44f) * it
                    // Reached only when the collect tip had finished showing; it then fades out as
                    // the premium tip rises.
                    if (isCollectShow) {
                        if (it == 1f) {
                            viewBinding.collectTips.gone()
                            isCollectShow = false
                        } else {
                            viewBinding.collectTips.visible()
                        }
                        viewBinding.collectTips.alpha = 1 - it
                    }
                }
    }


    /**
     * 定时2S后，收起收藏状态
     */
    fun hideCollectTip() {
        // Returns early when the collect tip is already hidden or the premium animation dismissed
        // it.
        if (!isCollectShow) {
            return
        }
        collectHandler.removeCallbacksAndMessages(null)
        collectAnimator.stop(true)
        collectAnimator.setDuration(300)
                .start(false) { v: Float ->
                    if (isNeedResumePremium) {
                        isPremiumShow = true
                        viewBinding.premiumTips.visible()
                        viewBinding.premiumTips.alpha = 1 - v
                    }
                    viewBinding.adjustLayout.visible()
                    viewBinding.adjustLayout.alpha = 1 - v
                    viewBinding.collectTips.translationY = -DensityUtils.dpToPx(50f) * v
                    // Callbacks treat 0f as the end of a start(false) run, where the tip is
                    // removed and its flag cleared.
                    if (v == 0f) {
                        viewBinding.collectTips.gone()
                        isCollectShow = false
                    } else {
                        viewBinding.collectTips.visible()
                    }
                }
    }

    /**
     * 付费隐藏
     * */
    fun hidePremiumTip() {
        if (!ABTestUtil.isLegacyAbMode() || !isPremiumShow) {
            return
        }
        // Cleared first so a later hideCollectTip does not bring the premium tip back.
        isNeedResumePremium = false
        premiumAnimator.stop(true)
        premiumAnimator.setDuration(300)
                .start(false) { v: Float ->
                    viewBinding.adjustLayout.visible()
                    viewBinding.adjustLayout.alpha = 1f

                    viewBinding.adjustLayout.translationY = -DensityUtils.dpToPx(44f) * v
                    viewBinding.premiumTips.translationY = -DensityUtils.dpToPx(44f) * v

                    // isPremiumShow stays true until the slide-down completes, so showPremiumTip
                    // is ignored during it.
                    if (v == 0f) {
                        viewBinding.premiumTips.gone()
                        isPremiumShow = false
                    } else {
                        viewBinding.premiumTips.visible()
                    }
                }
    }

    /**
     * 显示浮窗提示
     */
    fun showFloatingTips(tip1: String?, tip2: String?, leftToRight: Boolean = true) {
        // Nothing is shown when tip1 is null; a null tip2 is shown as empty text.
        tip1?.let{
            // Cancels an earlier run and removes its listener, so an older fade-out cannot start
            // on top of this one.
            viewBinding.nameTips.rlFloating.animate().setStartDelay(0).setListener(null).cancel()
        viewBinding.nameTips.rlFloating.visible()
        viewBinding.nameTips.rlFloating.alpha = 0f
        viewBinding.nameTips.tvFloating.text = tip1
        viewBinding.nameTips.tvFloating2.text = tip2.notnull("")
        val width = DensityUtils.dpToPxInt(30f)
        // Starts 30 dp on the side it comes from, then slides to 0 while fading in.
        viewBinding.nameTips.rlFloating.translationX = if (leftToRight) -width.toFloat() else width.toFloat()
        viewBinding.nameTips.rlFloating.animate()
                .alpha(1f)
                .setStartDelay(0)
                .translationX(0f)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(1000)
                .setListener(object : AnimatorListenerAdapter() {
                    // After the 1 s fade-in, it fades out for 1 s while moving another 30 dp the
                    // same way. The listener is removed so this end does not repeat.
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        viewBinding.nameTips.rlFloating.animate()
                                .setListener(null)
                                .alpha(0f)
                                .translationX(if (leftToRight) DensityUtils.dpToPxInt(30f).toFloat() else -DensityUtils.dpToPxInt(30f).toFloat())
                                .setInterpolator(AccelerateInterpolator())
                                .setDuration(1000)
                                .start()
                    }
                })
                .start()
        }
    }

    fun showStarTips(filter: Filter) {
        // An already collected filter gets the cancel text and loses the icon immediately, with no
        // timer.
        if (filter.collectedState == 1) {
            showFloatingTips(ResourceUtils.getString(
                    R.string.cancle_collect), null)
            viewBinding.ivLeftCollect.gone()
            return
        }
        showFloatingTips(ResourceUtils.getString(R.string.add_collect), null)
        // Clears an earlier hide so the icon stays for a full 2 s from this call.
        tipHandler.removeCallbacksAndMessages(null)
        viewBinding.ivLeftCollect.visible()
        //两秒后隐藏提示
        tipHandler.postDelayed({ viewBinding.ivLeftCollect.gone() }, 2000)
    }
}
