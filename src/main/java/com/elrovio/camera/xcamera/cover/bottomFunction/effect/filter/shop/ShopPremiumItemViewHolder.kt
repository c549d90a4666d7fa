/*
 * Shows a 52dp promo row for a FilterGroup, with either plain left text or a discount label and
 * countdown. Each bind schedules the gradient effect for one second later and reads the shared
 * SubscribeInfo singleton. A positive discount shows "N%OFF" and starts a one-second
 * CountDownTimer that runs to SubscribeInfo's end time. When the timer finishes, setDiscount
 * animates the discount container out and the left text back in. Detaching, or the activity's
 * ON_DESTROY while the holder is observing, cancels the timer and stops the gradient.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.AdsorbentLayoutBinding
import com.elrovio.camera.face.ValueAnimatorWrapper
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.SubscribeInfo
import com.elrovio.util.DateUtils
import com.elrovio.util.gone
import com.elrovio.util.orDefault
import com.elrovio.util.visible
import com.elrovio.widget.v2.BaseViewHolder
import com.elrovio.widget.v2.ItemModel
import com.renvozo.library.util.display.DensityUtils
import com.renvozo.template.bean.FilterGroup

class ShopPremiumItemViewHolder(val context: Context, parent: ViewGroup)
    : BaseViewHolder<FilterGroup>(context, parent, R.layout.adsorbent_layout), LifecycleObserver {

    private var adsorbentViewBinding: AdsorbentLayoutBinding? = null

    /**
     * Only one timer is kept; subsCountDown cancels the previous one before it starts a new one.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Gates the delayed animation start in onBindViewHolder. It is true between onAttached and
     * onDetached.
     */
    private var attached = false

    init {
        this.adsorbentViewBinding = AdsorbentLayoutBinding.bind(itemView)

        adsorbentViewBinding?.executePendingBindings()

        // Sets the row height; once the row is laid out, the root height read in setDiscount
        // matches this value.
        itemView.layoutParams.height = DensityUtils.dp2px(52f)
    }

    override fun onAttached() {
        super.onAttached()
        attached = true
        // Only a BaseActivity context registers the observer, while the row is attached. For other
        // contexts, detaching is the only thing that stops the timer and animation.
        (context as? BaseActivity)?.lifecycle?.addObserver(this)
    }

    override fun onDetached() {
        super.onDetached()
        attached = false
        (context as? BaseActivity)?.lifecycle?.removeObserver(this)
        adsorbentViewBinding?.gradientView?.stopGradient()
        countDownTimer?.cancel()
    }

    /**
     * Runs on ON_DESTROY, and only while this holder is registered, which is between onAttached
     * and onDetached.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onActivityStop() {
        countDownTimer?.cancel()
        adsorbentViewBinding?.gradientView?.stopGradient()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(position: Int, item: ItemModel<FilterGroup>?, payloads: MutableList<Any>?) {
        super.onBindViewHolder(position, item, payloads)
        adsorbentViewBinding?.closeImage?.gone()
        // Checked again after 1000 ms, so the gradient starts only if the row is still attached
        // and a BaseActivity is still resumed at that time.
        adsorbentViewBinding?.gradientView?.postDelayed({
            if (context is BaseActivity && context.isResumed2 && attached) {
                adsorbentViewBinding?.gradientView?.startGradient()
            }
        }, 1000L)

        if (SubscribeInfo.instance.discount > 0) {
            setDiscount(SubscribeInfo.instance.discount.toString() + "%", false)
            // A past end time gives a negative value, which subsCountDown treats as already
            // expired.
            subsCountDown(SubscribeInfo.instance.endAtTime - System.currentTimeMillis())
        } else {
            setDiscount(null, false)
        }
    }

    /**
     * Fills the label, then switches at once between the left text and the discount container.
     * Only when animator is true does it also slide them by the row height.
     */
    private fun setDiscount(discount: String?, animator: Boolean) {
        val hasDiscount = !TextUtils.isEmpty(discount)
        if (hasDiscount) {
            adsorbentViewBinding?.rightText?.text = "$discount" + "OFF"
        }

        // Read when called; before layout this is 0, and every slide offset is then 0.
        val height = (adsorbentViewBinding?.root?.height).orDefault(0)
        adsorbentViewBinding?.container?.visible()
        if (hasDiscount) {
            adsorbentViewBinding?.leftText?.gone()
            adsorbentViewBinding?.container?.visible()
        } else {
            adsorbentViewBinding?.leftText?.visible()
            adsorbentViewBinding?.container?.gone()
        }
        if (animator) {
            // Slides the left text and the discount container past each other by the item height.
            ValueAnimatorWrapper.of(0F, 1F)
                    .setDuration(300L)
                    .setCallback(object : ValueAnimatorWrapper.AnimatorCallback {

                        override fun onAnimationEnd2(animator: ValueAnimatorWrapper?) {
                            if (hasDiscount) {
                                adsorbentViewBinding?.leftText?.gone()
                            } else {
                                adsorbentViewBinding?.leftText?.visible()
                            }
                        }

                        override fun onAnimationProgress(fraction: Float, value: Float) {
                            // With a height of 156 px and value 0.5, the offset is 78. With a
                            // discount, the left text moves to -78 and the container to 78, so by
                            // the end the container has risen from 156 to 0.
                            val offset = value * height
                            if (hasDiscount) {
                                adsorbentViewBinding?.leftText?.translationY = -offset
                                adsorbentViewBinding?.container?.translationY = height - offset
                            } else {
                                adsorbentViewBinding?.leftText?.translationY = height - offset
                                adsorbentViewBinding?.container?.translationY = -offset
                            }
                        }

                        override fun onAnimationStart2(animator: ValueAnimatorWrapper?) {
                        }

                        override fun onAnimationCancel2(animator: ValueAnimatorWrapper?) {
                        }
                    }).start()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun subsCountDown(leftTime: Long) {
        // An end time that has already passed hides the countdown and shows the plain left text
        // without animation.
        if (leftTime <= 0L) {
            adsorbentViewBinding?.titleText?.text = "0:00:00"
            adsorbentViewBinding?.titleText?.gone()
            setDiscount(null, false)
            return
        }
        adsorbentViewBinding?.titleText?.visible()

        adsorbentViewBinding?.titleText?.text = DateUtils.formatCountDown(leftTime)
        // Stops a timer left from an earlier bind, so that two timers never write titleText.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(leftTime, 1000L) {
            override fun onFinish() {
                adsorbentViewBinding?.titleText?.gone()
                // This is the only call that passes true, so the slide plays only when the
                // countdown runs out while the row is shown.
                setDiscount(null, true)
            }

            override fun onTick(millisUntilFinished: Long) {
                adsorbentViewBinding?.titleText?.text = DateUtils.formatCountDown(millisUntilFinished)
            }
        }
        countDownTimer?.start()
    }
}
