/*
 * A seek bar that can show a small marker dot at a chosen percentage of its track, plus three
 * entrance and exit animations. The dot is drawn over the standard bar: in dotColor once progress
 * has reached its percentage, and in half-transparent white before that. A position of 0 hides it.
 * showWithCallback fades the bar out and slides it back in, animateIn slides and fades it in from
 * hidden, and animateOut fades it out and then removes it from layout.
 */
package com.elrovio.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.renvozo.library.util.display.DensityUtils;

public class UpDownSeekBar extends AppCompatSeekBar {

    private Paint dotPaint = new Paint();

    private PorterDuffXfermode dotXfermode;

    /**
     * Dot position as a percentage of the track; 0 means no dot.
     */
    private float position = 0;

    private float dotRadius = 0;

    private int dotColor = 0xffffffff;

    public UpDownSeekBar(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        dotXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        // Dot radius: 3 dp in pixels.
        dotRadius = DensityUtils.dpToPxFloat(3);
    }

    public UpDownSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public UpDownSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (position != 0) {
            int padding = getPaddingLeft();
            // Left padding is subtracted on both sides. Example: padding 30, measured width 630
            // and position 50 give 30 + 50 × 570 / 100 = 315; subtracting the radius gives the
            // circle center.
            float dotX = padding + position * (getMeasuredWidth() - padding * 2) / 100 - dotRadius;
            int dotY = getMeasuredHeight() / 2;
            dotPaint.setAntiAlias(true);
            dotPaint.setDither(true);
            int progress = getProgress();
            // Compares progress as a percentage of max with the dot's percentage: progress 40 of
            // max 80 is 50 %, so a dot at 50 is drawn solid.
            if (progress * 100f / getMax() >= position) {
                dotPaint.setXfermode(dotXfermode);
                dotPaint.setColor(dotColor);
                canvas.drawCircle(dotX, dotY, dotRadius, dotPaint);
            } else {
                dotPaint.setXfermode(dotXfermode);
                // Alpha is (int)(256 × 0.5) = 128, about half opacity.
                dotPaint.setColor(Color.argb((int) (256 * 0.5f), 255, 255, 255));
                canvas.drawCircle(dotX, dotY, dotRadius, dotPaint);
            }
        }
    }

    /**
     * 设置白点默认的位置
     * @param position [1,100]
     */
    public void setDefaultPosition(float position) {
        this.position = position;
        invalidate();
    }


    public void setDefaultColor(int color) {
        // Nothing is redrawn here; the new color shows on the next draw.
        this.dotColor = color;
    }

    private static final int defaultDotDp = 3;


    public void showWithCallback(final Runnable callback){
        // Starts from a visible, untranslated, fully opaque state, whatever a previous animation
        // left.
        setTranslationY(0);
        setAlpha(1f);
        setVisibility(View.VISIBLE);
        ObjectAnimator hide = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        hide.setDuration(100);

        // Slides up from 20 dp below its place to 0 over 180 ms; the listener runs callback once,
        // when the slide starts.
        final ObjectAnimator show = ObjectAnimator.ofFloat(this, "translationY", DensityUtils.dpToPxFloat(20),0);
        show.setDuration(180);
        show.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (callback != null) {
                    callback.run();
                }
                show.removeAllListeners();
            }
        });

        ObjectAnimator normal = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        normal.setDuration(115);
        normal.setStartDelay(65);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(hide);
        // Order: a 100 ms fade out; then the slide, with a 115 ms fade back in starting 65 ms into
        // it. The callback therefore runs while the bar is fully transparent.
        animatorSet.play(show).with(normal).after(hide);
        animatorSet.start();
    }

    public void animateIn() {
        // A bar that is already visible does not replay the entrance.
        if(getVisibility()==View.VISIBLE){
            return;
        }
        setTranslationY(0);
        setAlpha(0f);
        // Made visible at alpha 0, so it takes up its place before fading in.
        setVisibility(View.VISIBLE);
        final ObjectAnimator show = ObjectAnimator.ofFloat(this, "translationY", DensityUtils.dpToPxFloat(40),0);
        show.setDuration(180);
        show.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                show.removeAllListeners();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        ObjectAnimator normal = ObjectAnimator.ofFloat(this,"alpha", 0f, 1f);
        normal.setDuration(115);
        normal.setStartDelay(65);
        AnimatorSet animatorSet = new AnimatorSet();
        // The whole entrance waits 100 ms, then runs a 180 ms slide up from 40 dp, with the fade
        // starting 65 ms into it.
        animatorSet.setStartDelay(100);
        animatorSet.play(show).with(normal);
        animatorSet.start();
    }

    public void animateOut() {
        // Only a visible bar is animated out; a hidden or gone bar is left as it is.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        setTranslationY(0);
        setAlpha(1f);
        setVisibility(View.VISIBLE);
        ObjectAnimator hide = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        hide.setDuration(100);
        hide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Set to GONE after the fade, so the bar also frees its layout space.
                setVisibility(View.GONE);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(hide);
        animatorSet.start();
    }

}
