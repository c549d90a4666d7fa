/*
 * Keeps the faces found in one image in parallel SparseArrays keyed 0..n-1: the original
 * detection, per-face feature points, and mapped copies that start equal to the originals and can
 * be replaced by matchFaces after detecting again on another bitmap. loadDetectResult or the
 * FaceData constructor must fill the arrays first, since until then they are null. Getters hand
 * out the mapped FaceData, and buildMakeupFaceData turns the mapped rects into view-space boxes
 * with the currentIndex face marked as selected.
 */
package com.elrovio.beautymain.data;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.SparseArray;

import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.makeup.widget.MakeupFaceData;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

/**
 * 从FaceDataManager提取的人脸信息
 */
public class FaceDataSet {

    /**
     * Keys are filled as 0..n-1 with no gaps, which is why the index checks below compare an index
     * against size().
     */
    private SparseArray<FaceData> faceDatas;
    private int currentIndex = 0;
    private int imageWidth;
    private int imageHeight;
    private SparseArray<Rect> faceRects;
    private SparseArray<FacePoints> faceFeatures;

    // 匹配后的FaceData
    private SparseArray<FaceData> faceDataCopies;

    // 匹配后的人脸框
    private SparseArray<Rect> mappedFaceRects;

    public FaceDataSet() {
    }

    /**
     * Rebuilds every array, discarding earlier matches and feature edits. Face data and rects come
     * from separate lists, so their counts may differ, and the mapped arrays begin holding the
     * same objects as the originals.
     */
    public void loadDetectResult(FaceDataManager dataManager) {
        imageWidth = dataManager.getImageWidth();
        imageHeight = dataManager.getImageHeight();
        faceDatas = new SparseArray<>();
        faceRects = new SparseArray<>();
        faceFeatures = new SparseArray<>();
        faceDataCopies = new SparseArray<>();
        mappedFaceRects = new SparseArray<>();
        for (int i = 0; i < dataManager.getFaceDataList().size(); i++) {

            faceDatas.put(i, dataManager.getFaceDataList().get(i));

            faceFeatures.put(i, new FacePoints());

            faceDataCopies.put(i, dataManager.getFaceDataList().get(i));
        }
        for (int i = 0; i < dataManager.getFaceRectList().size(); i++) {
            faceRects.put(i, dataManager.getFaceRectList().get(i));
            mappedFaceRects.put(i, dataManager.getFaceRectList().get(i));
        }
        currentIndex = dataManager.getSelectedIndex();
    }

    /**
     * Returns the mapped entry, so after a successful match this is the re-detected data; null
     * before loading.
     */
    public FaceData getCurrentFaceData() {
        return faceDataCopies != null ? faceDataCopies.get(currentIndex) : null;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * A negative index passes the size check, but SparseArray.get then returns null for the
     * missing key.
     */
    public FacePoints getCurrentFaceFeatures() {
        if (faceFeatures != null && faceFeatures.size() > currentIndex) {
            return faceFeatures.get(currentIndex);
        }
        return null;
    }

    public boolean hasAnyFeatures() {
        if (faceFeatures != null && faceFeatures.size() > 0) {
            for (int i = 0; i < faceFeatures.size(); i++) {
                if (faceFeatures.get(i).hasAnyPoints()) {
                    return true;
                }
            }
        }
        return false;
    }

    public FacePoints getFaceFeatures(int index) {
        if (faceFeatures != null && faceFeatures.size() > index) {
            return faceFeatures.get(index);
        }
        return null;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Splits one multi-face FaceData into a single-face copy per index; faceDatas and
     * faceDataCopies each get their own copy, while both rect arrays share one Rect measured in
     * image pixels.
     */
    public FaceDataSet(FaceData faceData, int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        faceDatas = new SparseArray<>();
        faceRects = new SparseArray<>();
        faceFeatures = new SparseArray<>();
        faceDataCopies = new SparseArray<>();
        mappedFaceRects = new SparseArray<>();

        for (int i = 0; i < faceData.getFaceCount(); i++) {

            Rect rect = faceData.getFaceRect(i, imageWidth, imageHeight);
            faceRects.put(i, rect);
            faceDatas.put(i, faceData.copy(new int[]{i}));

            faceFeatures.put(i, new FacePoints());

            mappedFaceRects.put(i, rect);

            faceDataCopies.put(i, faceData.copy(new int[]{i}));
        }
        currentIndex = 0;
    }

    public int getFaceCount() {
        return faceDatas.size();
    }

    public FaceData getFaceData(int index) {
        return faceDataCopies.get(index);
    }

    /**
     * Only replaces an existing slot; an index at or beyond the face count is ignored rather than
     * growing the array.
     */
    public void setFaceFeatures(int selectedIndex, FacePoints value) {
        if (faceFeatures != null && faceFeatures.size() > selectedIndex) {
            faceFeatures.put(selectedIndex, value);
        }
    }

    /**
     * Four zero-filled arrays of 5, 4, 5 and 3 floats that callers fill through the getters; all
     * zeros is read as no points set.
     */
    public static class FacePoints {

        private float[] pointsA;
        private float[] pointsB;
        private float[] pointsC;
        private float[] pointsD;

        public FacePoints() {
            pointsA = new float[5];
            pointsB = new float[4];
            pointsC = new float[5];
            pointsD = new float[3];
        }

        public float[] getPointsB() {
            return pointsB;
        }

        public float[] getPointsA() {
            return pointsA;
        }

        public float[] getPointsD() {
            return pointsD;
        }

        public float[] getPointsC() {
            return pointsC;
        }

        public boolean hasAnyPoints() {
            return containsNonZero(pointsA) || containsNonZero(pointsB) || containsNonZero(pointsC) || containsNonZero(pointsD);
        }

        private boolean containsNonZero(float[] nums) {
            if (nums != null && nums.length > 0) {
                for (int i = 0; i < nums.length; i++) {
                    if (nums[i] != 0) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Returns null for zero or one face. The image is fitted inside the view keeping its aspect
     * ratio and centred: for a 1000x2000 image in a 1080x1920 view, rate1 0.5 <= rate2 0.5625, so
     * scale = 1920/2000 = 0.96, the drawn width is 960, paddingX = (1080-960)/2 = 60 and paddingY
     * = 0. Each mapped rect is scaled by that factor and then shifted by the padding.
     */
    public SparseArray<MakeupFaceData> buildMakeupFaceData(int viewWidth, int viewHeight) {
        if (mappedFaceRects == null || mappedFaceRects.size() <= 1) {
            return null;
        }
        float scale, scaleX, scaleY;
        float rate1 = imageWidth * 1f / imageHeight;
        float rate2 = viewWidth * 1f / viewHeight;
        int degree;
        if (rate2 >= rate1) {
            scale = viewHeight * 1f / imageHeight;
            degree = (int) (viewHeight * rate1);
            scaleY = viewHeight;
            scaleX = degree;
        } else {
            scale = viewWidth * 1f / imageWidth;
            degree = (int) (viewWidth / rate1);
            scaleY = degree;
            scaleX = viewWidth;
        }
        float paddingX = (viewWidth - scaleX) / 2;
        float paddingY = (viewHeight - scaleY) / 2;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(paddingX, paddingY);

        SparseArray<MakeupFaceData> facesData = new SparseArray<>(mappedFaceRects.size());
        for (int i = 0; i < mappedFaceRects.size(); i++) {
            RectF rect = new RectF(mappedFaceRects.get(i));
            matrix.mapRect(rect);

            MakeupFaceData faceData = facesData.get(i);
            if (faceData == null) {
                faceData = new MakeupFaceData(rect);
                faceData.setIndex(i);
                faceData.setIsSelected(false);
            } else {
                faceData.setFaceRect(rect);
            }
            faceData.setIsSelected(i == currentIndex);
            facesData.put(i, faceData);
        }

        return facesData;
    }

    /**
     * 重新检测人脸,中心点互相包含的人脸框视为同一张脸
     *
     * @param srcBitmap
     */
    public void matchFaces(NativeBitmap srcBitmap) {
        // Detects again on srcBitmap and does nothing unless at least two faces come back. Each
        // new face is paired with every original rect (not the mapped ones) whose centre it
        // contains and that contains its own centre: original (100,100,300,300) with centre
        // (200,200) and new (120,110,320,310) with centre (220,210) match. A match replaces only
        // the mapped rect and FaceData at that index; if several new faces match one index the
        // last wins, and unmatched indices keep their values.
        FaceData faceData = FaceDetector.getInstance().detect(srcBitmap);
        if (faceData == null || faceData.getFaceCount() <= 1) {
            return;
        }
        for (int i = 0; i < faceData.getFaceCount(); i++) {
            Rect rect = faceData.getFaceRect(i, imageWidth, imageHeight);
            int centerX = rect.centerX();
            int centerY = rect.centerY();
            for (int j = 0; j < this.faceRects.size(); j++) {
                Rect frect = this.faceRects.get(j);
                if (rect.contains(frect.centerX(), frect.centerY()) && frect.contains(centerX, centerY)) {
                    mappedFaceRects.put(j, rect);
                    faceDataCopies.put(j, faceData.copy(new int[]{i}));
                }
            }
        }
    }

}
