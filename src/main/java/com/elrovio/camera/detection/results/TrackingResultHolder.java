/*
 * Holds one ArCoreInfoHitTestProvider.HitPoseData; the field is package-private, so classes in
 * this package can also reach it directly.
 */
package com.elrovio.camera.detection.results;

import com.renvozo.library.ar.provider.ArCoreInfoHitTestProvider;

public class TrackingResultHolder {
    ArCoreInfoHitTestProvider.HitPoseData result;


    public ArCoreInfoHitTestProvider.HitPoseData getResult() {
        return result;
    }

    public void setResult(ArCoreInfoHitTestProvider.HitPoseData result) {
        this.result = result;
    }
}
