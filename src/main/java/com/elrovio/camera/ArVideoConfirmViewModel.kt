/*
 * Publishes the subscription discount state for a screen through subsDiscountEvent.
 * initDiscountInfo reads the discount and end time from the SubscribeInfo singleton and emits the
 * discount while time remains, or 0 otherwise. A CountDownTimer emits 0 when the time runs out.
 * onSubscribed emits -1, and release cancels any pending timer.
 */
package com.elrovio.camera

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.SubscribeInfo
import com.elrovio.util.ThreadUtil

class ArVideoConfirmViewModel(application: Application) : AndroidViewModel(application) {

    private var countDownTimer: CountDownTimer? = null

    val subsDiscountEvent by lazy {
        NoStickLiveData<Int>()
    }

    fun initDiscountInfo() {
        val discount = SubscribeInfo.instance.discount
        // This is the number of milliseconds left before the offer ends. For example, an end time
        // 90,000 ms after now gives a 90,000 ms timer.
        val endAtTime = SubscribeInfo.instance.endAtTime - System.currentTimeMillis()
        if (discount > 0 && endAtTime > 0) {
            subsDiscountEvent.value = discount
            // Cancelling first stops a repeated init from leaving an earlier timer running, which
            // would emit 0 at the earlier deadline.
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(endAtTime, 1000L) {
                override fun onFinish() {
                    subsDiscountEvent.value = 0
                    countDownTimer?.cancel()
                    countDownTimer = null
                }

                // Only expiry matters here, so the one-second ticks are ignored.
                override fun onTick(millisUntilFinished: Long) {}
            }
            countDownTimer?.start()
        } else {
            subsDiscountEvent.value = 0
        }
    }

    fun onSubscribed() {
        countDownTimer?.cancel()
        countDownTimer = null
        // setValue may only be used on the main thread, so other threads deliver -1 through
        // postValue.
        if (ThreadUtil.isMainThread()) {
            subsDiscountEvent.value = -1
        } else {
            subsDiscountEvent.postValue(-1)
        }
    }

    fun release() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
