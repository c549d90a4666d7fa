/*
 * Draws a five-stop size selector: a thumb bitmap over a background image, with stop X offsets
 * scaled from an 810-wide reference to the view's width on first layout. A tap on a thumb slot
 * jumps straight to that stop. A drag moves the thumb freely and reports its fraction of the
 * track, and releasing snaps it to whichever fifth of the width the finger ended in. Drawing uses
 * one shared translate matrix, selectedRect marks the current stop for hit tests, and the listener
 * gets onPositionSelected, onPositionChanged while dragging and onStop after each snap.
 */
package com.elrovio.beautyplus.magic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.elrovio.beautyplus.R;

public class EraseraChooseThumbView extends ImageView {
    /**
     * Matches the -1 that MotionEvent.findPointerIndex returns for an unknown id, so one value
     * means both "no active pointer" and "index not found".
     */
    private static final int INVALID_POINTER_ID = -1;

    /**
     *  SeekBar 上滑块的个数
     */
    private static final int THUMB_COUNT = 5;

    /**
     * SeekBar 的宽度
     */
    private int viewWidth = 0;

    /**
     * SeekBar 的高度
     */
    private int viewHeight = 0;

    /**
     * 显示在 SeekBar 上的滑块
     */
    private Bitmap bitmap = null;

    /**
     * 滑块宽度
     */
    private int thumbWidth = 0;

    /**
     * 滑块高度
     */
    private int thumbHeight = 0;

    /**
     * 滑块 Y 坐标
     */
    private int thumbTop;

    /**
     * 滑块最后 X 坐标
     */
    private float thumbX;

    /**
     * 滑块最大 X 坐标
     */
    private float maxThumbX;

    /**
     * 滑块的可操作区域
     */
    private RectF thumbRect;

    /**
     * 滑块的选中区域
     */
    private RectF selectedRect;

    /**
     *  滑块所在位置对应到SeekBar上的X坐标值。0 表示第一个滑块，4 表示最后一个滑块
     */
    private float[] positions = new float[]{0, 150, 340, 520, 694};

    /**
     *  绘制滑块的画笔
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * 当前滑块的位置（0 - 4）
     */
    private int position = 0;

    /**
     * 滑块的x坐标增量
     */
    private float dragOffset = 0;

    /**
     *  位置变动接口监听
     */
    private OnCheckedPositionListener onCheckedPositionListener = null;

    /**
     * 触摸事件 id
     */
    private int activePointerId = INVALID_POINTER_ID;

    /**
     * 滑块绘制时的平移矩阵
     */
    private Matrix matrix;

    /**
     * 是否已经完成初始化
     */
    private boolean initialized = false;

    /**
     * Decodes the thumb here so its size is known before onSizeChanged computes thumbTop and the
     * hit rectangles.
     */
    public EraseraChooseThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundResource(R.drawable.scrawl_erasera_size_bg);
        bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.scrawl_erasera_size_choose_ic);
        thumbWidth = bitmap.getWidth();
        thumbHeight = bitmap.getHeight();

        matrix = new Matrix();
    }

    /**
     * 滑动之后的处理
     */
    private void snapToX(float x) {
        // Clearing the pointer id ends the gesture, so later MOVE events find no index and leave
        // the thumb alone until the next ACTION_DOWN.
        activePointerId = INVALID_POINTER_ID;
        invalidate();

        // 当滑动过了两端，进行一次位置矫正，避免越界
        if (x <= 0) {
            // Uses 1 rather than 0 because the segment test has a strict lower bound; x = 0 would
            // match no segment and leave the thumb where the drag put it.
            x = 1.0f;
        } else if (x >= viewWidth) {
            x = viewWidth;
        }

        // 判断x落在了哪一个区域内（每一个小区域长度一样）
        for (int i = 0; i < THUMB_COUNT; i++) {
            // Each segment spans viewWidth / 5; with width 500, x = 250 satisfies 200 < x <= 300,
            // so i = 2 and the thumb snaps to positions[2].
            if (x > viewWidth * 1.0f / THUMB_COUNT * i &&
                    x <= viewWidth * 1.0f / THUMB_COUNT * (i + 1)) {
                matrix.setTranslate(positions[i], thumbTop);
                selectedRect.set(positions[i], thumbTop, positions[i] + thumbWidth, thumbTop + thumbHeight);

                onCheckedPositionListener.onPositionSelected(i);
                invalidate();
                position = i;
                break;
            }
        }

        // Sent after the snap, whether or not a segment matched.
        onCheckedPositionListener.onStop();
    }

    public OnCheckedPositionListener getOnCheckedPositionListener() {
        return onCheckedPositionListener;
    }

    public int getPosition() {
        return position;
    }

    // 绘制画布
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes the view to the background's intrinsic size, and resolveSize caps it at an AT_MOST
        // limit or replaces it with an EXACTLY size.
        Drawable imageDrawable = getBackground();
        int width = imageDrawable.getIntrinsicWidth();
        int height = imageDrawable.getIntrinsicHeight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    // onSizeChanged 是在组件的大小改变时被调用的
    // view 的大小改变时期的时候会调用这个callback，例如phone 由竖屏变横屏的时候。
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The guard matters because positions is scaled in place, and a second pass would scale
        // the already-scaled values again.
        if (!initialized) {
            viewWidth = w;
            viewHeight = h;

            // 计算五个滑块位置对应的X坐标
            for (int i = 0; i < positions.length; i++) {
                // Maps offsets for an 810-pixel track to this width; at w = 405 the stops become
                // 0, 75, 170, 260 and 347.
                positions[i] = w * positions[i] / 810f;
            }

            thumbTop = (viewHeight - thumbHeight) / 2; // 滑块到View顶部的距离
            maxThumbX = viewWidth - thumbWidth;        // 滑块最大x坐标
            thumbX = positions[position];              // 滑块初始x坐标，默认位置为第一个滑块
            dragOffset = thumbWidth;                  // 滑块的增量

            matrix.setTranslate(positions[position], thumbTop);

            // thumbRect sits at x = 0; ACTION_DOWN copies it and offsets the copy by each stop's X
            // to hit-test that slot.
            thumbRect = new RectF(0, thumbTop, thumbWidth, thumbTop + thumbHeight);
            selectedRect = new RectF(positions[position], thumbTop, positions[position] + thumbWidth, thumbTop + thumbHeight);

            initialized = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        float touchX = 0;

        // On ACTION_DOWN the stored id is normally still INVALID_POINTER_ID, so touchX stays 0 and
        // that case reads the coordinates directly.
        final int pointerIndex = event.findPointerIndex(activePointerId);
        if (pointerIndex != INVALID_POINTER_ID) {
            touchX = event.getX(pointerIndex);
        }

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = event.getPointerId(0);
                float x = event.getX();
                float y = event.getY();
                invalidate();

                // 判断是否已经选择过 位置
                if (!selectedRect.contains(x, y)) {
                    // 滑块逐个和当前位置进行对比，寻找选定的滑块
                    for (int i = 0; i < THUMB_COUNT; i++) {
                        RectF rect = new RectF(thumbRect);
                        rect.offset(positions[i], 0);

                        // 找到滑块
                        if (rect.contains(x, y)) {
                            matrix.setTranslate(positions[i], thumbTop);
                            selectedRect.set(positions[i], thumbTop, positions[i] + thumbWidth, thumbTop + thumbHeight);

                            // 通知选择的位置
                            onCheckedPositionListener.onPositionSelected(i);

                            invalidate();
                            position = i;
                            break;
                        }
                    }
                }

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (pointerIndex != INVALID_POINTER_ID) {
                    // Keeps the thumb's left edge between 0 and positions[4], centred under the
                    // finger otherwise; with a 40-pixel thumb, touchX = 100 gives thumbX = 80.
                    if (touchX <= (float) thumbWidth / 2) {
                        matrix.setTranslate(0, thumbTop);
                        thumbX = 0;
                    } else if (touchX >= positions[THUMB_COUNT - 1] + ((float) thumbWidth / 2)) {
                        matrix.setTranslate(positions[THUMB_COUNT - 1], thumbTop);
                        thumbX = positions[THUMB_COUNT - 1];
                    } else {
                        matrix.setTranslate(touchX - ((float) thumbWidth / 2), thumbTop);
                        thumbX = touchX - ((float) thumbWidth / 2);
                    }

                    // The fraction divides by viewWidth - thumbWidth, so it reaches 1 only if
                    // positions[4] equals that maximum.
                    onCheckedPositionListener.onPositionChanged(thumbX / maxThumbX);
                    invalidate();
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (pointerIndex != INVALID_POINTER_ID) {
                    snapToX(touchX);
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
                // Only lifting the tracked finger snaps, using the touchX read from that pointer
                // above.
                final int pointerId = event.getPointerId(event.getActionIndex());
                if (pointerId == activePointerId) {
                    snapToX(touchX);
                }
                break;
        }
        return true;
    }

    public void setOnCheckedPositionListener(OnCheckedPositionListener onCheckedPositionListener) {
        this.onCheckedPositionListener = onCheckedPositionListener;
    }

    /**
     * position must be 0 to 4; before the first onSizeChanged, positions still holds the 810-wide
     * values and thumbTop is 0.
     */
    public void setPosition(int position) {
        this.position = position;
        matrix.setTranslate(positions[position], thumbTop);
        selectedRect = new RectF(positions[this.position], thumbTop, positions[this.position] + thumbWidth, thumbTop + thumbHeight);
        invalidate();
    }

    /**
     * 滑块位置改变的接口
     */
    public interface OnCheckedPositionListener {

        void onPositionChanged(float position);

        void onStop();

        void onPositionSelected(int position);
    }
}
