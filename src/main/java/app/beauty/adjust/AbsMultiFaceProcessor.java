/*
 * Base for image effects that edit one face out of several. The shared session holds the selected
 * face index, the multi-face flag and the face data. A temporary bitmap snapshot is kept alongside
 * a copy scaled to the session's scaled size. Selecting a face can push a pending snapshot into
 * the cache and undo it, and refreshTempCache reloads the snapshot afterwards. getInterPoint runs
 * on that snapshot with the session's face data.
 */
package app.beauty.adjust;

import android.util.SparseArray;

import com.elrovio.beautymain.nativecontroller.BaseImageEffect;
import com.elrovio.makeup.widget.MakeupFaceData;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.util.Debug.Debug;

public abstract class AbsMultiFaceProcessor<A, M> extends BaseImageEffect<A, M> {

    public AbsMultiFaceProcessor(String name, int historyItemCount) {
        super(name, historyItemCount);
    }

    /**
     * Runs only while a snapshot is pending and its bitmap is still usable; if the push fails, the
     * pending flag stays set, so the next face selection tries again.
     */
    private void applyUndoFromCache() {
        if (tempCachePending) {
            //这里重新push一下缓存为多脸识别缓存，然后撤销
            if (tempBitmap != null && !tempBitmap.isRecycled()) {
                boolean ret = tempCache.pushMultiFaceTempImage2Cache(tempBitmap);
                if (ret) {
                    tempCache.undo();
                    tempCacheActive = true;
                    tempCachePending = false;
                }
            }
        }
    }

    /**
     * With no session nothing happens, including the pending undo.
     */
    public void setFaceIndex(int faceIndex, boolean clearSrcFaceInfo) {
        if (session != null) {
            session.setSelectedFaceIndex(faceIndex);

            if (clearSrcFaceInfo) {
                applyUndoFromCache();
            }
        }
    }

    /**
     * @param enable 双脸true
     */
    public void setFaceEnabled(boolean enable) {
        if (session != null) {
            session.setNeedsRefresh(enable);
        }
    }

    @Override
    public FaceData getFaceData() {
        return session.getFaceDataForDisplay();
    }

    @Override
    public InterPoint getInterPoint() {
        InterPoint interPoint = new InterPoint();
        // Returns an empty InterPoint when there is no snapshot, no face data or zero faces; only
        // the first two cases are logged.
        if (tempBitmap != null && getFaceData() != null) {
            if (0 < getFaceData().getFaceCount()) {
                interPoint.run(tempBitmap, getFaceData());
            }
        } else {
            Debug.d("AbsMultiFaceProcessor by jdoe", "lier, never run interPoint");
        }
        return interPoint;
    }

    /**
     * Returns the selected face index rather than a count, and 0 when there is no session.
     */
    public int getFaceCount2() {
        return session != null ? session.getSelectedFaceIndex() : 0;
    }

    /**
     * 是否双脸P
     *
     * @return true- 如果双脸P true
     */
    public boolean isDoubleFace() {
        // True only when the image has several faces and setFaceEnabled(true) has set the refresh
        // flag.
        return isFaceEnabled() && session.isNeedsRefresh();
    }

    public boolean hasTempCache() {
        return tempCacheActive;
    }

    /**
     * 是否双脸
     */
    public boolean isFaceEnabled() {

        return session != null && session.hasMultipleFaces();
    }

    /**
     * 刷新缓存
     */
    public void refreshTempCache() {
        // Old bitmaps are recycled before being replaced; the scaled copy is made only when both
        // scaled dimensions are nonzero.
        if (tempBitmap != null && !tempBitmap.isRecycled()) {
            tempBitmap.recycle();
        }
        if (scaledTempBitmap != null && !scaledTempBitmap.isRecycled()) {
            this.scaledTempBitmap.recycle();
        }
        this.tempBitmap = tempCache.getMultiFaceTempCacheImage();
        if (tempBitmap != null && !tempBitmap.isRecycled()) {
            int titleModelWidth = session.getScaledWidth();
            int titleModelHeight = session.getScaledHeight();
            if (titleModelHeight != 0 && titleModelWidth != 0) {
                scaledTempBitmap = this.tempBitmap.scale(titleModelWidth, titleModelHeight);

            }
        }
    }

    /** 当前处理的人脸序号 */
    public int[] getFaceIndexes() {
        return new int[]{getCurrentFaceIndex()};
    }

    public SparseArray<MakeupFaceData> getMakeupFaceData(int faceIndex, int makeupType) {
        return session != null ? session.getMakeupFaces(faceIndex, makeupType) : null;
    }
}
