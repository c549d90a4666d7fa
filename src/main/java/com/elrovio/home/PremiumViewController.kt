/*
 * Drives the home screen's premium entry: a card (cvPremium) that changes width and margin as the
 * home list scrolls, and a label that alternates between the premium text and a discount text on a
 * timer. init measures the sizes once and stores them in the min/max fields, which the lazily
 * built exchange animator reads when it starts. The class is its own Runnable: startSwitchAnimate
 * posts it, each run flips isOffMode, plays a 400 ms cross-fade and reposts itself while a
 * discount is set. isCollapsing follows the scroll offset and decides which views both animators
 * move.
 */
package com.elrovio.home

import android.os.Handler
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ActivityNewHomeBinding
import com.elrovio.camera.util.XAnimator
import com.elrovio.camera.face.LinearValueCalculator as XAnimatorCaculateValuer
import com.elrovio.statistics.MtAnalyticsAgent
import com.elrovio.util.ResourceUtils
import com.elrovio.util.getViewWidth
import com.elrovio.util.gone
import com.elrovio.util.setViewMargin
import com.elrovio.util.setViewWidth
import com.elrovio.util.visible
import com.renvozo.library.util.display.DensityUtils
import app.camera.settings.SubscribeStore

class PremiumViewController(val viewBinding: ActivityNewHomeBinding) : Runnable {

    /**
     * Slide distance in px for the labels; outgoing and incoming text move by exactly this much.
     */
    private val height = DensityUtils.dpToPx(28f)
    /**
     * True while the discount text is shown; each run() flips it, and switch2NoDiscout clears it.
     */
    private var isOffMode = false
    private val offText = "OFF"
    /**
     * Created on the first run() and reused for every later swap.
     */
    private var xAnimator: XAnimator? = null
    private var discount: String? = null
    /**
     * Both ranges are first set in init and reset in onAnimationStart2 from the card's current
     * size.
     */
    private val premiumMargin = XAnimatorCaculateValuer()
    private val premiumWidth = XAnimatorCaculateValuer()

    /**
     * 跟滑动有关
     */
    var isCollapsing = true
    var maxWidth = 0f
    var maxMargin = 0f
    var minWidth = 0f
    var minMargin = 0f
    /**
     * Bound to the looper of the thread that builds the controller, so run() executes on that
     * thread.
     */
    private val handler = Handler()
    private val exchangeAnimator: XAnimator
        get() = exchangeAnimatorLazy.value

    /**
     * Built on first access, which comes after init has filled the min/max fields it reads.
     */
    private val exchangeAnimatorLazy: Lazy<XAnimator> = lazy {
        XAnimator.of(0f, 1f).setDuration(300)
            .setCallback(object : XAnimator.AnimatorCallback {
                override fun onAnimationProgress(value: Float, totalProgress: Float) {

                    if (isCollapsing) {
                        viewBinding.cvPremium.setViewWidth(premiumWidth.interpolate(value).toInt())
                        viewBinding.cvPremium.setViewMargin(premiumMargin.interpolate(value).toInt())
                    } else {
                        viewBinding.cvPremium.setViewWidth(premiumWidth.interpolate(value).toInt())
                        viewBinding.cvPremium.setViewMargin(premiumMargin.interpolate(value).toInt())
                    }


                }

                // Ranges start from the card's current size, so a cancel and restart mid-animation
                // continues without a jump.
                override fun onAnimationStart2(animation: XAnimator?) {
                    if (isCollapsing) {
                        premiumWidth.setRange(viewBinding.cvPremium.getViewWidth().toFloat(), maxWidth)
                        premiumMargin.setRange(viewBinding.cvPremium.width.toFloat(), minWidth)
                    } else {
                        premiumWidth.setRange(viewBinding.cvPremium.getViewWidth().toFloat(), minMargin)
                        premiumMargin.setRange(viewBinding.cvPremium.width.toFloat(), maxMargin)
                        // In the state reached past 10 px of scroll, the collapsed discount text
                        // is hidden and the diamond is fully shown.
                        viewBinding.tvPremiumOffCollapse.alpha = 0f


                        viewBinding.ivDiamond.alpha = 1f
                    }
                }

                // Clears any vertical offset that run() left on the diamond while isCollapsing was
                // true.
                override fun onAnimationEnd2(animation: XAnimator?) {
                    if (!isCollapsing) {
                        viewBinding.ivDiamond.alpha = 1f
                        viewBinding.tvPremiumOffCollapse.alpha = 0f
                        viewBinding.ivDiamond.translationY =0f
                    }

                }

                override fun onAnimationCancel2(animation: XAnimator?) {}
            })
    }

    init {
        viewBinding.mGradientView.setCorner(DensityUtils.dpToPx(14f))
        minWidth = DensityUtils.dpToPxFloat(28f)
        // The label width is the wider of the premium text and a sample discount label, plus 6 dp,
        // so either text fits.
        val premiumWidth = viewBinding.tvPremium.let {
            Math.max(it.paint.measureText(ResourceUtils.getString(R.string.premium)),
                viewBinding.tvPremiumOffExpand.paint.measureText("25% $offText"))
        }.plus(DensityUtils.dpToPx(6f))
        viewBinding.tvPremium.setText(ResourceUtils.getString(R.string.premium))
        // maxMargin is the 28 dp diamond width plus that label width.
        maxMargin = minWidth.plus(premiumWidth)
        premiumMargin.setRange(minWidth, maxMargin)
        // On a 1080 px screen at density 3 this gives 1080 - 174 - 84 = 822 px.
        maxWidth = DensityUtils.getScreenWidth() - DensityUtils.dpToPxFloat(58f) - DensityUtils.dpToPxFloat(28f)
        minMargin = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(20f) - (minWidth + premiumWidth)
        this.premiumWidth.setRange(maxWidth, minMargin)
        // The card starts at maxWidth and is made visible only after its width is set.
        viewBinding.cvPremium.setViewWidth(maxWidth.toInt())
        viewBinding.cvPremium.visible()
        viewBinding.mGradientView.invalidate()
    }

    fun onPause() {
        // Drops pending run() posts so the swap loop stops while paused; onResume does not restart
        // it.
        handler.removeCallbacksAndMessages(null)
    }

    fun onResume() {
        if (!SubscribeStore.isFeatureUnlocked()) {
            // The impression is tracked only for users without the unlocked feature.
            MtAnalyticsAgent.trackEvent("home_vip_icon_imp")
        }
    }

    fun startSwitchAnimate() {
        // Clears any pending post first, so repeated calls never run two loops at once.
        handler.removeCallbacksAndMessages(null)
        if (TextUtils.isEmpty(discount) || SubscribeStore.isFeatureUnlocked()) return
        handler.post(this)
    }

    fun switch2NoDiscout() {
        // Does nothing unless the discount is showing; restarting with isOffMode false plays the
        // swap back to the premium label.
        if (!isOffMode) return
        isOffMode = false
        xAnimator?.apply {
            if (isRunning) {
                cancel()
            }
            start()
        }
    }

    override fun run() {
        isOffMode = !isOffMode
        // The animator callback reads isOffMode and isCollapsing on every frame, so a flag change
        // takes effect at once.
        if (xAnimator == null) {
            xAnimator = XAnimator.of(0f, 1f).setDuration(400)
                .setCallback(object : XAnimator.AnimatorCallback {
                    override fun onAnimationProgress(value: Float, totalProgress: Float) {

                        // At height 84 px and progress 0.5, targetY is -42 and offY is 42: the
                        // outgoing view rises out while the incoming one rises in from below.
                        val targetY = height * (-totalProgress)
                        val offY = targetY + height
                        if (isOffMode) {
                            //百分比的动画
                            if (isCollapsing) {
                                viewBinding.ivDiamond.translationY = targetY
                                viewBinding.ivDiamond.alpha = 1 - totalProgress
                            } else {
                                // When isCollapsing is false, the diamond stays fully visible and
                                // only the text labels swap.
                                viewBinding.ivDiamond.alpha = 1f
                            }
                            viewBinding.tvPremium.translationY = targetY
                            viewBinding.tvPremium.alpha = 1 - totalProgress
                            viewBinding.tvPremiumOffExpand.translationY = offY
                            viewBinding.tvPremiumOffExpand.alpha = totalProgress
                            //折叠时百分比文字动画
                            if (isCollapsing) {
                                viewBinding.tvPremiumOffCollapse.translationY = offY
                                viewBinding.tvPremiumOffCollapse.alpha = totalProgress
                            } else {
                                viewBinding.tvPremiumOffCollapse.alpha = 0f
                            }
                            // The gradient fades out while the discount shows and fades back in on
                            // the return swap.
                            viewBinding.mGradientView.alpha = 1 - totalProgress
                        } else {
                            if (isCollapsing) {
                                viewBinding.ivDiamond.translationY = offY
                                viewBinding.ivDiamond.alpha = totalProgress
                            } else {
                                viewBinding.ivDiamond.alpha = 1f
                            }
                            viewBinding.tvPremium.translationY = offY
                            viewBinding.tvPremium.alpha = totalProgress
                            viewBinding.tvPremiumOffExpand.translationY = targetY
                            viewBinding.tvPremiumOffExpand.alpha = 1 - totalProgress
                            //折叠时百分比文字动画
                            if (isCollapsing) {
                                viewBinding.tvPremiumOffCollapse.translationY = targetY
                                viewBinding.tvPremiumOffCollapse.alpha = 1 - totalProgress
                            }
                            viewBinding.mGradientView.alpha = totalProgress
                        }
                    }

                    override fun onAnimationStart2(animation: XAnimator?) {}
                    override fun onAnimationEnd2(animation: XAnimator?) {}
                    override fun onAnimationCancel2(animation: XAnimator?) {}
                })
        }
        // The animator starts before the empty check, so a swap already posted still plays once
        // after the discount is cleared.
        xAnimator?.start()
        if (TextUtils.isEmpty(discount)) return
        // The 2400 ms delay includes the 400 ms animation, so each state holds for about 2000 ms.
        handler.postDelayed(this, 2400)
    }

    fun setDiscount(discount: String?) {
        this.discount = discount
        if (!TextUtils.isEmpty(discount)) {
            // The collapsed label puts the discount and OFF on two lines; the expanded label keeps
            // them on one.
            viewBinding.tvPremiumOffCollapse.text = "$discount\n$offText"
            viewBinding.tvPremiumOffExpand.text = "$discount $offText"
        } else {
            viewBinding.tvPremiumOffCollapse.text = ""
            viewBinding.tvPremiumOffExpand.text = ""
            // An empty discount stops the loop but leaves whichever label is showing in place.
            handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * 根据列表滚动距离切换会员入口的折叠状态
     */
    fun onHomeContentScrollChange(recyclerView: RecyclerView) {
        // isCollapsing becomes false past 10 px of scroll and true again within 10 px of the top;
        // only a change of state starts an animation.
        if (recyclerView.computeVerticalScrollOffset() > 10) {
            if (isCollapsing) {
                isCollapsing = false
                // Cancelling before start makes onAnimationStart2 rebuild the ranges from the
                // card's current size.
                exchangeAnimator.cancel()
                viewBinding.tvPremium.visible()
                viewBinding.tvPremiumOffExpand.visible()
                exchangeAnimator.start()
            }
        } else {
            if (!isCollapsing) {
                isCollapsing = true
                // The labels are hidden at once, before the card starts to change size.
                viewBinding.tvPremium.gone()
                viewBinding.tvPremiumOffExpand.gone()
                exchangeAnimator.cancel()
                exchangeAnimator.start()
            }
        }
    }
}
