package testenv.gl;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Test stand-in for the device's GL renderer (this host has no GPU; Robolectric's own ShadowGLES20, extended here,
 * only hands out names): pictures pass through unchanged and no shader runs. A texture keeps the pixels it is filled
 * with (glTexImage2D, GLUtils.texImage2D through {@link ShadowGLUtils}); a draw into a framebuffer gives its texture
 * the pixels of the texture bound to unit 0, scaled to its size; glReadPixels reads the bound framebuffer's texture,
 * the screen (framebuffer 0) holding the last texture drawn to it. Configured for every run in
 * robolectric.properties (shadows=).
 */
@Implements(GLES20.class)
public class ShadowGLES20 extends org.robolectric.shadows.ShadowGLES20 {

    /** A texture's pixels: 4 bytes a pixel, rows as Bitmap.copyPixelsToBuffer lays them out. */
    static final class Picture {
        final int width;
        final int height;
        final byte[] pixels;

        Picture(int width, int height, byte[] pixels) {
            this.width = width;
            this.height = height;
            this.pixels = pixels;
        }
    }

    /** The bindings of the context current on a thread (each GL thread has its own). */
    private static final class Context {
        int framebuffer;
        int unit;
        final int[] textures = new int[32];
        Picture screen;
    }

    private static final Map<Integer, Picture> textures = new ConcurrentHashMap<>();
    private static final Map<Integer, Integer> attachments = new ConcurrentHashMap<>();
    private static final ThreadLocal<Context> current = ThreadLocal.withInitial(Context::new);

    /** Fills the texture bound to the active unit. */
    static void fill(int width, int height, byte[] pixels) {
        Context context = current.get();
        if (context.textures[context.unit] != 0) {
            textures.put(context.textures[context.unit], new Picture(width, height, pixels));
        }
    }

    @Implementation
    protected static void glActiveTexture(int texture) {
        current.get().unit = texture - GLES20.GL_TEXTURE0;
    }

    @Implementation
    protected static void glBindTexture(int target, int texture) {
        if (target == GLES20.GL_TEXTURE_2D) {
            Context context = current.get();
            context.textures[context.unit] = texture;
        }
    }

    @Implementation
    protected static void glTexImage2D(int target, int level, int internalformat, int width, int height, int border,
                                       int format, int type, Buffer pixels) {
        byte[] data = new byte[width * height * 4];
        if (format == GLES20.GL_RGBA && pixels instanceof ByteBuffer) {
            ByteBuffer in = ((ByteBuffer) pixels).duplicate();
            in.get(data, 0, Math.min(data.length, in.remaining()));
        }
        fill(width, height, data);
    }

    @Implementation
    protected static void glDeleteTextures(int n, int[] ids, int offset) {
        for (int i = offset; i < offset + n; i++) {
            textures.remove(ids[i]);
        }
    }

    @Implementation
    protected static void glBindFramebuffer(int target, int framebuffer) {
        current.get().framebuffer = framebuffer;
    }

    @Implementation
    protected static void glFramebufferTexture2D(int target, int attachment, int textarget, int texture, int level) {
        attachments.put(current.get().framebuffer, texture);
    }

    @Implementation
    protected static void glDeleteFramebuffers(int n, int[] ids, int offset) {
        for (int i = offset; i < offset + n; i++) {
            attachments.remove(ids[i]);
        }
    }

    @Implementation
    protected static void glDrawArrays(int mode, int first, int count) {
        draw(mode);
    }

    @Implementation
    protected static void glDrawElements(int mode, int count, int type, Buffer indices) {
        draw(mode);
    }

    /** A draw of triangles copies the texture on unit 0 into the bound framebuffer, scaled to its size. */
    private static void draw(int mode) {
        Context context = current.get();
        Picture source = textures.get(context.textures[0]);
        if (mode < GLES20.GL_TRIANGLES || source == null) {
            return;
        }
        if (context.framebuffer == 0) {
            context.screen = source;
            return;
        }
        Integer target = attachments.get(context.framebuffer);
        Picture old = target == null ? null : textures.get(target);
        if (old == null) {
            return;
        }
        byte[] pixels = new byte[old.width * old.height * 4];
        for (int y = 0; y < old.height; y++) {
            int sourceRow = y * source.height / old.height * source.width;
            for (int x = 0; x < old.width; x++) {
                System.arraycopy(source.pixels, (sourceRow + x * source.width / old.width) * 4, pixels, (y * old.width + x) * 4, 4);
            }
        }
        textures.put(target, new Picture(old.width, old.height, pixels));
    }

    @Implementation
    protected static void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
        Context context = current.get();
        Integer texture = attachments.get(context.framebuffer);
        Picture source = context.framebuffer == 0 ? context.screen : texture == null ? null : textures.get(texture);
        if (source == null || !(pixels instanceof ByteBuffer)) {
            return;
        }
        ByteBuffer out = ((ByteBuffer) pixels).duplicate();
        int start = out.position();
        for (int row = y; row < Math.min(y + height, source.height); row++) {
            out.position(start + (row - y) * width * 4);
            out.put(source.pixels, (row * source.width + x) * 4, Math.min(width, source.width - x) * 4);
        }
    }
}
