package com.elrovio.easyeditor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Frames the detected faces of the easy editor; the selected face is drawn highlighted. The boxes
 * hide while the user drags, zooms or compares, and stay off once disabled (result, filter).
 */
public class FaceBoxView extends View {

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RectF> faceBoxes = new ArrayList<>();
    private int selectedIndex = -1;
    /** The touch state of the selection (-1 released). */
    private int selectedState = -1;
    private boolean boxShown;
    private boolean enabled = true;

    public FaceBoxView(Context context) {
        super(context);
        init();
    }

    public FaceBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2f);
        boxPaint.setColor(Color.WHITE);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeWidth(4f);
        selectedPaint.setColor(Color.rgb(255, 100, 130));
    }

    /** The controller hands this view the faces' boxes whenever they move. */
    public void setFaceController(com.elrovio.easyeditor.FaceController faceController) {
        faceController.setFaceBoxView(this);
    }

    /** The faces' boxes in view pixels. */
    public void setFaceBoxes(List<RectF> boxes) {
        faceBoxes.clear();
        if (boxes != null) {
            faceBoxes.addAll(boxes);
        }
        postInvalidate();
    }

    public void showFaceBox() {
        boxShown = true;
        invalidate();
    }

    public void hideFaceBox() {
        boxShown = false;
        invalidate();
    }

    public void selectFace(int faceIndex, int state) {
        enabled = true;
        selectedIndex = faceIndex;
        selectedState = state;
        invalidate();
    }

    public void clearSelection() {
        enabled = true;
        selectedIndex = -1;
        selectedState = -1;
        invalidate();
    }

    public void disable() {
        enabled = false;
        boxShown = false;
        invalidate();
    }

    public void release() {
        faceBoxes.clear();
        selectedIndex = -1;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!enabled || !boxShown) {
            return;
        }
        for (int i = 0; i < faceBoxes.size(); i++) {
            canvas.drawRect(faceBoxes.get(i), i == selectedIndex ? selectedPaint : boxPaint);
        }
    }
}
