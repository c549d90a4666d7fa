// Stand-in for the render SDK's renamed (shrunk) render configuration (the render engine is not rebuilt).
package com.renvozo.library.j.a.m;

public class b_2 {

    /** One renderer of the chain, in the order the camera input draws them (renamed). */
    public static class b_3 {
        public final Object renderer;

        public b_3(Object renderer) {
            this.renderer = renderer;
        }
    }
}
