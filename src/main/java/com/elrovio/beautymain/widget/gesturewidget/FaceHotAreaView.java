/*
 * Draws a white 2dp outline for each face in faceData over the area where an imageWidth x
 * imageHeight image would appear when fitted and centred in this view. Normalized face rects are
 * scaled by the same fit factor used for the image.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;

/**
 * 在等比居中显示的图片上标出检测到的人脸区域
 */
public class FaceHotAreaView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private FaceData faceData;
    private InterPoint interPoint;
    private int imageWidth;
    private int imageHeight;

    public FaceHotAreaView(Context context) {
        this(context, null);
    }

    public FaceHotAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void setFaceData(FaceData faceData) {
        this.faceData = faceData;
        invalidate();
    }

    public void setInterPoint(InterPoint interPoint) {
        this.interPoint = interPoint;
    }

    public void setImageSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until face data, a positive image size and a laid-out width are all
        // present.
        if (faceData == null || imageWidth <= 0 || imageHeight <= 0 || getWidth() == 0) {
            return;
        }
        // Fit factor and letterbox margins, e.g. a 1080 x 1920 view and a 4000 x 3000 image give
        // scale 0.27, left 0 and top 555.
        float scale = Math.min(getWidth() * 1f / imageWidth, getHeight() * 1f / imageHeight);
        float left = (getWidth() - imageWidth * scale) / 2f;
        float top = (getHeight() - imageHeight * scale) / 2f;
        for (int i = 0; i < faceData.getFaceCount(); i++) {
            RectF r = faceData.getNormalizedFaceRect(i);
            // Normalized edges are multiplied by the image size and then by the scale, then offset
            // by the margins.
            canvas.drawRect(left + r.left * imageWidth * scale, top + r.top * imageHeight * scale,
                    left + r.right * imageWidth * scale, top + r.bottom * imageHeight * scale, paint);
        }
    }
}
