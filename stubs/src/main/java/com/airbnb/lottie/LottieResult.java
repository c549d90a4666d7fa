// Stand-in for Lottie (com.airbnb.android:lottie), which the code calls by R8-renamed members the served jar
// lacks. It reads the animation JSON and shows the view; it plays nothing.
package com.airbnb.lottie;

/** A value or the exception that stopped it. Renamed: b() is getValue(). */
public final class LottieResult<V> {
    private final V value;
    private final Throwable exception;

    public LottieResult(V value) {
        this.value = value;
        this.exception = null;
    }

    public LottieResult(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }

    public V getValue() {
        return value;
    }

    public V b() {
        return value;
    }

    public Throwable getException() {
        return exception;
    }
}
