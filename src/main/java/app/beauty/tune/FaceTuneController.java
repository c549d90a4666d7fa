/*
 * Adds face queries and settings on top of the mixed-stack controller, each forwarded to the
 * shared session. Choosing a face also restarts a scrawl preview round at progress 0.
 */
package app.beauty.tune;

import android.content.Context;
import android.util.SparseArray;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.AbsBaseScrawlGroup;
import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.makeup.widget.MakeupFaceData;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;

public abstract class FaceTuneController extends MixStackTuneController {

    public FaceTuneController(
            Context context,
            AbsBaseScrawlGroup scrawlGroup,
            MTGLSurfaceView glSurfaceView,
            UpShowView upShowView) {
        super(context, scrawlGroup, glSurfaceView, upShowView);
    }


    protected FaceData getDisplayFaceData() {
        return nativeController.getFaceDataForDisplay();
    }

    public InterPoint detectInterPoint() {
        InterPoint mInter = new InterPoint();
        // Interpolated points are computed only when a bitmap exists, display face data is present
        // and the session reports at least one face; otherwise, or when run fails, null is
        // returned.
        if (currentBitmap != null && getDisplayFaceData() != null && nativeController.getFaceData().getFaceCount() > 0) {
            if (mInter.run(currentBitmap, getDisplayFaceData())) {
                return mInter;
            }
        }
        return null;
    }

    public int getSelectedFaceIndex() {
        return nativeController.getSelectedFaceIndex();
    }

    public boolean isFaceTuned() {
        // Requires hasMultipleFaces as well as the session's refresh flag.
        return isFaceDetected() && nativeController.isNeedsRefresh();
    }

    public boolean isFaceDetected() {
        // Gives false instead of failing when there is no session.
        return nativeController != null && nativeController.hasMultipleFaces();
    }

    /**
     * set selectedFaceIndex
     */
    public void setFaceValue(int faceId) {
        if (nativeController == null)
            return;
        nativeController.setSelectedFaceIndex(faceId);
        // Starts a new scrawl round at 0: the current GL result becomes the base bitmap, and tuned
        // ends false unless an earlier nonzero slider value set keepTuned.
        startScrawlTune(0);
    }

    public void setFaceMode(boolean isMakeUpMode) {
        if (nativeController == null)
            return;
        nativeController.setFaceFlag(isMakeUpMode);
    }

    public SparseArray<MakeupFaceData> getMakeupFaceData(int faceIndex, int suitId) {
        // Returns null when there is no session.
        return nativeController != null ? nativeController.getMakeupFaces(faceIndex, suitId) : null;
    }
}
