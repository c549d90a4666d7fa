/*
 * Wraps one face's landmark list in image coordinates and turns it into named polygons and anchor
 * points. Each call to setPoints rebuilds the polygons from fixed index tables and recreates the
 * anchor map. hitTest uses both the bounding box and these polygons to turn a touch point into a
 * region number. The bounding box is computed only once, in the constructor. The list must hold at
 * least 170 points, because indices up to 169 are read.
 */
package com.elrovio.easyeditor.entity;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SparseArray;

import com.elrovio.util.common.ColorUtil;

import java.util.ArrayList;
import java.util.List;

public class FaceKeyPoints {
    private List<PointF> points;
    /**
     * Each table gives, in order, the landmark indices that form one polygon's vertices.
     */
    private static final int[] noseIndices = {41, 44, 49, 47};
    private static final int[] mouthIndices = {155, 140, 143, 167, 163, 160, 123, 120};

    private static final int[] leftBrowIndices = {20, 26, 27, 28, 29, 25, 24, 23, 22, 21};
    private static final int[] rightBrowIndices = {30, 36, 37, 38, 39, 35, 34, 33, 32, 31};

    /**
     * The first six entries match the brow tables. Five more landmarks follow, so the upper
     * polygon runs from the shifted brow points to other landmarks.
     */
    private static final int[] leftBrowUpperIndices = {20, 26, 27, 28, 29, 25, 132, 131, 130, 129, 128};
    private static final int[] rightBrowUpperIndices = {30, 36, 37, 38, 39, 35, 152, 151, 150, 149, 148};

    private static final int[] leftEyeIndices = {91, 92, 93, 94, 95, 96, 158, 127, 44, 116, 115, 114, 113, 89, 90};
    private static final int[] rightEyeIndices = {100, 101, 102, 103, 104, 105, 106, 107, 133, 134, 135, 136, 47, 147, 168};

    private static final int[] contourIndices = {80, 85, 86, 87, 88, 107, 106, 105, 104, 103, 102, 101, 100, 99, 98, 97, 96, 95, 94, 93, 91, 90, 89, 84, 83, 82, 81};
    private static final int[] lowerFaceIndices = {82, 21, 22, 23, 24, 31, 32, 33, 34, 86, 85, 80, 81};

    private List<PointF> noseRegion;
    private List<PointF> mouthRegion;

    private List<PointF> leftBrow;
    private List<PointF> rightBrow;
    private List<PointF> upperLeftBrow;
    private List<PointF> upperRightBrow;

    private List<PointF> leftEye;
    private List<PointF> rightEye;

    private List<PointF> contourRegion;
    private List<PointF> lowerFaceRegion;

    private RectF bounds;
    private boolean ready;

    private int imageWidth;
    private int imageHeight;
    /**
     * Keys are 0, 1, 2, 3, 4 and 7, the same numbers hitTest returns; there is no key 5. setPoints
     * replaces this map.
     */
    private SparseArray<PointF> anchorPoints = new SparseArray<>();

    /**
     * Bounds are computed before setPoints, and both read the list directly, so a null list throws
     * here.
     */
    public FaceKeyPoints(List<PointF> points, int imageWidth, int imageHeight) {
        this.bounds = computeBounds(points);
        this.setPoints(points);
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
    }

    /**
     * Scans only the first 118 points, so later landmarks never widen the box. The minima start at
     * Integer.MAX_VALUE and the maxima at 0, so the box's right and bottom edges are never below
     * 0. A list shorter than 118 throws IndexOutOfBoundsException.
     */
    private static RectF computeBounds(List<PointF> list) {
        RectF rect = new RectF();
        rect.set(0, 0, 0, 0);
        float minX = Integer.MAX_VALUE;
        float minY = Integer.MAX_VALUE;
        float maxX = 0;
        float maxY = 0;

        for (int i = 0; i < 118; i++) {
            PointF p = list.get(i);
            minX = Math.min(minX, p.x);
            maxX = Math.max(maxX, p.x);
            minY = Math.min(minY, p.y);
            maxY = Math.max(maxY, p.y);
        }
        rect.set(minX, minY, maxX, maxY);
        return rect;
    }

    /**
     * A null or empty list leaves every region as it was, which is null before the first non-empty
     * list.
     */
    private void buildRegions(List<PointF> list) {
        if (list != null && !list.isEmpty()) {
            // Half the vertical gap between two landmarks on each side. For example, y values of
            // 300 and 200 give 50, which moves a brow vertex at y=210 to 260.
            float leftOffset = (list.get(2).y - list.get(27).y) / 2;
            float rightOffset = (list.get(13).y - list.get(37).y) / 2;

            upperLeftBrow = new ArrayList<>();
            for (int i = 0; i < leftBrowUpperIndices.length; i++) {
                PointF p = new PointF();
                PointF eyePoint = list.get(leftBrowUpperIndices[i]);
                // Only the first six vertices are shifted. New PointF objects are used so the
                // shift never changes the shared landmark points.
                if (i < 6) {
                    p.set(eyePoint.x, eyePoint.y + leftOffset);
                } else {
                    p.set(eyePoint);
                }
                upperLeftBrow.add(p);
            }

            upperRightBrow = new ArrayList<>();
            for (int i = 0; i < rightBrowUpperIndices.length; i++) {
                PointF p = new PointF();
                PointF eyePoint = list.get(rightBrowUpperIndices[i]);
                if (i < 6) {
                    p.set(eyePoint.x, eyePoint.y + rightOffset);
                } else {
                    p.set(eyePoint);
                }
                upperRightBrow.add(p);
            }

            leftBrow = new ArrayList<>();
            for (int i = 0; i < leftBrowIndices.length; i++) {
                PointF p = new PointF();
                PointF eyePoint = list.get(leftBrowIndices[i]);
                if (i < 6) {
                    p.set(eyePoint.x, eyePoint.y + leftOffset);
                } else {
                    p.set(eyePoint);
                }
                leftBrow.add(p);
            }
            rightBrow = new ArrayList<>();
            for (int i = 0; i < rightBrowIndices.length; i++) {
                PointF p = new PointF();
                PointF eyePoint = list.get(rightBrowIndices[i]);
                if (i < 6) {
                    p.set(eyePoint.x, eyePoint.y + rightOffset);
                } else {
                    p.set(eyePoint);
                }
                rightBrow.add(p);
            }


            // These regions hold the landmark PointF objects themselves, not copies, so later
            // edits to those points also move the polygons.
            leftEye = new ArrayList<>();
            for (int i = 0; i < leftEyeIndices.length; i++) {
                leftEye.add(list.get(leftEyeIndices[i]));
            }
            rightEye = new ArrayList<>();
            for (int i = 0; i < rightEyeIndices.length; i++) {
                rightEye.add(list.get(rightEyeIndices[i]));
            }

            noseRegion = new ArrayList<>();
            for (int i = 0; i < noseIndices.length; i++) {
                noseRegion.add(list.get(noseIndices[i]));
            }

            this.mouthRegion = new ArrayList<>();
            for (int i = 0; i < mouthIndices.length; i++) {
                mouthRegion.add(list.get(mouthIndices[i]));
            }


            contourRegion = new ArrayList<>();
            for (int i = 0; i < contourIndices.length; i++) {
                contourRegion.add(list.get(contourIndices[i]));
            }

            lowerFaceRegion = new ArrayList<>();
            for (int i = 0; i < lowerFaceIndices.length; i++) {
                lowerFaceRegion.add(list.get(lowerFaceIndices[i]));
            }

        }
    }

    /**
     * Unlike buildRegions, this has no null or empty check, so setPoints with such a list throws
     * here.
     */
    private void buildAnchorPoints(List<PointF> list) {
        anchorPoints = new SparseArray<>();
        PointF point = new PointF();
        // Midpoint formula a + (b - a) / 2: x values of 100 and 140 give 120. Keys 0 and 3 are
        // computed this way; keys 1, 2, 4 and 7 store landmark objects directly.
        point.set(list.get(30).x + (list.get(35).x - list.get(30).x) / 2,
                list.get(33).y + (list.get(38).y - list.get(33).y) / 2);
        anchorPoints.put(0, point);

        anchorPoints.put(1, list.get(169));
        anchorPoints.put(2, list.get(142));

        point = new PointF();
        point.set(list.get(44).x + (list.get(47).x - list.get(44).x) / 2,
                list.get(41).y + (list.get(49).y - list.get(41).y) / 2);
        anchorPoints.put(3, point);
        anchorPoints.put(4, list.get(69));
        anchorPoints.put(7, list.get(110));
    }

    /**
     * Does not recompute bounds, so hitTest keeps using the box from the first list.
     */
    public void setPoints(List<PointF> points) {
        this.points = points;
        buildRegions(points);
        buildAnchorPoints(points);
    }

    public RectF getBounds() {
        return bounds;
    }

    /**
     * Only stored; the flag changes only through setReady.
     */
    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Returns the region id that contains the point, or -1 if none does.
     */
    @VersionUtils
    public int hitTest(PointF point) {
        // Points outside the bounding box return -1 without any polygon test. The order of the
        // checks settles overlaps. A point inside both an upper brow and a brow polygon returns 1,
        // and one inside both the lower face and the contour returns 7.
        if (bounds.contains(point.x, point.y)) {
            if (ColorUtil.isPointInPolygon(point, mouthRegion)) {
                return 4;
            }
            if (ColorUtil.isPointInPolygon(point, noseRegion)) {
                return 3;
            }
            if (ColorUtil.isPointInPolygon(point, upperLeftBrow) || ColorUtil.isPointInPolygon(point, upperRightBrow)) {
                return 1;
            }
            if (ColorUtil.isPointInPolygon(point, leftBrow) || ColorUtil.isPointInPolygon(point, rightBrow)) {
                return 0;
            }
            if (ColorUtil.isPointInPolygon(point, leftEye) || ColorUtil.isPointInPolygon(point, rightEye)) {
                return 2;
            }
            if (ColorUtil.isPointInPolygon(point, lowerFaceRegion)) {
                return 7;
            }
            if (ColorUtil.isPointInPolygon(point, contourRegion)) {
                return 5;
            }
        }
        return -1;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public SparseArray<PointF> getAnchorPoints() {
        return anchorPoints;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public List<PointF> getPoints() {
        return points;
    }
}
