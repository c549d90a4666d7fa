package testenv.gl;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Test stand-in for GLUtils on the GL renderer's stand-in ({@link ShadowGLES20}): a texture filled from a bitmap
 * keeps the bitmap's pixels. Configured for every run in robolectric.properties (shadows=).
 */
@Implements(GLUtils.class)
public class ShadowGLUtils {

    @Implementation
    protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
        Bitmap argb = bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        // In the order that the app's read-backs use, so the bytes come back as the pixels they were.
        ByteBuffer pixels = ByteBuffer.allocate(argb.getWidth() * argb.getHeight() * 4).order(ByteOrder.nativeOrder());
        argb.copyPixelsToBuffer(pixels);
        ShadowGLES20.fill(argb.getWidth(), argb.getHeight(), pixels.array());
    }
}
