/*
 * Runs a one-second countdown on the main thread. Starting posts the full count, each tick lowers
 * the count and posts it, and reaching zero ends the run and calls the listener once. A new start
 * or a cancel first removes any pending tick, so only one run posts to countDownEvent at a time.
 */
package com.elrovio.camera.xcamera;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * 延时拍照倒计时：每秒把剩余秒数发到 countDownEvent（从 seconds 数到 1，结束时为 0），
 * 倒计时结束后回调 CountDownListener。取消后不再回调。
 */
public class BCameraTimeLapseHelper {

    public interface CountDownListener {
        void onCountDownFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MutableLiveData<Integer> countDownEvent = new MutableLiveData<>();
    private CountDownListener listener;
    private int remaining;
    private boolean countingDown;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example with 3: the start posts 3, then ticks one second apart post 2, 1 and 0, and
            // the tick that posts 0 ends the run.
            remaining--;
            countDownEvent.setValue(remaining);
            if (remaining > 0) {
                handler.postDelayed(this, 1000);
                return;
            }
            countingDown = false;
            // The listener is cleared before it is called, so a finish callback that starts a new
            // countdown keeps its new listener.
            CountDownListener finished = listener;
            listener = null;
            if (finished != null) {
                finished.onCountDownFinish();
            }
        }
    };

    public MutableLiveData<Integer> getCountDownEvent() {
        return countDownEvent;
    }

    /**
     * A countdown already running is replaced by the new one.
     */
    public void startCountDown(int seconds, CountDownListener listener) {
        cancelCountDown();
        this.listener = listener;
        remaining = seconds;
        countingDown = true;
        // LiveData.setValue needs the main thread, so start and cancel must be called there.
        countDownEvent.setValue(remaining);
        handler.postDelayed(tick, 1000);
    }

    public boolean isCountingDown() {
        return countingDown;
    }

    public void cancelCountDown() {
        handler.removeCallbacks(tick);
        // Cancelling an idle helper only drops stray ticks; 0 is posted only when a running count
        // was stopped.
        if (countingDown) {
            countingDown = false;
            listener = null;
            countDownEvent.setValue(0);
        }
    }
}
