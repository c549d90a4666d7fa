package com.elrovio.camera.arkernel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrovio.camera.detection.results.FaceOrientationMetrics;

import org.junit.Test;

/** Soft hair: a strength of 1..100 % turns it on and asks the pipeline for the hair mask. */
public class SoftHairRenderProxyTest {

    @Test
    public void strengthSwitchesTheEffectAndItsHairMask() {
        SoftHairRenderProxy proxy = new SoftHairRenderProxy();
        proxy.setBlurAlpha(0.5f);
        assertTrue(proxy.isEnabled());
        assertTrue(proxy.needData(FaceOrientationMetrics.class));

        proxy.setBlurAlpha(0.004f);
        assertFalse(proxy.isEnabled());
        assertFalse(proxy.needData(FaceOrientationMetrics.class));
    }
}
