/*
 * Splits one multi-face detection result into per-face FaceData copies and face rectangles in
 * image coordinates. The two are kept in parallel lists indexed by detection order, and the class
 * tracks which face is selected. update reloads both lists from a new detection and keeps the
 * selection when it still fits; getMakeupFaceData maps the stored rectangles into a view where the
 * image is fitted and centred, and flags the selected face. Every selection setter goes through
 * selectFace, which ignores out-of-range indices.
 */
package com.elrovio.beautymain.data;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.SparseArray;

import com.elrovio.makeup.widget.MakeupFaceData;
import com.renvozo.core.types.FaceData;

import java.util.ArrayList;
import java.util.List;

/**
 * 多人脸索引管理：把一次检测拆成单人脸的 FaceData，记录每张脸在原图中的框与当前选中的人脸
 */
public class FaceDataManager {

    private FaceData allFaceData;
    private final List<FaceData> faceDataList = new ArrayList<>();
    private final List<Rect> faceRectList = new ArrayList<>();
    private int imageWidth;
    private int imageHeight;
    private int selectedIndex;

    public FaceDataManager(FaceData faceData, int imageWidth, int imageHeight) {
        load(faceData, imageWidth, imageHeight);
    }

    /**
     * Clears both lists before refilling them, so they always have equal length. A null faceData
     * still records itself and the image size but leaves the lists empty, which gives a face count
     * of 0. Each face i gets copy(new int[]{i}) and its rectangle from getFaceRect(i, width,
     * height).
     */
    private void load(FaceData faceData, int imageWidth, int imageHeight) {
        this.allFaceData = faceData;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        faceDataList.clear();
        faceRectList.clear();
        if (faceData == null) {
            return;
        }
        for (int i = 0; i < faceData.getFaceCount(); i++) {
            faceDataList.add(faceData.copy(new int[]{i}));
            faceRectList.add(faceData.getFaceRect(i, imageWidth, imageHeight));
        }
    }

    /**
     * 用新的检测结果刷新；人脸数变化时返回 false（选中的人脸已无法对应）
     */
    public boolean update(FaceData faceData, int imageWidth, int imageHeight) {
        int oldCount = getFaceCount();
        load(faceData, imageWidth, imageHeight);
        // Example: with index 2 selected and a new detection of 2 faces, the selection resets to
        // 0. With 3 or more faces it stays at 2, even though index 2 may now refer to a different
        // face.
        if (selectedIndex >= getFaceCount()) {
            selectedIndex = 0;
        }
        // Returns true whenever the count is unchanged, including 0 before and 0 after.
        return oldCount == getFaceCount();
    }

    public void selectFace(int index) {
        // Negative and out-of-range indices are ignored and the previous selection stays. With no
        // faces, nothing can be selected.
        if (index >= 0 && index < getFaceCount()) {
            selectedIndex = index;
        }
    }

    public void setSelectedFaceIndex(int index) {
        selectFace(index);
    }

    public void setCurrentIndex(int index) {
        selectFace(index);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getSelectedFaceIndex() {
        return selectedIndex;
    }

    public FaceData getSelectedFaceData() {
        return getFaceData(selectedIndex);
    }

    public FaceData getFaceData(int index) {
        // Returns null for any index outside the list, including the default selection 0 when
        // there are no faces.
        return index >= 0 && index < faceDataList.size() ? faceDataList.get(index) : null;
    }

    public FaceData getAllFaceData() {
        return allFaceData;
    }

    /** 列表位置对应的检测序号（按检测顺序存放，二者相同） */
    public int getFaceIndex(int position) {
        // Falls back to 0 for positions outside the list, so callers get 0 rather than an error,
        // even when there are no faces.
        return position >= 0 && position < getFaceCount() ? position : 0;
    }

    public int getFaceCount() {
        return faceDataList.size();
    }

    public List<FaceData> getFaceDataList() {
        // Returns the internal list itself, not a copy; changing it through this reference breaks
        // its pairing with the rectangle list.
        return faceDataList;
    }

    public List<Rect> getFaceRectList() {
        return faceRectList;
    }

    public List<Rect> getFaceRects() {
        return faceRectList;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * 把各人脸框从原图坐标映射到等比居中显示的视图中；不足两张脸时返回 null
     */
    public SparseArray<MakeupFaceData> getMakeupFaceData(int viewWidth, int viewHeight) {
        // With a single face or an unknown image size the result is null, so callers must handle
        // null as well as a map.
        if (faceRectList.size() <= 1 || imageWidth <= 0 || imageHeight <= 0) {
            return null;
        }
        // The smaller of the two ratios fits the whole image inside the view. Example: a 2000x1000
        // image in a 1000x1000 view gives scale 0.5 and a 1000x500 drawn area, and the translation
        // of (0, 250) centres it vertically.
        float scale = Math.min(viewWidth * 1f / imageWidth, viewHeight * 1f / imageHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - imageWidth * scale) / 2f, (viewHeight - imageHeight * scale) / 2f);
        SparseArray<MakeupFaceData> result = new SparseArray<>(faceRectList.size());
        for (int i = 0; i < faceRectList.size(); i++) {
            // Each rectangle is copied into a RectF, so mapping it does not alter the stored Rect.
            RectF rect = new RectF(faceRectList.get(i));
            matrix.mapRect(rect);
            MakeupFaceData data = new MakeupFaceData(rect);
            data.setIndex(i);
            data.setIsSelected(i == selectedIndex);
            // Keys match the detection index passed to setIndex, so a key can go straight to
            // selectFace.
            result.put(i, data);
        }
        return result;
    }
}
