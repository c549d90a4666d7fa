/*
 * A single-line TextView that scrolls its text horizontally with a Scroller driven by a linear
 * interpolator, repeating for a set number of loops. startScroll measures the text and turns its
 * width into a duration at a fixed speed. It then starts the Scroller either at once or after a
 * delay posted on a main-looper Handler. computeScroll runs as the view redraws, notices when the
 * Scroller has finished, counts down remainingLoops and restarts one view width to the right with
 * no delay. All these calls share stopped, startX, delayStart and remainingLoops: stopped gates
 * starting and loop counting, and pauseScroll saves the current x in startX so that the next
 * startScroll continues from there.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import com.elrovio.beautyplus.R;
import com.renvozo.library.util.display.DensityUtils;

/**
 * 文字跑马灯
 */

@SuppressLint("AppCompatCustomView")
public class NewMarqueeTextView extends TextView {

    /**
     * 默认的滚动时长：10000ms
     */
    private final static int DEFAULT_SCROLL_DURATION = 10000;

    /**
     * 默认的首滚延迟：1000ms
     */
    private final static int DEFAULT_FIRST_DELAY = 1000;

    /**
     * 无限循环
     */
    public static final int INFINITE_REPEAT = Integer.MAX_VALUE;
    /**
     * Created by the first startScroll; until then stop, pause, finish and computeScroll return
     * early or skip it.
     */
    private Scroller scroller;
    /**
     * The x the next pass starts from: 0 for the first pass, minus the view width for repeats so
     * the text enters from the right, or the position saved by pauseScroll.
     */
    private int startX = 0;
    private int scrollFirstDelay;
    private int scrollMode;
    /**
     * Passes left before finishScroll. computeScroll decrements it as each pass ends, and restart,
     * resetScroll and setScrollMode refill it from scrollMode.
     */
    private int remainingLoops;
    /**
     * 重启动画的间距
     */
    public int extraGap = 0;
    /**
     * 当前是否停止滚动
     */
    private boolean stopped = true;
    /**
     * When true, the next startScroll waits scrollFirstDelay ms; computeScroll clears it so that
     * repeat passes start at once.
     */
    private boolean delayStart = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The delayed start still queued on the handler, kept so that stop and pause can remove it
     * before it fires.
     */
    private Runnable pendingStart;
    private float scrollDuration;
    /**
     * A scroll speed of 40dp per second, in pixels; calculateDuration divides by it.
     */
    private float speedDp = DensityUtils.dpToPxFloat(40);

    private String text;

    private int textLength;

    public NewMarqueeTextView(Context context) {
        this(context, null);
    }

    /**
     * 手动获取text像素宽度，如果只要TextView坐标，可调用View#getRight()获得
     */
    private int measureTextWidth() {
        TextPaint paint = getPaint();
        // Uses the string cached by setText when there is one, otherwise the current text.
        return (int) (text != null ? paint.measureText(text) : paint.measureText(getText().toString()));
    }

    /**
     * 手动停滚
     */
    public void stopScroll() {
        cancelPendingStart();
        stopped = true;
        if (scroller != null) {
            // Replaces any running animation with a zero-length one at x 0; since stopped is
            // already true, computeScroll will not count its end as a loop.
            scroller.startScroll(0, 0, 0, 0, 0);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (null == scroller) {
            return;
        }

        // 判断Scroller是否执行完毕
        if (scroller.isFinished()) {
            // During a pending delayed start stopped is still true, so a Scroller that finished
            // earlier is not counted as a pass.
            if (!stopped) {
                // 前提：已经开始滚动
                // 记录循环次数
                remainingLoops--;
                // At 0 the looping ends. Otherwise stopped must go back to true, because
                // startScroll returns at once while scrolling, and startX moves to minus the view
                // width so the text re-enters from the right.
                if (remainingLoops == 0) {
                    //该结束了
                    finishScroll();
                } else {
                    //回到动画重启点
                    stopped = true;
                    startX = -1 * getWidth();
                    delayStart = false;
                    //重启
                    startScroll();
                }
            }
        }
    }

    /**
     * 开始滚动
     */
    public void startScroll() {
        // 如果当前已经滚动，则直接返回
        if (!stopped) {
            return;
        }

        // 设置为水平滚动
        setHorizontallyScrolling(true);

        if (scroller == null) {
            setScroller(scroller = new Scroller(getContext(), new LinearInterpolator()));
        }

        // The pass runs from startX to textWidth minus extraGap, and its duration scales the
        // full-text time by distance / textWidth. Example: with 600px of text and a speed of
        // 120px/s, the full time is 5000 ms; a repeat in a 300px view with no gap starts at -300,
        // travels 900px and takes 7500 ms.
        int textWidth = measureTextWidth();
        // 按文字宽度和速度计算整段文字的滚动时长
        scrollDuration = calculateDuration(textWidth);

        // 滚动的距离
        final int distance = textWidth - startX - extraGap;

        // 滚动的时间
        final int duration = Double.valueOf(scrollDuration * distance * 1.0 / textWidth).intValue();

        // stopped turns false only inside the Runnable, so during the delay isStopped stays true
        // and another startScroll replaces the pending start.
        if (delayStart) {
            cancelPendingStart();
            pendingStart = new Runnable() {
                @Override
                public void run() {
                    // Cleared first so that a later cancelPendingStart does not try to remove a
                    // Runnable that has already run.
                    pendingStart = null;
                    // 准备开始滚动
                    scroller.startScroll(startX, 0, distance, 0, duration);

                    // 刷新
                    invalidate();
                    stopped = false;
                }
            };
            handler.postDelayed(pendingStart, scrollFirstDelay);
        } else {
            // 准备开始滚动
            scroller.startScroll(startX, 0, distance, 0, duration);

            // 刷新
            invalidate();
            stopped = false;
        }
    }

    /**
     * 重启
     */
    public void restart() {
        // Puts every scroll field back to its first-pass state, loop count included. Because it
        // forces stopped to true, this works even while scrolling, and the new pass waits the
        // first delay.
        startX = 0;
        stopped = true;
        delayStart = true;
        remainingLoops = scrollMode;
        startScroll();
    }

    /**
     * 结束滚动
     */
    public void finishScroll() {
        if (null == scroller) {
            return;
        }

        // Only the flag changes; the Scroller stays where it is, and with stopped true
        // computeScroll no longer counts or restarts.
        stopped = true;
    }

    public int getScrollFirstDelay() {
        return scrollFirstDelay;
    }

    public int getScrollMode() {
        return scrollMode;
    }

    public void setScrollFirstDelay(int scrollFirstDelay) {
        this.scrollFirstDelay = scrollFirstDelay;
    }

    public void setScrollMode(int scrollMode) {
        this.scrollMode = scrollMode;
        // Also refills the remaining count, so a new mode counts from its full value.
        this.remainingLoops = scrollMode;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // The field has no initializer, so any value cached while the TextView constructor runs is
        // kept.
        this.text = text != null ? text.toString() : null;
    }

    public NewMarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 暂停（可继续）
     */
    public void pauseScroll() {
        cancelPendingStart();
        if (scroller == null) {
            return;
        }
        if (stopped) {
            return;
        }
        stopped = true;
        // Saves the current x, so the next startScroll travels only the rest of the way, with its
        // duration shrunk in proportion; whether it waits again depends on delayStart.
        startX = scroller.getCurrX();
        scroller.abortAnimation();
    }

    public NewMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewMarqueeTextView);
        // Styleable entries are read by index: 0 is the first delay, 1 the duration, 2 the loop
        // count. Each startScroll later replaces scrollDuration with a speed-based value.
        scrollDuration = typedArray.getInt(1, DEFAULT_SCROLL_DURATION);
        scrollMode = typedArray.getInt(2, INFINITE_REPEAT);
        remainingLoops = scrollMode;
        scrollFirstDelay = typedArray.getInt(0, DEFAULT_FIRST_DELAY);
        typedArray.recycle();

        // One line with no ellipsis keeps the full text width available to scroll.
        setSingleLine();
        setEllipsize(null);
    }

    private int calculateDuration(int distance) {
        // Milliseconds needed to travel the given pixels at speedDp, e.g. 600px at 120px/s is 600
        // * 1000 / 120 = 5000 ms.
        return (int) (distance * 1000 / speedDp);
    }

    private void cancelPendingStart() {
        if (pendingStart != null) {
            handler.removeCallbacks(pendingStart);
            pendingStart = null;
        }
    }

    public boolean isStopped() {
        // Also true while waiting out the first delay, before the posted start runs.
        return stopped;
    }

    /** Width of one copy when the text is repeated for the marquee; 0 when it is not. */
    public void setTextLength(int textLength) {
        this.textLength = textLength;
    }

    public int getTextLength() {
        return textLength;
    }

    /** Back to the first frame: text at its left edge, not scrolling, next start waits the first delay. */
    public void resetScroll() {
        stopScroll();
        // stopScroll only resets the Scroller, so scrollTo puts the view's own scroll offset back
        // to 0.
        scrollTo(0, 0);
        startX = 0;
        stopped = true;
        delayStart = true;
        remainingLoops = scrollMode;
    }

    public void startMarquee() {
        startScroll();
    }

    public void stopMarquee() {
        stopScroll();
        finishScroll();
    }
}
