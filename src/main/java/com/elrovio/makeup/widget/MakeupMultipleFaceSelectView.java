package com.elrovio.makeup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the user pick one of the faces found in the photo: each face is outlined, the chosen one in the
 * selected colour. In single-face mode the first tap on a face chooses it (the listener hears it with
 * {@code true}: still choosing) and a tap on the chosen face confirms it ({@code false}). In multi-face
 * mode each tap toggles a face and the listener hears the chosen set.
 */
public class MakeupMultipleFaceSelectView extends View {

    /**
     * The screens name the two events in several ways; each hears the name it implements.
     * The flag is true while the user is still choosing and false once the face is confirmed.
     */
    public interface MultipleFaceSelectListener {
        default void onFaceSelected(int faceIndex, boolean choosing) {}

        default void onFaceChanged(int faceIndex, boolean choosing) {}

        default void onMultipleFacesSelected(int[] faces) {}

        default void onFacesDetected(int[] faces) {}

        default void onFacesUpdated(int[] faces) {}

        default void onFaceSetChanged(int[] faces) {}

        default void onSelectChanged(int faceIndex, boolean choosing) {}

        default void onMultipleSelected(int[] faces) {}
    }

    private static final float OK_RADIUS_RATIO = 0.12f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SparseArray<MakeupFaceData> faces = new SparseArray<>();
    private MultipleFaceSelectListener listener;
    private boolean selectSingleFace = true;
    private boolean showOkOnlySelected;
    private boolean needShowBlingAnimation;
    private int normalRectColor = 0xFFFFFFFF;
    private int selectedRectColor = 0xFFFB5986;

    public MakeupMultipleFaceSelectView(Context context) {
        this(context, null);
    }

    public MakeupMultipleFaceSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
    }

    public void setOnMultipleFaceSelectListener(MultipleFaceSelectListener listener) {
        this.listener = listener;
    }

    public void setFaceDataSource(SparseArray<MakeupFaceData> faces) {
        this.faces = faces == null ? new SparseArray<>() : faces;
        invalidate();
    }

    public void setIsSelectSingleFace(boolean selectSingleFace) {
        this.selectSingleFace = selectSingleFace;
    }

    public void setShowOkOnlySelected(boolean showOkOnlySelected) {
        this.showOkOnlySelected = showOkOnlySelected;
    }

    public void setNeedShowBlingAnimation(boolean needShowBlingAnimation) {
        this.needShowBlingAnimation = needShowBlingAnimation;
    }

    public void setNormalRectColor(int color) {
        normalRectColor = color;
    }

    public void setSelectedRectColor(int color) {
        selectedRectColor = color;
    }

    /** Clears the choice. */
    public void reset() {
        for (int i = 0; i < faces.size(); i++) {
            faces.valueAt(i).setIsSelected(false);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        for (int i = 0; i < faces.size(); i++) {
            MakeupFaceData face = faces.valueAt(i);
            if (face.getFaceRect() != null && face.getFaceRect().contains(event.getX(), event.getY())) {
                onFaceTapped(faces.keyAt(i), face);
                return true;
            }
        }
        return false;
    }

    private void onFaceTapped(int faceIndex, MakeupFaceData face) {
        if (selectSingleFace) {
            boolean choosing = !face.isSelected();
            for (int i = 0; i < faces.size(); i++) {
                faces.valueAt(i).setIsSelected(faces.valueAt(i) == face);
            }
            invalidate();
            if (listener != null) {
                listener.onFaceSelected(faceIndex, choosing);
                listener.onFaceChanged(faceIndex, choosing);
                listener.onSelectChanged(faceIndex, choosing);
            }
            return;
        }
        face.setIsSelected(!face.isSelected());
        invalidate();
        if (listener != null) {
            int[] selected = selectedFaces();
            listener.onMultipleFacesSelected(selected);
            listener.onFacesDetected(selected);
            listener.onFacesUpdated(selected);
            listener.onFaceSetChanged(selected);
            listener.onMultipleSelected(selected);
        }
    }

    private int[] selectedFaces() {
        int count = 0;
        int[] selected = new int[faces.size()];
        for (int i = 0; i < faces.size(); i++) {
            if (faces.valueAt(i).isSelected()) {
                selected[count++] = faces.keyAt(i);
            }
        }
        int[] result = new int[count];
        System.arraycopy(selected, 0, result, 0, count);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < faces.size(); i++) {
            MakeupFaceData face = faces.valueAt(i);
            RectF rect = face.getFaceRect();
            if (rect == null) {
                continue;
            }
            paint.setColor(face.isSelected() ? selectedRectColor : normalRectColor);
            paint.setAlpha(needShowBlingAnimation && !face.isSelected() ? 0xB0 : 0xFF);
            canvas.drawRect(rect, paint);
            if (face.isSelected() || !showOkOnlySelected) {
                float r = rect.width() * OK_RADIUS_RATIO;
                canvas.drawCircle(rect.right, rect.top, r, paint);
            }
        }
    }
}
