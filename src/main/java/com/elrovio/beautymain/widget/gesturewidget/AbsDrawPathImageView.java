/*
 * Turns the major finger's gestures into one brush path kept in two coordinate spaces: view
 * coordinates, and bitmap coordinates obtained through the image inverse matrix supplied by the
 * superclass. A finger down resets both paths to the touch point, and each major scroll and the
 * final finger up append a quadratic segment from startPoint toward the current major point.
 * Subclasses follow the stroke through the onPathStart, onPathSegment and onPathEnd hooks, which
 * run after the paths have been updated.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * 封装了画路径的图片预览视图
 */
public abstract class AbsDrawPathImageView extends AbsWindowImageView {

    /**
     * 存放视图上的路径
     */
    @NonNull
    private Path viewPath = new Path();

    /**
     * 存放BITMAP上的路径
     */
    @NonNull
    private Path bitmapPath = new Path();

    /**
     * Holds the source point from the superclass's latest major-point change, in view coordinates,
     * and is used as the control point of the next segment.
     */
    @NonNull
    private PointF startPoint = new PointF();



    public AbsDrawPathImageView(Context context) {
        super(context);
    }

    public AbsDrawPathImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsDrawPathImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public AbsDrawPathImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 主要触点变化时触发，记录下一段路径的起点（视图坐标）
     */
    @Override
    protected void onMajorPointChanged(float x_source, float y_source, float x_target, float y_target) {
        super.onMajorPointChanged(x_source, y_source, x_target, y_target);
        this.startPoint.set(x_source, y_source);
    }


    /**
     * Called after every segment is appended to both paths; sourceX to targetY are in view
     * coordinates.
     */
    protected void onPathSegment(@NonNull Path pathView, @NonNull Path pathBitmap, float sourceX, float sourceY, float targetX, float targetY) {

    }

    protected void onPathStart(@NonNull Path viewPath, @NonNull Path bitmapPath, float sourceX, float sourceY) {

    }


    protected void onPathEnd(@NonNull Path viewPath, @NonNull Path bitmapPath, float sourceX, float sourceY) {

    }

    /**
     * Returns the live path rather than a copy, so changes made by callers affect the stroke being
     * built.
     */
    protected Path getBitmapPath() {
        return bitmapPath;
    }

    protected Path getViewPath() {
        return viewPath;
    }

    /**
     * 扩展画笔路径，同时扩展视图上的路径和BITMAP上的路径
     */
    private void extendPath(float xSource, float ySource, float xTarget, float yTarget) {
        // Ends the curve at the midpoint, so that source (0,0) with target (10,4) ends at (5,2).
        // The bitmap path maps source and target separately and then takes their midpoint, which
        // matches mapping the midpoint because the matrix is linear.
        viewPath.quadTo(xSource, ySource, (xSource + xTarget) / 2, (ySource + yTarget) / 2);
        float[] bitmapSource = new float[]{xSource, ySource};
        float[] bitmapTarget = new float[]{xTarget, yTarget};

        //BITMAP坐标
        Matrix matrix_inverted = getImageInvertMatrix();
        matrix_inverted.mapPoints(bitmapSource);
        matrix_inverted.mapPoints(bitmapTarget);
        bitmapPath.quadTo(bitmapSource[0], bitmapSource[1], (bitmapSource[0] + bitmapTarget[0]) / 2, (bitmapSource[1] + bitmapTarget[1]) / 2);
        onPathSegment(viewPath, bitmapPath, xSource, ySource, xTarget, yTarget);
    }

    /**
     * 主要的手指摁下来的时候
     */
    @Override
    public boolean onMajorFingerDown(MotionEvent e) {
        // The superclass handles the event first, and the major point is then read through
        // getMajorPoint.
        boolean handled = super.onMajorFingerDown(e);
        startPath(getMajorPoint().x, getMajorPoint().y);
        onPathStart(viewPath, bitmapPath, getMajorPoint().x, getMajorPoint().y);
        return handled;
    }

    /**
     * 主要的手指放上去的时候
     */
    @Override
    public boolean onMajorFingerUp(MotionEvent e) {
        boolean handled = super.onMajorFingerUp(e);
        // Finger up also appends one last segment before onPathEnd, so the stroke reaches toward
        // the release point.
        extendPath(startPoint.x, startPoint.y, getMajorPoint().x, getMajorPoint().y);
        onPathEnd(viewPath, bitmapPath, getMajorPoint().x, getMajorPoint().y);
        return handled;
    }

    /**
     * 主要手指在单独滑动的情况
     */
    @Override
    public boolean onMajorScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean handled = super.onMajorScroll(e1, e2, distanceX, distanceY);
        extendPath(startPoint.x, startPoint.y, getMajorPoint().x, getMajorPoint().y);
        return handled;
    }

    private void startPath(float sourceX, float sourceY) {
        // Both paths are reset together so they never mix points from different strokes.
        viewPath.reset();
        bitmapPath.reset();
        viewPath.moveTo(sourceX, sourceY);
        Matrix matrix_inverted = getImageInvertMatrix();
        float[] bitmapSource = new float[]{sourceX, sourceY};
        matrix_inverted.mapPoints(bitmapSource);
        bitmapPath.moveTo(bitmapSource[0], bitmapSource[1]);
    }

}
