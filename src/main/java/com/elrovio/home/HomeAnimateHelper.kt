package com.elrovio.home

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.camera.settings.SubscribeStore
import com.elrovio.beautyplus.databinding.ActivityNewHomeBinding
import com.elrovio.beautyplus.util.ABTestUtil
import com.elrovio.statistics.AnalyticsAgent
import com.renvozo.library.util.display.DensityUtils

/**
 * Controls the header animation on the home screen.
 * Animates between the title bar and the subscribe banner
 * using ValueAnimator for smooth interpolation.
 *
 * Tracks a [curEndPosition] value (1 = title bar shown, 0 = subscribe banner shown)
 * and applies alpha + translationY to both views in [doAnimator].
 */
class HomeAnimateHelper(viewBinding: ActivityNewHomeBinding) {

    val mViewBinding: ActivityNewHomeBinding = viewBinding

    private var curEndPosition: Float = 1f
    private var endPosition: Float = 0f
    private var startPosition: Float = 1f
    private var animator: ValueAnimator? = null
    private var hasAnalyzed = false
    var isScaleState = true

    /** Reports the VIP icon impression, at most once until [onPause] is called. */
    private fun analyzeShowEvent() {
        if (!ABTestUtil.isHomeSubsEnabled()
            && !hasAnalyzed && !isScaleState && !SubscribeStore.isFeatureUnlocked()
        ) {
            if (!hasAnalyzed) {
                AnalyticsAgent.trackEvent("home_vip_icon_imp")
            }
            hasAnalyzed = true
        }
    }

    fun onPause() {
        // Clearing the flag lets the next onResume report the impression again.
        hasAnalyzed = false
    }

    fun onResume() {
        analyzeShowEvent()
    }

    /**
     * Animates between the title bar state ([isScale] = true) and the
     * subscribe banner state ([isScale] = false), starting from the current position.
     */
    private fun doAnimator(isScale: Boolean) {
        // Cancelling first stops a running animation from overwriting curEndPosition after the new
        // one starts.
        animator?.let { if (it.isRunning) it.cancel() }
        // curEndPosition holds the last animated value, so reversing mid-animation continues from
        // the current alpha instead of jumping to an end.
        startPosition = curEndPosition
        endPosition = if (isScale) 1f else 0f
        // Already at the target, so there is nothing to animate.
        if (startPosition == endPosition) return

        val anim = ValueAnimator.ofFloat(startPosition, endPosition)
            .setDuration(300)
        animator = anim
        anim.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            curEndPosition = progress
            val secondAlpha = progress
            mViewBinding.titleBar.apply {
                alpha = secondAlpha
                // At zero alpha the title bar is removed from layout and touch handling.
                visibility = if (secondAlpha == 0f) View.GONE else View.VISIBLE
            }
            val firstAlpha = 1 - progress
            mViewBinding.subcribeBanner.apply {
                alpha = firstAlpha
                // A fully transparent banner must not take taps.
                isClickable = firstAlpha != 0f
                // The offset follows the banner alpha. Fully shown, the banner sits 75dp above its
                // layout position, and progress 0.5 gives alpha 0.5 and -37.5dp.
                translationY = firstAlpha * -DensityUtils.dpToPxFloat(75f)
            }
        }
        anim.start()
    }

    /**
     * Called from content scroll listener to detect when the user scrolls
     * away from the top (>10px) and show the subscribe banner, or scrolls back
     * to the top (≤10px) and show the title bar. [isScaleState] guards against
     * firing the animation on every frame when already in that state.
     */
    fun onHomeContentScrollChange(recyclerView: RecyclerView) {
        val scrollY = recyclerView.computeVerticalScrollOffset()
        if (scrollY > 10) {
            if (isScaleState) {
                isScaleState = false
                doAnimator(false)
                // The impression is reported on leaving the top, not on returning to it.
                analyzeShowEvent()
            }
        } else if (!isScaleState) {
            isScaleState = true
            doAnimator(true)
        }
    }
}
