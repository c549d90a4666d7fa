// Stand-in for Lottie (com.airbnb.android:lottie), which the code calls by R8-renamed members the served jar
// lacks. It reads the animation JSON and shows the view; it plays nothing.
package com.airbnb.lottie;

import android.os.Handler;
import android.os.Looper;

/** A loaded result handed to listeners on the main thread. Renamed: b(listener) is addListener. */
public class LottieTask<T> {
    private final LottieResult<T> result;
    private final Handler main = new Handler(Looper.getMainLooper());

    LottieTask(LottieResult<T> result) {
        this.result = result;
    }

    public LottieTask<T> addListener(LottieListener<T> listener) {
        if (result.getValue() != null) {
            main.post(() -> listener.onResult(result.getValue()));
        }
        return this;
    }

    public LottieTask<T> b(LottieListener<T> listener) {
        return addListener(listener);
    }

    public LottieTask<T> addFailureListener(LottieListener<Throwable> listener) {
        if (result.getException() != null) {
            main.post(() -> listener.onResult(result.getException()));
        }
        return this;
    }
}
