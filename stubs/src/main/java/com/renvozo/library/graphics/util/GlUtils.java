// Stand-in for the graphics library's GL helpers (GL is not rebuilt here): clearing a texture does nothing.
package com.renvozo.library.graphics.util;

public final class GlUtils {
    private GlUtils() {
    }

    public static void clearTexture(int textureId) {
    }
}
