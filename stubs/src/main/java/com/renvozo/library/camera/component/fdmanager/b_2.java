// Stand-in for the camera SDK's renamed (shrunk) face detection node (face detection is not rebuilt): it finds
// no face. A() is the key its result is stored under in the per-frame results that later nodes read.
package com.renvozo.library.camera.component.fdmanager;

import com.renvozo.library.camera.o.a_2;

public class b_2 extends a_2 {

    public static String A() {
        return "MTFaceDetectionManager";
    }

    @Override
    public String r() {
        return A();
    }

    /** Builder (renamed). */
    public static class a_2 {
        public b_2 a() {
            return new b_2();
        }
    }
}
