/*
 * Adds what the AI editor intro needs on top of the comparison view: rounded clipping, two
 * pictures loaded from files in effect mode, and a self-rescheduling loop. While auto play is on,
 * that loop replays the parent's reveal every 3000 ms. stopPlay ends the loop, and it also runs
 * when the view leaves the window.
 */
package com.elrovio.aieditor;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.Nullable;

/**
 * AI 编辑介绍页的前后对比演示：加载两张演示图，可自动循环播放分割线动画，圆角裁剪。
 */
public class AiEditorEffectView extends EffectContactView {

    private boolean autoPlay;
    private final Runnable replay = this::playLoop;

    public AiEditorEffectView(Context context) {
        this(context, null);
    }

    public AiEditorEffectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radiusDp) {
        // Converts dp to pixels, so 8 dp on a density-3 screen gives a 24 px corner.
        float radius = radiusDp * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    /** Shows the demo: the picture before processing and the one after (file paths). */
    public void setCompareImages(String beforePath, String afterPath) {
        setBitmaps(BitmapFactory.decodeFile(beforePath), BitmapFactory.decodeFile(afterPath));
        setShowMode(1);
        // Set after setBitmaps, which resets it to 0, so the first frame shows the original on the
        // left half.
        divider = 0.5f;
        invalidate();
    }

    /** With auto play the reveal repeats every few seconds until {@link #stopPlay()}. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Removing a pending replay first keeps repeated calls from running two loops.
        removeCallbacks(replay);
        if (autoPlay) {
            playLoop();
        }
    }

    public void stopPlay() {
        autoPlay = false;
        removeCallbacks(replay);
        stopEffect();
    }

    private void playLoop() {
        if (!autoPlay) {
            return;
        }
        playEffect();
        // The delay counts from the start of a 1200 ms sweep, leaving about 1.8 s between sweeps.
        postDelayed(replay, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        super.onDetachedFromWindow();
    }
}
