/*
 * Plays a left-to-right wipe on a RealtimeFilterImageView that reveals the filtered bitmap over
 * the blurred dark bitmap, with a soft gradient edge and an animated WebP sparkle riding the split
 * line. startAnimation loads the WebP through Glide. After a 500 ms delay it runs a 0-to-1
 * ValueAnimator whose updates call applyProgress, which moves clipX and the rectangles and
 * invalidates the view. draw then paints the current state from those rectangles. The playing flag
 * is shared with BlingEndListener, which clears it when the animator ends, and draw paints the
 * sparkle only while it is set.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elrovio.beautyplus.GlideHelper;
import com.elrovio.beautyplus.R;
import com.elrovio.util.DeviceUtils;
import com.renvozo.library.util.Debug.Debug;

public class BlingTransitionController {

    /**
     * Wipe length in milliseconds, counted from when the animator starts, which is 500 ms after
     * startAnimation.
     */
    private static final int DURATION = 1333;

    private Paint gradientPaint;
    private int clipX;
    private Rect fullRect, revealRect, srcRect, dstRect;
    /**
     * Soft edge width in pixels. It starts at 100, and applyProgress caps it at clipX so the edge
     * never reaches past the left border.
     */
    private int gradientWidth;

    private RealtimeFilterImageView view;
    /**
     * Package-visible so BlingEndListener can clear it when the animator ends.
     */
    boolean playing;
    private WebpDrawable blingDrawable;
    private int blingWidth;
    private int blingHeight;


    public BlingTransitionController(RealtimeFilterImageView view) {
        clipX = 0;
        fullRect = new Rect();
        revealRect = new Rect();
        srcRect = new Rect();
        dstRect = new Rect();
        this.view = view;

        gradientPaint = new Paint();
        gradientWidth = 100;

        //透明白色至不透明白色渐变
        gradientPaint.setShader(new LinearGradient(0, 0, gradientWidth, 0,
                Color.WHITE & 0x00FFFFFF, Color.WHITE, Shader.TileMode.CLAMP));
        // PorterDuff MULTIPLY multiplies source and destination alpha. Drawn over the copied
        // strip, this 100-pixel gradient makes the strip invisible at its left end and fully kept
        // at its right end.
        gradientPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
    }

    public void startAnimation(Runnable end) {
        // With nothing to reveal, or animations off, the caller's end runnable is run at once.
        if (view.getBlurDarkBitmap() == null || DeviceUtils.shouldSkipAnimation(view.getContext())) {
            if (end != null) {
                end.run();
            }
            return;
        }
        // Set before the Glide request so onResourceReady can tell whether to start the WebP or
        // hide it.
        playing = true;
        int width = view.getBlurDarkBitmap().getWidth();
        int height = view.getBlurDarkBitmap().getHeight();
        fullRect.set(0, 0, width, height);
        // A zero-width reveal area means none of the filtered image shows until the first animator
        // update.
        revealRect.set(0, 0, 0, height);

        GlideHelper.with(view.getContext()).load(R.drawable.bling_transition).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                blingDrawable = (WebpDrawable) resource;
                if (blingDrawable.isRunning()) {
                    blingDrawable.stop();
                }
                blingDrawable.setLoopCount(1);
                blingHeight = blingDrawable.getIntrinsicHeight();
                blingWidth = blingDrawable.getIntrinsicWidth();
                // The callback's methods are empty, so the drawable's own frame invalidations
                // reach nothing. Redraws come from the invalidate in applyProgress.
                blingDrawable.setCallback(new Drawable.Callback() {
                    @Override
                    public void invalidateDrawable(@NonNull Drawable who) {
                    }

                    @Override
                    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
                    }

                    @Override
                    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
                    }
                });
                // If playing was cleared before the resource arrived, the drawable is hidden
                // instead of started.
                if (playing) {
                    blingDrawable.start();
                } else {
                    blingDrawable.setVisible(false, true);
                }
            }
        });

        // A new animator is built on every call. If the WebP has loaded by then, it is made
        // visible with a restart and started alongside the wipe. If not, it starts from
        // onResourceReady when it arrives.
        view.postDelayed(() -> {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                applyProgress(value);
            });
            // The end runnable is handed to BlingEndListener, which runs it and clears playing
            // when the animator ends.
            animator.addListener(new BlingEndListener(this, end));
            if (blingDrawable != null) {
                blingDrawable.setVisible(true, true);
                blingDrawable.start();
            }
            animator.setDuration(DURATION);
            animator.start();
            playing = true;
        }, 500);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void draw(Canvas canvas) {
        if (view.getBlurDarkBitmap() == null || view.getFilterBitmap() == null) {
            return;
        }
        // fullRect.left sits at clipX, so this paints the unrevealed part right of the split. The
        // area left of clipX is painted twice: first the blurred bitmap with the view's blur
        // paint, then the filtered bitmap on top.
        canvas.drawBitmap(view.getBlurDarkBitmap(), fullRect, fullRect, null);
        //before bitmap底色
        canvas.drawBitmap(view.getBlurDarkBitmap(), revealRect, revealRect, view.getBlurDarkPaint());
        //after bitmap底色
        canvas.drawBitmap(view.getFilterBitmap(), revealRect, revealRect, view.getFilterPaint());

        // An offscreen layer spans the gradientWidth strip just left of clipX. That strip of the
        // blurred bitmap is copied in and faded by the multiply gradient, so the blurred image
        // dissolves into the filtered one. Example: width 1000 at progress 0.5 gives clipX 500, a
        // layer from 400 to 500, and srcRect 400..500 drawn to dstRect 0..100 after translating by
        // 400.
        int sc = canvas.saveLayer((float) (clipX - gradientWidth), 0, clipX, view.getFilterBitmap().getHeight(), null, Canvas.ALL_SAVE_FLAG);
        //画before后方渐变
        canvas.translate(clipX - gradientWidth, 0f);
        canvas.drawBitmap(view.getBlurDarkBitmap(), srcRect, dstRect, null);
        canvas.drawRect(0f, 0f, clipX, view.getBlurDarkBitmap().getHeight(), gradientPaint);
        canvas.restoreToCount(sc);
        // The sparkle is drawn after the layer is restored, so it sits above everything and is not
        // faded.
        if (blingDrawable != null && playing) {
            blingDrawable.draw(canvas);
            Debug.log("BlingTransition", "webP:" + blingDrawable.getFrameCount() + "," + blingDrawable.getFrameIndex());
        }

    }

    private void applyProgress(float value) {
        if (view.getBlurDarkBitmap() == null) {
            return;
        }
        int width = view.getBlurDarkBitmap().getWidth();
        int height = view.getBlurDarkBitmap().getHeight();
        // Example: width 1000 at value 0.05 gives clipX 50 and gradientWidth 50.
        clipX = (int) (width * value);
        gradientWidth = Math.min(clipX, 100);
        fullRect.left = clipX;
        revealRect.right = clipX;
        srcRect.set(revealRect);
        srcRect.left = srcRect.right - gradientWidth;

        dstRect.set(0, 0, gradientWidth, height);
        if (blingDrawable != null) {
            // The sparkle is scaled to the bitmap height, keeping its aspect ratio, and centred on
            // clipX. For a 200x400 WebP on an 800-pixel-high bitmap, the scaled width is
            // 200*800/400 = 400, so the bounds run from clipX-200 to clipX+200.
            blingDrawable.setBounds(clipX - blingWidth * height / blingHeight / 2, 0, clipX + blingWidth * height / blingHeight / 2, height);
        }
        view.invalidate();
    }

}
