package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

/**
 * 0..1 进度动画，可反复在展开(1)与收起(0)之间切换；每次从当前进度走向目标，回调当前进度。
 */
class RepeatAnimator {

    private var percent = 0f
    private var duration = 300L
    private var animator: ValueAnimator? = null

    fun setDuration(duration: Long): RepeatAnimator {
        this.duration = duration
        return this
    }

    fun setDuration(duration: Int): RepeatAnimator = setDuration(duration.toLong())

    fun isRunning(): Boolean = animator?.isRunning == true

    fun cancel() {
        animator?.cancel()
        animator = null
    }

    /** Cancels any run and sets the progress to 1 (open) or 0 (closed) without a callback. */
    fun stop(open: Boolean) {
        cancel()
        percent = if (open) 1f else 0f
    }

    /** Same as [stop]: the state follows the views that a bind has already set. */
    fun jumpTo(open: Boolean) = stop(open)

    /** Runs from the current progress to 1 (open) or 0 (closed), over the part of the duration left. */
    fun start(open: Boolean, update: (Float) -> Unit) {
        cancel()
        val target = if (open) 1f else 0f
        if (percent == target) {
            update(target)
            return
        }
        animator = ValueAnimator.ofFloat(percent, target).apply {
            interpolator = LinearInterpolator()
            duration = (this@RepeatAnimator.duration * Math.abs(target - percent)).toLong()
            addUpdateListener {
                percent = it.animatedValue as Float
                update(percent)
            }
            start()
        }
    }

    fun animateTo(open: Boolean, update: (Float) -> Unit) = start(open, update)

    fun animate(open: Boolean, update: (Float) -> Unit) = start(open, update)
}
