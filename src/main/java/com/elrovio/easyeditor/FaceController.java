/*
 * Keeps the detected face rectangles in image pixels and maps them in two steps. First, image
 * pixels go to NDC inside the fitted picture quad. Second, the gesture transform's x/y scale and
 * translation take them to view pixels. Each change of view size, faces or transform recomputes
 * the boxes pushed to the FaceBoxView. Touches are hit-tested against those boxes, and the pressed
 * face is remembered so the release reports the same index without a new hit-test.
 */
package com.elrovio.easyeditor;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.elrovio.easyeditor.entity.FaceKeyPoints;
import com.elrovio.easyeditor.widget.EasyEditorGestureController;
import com.elrovio.easyeditor.widget.FaceBoxView;
import com.renvozo.core.types.FaceData;

import java.util.ArrayList;
import java.util.List;

/**
 * 傻瓜编辑的人脸：把检测到的人脸框从图片坐标换算到屏幕（随手势矩阵变化），按下时命中哪张脸，以及移到某张脸的矩阵。
 * The picture is shown fitted in the view; the gesture matrix scales and moves it in NDC units.
 */
public class FaceController implements EasyEditorGestureController.FaceCallback {

    /** A press (state 0) or release (-1) on face faceIndex: anchor in view pixels, sourceAnchor in image pixels. */
    public interface FaceTouchListener {
        /**
         * The return value tells whether the touch was consumed; onFaceTouch passes it back to the
         * gesture controller.
         */
        boolean onFaceTouch(int faceIndex, int state, PointF anchor, PointF sourceAnchor);
    }

    /**
     * Upper bound of the zoom getFaceMatrix picks for a small face.
     */
    private static final float MAX_FACE_SCALE = 4f;

    /**
     * Face rectangles in image pixels, in detection order; list positions are the face indexes
     * used by every method here.
     */
    private final List<Rect> faces = new ArrayList<>();
    private final List<FaceKeyPoints> faceList = new ArrayList<>();
    /**
     * Column-major 4x4 transform; only the x and y scales (0, 5) and translations (12, 13) are
     * read.
     */
    private final float[] matrix = new float[16];
    private int imageWidth;
    private int imageHeight;
    private int viewWidth;
    private int viewHeight;
    private boolean previewing;
    /**
     * Face hit by the last press, -1 when none; cleared on release.
     */
    private int pressedIndex = -1;
    private PointF startPoint;
    private Runnable onFaceReady;
    private FaceTouchListener faceTouchListener;
    private FaceBoxView faceBoxView;

    public FaceController() {
        // Identity at first, so boxes map straight onto the fitted picture before any gesture.
        android.opengl.Matrix.setIdentityM(matrix, 0);
    }

    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }

    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        // Box positions depend on the view size through quadX, quadY and toView.
        updateBoxes();
    }

    public void setFaceBoxView(FaceBoxView faceBoxView) {
        this.faceBoxView = faceBoxView;
    }

    public void setFaceData(FaceData faceData) {
        faces.clear();
        for (int i = 0; i < faceData.getFaceCount(); i++) {
            // Each rect is copied, so later changes to the FaceData rects don't move the boxes.
            faces.add(new Rect(faceData.getFaceRect(i)));
        }
        updateBoxes();
        // Runs after the boxes are updated, so the callback already sees the new faces.
        if (onFaceReady != null) {
            onFaceReady.run();
        }
    }

    public void setFaceList(List<FaceKeyPoints> list) {
        faceList.clear();
        if (list != null) {
            faceList.addAll(list);
        }
    }

    public int getFaceCount() {
        return faces.size();
    }

    /** The face at from, wrapping to 0 past the last one; -1 without faces. */
    public int nextFaceIndex(int from) {
        if (faces.isEmpty()) {
            return -1;
        }
        // Any out-of-range from, including -1, gives face 0; a valid index is returned as it is.
        return from < 0 || from >= faces.size() ? 0 : from;
    }

    /** The transform that centres face faceIndex at half the view's width; null for no such face. */
    public Matrix getFaceMatrix(int faceIndex) {
        // A zero image size would divide by zero in toNdc.
        if (faceIndex < 0 || faceIndex >= faces.size() || imageWidth == 0 || imageHeight == 0) {
            return null;
        }
        Rect face = faces.get(faceIndex);
        PointF center = toNdc(face.exactCenterX(), face.exactCenterY());
        // Face width as a share of the NDC span: a 200 px face in a 1000 px wide image with quadX
        // 1 gives 200 * 2 / 1000 = 0.4.
        float faceWidth = face.width() * 2f / imageWidth * quadX();
        // Zoom that makes the face fill the view width, kept within 1..4: 1 / 0.4 = 2.5; a face
        // wider than the view stays at 1, and a tiny one stops at 4.
        float scale = faceWidth <= 0 ? 1f : Math.max(1f, Math.min(MAX_FACE_SCALE, 1f / faceWidth));
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        // Translating after scaling moves the scaled face centre to the NDC origin, in both x and
        // y.
        m.postTranslate(-center.x * scale, -center.y * scale);
        return m;
    }

    public void syncMatrix(float[] transform) {
        System.arraycopy(transform, 0, matrix, 0, 16);
        updateBoxes();
    }

    public void applyMatrix(float[] transform) {
        syncMatrix(transform);
    }

    public void setOnFaceReady(Runnable onFaceReady) {
        this.onFaceReady = onFaceReady;
    }

    public void setFaceTouchListener(FaceTouchListener faceTouchListener) {
        this.faceTouchListener = faceTouchListener;
    }

    public void setStartPoint(PointF startPoint) {
        this.startPoint = startPoint;
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    /** While a preview shows, faces take no touches. */
    public void setPreviewState(Boolean previewing) {
        // A null Boolean counts as not previewing.
        this.previewing = previewing != null && previewing;
    }

    @Override
    public boolean onFaceTouch(float x, float y, int state) {
        // Without a listener, or during a preview, the touch is not consumed and pressedIndex
        // keeps its value.
        if (faceTouchListener == null || previewing) {
            return false;
        }
        // Release reports only when a press hit a face; the index is cleared first, so a second
        // release reports nothing.
        if (state == -1) {
            int index = pressedIndex;
            pressedIndex = -1;
            return index >= 0 && faceTouchListener.onFaceTouch(index, -1, new PointF(x, y), toImage(x, y));
        }
        // Boxes are rebuilt from the current transform; where faces overlap, the first box that
        // contains the point wins.
        List<RectF> boxes = getViewBoxes();
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i).contains(x, y)) {
                pressedIndex = i;
                return faceTouchListener.onFaceTouch(i, state, new PointF(x, y), toImage(x, y));
            }
        }
        return false;
    }

    private void updateBoxes() {
        if (faceBoxView != null) {
            faceBoxView.setFaceBoxes(getViewBoxes());
        }
    }

    /** The faces' boxes in view pixels under the current transform. */
    private List<RectF> getViewBoxes() {
        List<RectF> boxes = new ArrayList<>();
        // Without both sizes the mapping would divide by zero, so no boxes are produced.
        if (viewWidth == 0 || viewHeight == 0 || imageWidth == 0 || imageHeight == 0) {
            return boxes;
        }
        for (Rect face : faces) {
            PointF a = toView(toNdc(face.left, face.top));
            PointF b = toView(toNdc(face.right, face.bottom));
            // Min/max put the corners in order whatever the signs; NDC y points up, so the image
            // top becomes the smaller view y.
            boxes.add(new RectF(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y)));
        }
        return boxes;
    }

    /** Half the width of the fitted picture in NDC (1 when it fills the view's width). */
    private float quadX() {
        if (viewWidth == 0 || viewHeight == 0) {
            return 1f;
        }
        // Image aspect over view aspect, capped at 1: a square image in a 1080x1920 view gives 1 /
        // 0.5625 ≈ 1.78, so quadX is 1 and the picture fills the width.
        return Math.min(1f, (imageWidth / (float) imageHeight) / (viewWidth / (float) viewHeight));
    }

    private float quadY() {
        if (viewWidth == 0 || viewHeight == 0) {
            return 1f;
        }
        // The same for height: that square image gets 1 / (1920 / 1080) = 0.5625, so it covers
        // about 56% of the view's height.
        return Math.min(1f, (imageHeight / (float) imageWidth) / (viewHeight / (float) viewWidth));
    }

    private PointF toNdc(float x, float y) {
        // Image x 0..width maps to -quadX..quadX; y is flipped, so the image top lands at +quadY.
        return new PointF((x / imageWidth * 2f - 1f) * quadX(), (1f - y / imageHeight * 2f) * quadY());
    }

    private PointF toView(PointF ndc) {
        float x = ndc.x * matrix[0] + matrix[12];
        float y = ndc.y * matrix[5] + matrix[13];
        // NDC -1..1 becomes 0..view size, with y flipped back so +1 is the view's top.
        return new PointF((x + 1f) / 2f * viewWidth, (1f - y) / 2f * viewHeight);
    }

    private PointF toImage(float viewX, float viewY) {
        // With no view size, or a zero scale, the inverse is undefined, so the view point is
        // returned unchanged.
        if (viewWidth == 0 || viewHeight == 0 || matrix[0] == 0 || matrix[5] == 0) {
            return new PointF(viewX, viewY);
        }
        // Undoes toView and then toNdc, step by step.
        float x = ((viewX / viewWidth * 2f - 1f) - matrix[12]) / matrix[0];
        float y = ((1f - viewY / viewHeight * 2f) - matrix[13]) / matrix[5];
        return new PointF((x / quadX() + 1f) / 2f * imageWidth, (1f - y / quadY()) / 2f * imageHeight);
    }
}
