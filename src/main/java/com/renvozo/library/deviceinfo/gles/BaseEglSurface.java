/*
 * Binds one EGL surface, either a window or an off-screen pbuffer, to an EglCore and forwards each
 * surface operation to that core, passing the stored wrapper. A surface must be created with
 * createWindowSurface or createPbufferSurface before makeCurrent, swapBuffers or saveFrame are
 * used. release returns the object to an empty state, so a new surface can then be created. Width
 * and height are cached only for pbuffers; a window's size is queried from EGL on each call.
 */
package com.renvozo.library.deviceinfo.gles;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.GLES20;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@TargetApi(17)
public class BaseEglSurface extends EglSurface {
    protected static final String TAG = "BaseEglSurface";
    protected EglCore eglCore;

    private EglSurfaceWrapper surface;
    /**
     * -1 means the size is unknown. Window surfaces keep -1 and are queried through EGL on each
     * getWidth/getHeight call, while createPbufferSurface stores the requested size here.
     */
    private int width = -1;
    private int height = -1;

    protected BaseEglSurface(EglCore eglCore) {
        this.eglCore = eglCore;
    }

    @Override
    public void createWindowSurface(Object surface) {
        // Only an existing non-empty wrapper blocks creation; a null or empty one is simply
        // replaced.
        if (this.surface != null && !this.surface.isEmpty()) {
            throw new IllegalStateException("surface already created");
        }
        this.surface = eglCore.createWindowSurface(surface);
    }

    @Override
    public int getWidth() {
        if (width < 0) {
            return eglCore.querySurface(surface, EGL14.EGL_WIDTH);
        } else {
            return width;
        }
    }

    @Override
    public int getHeight() {
        if (height < 0) {
            return eglCore.querySurface(surface, EGL14.EGL_HEIGHT);
        } else {
            return height;
        }
    }

    @Override
    public boolean makeCurrent() {
        return eglCore.makeCurrent(surface);
    }

    @Override
    public void release() {
        eglCore.destroySurface(surface);
        if (surface != null) {
            surface.release();
        }
        // Clearing the cached size makes the next surface, which may be a window, fall back to
        // querying EGL.
        this.width = this.height = -1;
    }

    @Override
    public boolean swapBuffers() {
        return eglCore.swapBuffers(surface);
    }

    @Override
    public void createPbufferSurface(int width, int height) {
        if (surface != null && !surface.isEmpty()) {
            throw new IllegalStateException("surface already created");
        }
        surface = eglCore.createPbufferSurface(width, height);
        this.width = width;
        this.height = height;
    }

    @Override
    public void makeCurrentRead(EglSurface surface) {
        // Surfaces of any other EglSurface type are ignored without error.
        if (surface instanceof BaseEglSurface) {
            makeCurrentReadFrom((BaseEglSurface) surface);
        }
    }

    /**
     * Makes our EGL context and surface current for drawing, using the supplied surface
     * for reading.
     */
    public void makeCurrentReadFrom(BaseEglSurface readSurface) {
        // Draws to this object's surface and reads from readSurface's wrapper, with this object's
        // core supplying the context.
        eglCore.makeCurrent(this.surface, readSurface.surface);
    }

    @Override
    public void setPresentationTime(long nsecs) {
        eglCore.setPresentationTime(surface, nsecs);
    }

    @Override
    public void saveFrame(File file) throws IOException {
        // glReadPixels reads from whatever surface is current, so reading while another surface is
        // current would save the wrong pixels.
        if (!eglCore.isCurrent(surface)) {
            throw new RuntimeException("Expected EGL context/surface is not current");
        }

        String filename = file.toString();
        int width = getWidth();
        int height = getHeight();

        // Each RGBA pixel takes four bytes; for example, a 640x480 surface needs 640*480*4 =
        // 1,228,800 bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        GlUtil.checkGlError("glReadPixels");
        buffer.rewind();

        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(filename));
            // GL_RGBA bytes line up with ARGB_8888's in-memory byte order, so the buffer copies
            // over without channel swapping. PNG is lossless, so the quality value 90 does not
            // change the output.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bmp.copyPixelsFromBuffer(buffer);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, bos);
            bmp.recycle();
        } finally {
            if (bos != null) bos.close();
        }
    }
}
