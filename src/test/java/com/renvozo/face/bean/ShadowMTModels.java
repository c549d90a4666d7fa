package com.renvozo.face.bean;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the face SDK's native model set (no native library runs on the JVM): a model set is a
 * handle, adding a model succeeds. Configured for every run in
 * robolectric.properties (shadows=, instrumentedPackages=).
 */
@Implements(MTModels.class)
public class ShadowMTModels {

    @Implementation
    protected static long nativeCreate() {
        return 1L;
    }

    @Implementation
    protected static boolean nativeAddModel(AssetManager assetManager, long nativeModels, String path, String type) {
        return true;
    }

    @Implementation
    protected static void nativeRelease(long nativeModels) {
    }
}
