/*
 * Adds a magnifier window to GestureImageView: while the main finger is down, a square a third of
 * the view's shorter side shows the area around that finger at double zoom, with the onDrawOverlay
 * marks drawn on top. touching is set when the main finger goes down and cleared when it lifts or
 * a second finger lands, so the window disappears during multi-finger gestures. Subclasses draw
 * their marks in onDrawOverlay, which runs once for the main view and again inside the window.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 触摸时在左上角显示放大镜窗口（手指处两倍放大），便于看清手指下的细节。
 * 触摸点靠近左上角时窗口移到右上角。
 */
public abstract class AbsWindowImageView extends GestureImageView {

    private static final float WINDOW_ZOOM = 2f;

    private boolean showWindow = true;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private boolean moveSensitive = true;
    private boolean touching;
    private final Paint windowBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path windowClip = new Path();

    public AbsWindowImageView(Context context) {
        this(context, null);
    }

    public AbsWindowImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsWindowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        windowBorderPaint.setStyle(Paint.Style.STROKE);
        windowBorderPaint.setColor(Color.WHITE);
        windowBorderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public AbsWindowImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    public void setShowWindow(boolean showWindow) {
        this.showWindow = showWindow;
        invalidate();
    }

    public boolean isShowWindow() {
        return showWindow;
    }

    /** 手指移动时是否跟随（关闭时只在按下处操作） */
    public void setMoveSensitive(boolean moveSensitive) {
        this.moveSensitive = moveSensitive;
    }

    public boolean isMoveSensitive() {
        return moveSensitive;
    }

    protected boolean isTouching() {
        return touching;
    }

    @Override
    public boolean onMajorFingerDown(MotionEvent event) {
        touching = true;
        // touching is set before super handles the event.
        return super.onMajorFingerDown(event);
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent event) {
        // super runs first; touching is then cleared and a redraw removes the window.
        boolean handled = super.onMajorFingerUp(event);
        touching = false;
        invalidate();
        return handled;
    }

    @Override
    public boolean onMinorFingerDown(MotionEvent event) {
        // A second finger hides the window until the main finger goes down again.
        touching = false;
        return super.onMinorFingerDown(event);
    }

    @Override
    protected void onMajorPointChanged(float xSource, float ySource, float xTarget, float yTarget) {
        super.onMajorPointChanged(xSource, ySource, xTarget, yTarget);
        // Redraws only when the window is shown, so it follows the finger.
        if (showWindow) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onDrawOverlay(canvas);
        // The window needs a drawable to magnify, so nothing is drawn before an image is set.
        if (showWindow && touching && getDrawable() != null) {
            drawWindow(canvas);
        }
    }

    /** 子类在图片之上绘制（笔触、瞄准圈等），视图坐标 */
    protected void onDrawOverlay(Canvas canvas) {
    }

    private void drawWindow(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Example: a 900x1500 view gives a 300-pixel window.
        float size = Math.min(getWidth(), getHeight()) / 3f;
        float px = getMajorPoint().x;
        float py = getMajorPoint().y;
        // The window sits at the top-left unless the finger is within 1.2 window sizes of that
        // corner on both axes; with size 300, a finger at (200, 300) is under 360 on both, so left
        // becomes 600.
        float left = (px < size * 1.2f && py < size * 1.2f) ? getWidth() - size : 0;
        int save = canvas.save();
        windowClip.reset();
        windowClip.addRect(left, 0, left + size, size, Path.Direction.CW);
        canvas.clipPath(windowClip);
        // Dark grey fills the parts of the window the image does not cover.
        canvas.drawColor(Color.DKGRAY);
        Matrix matrix = getDisplayMatrix();
        // Zoom about the finger, then shift so the finger lands at the window centre: finger (200,
        // 300) with left 600 shifts by (550, -150), putting it at (750, 150).
        matrix.postScale(WINDOW_ZOOM, WINDOW_ZOOM, px, py);
        matrix.postTranslate(left + size / 2f - px, size / 2f - py);
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restoreToCount(save);
        save = canvas.save();
        canvas.clipPath(windowClip);
        // Canvas calls apply to points in reverse, so this scales about the finger and then
        // translates, the same mapping as above without the display matrix, since overlay marks
        // are in view coordinates.
        canvas.translate(left + size / 2f - px, size / 2f - py);
        canvas.scale(WINDOW_ZOOM, WINDOW_ZOOM, px, py);
        onDrawOverlay(canvas);
        canvas.restoreToCount(save);
        // Drawn after the last restore, so the border is not clipped and shows in full.
        canvas.drawRect(left, 0, left + size, size, windowBorderPaint);
    }
}
