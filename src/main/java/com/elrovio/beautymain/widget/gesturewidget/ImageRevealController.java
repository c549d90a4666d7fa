/*
 * Animates a left-to-right reveal of an after bitmap over a before bitmap on a
 * RealtimeFilterImageView, with a mask image trailing the split line. show runs a shared
 * ValueAnimator from 0 to 1, and hide runs the same animator from 1 to 0. Each update calls
 * applyProgress, which moves splitX and the rectangles and invalidates the view, and draw paints
 * from those rectangles. The showing flag, set by show or hide, decides which listener fires when
 * the animator ends. Without setBitmaps first, show and hide only set the flag and return.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.context.AppContextHolder;

import com.elrovio.beautyplus.R;
import com.renvozo.library.image.util.BitmapUtils;

public class ImageRevealController {
    private static final int ANIMATION_DURATION = 1333;

    private RealtimeFilterImageView view;
    private int splitX;
    private Bitmap beforeBitmap;
    private Bitmap afterBitmap;
    private ValueAnimator animator;
    private Rect fullRect, revealRect;
    private int maskWidth;
    private Bitmap maskBitmap;
    private Rect maskBitmapRect;
    private Rect maskRect, maskDrawRect, maskClipRect;

    /**
     * Read when the animator ends, so the last call to show or hide picks the listener.
     */
    private boolean showing;


    public void setShowListener(AnimationEndListener showListener) {
        this.showListener = showListener;
    }

    private AnimationEndListener showListener;
    private AnimationEndListener hideListener;

    public ImageRevealController(RealtimeFilterImageView view) {
        splitX = 0;
        fullRect = new Rect();
        revealRect = new Rect();
        this.view = view;

        maskRect = new Rect();
        maskClipRect = new Rect();
        maskWidth = 100;
        // The mask image is decoded once here from the application context and reused by every
        // draw.
        maskBitmap = BitmapFactory.decodeResource(AppContextHolder.getContext().getResources(), R.drawable.img_aieditor_animation_mask);
        maskBitmapRect = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
        maskDrawRect = new Rect();
    }

    /**
     * The animator is created lazily and reused, so its listeners are attached once. show and hide
     * then only change its float values before starting it.
     */
    private ValueAnimator getAnimator() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(ANIMATION_DURATION);
            animator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                applyProgress(value);
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only a normal end notifies a listener; cancel does nothing.
                    if (showing) {
                        if (showListener != null) {
                            showListener.onFinished();
                        }
                    } else {
                        if (hideListener != null) {
                            hideListener.onFinished();
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        return animator;
    }

    public void show() {
        showing = true;
        if (beforeBitmap == null) {
            return;
        }
        int width = beforeBitmap.getWidth();
        int height = beforeBitmap.getHeight();
        fullRect.set(0, 0, width, height);
        // A zero-width reveal area shows only the before image until the first update sets the
        // split from the start value.
        revealRect.set(0, 0, 0, height);
        getAnimator().setFloatValues(0, 1);
        getAnimator().start();
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    public void setHideListener(AnimationEndListener hideListener) {
        this.hideListener = hideListener;
    }


    public void setBitmaps(Bitmap beforeBitmap, Bitmap afterBitmap) {
        this.beforeBitmap = beforeBitmap;
        this.afterBitmap = afterBitmap;
    }


    public void hide() {
        showing = false;
        if (beforeBitmap == null) {
            return;
        }
        int width = beforeBitmap.getWidth();
        int height = beforeBitmap.getHeight();
        fullRect.set(0, 0, width, height);
        revealRect.set(0, 0, 0, height);
        // The same reset is used for hiding, but since the animator now starts at 1, the first
        // update widens the reveal to the full width.
        getAnimator().setFloatValues(1, 0);
        getAnimator().start();
    }

    public void draw(Canvas canvas) {
        // Drawing happens only when both bitmaps are available. The area right of splitX gets the
        // before image, and the area left of it gets the before image and then the after image on
        // top.
        if (BitmapUtils.isAvailable(beforeBitmap) && BitmapUtils.isAvailable(afterBitmap)) {
            canvas.drawBitmap(beforeBitmap, fullRect, fullRect, view.getBlurDarkPaint());
            canvas.drawBitmap(beforeBitmap, revealRect, revealRect, view.getBlurDarkPaint());
            // The view's shared filter paint is forced to full alpha before the after image is
            // drawn.
            view.getFilterPaint().setAlpha(255);
            canvas.drawBitmap(afterBitmap, revealRect, revealRect, view.getFilterPaint());
            canvas.drawBitmap(maskBitmap, maskBitmapRect, maskDrawRect, null);
        }
    }


    private void applyProgress(float value) {
        if (beforeBitmap == null) {
            return;
        }
        int width = beforeBitmap.getWidth();
        int height = beforeBitmap.getHeight();
        // Example: width 1000 at value 0.3 gives splitX 300 and maskWidth 100, and for a
        // 120-pixel-wide mask image, maskDrawRect runs from 180 to 300.
        splitX = (int) (width * value);
        maskWidth = Math.min(splitX, 100);
        fullRect.left = splitX;
        revealRect.right = splitX;
        maskRect.set(revealRect);
        maskRect.left = maskRect.right - maskWidth;

        maskClipRect.set(0, 0, maskWidth, height);
        // The mask keeps its own width, ends exactly at splitX, and is stretched to the reveal
        // height, which is the before bitmap height.
        maskDrawRect.set(splitX - maskBitmap.getWidth(), 0, splitX, revealRect.bottom);
        view.invalidate();
    }

    /**
     * Callback fired when a show or hide animation ends, chosen by showing.
     */
    public interface AnimationEndListener {
        void onFinished();
    }
}
