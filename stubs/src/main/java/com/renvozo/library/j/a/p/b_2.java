// Stand-in for the render SDK's renamed (shrunk) frame output (the render engine is not rebuilt).
package com.renvozo.library.j.a.p;

import android.graphics.Bitmap;

import com.renvozo.library.j.a.s.a_2;

public class b_2 {

    /**
     * Receives captured frames (renamed): a() the rendered frame, b() the original camera frame,
     * each with its orientation and the frame's detection results. Both do nothing by default.
     */
    public abstract static class e_2 {
        public void a(Bitmap bitmap, int orientation, a_2.b_2 frameInfo) {
        }

        public void b(Bitmap bitmap, int orientation, a_2.b_2 frameInfo) {
        }
    }
}
