// Stand-in for Lottie (com.airbnb.android:lottie), which the code calls by R8-renamed members the served jar
// lacks. It reads the animation JSON and shows the view; it plays nothing.
package com.airbnb.lottie;

public interface LottieListener<T> {
    void onResult(T result);
}
