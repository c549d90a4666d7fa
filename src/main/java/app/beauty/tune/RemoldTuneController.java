/*
 * Reshapes the face, eyes, nose and mouth through a face warp group. Each setter writes one slot
 * of the current points, which hold four arrays for face, eyes, nose and mouth. It then pushes the
 * whole array for that feature type and re-renders only when no draw is running and isEdited
 * holds. With several faces, captureFaceSet snapshots the detection results, and setFaceSet stores
 * the current points under the old face before loading the new face's points. remoldValues feeds
 * the step records separately from the live points.
 */
package app.beauty.tune;

import android.content.Context;
import android.util.SparseArray;

import com.elrovio.beautymain.data.FaceDataSet;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.FaceWarpTuneGroup;
import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.makeup.widget.MakeupFaceData;
import com.elrovio.mypage.record.StepRecord;
import com.renvozo.core.openglEffect.MTTuneEffectParam;

import java.util.List;

public class RemoldTuneController extends TuneBaseController {
    /**
     * Jaw and chin inputs are scaled by these before they are stored; for example, jaw 0.5 becomes
     * 0.4 and chin 0.5 becomes 0.3.
     */
    public static final float MANDIBLE_WEIGHT = 0.8f;
    public static final float CHIN_WEIGHT = 0.6f;
    private FaceWarpTuneGroup remoldTune = null;
    private FaceDataSet faceDataSet = null;
    /**
     * Setters write into these arrays in place and push the complete array, so the other slots of
     * the same feature keep their values.
     */
    private FaceDataSet.FacePoints currentParam = new FaceDataSet.FacePoints();
    private Float[] remoldValues;

    public RemoldTuneController(Context context, MTGLSurfaceView glSurfaceView, UpShowView showView) {
        super(context, new FaceWarpTuneGroup(context), glSurfaceView, showView);
        remoldTune = (FaceWarpTuneGroup) tuneGroup;
        setFaceSelectable(false);
    }

    private void applyIfChanged() {
        // During a draw nothing is started, but the parameters are already set on the group, so a
        // later call renders them.
        if (!remoldTune.isDrawing() && isEdited()) {
            remoldTune.renderWithParams();
            glSurfaceView.requestRender();
        }
    }

    private boolean hasMultiFace() {
        // With one face the native face data is used directly; faceDataSet is built only when
        // there is more than one face.
        return getFaceCount3() > 1;
    }

    public int getFaceCount3() {
        // Null face data counts as zero faces.
        return nativeController.getFaceData() == null ? 0 : nativeController.getFaceData().getFaceCount();
    }

    public void setFaceShape(float chin, float jaw) {
        currentParam.getPointsA()[MTTuneEffectParam.FaceMandible] = jaw * RemoldTuneController.MANDIBLE_WEIGHT;
        currentParam.getPointsA()[MTTuneEffectParam.FaceChin] = chin * RemoldTuneController.CHIN_WEIGHT;
        remoldTune.setParameterValues(MTTuneEffectParam.Type.MT_FaceLift, currentParam.getPointsA());
        applyIfChanged();
    }

    public void setNoseSize(float noseSize) {
        currentParam.getPointsC()[MTTuneEffectParam.NoseSize] = noseSize;
        remoldTune.setParameterValues(MTTuneEffectParam.Type.MT_NoseLift, currentParam.getPointsC());
        applyIfChanged();
    }

    public void setNoseWingWidth(float widthRatio) {
        currentParam.getPointsC()[MTTuneEffectParam.NoseWingWidth] = widthRatio;
        remoldTune.setParameterValues(MTTuneEffectParam.Type.MT_NoseLift, currentParam.getPointsC());
        applyIfChanged();
    }

    public void setNoseBridgeWidth(float widthRatio) {
        currentParam.getPointsC()[MTTuneEffectParam.NoseBridgeWidth] = widthRatio;
        remoldTune.setParameterValues(MTTuneEffectParam.Type.MT_NoseLift, currentParam.getPointsC());
        applyIfChanged();
    }

    public void setNoseHeadSize(float headSize) {
        currentParam.getPointsC()[MTTuneEffectParam.NoseHeadSize] = headSize;
        remoldTune.setParameterValues(MTTuneEffectParam.Type.MT_NoseLift, currentParam.getPointsC());
        applyIfChanged();
    }

    public void setNoseUpDown(float upDown) {
        currentParam.getPointsC()[MTTuneEffectParam.NoseUpDown] = upDown;
        remoldTune.setParameterValues(MTTuneEffectParam.Type.MT_NoseLift, currentParam.getPointsC());
        applyIfChanged();
    }

    public void setMouthSize(float widthRatio) {
        // The mouth width is stored negated, so 0.3 becomes -0.3; setEyeTilt does the same with
        // its value.
        currentParam.getPointsD()[MTTuneEffectParam.MouthSize] = -widthRatio;
        remoldTune.setParameterValues(MTTuneEffectParam.Type.MT_MouthLift, currentParam.getPointsD());
        applyIfChanged();
    }

    public void setMouthHeight(float height) {
        currentParam.getPointsD()[MTTuneEffectParam.MouthHeight] = height;
        remoldTune.setParameterValues(MTTuneEffectParam.Type.MT_MouthLift, currentParam.getPointsD());
        applyIfChanged();
    }

    public void setMouthThick(float upDown) {
        currentParam.getPointsD()[MTTuneEffectParam.MouthThick] = upDown;
        remoldTune.setParameterValues(MTTuneEffectParam.Type.MT_MouthLift, currentParam.getPointsD());
        applyIfChanged();
    }

    public void setEyeDistance(float widthRatio) {
        currentParam.getPointsB()[MTTuneEffectParam.EyeDistance] = widthRatio;
        remoldTune.setParameterValues(MTTuneEffectParam.Type.MT_EyeLift, currentParam.getPointsB());
        applyIfChanged();
    }

    public void setEyeSize(float sizeRatio) {
        currentParam.getPointsB()[MTTuneEffectParam.EyeSize] = sizeRatio;
        remoldTune.setParameterValues(MTTuneEffectParam.Type.MT_EyeLift, currentParam.getPointsB());
        applyIfChanged();
    }

    public void setEyeHeight(float heightRatio) {
        currentParam.getPointsB()[MTTuneEffectParam.EyeHeight] = heightRatio;
        remoldTune.setParameterValues(MTTuneEffectParam.Type.MT_EyeLift, currentParam.getPointsB());
        applyIfChanged();
    }

    public void setEyeTilt(float widthRatio) {
        currentParam.getPointsB()[MTTuneEffectParam.EyeTilt] = -widthRatio;
        remoldTune.setParameterValues(MTTuneEffectParam.Type.MT_EyeLift, currentParam.getPointsB());
        applyIfChanged();
    }

    public void setFaceWidth(float widthRatio) {
        currentParam.getPointsA()[MTTuneEffectParam.FaceWidth] = widthRatio;
        remoldTune.setParameterValues(MTTuneEffectParam.Type.MT_FaceLift, currentParam.getPointsA());
        applyIfChanged();
    }

    /**
     * The flag stored here is what hasFaceData reads back; the constructor sets it to false.
     */
    public void setFaceSelectable(boolean selectable) {
        if (nativeController != null) {
            nativeController.setNeedsRefresh(selectable);
        }
    }

    public boolean hasFaceData() {
        return nativeController != null && nativeController.isNeedsRefresh();
    }

    /**
     * A snapshot is built only with two or more faces; otherwise faceDataSet keeps its current
     * value, which is null if it was never captured.
     */
    public void captureFaceSet() {
        if (hasMultiFace()) {
            faceDataSet = new FaceDataSet();
            faceDataSet.loadDetectResult(nativeController.getFaceDataManager());
        }
    }

    public void applyFaceSet() {
        // Falls back to the native face data when there is a single face or no snapshot.
        if (hasMultiFace() && faceDataSet != null) {
            remoldTune.setFaceData(faceDataSet.getCurrentFaceData());
        } else {
            remoldTune.setFaceData(nativeController.getFaceData());
        }
        glSurfaceView.requestRender();
    }

    public float[] getNoseParams() {
        return currentParam.getPointsC();
    }

    public float[] getEyeParams() {
        return currentParam.getPointsB();
    }

    public float[] getMandibleParams() {
        return currentParam.getPointsA();
    }

    public float[] getMouthParams() {
        return currentParam.getPointsD();
    }

    /**
     * Returns null until captureFaceSet has built a snapshot.
     */
    public SparseArray<MakeupFaceData> getFaceData(int faceCount, int level) {
        if (faceDataSet == null) {
            return null;
        }
        return faceDataSet.buildMakeupFaceData(faceCount, level);
    }

    public void setFaceSet(int index) {
        if (faceDataSet != null) {
            // Only a real switch saves and swaps the points and re-renders; the index still goes
            // to the native controller when it is unchanged.
            if (faceDataSet.getCurrentIndex() != index) {
                faceDataSet.setFaceFeatures(faceDataSet.getCurrentIndex(), currentParam);
                faceDataSet.setCurrentIndex(index);
                FaceDataSet.FacePoints params = faceDataSet.getCurrentFaceFeatures();
                // When the new face has no stored points, currentParam is left as it was.
                if (params != null) {
                    currentParam = params;
                }
                remoldTune.renderFaces(faceDataSet);
                glSurfaceView.requestRender();
            }
            if (nativeController != null) {
                nativeController.setSelectedFaceIndex(index);
            }
        }
    }

    @Override
    public boolean isChanged() {
        // Points on the current face, or stored for any face, count as points, but the result is
        // an edit only if isEdited also holds.
        boolean hasPoints = currentParam.hasAnyPoints() || (faceDataSet != null && faceDataSet.hasAnyFeatures());
        changed = hasPoints;
        changed = hasPoints && isEdited();
        return super.isChanged();
    }

    // region sync

    public void setRemoldValues(Float[] remoldValues) {
        this.remoldValues = remoldValues;
    }

    @Override
    protected void collectEntities(List<StepRecord> steps) {
        // Needs at least 14 entries; only the first 14 are read, and zero entries are skipped.
        if (remoldValues != null && remoldValues.length >= 14) {
            StepRecord record = new StepRecord("REMOLD");
            for (int i = 0; i < 14; i++) {
                if (remoldValues[i] != 0) {
                    // Each child keeps its slot index and the value divided by 100; for example,
                    // 50 at index 3 becomes a child with 3 and 0.5.
                    record.addChild(new StepRecord(null, i, remoldValues[i] / 100));
                }
            }
            steps.add(record);
        }
    }

    // endregion
}
