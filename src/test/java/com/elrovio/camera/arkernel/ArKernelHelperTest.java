/*
 * Builds small in-memory AR kernel plist and face objects and checks the helper's static methods
 * against them. Part intensity and RGBA colour should land only in the parts the type number
 * selects. Face features should be copied into a kernel face interface, and a camera size should
 * come from a preview point and an orientation. Each test assembles its own objects, and the face
 * tests first register the Robolectric application with BaseApplication.
 */
package com.elrovio.camera.arkernel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import android.graphics.PointF;

import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.ext.MTFaceData;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelFaceInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPartControlInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamColorControlJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamControlJNI;
import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamSliderControlJNI;
import com.renvozo.mtlab.arkernelinterface.core.PartControl.ARKernelStaticPartControlInterfaceJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.camera.settings.CameraSettings;

/** The AR engine bridge: makeup strength reaches only the matching part; faces go to the kernel. */
@RunWith(RobolectricTestRunner.class)
public class ArKernelHelperTest {

    /**
     * Wraps one slider in a part with the given name and type number; the first constructor
     * argument is 1 for every part built here.
     */
    private static ARKernelStaticPartControlInterfaceJNI part(String name, int muType, ARKernelParamSliderControlJNI slider) {
        ARKernelStaticPartControlInterfaceJNI part = new ARKernelStaticPartControlInterfaceJNI(1, name, muType);
        part.setParamControl(new ARKernelParamControlJNI[]{slider});
        return part;
    }

    @Test
    public void mouthIntensityScalesOnlyTheMouthPart() {
        ARKernelParamSliderControlJNI mouth = new ARKernelParamSliderControlJNI(4106, 0.8f);
        ARKernelParamSliderControlJNI brow = new ARKernelParamSliderControlJNI(4106, 0.6f);
        ARKernelPlistDataInterfaceJNI plist = new ARKernelPlistDataInterfaceJNI("makeup.plist");
        plist.setPartControl(new ARKernelPartControlInterfaceJNI[]{
                part("MUFACE_MOUTH", 1, mouth), part("MUFACE_EYEBROW", 2, brow)});

        // Type 3 reaches the part named MUFACE_MOUTH, whose slider goes from 0.8 to 0.8 × 0.5 =
        // 0.4, while the MUFACE_EYEBROW slider keeps 0.6.
        ArKernelHelper.setPartIntensity(plist, 3, 0.5f);

        assertEquals(0.4f, mouth.getCurrentValue(), 1e-6f);
        assertEquals(0.6f, brow.getCurrentValue(), 1e-6f);
    }

    @Test
    public void pupilColourLeavesTheEyelinerAlone() {
        ARKernelParamColorControlJNI pupil = new ARKernelParamColorControlJNI(1);
        ARKernelParamColorControlJNI liner = new ARKernelParamColorControlJNI(1);
        // Both parts carry type number 3, so only their names tell the pupil from the eyeliner.
        ARKernelStaticPartControlInterfaceJNI pupilPart = new ARKernelStaticPartControlInterfaceJNI(1, "MUFACE_EYEPUPIL", 3);
        pupilPart.setParamControl(new ARKernelParamControlJNI[]{pupil});
        ARKernelStaticPartControlInterfaceJNI linerPart = new ARKernelStaticPartControlInterfaceJNI(1, "MUFACE_EYELINER", 3);
        linerPart.setParamControl(new ARKernelParamControlJNI[]{liner});
        ARKernelPlistDataInterfaceJNI plist = new ARKernelPlistDataInterfaceJNI("makeup.plist");
        plist.setPartControl(new ARKernelPartControlInterfaceJNI[]{pupilPart, linerPart});

        // Type 5 writes the RGB values into the pupil's colour control; the alpha asserted is 1,
        // not the 0.5 passed in, and the eyeliner stays at 1, 1, 1, 1.
        ArKernelHelper.setMakeupRgba(plist, 5, 0.2f, 0.4f, 0.6f, 0.5f);

        assertArrayEquals(new float[]{0.2f, 0.4f, 0.6f, 1f}, pupil.getCurrentRGBAValue(), 1e-6f);
        assertArrayEquals(new float[]{1f, 1f, 1f, 1f}, liner.getCurrentRGBAValue(), 1e-6f);
    }

    @Test
    public void faceWithoutLandmarksStillReachesTheKernel() {
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        MTFaceFeature feature = new MTFaceFeature();
        feature.ID = 4;
        ArrayList<MTFaceFeature> features = new ArrayList<>();
        features.add(feature);
        ARKernelFaceInterfaceJNI face = new ARKernelFaceInterfaceJNI();

        // The feature has an ID but no face points, and the face data's first argument is null;
        // the face must still be counted, with 0 points.
        ArKernelHelper.fillFaceData(face, new MTFaceData(null, features));

        assertEquals(1, face.getFaceCount());
        assertEquals(4, face.getFace(0).id);
        assertEquals(0, face.getFace(0).pointCount);
    }

    @Test
    public void faceGenderFollowsTheGenderSwitch() {
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        MTFaceFeature feature = new MTFaceFeature();
        feature.ID = 7;
        feature.facePoints = new PointF[]{new PointF(1, 2)};
        // Gender 1 must pass through unchanged while the gender switch is in its starting state.
        feature.gender = 1;
        ArrayList<MTFaceFeature> features = new ArrayList<>();
        features.add(feature);
        ARKernelFaceInterfaceJNI face = new ARKernelFaceInterfaceJNI();

        ArKernelHelper.fillFaceData(face, new MTFaceData(null, features));
        assertEquals(1, face.getFaceCount());
        assertEquals(7, face.getFace(0).id);
        assertEquals(1, face.getFace(0).gender);

        // With the switch turned off, the same feature filled into the same face object comes out
        // with gender 2 instead of 1.
        CameraSettings.setGenderEnabled(RuntimeEnvironment.getApplication(), false);
        ArKernelHelper.fillFaceData(face, new MTFaceData(null, features));
        assertEquals(2, face.getFace(0).gender);
    }

    @Test
    public void uprightFrameTakesThePreviewRatioTurned() {
        // Orientation 0 with a 16 × 9 preview point gives width 9 and height 16: the sides are
        // swapped for an upright frame.
        MTCamera.s size = ArKernelHelper.createCameraSize(0, new Point(16, 9));

        assertEquals(9, size.width);
        assertEquals(16, size.height);
    }
}
