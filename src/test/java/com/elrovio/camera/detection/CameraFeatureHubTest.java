/*
 * Checks that CameraFeatureHub passes detection results to a MakeupRenderer added to it as a
 * module. Face data is handed on as a FaceTrackResult. Hand results are handed on as a
 * FaceDetectResult, but only once the module marks that type as required. Each hand's pose points
 * are packed in order into one contour array. A later frame replaces the earlier result, so a
 * frame without a hand result, or a hand without pose points, leaves nothing of the previous frame
 * behind.
 */
package com.elrovio.camera.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.PointF;
import android.graphics.RectF;

import com.elrovio.camera.arkernel.MakeupRenderer;
import com.elrovio.camera.detection.results.FaceDetectResult;
import com.elrovio.camera.detection.results.FaceTrackResult;
import com.renvozo.face.ext.MTFaceData;
import com.renvozo.library.egl.engine.EglEngineManager;
import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult;
import com.renvozo.mtlab.MTAiInterface.MTHandModule.MTHand;
import com.renvozo.mtlab.MTAiInterface.MTHandModule.MTHandResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The camera's detection results reach the render modules that ask for them. */
@RunWith(RobolectricTestRunner.class)
public class CameraFeatureHubTest {

    /**
     * Each hand gets exactly two pose points at its own x, so a hand adds two contour points and
     * its x shows where it lands in the packed array; hand(5, 20f), for example, gives (20,1) and
     * (20,2).
     */
    private static MTHand hand(int gesture, float x) {
        MTHand hand = new MTHand();
        hand.gesture = gesture;
        hand.handBounds = new RectF(x, 0, x + 1, 1);
        hand.handPoint = new PointF(x, 0);
        hand.handPosePoints = new PointF[]{new PointF(x, 1), new PointF(x, 2)};
        return hand;
    }

    @Test
    public void facesAndHandsReachTheModulesAskingForThem() {
        CameraFeatureHub hub = new CameraFeatureHub(new EglEngineManager());
        MakeupRenderer makeup = new MakeupRenderer();
        hub.addModule(makeup);

        MTFaceData faces = new MTFaceData(null, new ArrayList<>());
        hub.onFaceDataUpdated(faces);
        // assertSame shows the hub hands over the very MTFaceData instance it was given.
        assertSame(faces, makeup.getDetectionResult(FaceTrackResult.class).getMtFaceData());

        // Hands go only to a module that asks for them; two hands' pose points share one array.
        MTAiEngineResult result = new MTAiEngineResult();
        result.handResult = new MTHandResult();
        result.handResult.hands = new MTHand[]{hand(3, 10f), hand(5, 20f)};
        hub.onHandResult(result);
        // The hub received two hands, yet the module gets nothing until it asks for the result
        // type.
        assertNull(makeup.getDetectionResult(FaceDetectResult.class));
        makeup.setDetectionRequired(true, FaceDetectResult.class);
        hub.onHandResult(result);
        FaceDetectResult hands = makeup.getDetectionResult(FaceDetectResult.class);
        // Two hands give a count of 2, and 2 × 2 pose points give 4 contour points. Index 2 is the
        // second hand's first point, so its x is 20.
        assertEquals(2, hands.getFaceCount());
        assertEquals(4, hands.getContourPoints().length);
        assertEquals(20f, hands.getContourPoints()[2].x, 0f);

        // A frame without a hand result clears the old hands.
        result.handResult = null;
        hub.onHandResult(result);
        assertNull(makeup.getDetectionResult(FaceDetectResult.class));
    }

    @Test
    public void handsWithoutPosePointsCarryNoEarlierPosePoints() {
        CameraFeatureHub hub = new CameraFeatureHub(new EglEngineManager());
        MakeupRenderer makeup = new MakeupRenderer();
        hub.addModule(makeup);
        makeup.setDetectionRequired(true, FaceDetectResult.class);
        MTAiEngineResult result = new MTAiEngineResult();
        result.handResult = new MTHandResult();
        result.handResult.hands = new MTHand[]{hand(3, 10f)};
        hub.onHandResult(result);

        MTHand bare = hand(5, 20f);
        bare.handPosePoints = null;
        result.handResult.hands = new MTHand[]{bare};
        // This frame's only hand has null pose points, while the previous frame's hand had (10,1)
        // and (10,2).
        hub.onHandResult(result);

        FaceDetectResult hands = makeup.getDetectionResult(FaceDetectResult.class);
        assertEquals(1, hands.getFaceCount());
        // A null contour array shows the first frame's points were not kept.
        assertNull(hands.getContourPoints());
    }
}
