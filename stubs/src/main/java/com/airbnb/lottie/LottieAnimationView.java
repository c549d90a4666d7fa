// Stand-in for Lottie (com.airbnb.android:lottie), which the code calls by R8-renamed members the served jar
// lacks. It reads the animation JSON and shows the view; it plays nothing.
package com.airbnb.lottie;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Shows as a plain image view; the animation state is kept but nothing is drawn frame by frame. Renamed: g() is playAnimation(). */
public class LottieAnimationView extends AppCompatImageView {
    private LottieComposition composition;
    private boolean animating;
    private int repeatCount;
    private float progress;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setComposition(LottieComposition composition) {
        this.composition = composition;
    }

    public LottieComposition getComposition() {
        return composition;
    }

    public void setAnimation(String assetName) {
        LottieResult<LottieComposition> r = LottieCompositionFactory.fromAssetSync(getContext(), assetName);
        if (r.getValue() != null) {
            composition = r.getValue();
        }
    }

    public void setImageAssetsFolder(String folder) {
    }

    public void playAnimation() {
        animating = composition != null;
    }

    public void g() {
        playAnimation();
    }

    public void resumeAnimation() {
        playAnimation();
    }

    public void pauseAnimation() {
        animating = false;
    }

    public void cancelAnimation() {
        animating = false;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
    }

    public void removeAllAnimatorListeners() {
    }
}
