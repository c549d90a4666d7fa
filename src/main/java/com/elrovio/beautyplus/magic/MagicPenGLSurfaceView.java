/*
 * Extends a pen drawing surface with a circular brush-size indicator and a few settings.
 * onTouchEvent records the latest touch point and shows the indicator while one finger is down,
 * hides it when a second finger joins, and passes each event to the superclass unless touch is
 * turned off. onDraw paints the indicator over the superclass drawing as a translucent white disc
 * with a white outline, sized by penDiameter, which setPenSize computes and centres in the view.
 * Images reach the superclass through setImage, either loaded from a path or given as a
 * NativeBitmap.
 */
package com.elrovio.beautyplus.magic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.camera.settings.PictureQualityPrefs;

import com.renvozo.core.imageloader.MteImageLoader;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.k.f.g_2;
import com.renvozo.mtlab.beautyplus.magicpen.MtPenGLSurfaceView;

/**
 * 魔术笔View：处理和画笔有关的操作
 */
public class MagicPenGLSurfaceView extends MtPenGLSurfaceView {

    /**
     * 尺寸级别数据
     */
    public static final float SIZE_LEVEL_1 = 0.34f;
    public static final float SIZE_LEVEL_2 = 0.68f;
    public static final float SIZE_LEVEL_3 = 1.02f;
    public static final float SIZE_LEVEL_4 = 1.36f;
    public static final float SIZE_LEVEL_5 = 1.7f;
    public static final float SIZE_LEVEL_6 = 3.0f;
    public static final float SIZE_LEVEL_7 = 14.0f;

    /**
     * 橡皮擦大小
     */
    private float eraserParticleSize = SIZE_LEVEL_3;

    /**
     * 橡皮擦等级
     */
    private int eraserParticleSizePosition = 3;

    /**
     * 画笔大小值
     */
    private int penDiameter = 15;

    /**
     * 是否触发touch事件
     */
    private boolean touchEnabled = true;

    /**
     * 画笔图标的描边Paint
     */
    private Paint strokePaint;

    /**
     * 画笔图标的填充Paint
     */
    private Paint fillPaint;

    /**
     * 按下的点的坐标x
     */
    private float touchX;

    /**
     * 按下的点的坐标y
     */
    private float touchY;

    /**
     * 画笔图标是否显示
     */
    private boolean drawPointShown;

    /**
     * 涂抹开始的监听
     */
    private OnScrawlStartListener scrawlStartListener;

    public MagicPenGLSurfaceView(Context context) {
        super(context);
        initPen(context);
    }

    public MagicPenGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPen(context);
    }

    /**
     * 初始化画笔
     */
    private void initPen(Context context) {
        setScaleGestureDetector(new ScaleGestureDetector(context,
                new x(0.5f, 3.5f,
                        1.0f, 3.0f)));
        setDensity(g_2.b(context));
        //设置画笔背景是灰色
        a(243, 243, 243, 243);
    }

    /**
     * 获取当前橡皮擦大小位置
     */
    public int getCurrentEraserParticleSizePosition() {
        return eraserParticleSizePosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both paints are built on the first draw and reused afterwards.
        if (strokePaint == null) {
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(Color.WHITE);
            strokePaint.setAntiAlias(true);
            strokePaint.setStrokeWidth(2);
        }

        if (fillPaint == null) {
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStyle(Paint.Style.FILL);
            // Alpha 0x7f makes the fill roughly half-transparent white under the outline.
            fillPaint.setColor(0x7fffffff);
            fillPaint.setAntiAlias(true);
        }

        if (drawPointShown) {
            // penDiameter / 2 is integer division, so an odd diameter such as 43 gives radius 21.
            canvas.drawCircle(touchX, touchY, penDiameter / 2, fillPaint);
            canvas.drawCircle(touchX, touchY, penDiameter / 2, strokePaint);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true without calling super swallows the whole gesture, so the superclass sees
        // no events while touch is off.
        if (!touchEnabled) {
            return true;
        }

        touchX = event.getX();
        touchY = event.getY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                drawPointShown = true;
                if (scrawlStartListener != null) {
                    scrawlStartListener.onScrawlStart();
                }
                break;

            // A second finger hides the indicator while two-finger gestures run.
            case MotionEvent.ACTION_POINTER_DOWN:
                drawPointShown = false;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // During ACTION_POINTER_UP the count still includes the lifting finger, so 2 means
                // one finger stays down and the indicator comes back.
                if (event.getPointerCount() == 2) {
                    //有两个手指
                    drawPointShown = true;
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
                drawPointShown = false;
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * 是否关闭画笔编辑
     */
    public void setFinishSetPen(boolean touchEnabled) {
        // true lets touches reach the pen; false makes onTouchEvent drop them.
        this.touchEnabled = touchEnabled;
    }

    /**
     * 设置图片地址
     *
     * @param imagePath 需要编辑的图片地址
     */
    public void setImage(String imagePath) {
        final NativeBitmap bitmap = MteImageLoader.loadImageFromFileToNativeBitmap(imagePath,
                PictureQualityPrefs.getPictureSize(getContext()));

        // The anonymous callback does nothing but recycle the bitmap loaded just above.
        a(bitmap, new v() {
            @Override
            public void a() {
                bitmap.recycle();
            }
        });
    }

    /**
     * 设置图片
     *
     * @param maskBitmap 需要编辑的图片
     */
    public void setImage(NativeBitmap maskBitmap) {
        // Null or recycled bitmaps are ignored, and unlike the path overload no recycling callback
        // is passed.
        if (maskBitmap == null || maskBitmap.isRecycled()) {
            return;
        }
        a(maskBitmap, null);
    }

    /**
     * 设置当前橡皮擦大小
     */
    public void setCurrentEraserParticleSize(float eraserParticleSize) {
        this.eraserParticleSize = eraserParticleSize;
    }

    /**
     * 设置当前橡皮擦大小位置
     */
    public void setCurrentEraserParticleSizePosition(int position) {
        this.eraserParticleSizePosition = position;
    }

    /**
     * 设置画笔大小
     *
     * @param penSize 画笔大小
     */
    public void setPenSize(float penSize) {
        // Centres the indicator so a size change is previewed mid-view; it shows only while
        // drawPointShown is set.
        this.touchX = getWidth() / 2;
        this.touchY = getHeight() / 2;
        // Size grows linearly: SIZE_LEVEL_1 (0.34) gives 0.34 * 30 + 12 = 22.2 and 1.0 gives 42,
        // before the scaling factor and the cast to int.
        this.penDiameter = (int) ((penSize * 30 + 12) * g_2.b());
        invalidate();
    }

    /**
     * 是否显示绘制点
     */
    public void setShowDrawPoint(boolean showDrawPoint) {
        // Takes effect on the next draw, because no invalidate is called here.
        this.drawPointShown = showDrawPoint;
    }

    public void setOnScrawlStartListener(OnScrawlStartListener scrawlStartListener) {
        this.scrawlStartListener = scrawlStartListener;
    }

    /**
     * 手势开始监听器
     */
    public interface OnScrawlStartListener {

        /**
         * 开始手势
         */
        void onScrawlStart();
    }
}
