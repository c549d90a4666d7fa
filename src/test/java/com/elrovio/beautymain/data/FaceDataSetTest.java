/*
 * Checks that a two-face detection splits into one entry per face, that each face's reshape values
 * stay separate, and that the picker data places each face in view coordinates with only the
 * current face selected. The detect size is set to the same 1000x500 as the image size given to
 * the set.
 */
package com.elrovio.beautymain.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.util.SparseArray;

import com.elrovio.makeup.widget.MakeupFaceData;
import com.renvozo.core.types.FaceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Per-face reshaping: a detection splits into one entry per face, each face keeps its own
 * reshape values, and the face picker gets the faces mapped into the view.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceDataSetTest {

    /**
     * Builds a face whose only set field is its bounding rectangle, in detection pixels.
     */
    private static FaceData.Face face(int left, int top, int right, int bottom) {
        FaceData.Face face = new FaceData.Face();
        face.rect.set(left, top, right, bottom);
        return face;
    }

    @Test
    public void splitsFacesAndMapsThemForThePicker() {
        FaceData faceData = new FaceData();
        faceData.setDetectSize(1000, 500);
        faceData.addFace(face(100, 100, 300, 300));
        faceData.addFace(face(600, 100, 800, 300));

        FaceDataSet set = new FaceDataSet(faceData, 1000, 500);
        assertEquals(2, set.getFaceCount());
        // Each per-face entry is a FaceData of its own that holds just that one face.
        assertEquals(1, set.getFaceData(1).getFaceCount());
        // No feature value has been changed yet, so no face counts as having features.
        assertFalse(set.hasAnyFeatures());

        set.setCurrentIndex(1);
        // The next assertion passes only if this write reaches face 1's stored values.
        set.getCurrentFaceFeatures().getPointsA()[0] = 30f;
        assertTrue(set.hasAnyFeatures());
        // Face 0 keeps its default of 0, so an edit on one face does not leak into another.
        assertEquals(0f, set.getFaceFeatures(0).getPointsA()[0], 0f);

        // image 1000x500 in a 1080x1920 view: scale 1.08, centred vertically (paddingY 690)
        SparseArray<MakeupFaceData> picker = set.buildMakeupFaceData(1080, 1920);
        RectF second = picker.get(1).getFaceRect();
        // Left is 600 * 1.08 = 648 and top is 100 * 1.08 + 690 = 798; the half-pixel tolerance
        // absorbs float rounding.
        assertEquals(648f, second.left, 0.5f);
        assertEquals(798f, second.top, 0.5f);
        // Selection follows the current index set earlier, which is 1.
        assertTrue(picker.get(1).isSelected());
        assertFalse(picker.get(0).isSelected());

        // With no faces detected there is nothing to pick, and the builder returns null rather
        // than an empty array.
        assertNull(new FaceDataSet(new FaceData(), 1000, 500).buildMakeupFaceData(1080, 1920));
    }
}
