package com.getkeepsafe.relinker;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in: the device's native libraries (the AI detection engine) are not on the JVM, so loading one
 * succeeds without loading anything. Configured for every run in
 * robolectric.properties (shadows=, instrumentedPackages=).
 */
@Implements(ReLinker.class)
public class ShadowReLinker {

    @Implementation
    protected static void loadLibrary(Context context, String library) {
    }
}
