/*
 * Turns a horizontal LinearLayout into a segmented control: it draws a rounded background, an
 * optional stroke, a pill-shaped indicator under the selected child, and then any registered
 * SegmentIndicator. The child count is fixed at the first layout as maxCount, and every child's
 * click comes to onClick, which calls selectPosition. selectPosition sets forwardPosition to the
 * target index at once and animates the float position through setPosition. When the animation
 * ends or is cancelled, checkPosition truncates position, marks the matching child selected and
 * notifies OnSelectListener.
 */
package com.elrovio.beautyplus.miniapp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Keep;

import com.elrovio.beautyplus.R;
import com.renvozo.library.util.display.DensityUtils;

import java.util.concurrent.CopyOnWriteArrayList;

@Keep
public class XSegmentButtonGroup extends LinearLayout implements View.OnClickListener {

    /**
     * Integer width / maxCount; 301 px with 3 children gives 100, leaving a 1 px strip on the
     * right.
     */
    private int blockWidth;
    private int width;
    private int height;
    int backgroundCorner = DensityUtils.dpToPxDefault(60);
    int indicatorCorner = DensityUtils.dpToPxDefault(60);
    private int indicatorColor;
    private int indicatorShadowColor;
    private int backgroundColor;
    private int paddingChild = DensityUtils.dpToPxDefault(3);
    /**
     * Target index, set as soon as a selection starts; reselecting it is ignored.
     */
    private int forwardPosition;
    private boolean isIndicatorShadowEnable;
    /**
     * Index the indicator is drawn at, fractional during animation: 0.5 draws it halfway between
     * the first two segments.
     */
    private float position;
    /**
     * Kept for the current run and passed to onSelect when that run ends.
     */
    private boolean fromUser;
    private OnSelectListener onSelectListener;
    private OnPreSelectListener onPreSelectListener;
    private RectF backgroundRectf = new RectF();
    private RectF indicatorRectf = new RectF();
    private Paint mBackgroundPaint;
    private Paint mIndicatorPaint;
    private Paint strokePaint;

    private RectF strokeRectf = new RectF();
    private int strokeWidth;
    private int maxCount;
    private int strokeColor;
    private ObjectAnimator indicatorAnimation;
    /**
     * Indexes never set here count as enabled.
     */
    private SparseArray<Boolean> enableArray = new SparseArray<>();
    /**
     * Copy-on-write lets onDraw iterate while indicators are added or removed.
     */
    private CopyOnWriteArrayList<SegmentIndicator> XSegmentIndicators = new CopyOnWriteArrayList<>();
    /**
     * When true, any click toggles between segments 0 and 1.
     */
    private boolean isSupportInvertSelect = false;

    public XSegmentButtonGroup(Context context) {
        this(context, null);
    }

    public XSegmentButtonGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XSegmentButtonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainAttributes(context, attrs);
        init();
    }

    /**
     * Truncates rather than rounds, so a run from 0 to 2 cancelled at 1.7 snaps to and reports 1,
     * not the target.
     */
    private void checkPosition() {
        int pos = (int) position;
        this.position = pos;
        invalidate();
        for (int i = 0; i < getChildCount(); i++) {
            if (i == position) {
                getChildAt(i).setSelected(true);
            } else {
                getChildAt(i).setSelected(false);
            }
        }
        if (onSelectListener != null) {
            onSelectListener.onSelect(pos, fromUser);
        }
    }

    private boolean getIsEnable(int index) {
        return enableArray.get(index, true);
    }

    private void init() {
        setClickable(true);
        // Without this a ViewGroup skips onDraw and nothing is drawn.
        setWillNotDraw(false);
        setOrientation(HORIZONTAL);
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(backgroundColor);
        mIndicatorPaint = new Paint();
        mIndicatorPaint.setAntiAlias(true);
        mIndicatorPaint.setColor(indicatorColor);

        if (isIndicatorShadowEnable) {
            mIndicatorPaint.setShadowLayer(5, 3, 3, indicatorShadowColor);
        }
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);

        // The animator drives setPosition by the property name "position", so renaming that setter
        // breaks the animation; @Keep keeps it from being stripped.
        indicatorAnimation = ObjectAnimator.ofFloat(XSegmentButtonGroup.this, "position", 0);
        indicatorAnimation.setDuration(200);
        // onAnimationEnd also runs on cancel, so every interrupted run still snaps and reports.
        indicatorAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                checkPosition();
            }
        });
    }

    /**
     * maxCount is taken only while it is 0, so children added after the first layout get no click
     * listener and are not counted; with no children it stays 0 and the next call tries again.
     */
    private void initSize(int width, int height) {
        if (maxCount == 0) {
            this.maxCount = getChildCount();
            for (int i = 0; i < maxCount; i++) {
                getChildAt(i).setOnClickListener(this);
            }
        }
        this.width = width;
        this.height = height;
        // The guard avoids dividing by zero when there are no children.
        blockWidth = maxCount == 0 ? 0 : width / maxCount;
    }

    private void obtainAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.XSegmentButtonGroup);
        backgroundColor = ta.getColor(R.styleable.XSegmentButtonGroup_backgroundColor, 0xD9E8E8E8);
        indicatorColor = ta.getColor(R.styleable.XSegmentButtonGroup_indicatorColor, Color.WHITE);
        indicatorShadowColor = ta.getColor(R.styleable.XSegmentButtonGroup_indicatorShadowColor, 0xFFDEDEDE);
        paddingChild = ta.getDimensionPixelSize(
                R.styleable.XSegmentButtonGroup_indicatorPadding, DensityUtils.dpToPxDefault(3));
        indicatorCorner = ta.getDimensionPixelSize(
                R.styleable.XSegmentButtonGroup_indicatorCorner, DensityUtils.dpToPxDefault(60));
        backgroundCorner = ta.getDimensionPixelSize(
                R.styleable.XSegmentButtonGroup_backgroundCorner, DensityUtils.dpToPxDefault(60));
        isIndicatorShadowEnable = ta.getBoolean(R.styleable.XSegmentButtonGroup_indicatorShadowEnable, true);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.XSegmentButtonGroup_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.XSegmentButtonGroup_strokeColor, 0xFFDEDEDE);
        ta.recycle();
    }

    /** Extra drawing over the track, done after the indicator on every frame. */
    public interface SegmentIndicator {
        void draw(XSegmentButtonGroup group, Canvas canvas);
    }

    public void addIndicator(SegmentIndicator spring) {
        // Duplicates are skipped using equals.
        if (!XSegmentIndicators.contains(spring)) {
            XSegmentIndicators.add(spring);
        }
    }

    public void clearIndicators() {
        XSegmentIndicators.clear();
    }

    public int getBlockWidth() {
        return blockWidth;
    }

    public int getForwardPosition() {
        return forwardPosition;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public float getPosition() {
        return position;
    }

    public boolean isSupportInvertSelect() {
        return isSupportInvertSelect;
    }

    /**
     * In invert mode the clicked child is ignored and selection moves from 0 to 1 or from 1 to 0.
     * Otherwise a click on a disabled child asks onPreSelectListener, and a true answer vetoes it;
     * with no listener, or a false answer, the selection goes ahead.
     */
    @Override
    public void onClick(View v) {
        if (isSupportInvertSelect) {
            selectPosition(1 - forwardPosition, true);
        } else {
            for (int i = 0; i < maxCount; i++) {
                if (getChildAt(i) == v) {
                    boolean isEnable = getIsEnable(i);
                    if (!isEnable) {
                        if (onPreSelectListener != null) {
                            // Receives false here, since only disabled children reach this call.
                            boolean result = onPreSelectListener.onPreSelect(isEnable);
                            if (result) {
                                return;
                            }
                        }
                    }
                    selectPosition(i, true);
                }
            }

            // Marks the clicked child selected at once, before the animation ends.
            for (int i = 0; i < maxCount; i++) {
                View child = getChildAt(i);
                if (child == v) {
                    child.setSelected(true);
                } else {
                    child.setSelected(false);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        backgroundRectf.set(0, 0, width, height);
        if (strokeWidth > 0) {
            // Inset by half the stroke width so the whole stroke stays inside the view.
            strokeRectf.set(
                    backgroundRectf.left + strokeWidth / 2f,
                    backgroundRectf.top + strokeWidth / 2f,
                    backgroundRectf.right - strokeWidth / 2f,
                    backgroundRectf.bottom - strokeWidth / 2f
            );
        }
        // The indicator covers the block at position, inset by paddingChild: with blockWidth 100,
        // padding 3 and position 1.5 it spans 153 to 247.
        indicatorRectf.set(
                blockWidth * position + paddingChild,
                paddingChild,
                blockWidth * (position + 1) - paddingChild,
                height - paddingChild);
        canvas.drawRoundRect(backgroundRectf, backgroundCorner, backgroundCorner, mBackgroundPaint);
        if (strokeWidth > 0) {
            canvas.drawRoundRect(strokeRectf, backgroundCorner, backgroundCorner, strokePaint);
        }
        canvas.drawRoundRect(indicatorRectf, indicatorCorner, indicatorCorner, mIndicatorPaint);
        // Extra indicators are drawn last, on top of the indicator.
        for (SegmentIndicator spring : XSegmentIndicators) {
            spring.draw(this, canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Both layout and size changes go through initSize, and the first layout is what attaches
        // the click listeners.
        initSize(r - l, b - t);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initSize(w, h);
    }

    public void removeIndicator(SegmentIndicator spring) {
        if (XSegmentIndicators.contains(spring)) {
            XSegmentIndicators.remove(spring);
        }
    }

    /**
     * Programmatic selection reports fromUser as false.
     */
    public void selectPosition(int position) {
        selectPosition(position, false);
    }

    public void setOnPreSelectListener(OnPreSelectListener preSelectListeners) {
        this.onPreSelectListener = preSelectListeners;
    }

    public void setOnSelectListener(OnSelectListener selectListeners) {
        this.onSelectListener = selectListeners;
    }

    /**
     * The animator's target: it moves only the drawn indicator, not forwardPosition or the
     * children's selected state.
     */
    public void setPosition(float position) {
        this.position = position;
        invalidate();
    }

    /**
     * Only onClick reads this; selectPosition ignores it.
     */
    public void setPositionEnable(int pos, boolean enable) {
        enableArray.put(pos, enable);
    }

    /**
     * Jumps without animation, redraw or listener call, and does not deselect other children; an
     * index without a child makes getChildAt return null and the call throws.
     */
    public void setSelected(int position) {
        this.position = position;
        int pos = position;
        forwardPosition = pos;
        View child = getChildAt(pos);
        child.setSelected(true);
    }

    public void selectPosition(int position, boolean fromUser) {

        // Selecting the current target does nothing, and no listener is called.
        if (forwardPosition == position) {
            return;
        }

        int pos;
        // Negative indexes become 0, and indexes at or above maxCount become the last segment.
        if (position < 0) {
            pos = 0;
        } else {
            pos = position >= maxCount ? maxCount - 1 : position;
        }
        forwardPosition = pos;
        // Cancelling ends the animation, which snaps and reports the current position before
        // the new run starts.
        if (indicatorAnimation.isRunning()) {
            indicatorAnimation.cancel();
        }
        // Set after the cancel above, so the run being cancelled reports with its own flag.
        this.fromUser = fromUser;
        // Starts from the already snapped position: if a run from 0 to 2 is at 1.7 when 0 is
        // selected, the cancel snaps it to 1 and the new run goes from 1 to 0.
        indicatorAnimation.setFloatValues(this.position, forwardPosition);
        indicatorAnimation.start();
    }

    public void setSupportInvertSelect(boolean supportInvertSelect) {
        isSupportInvertSelect = supportInvertSelect;
    }

    /**
     * Return true to block selecting a disabled segment.
     */
    public interface OnPreSelectListener {
        boolean onPreSelect(boolean isEnable);
    }

    /**
     * isSelectAction carries the fromUser flag of the run that just ended.
     */
    public interface OnSelectListener {
        void onSelect(int position, boolean isSelectAction);
    }
}
