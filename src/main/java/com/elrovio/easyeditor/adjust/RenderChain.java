/*
 * Holds the source picture as a GL framebuffer and produces the edited frame from it on the render
 * thread. setBitmap only records the bitmap and a change flag. The upload waits for the next
 * getOriginalFrame, which every other read goes through, so a pending bitmap is picked up by
 * whichever read comes first. getResultFrame passes the original to TextureDrawer, which is
 * resized at each upload. init must run on the GL thread before any frame is asked for; release
 * frees the drawer, the uploader and the original frame.
 */
package com.elrovio.easyeditor.adjust;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.elrovio.easyeditor.utils.opengl.FramebufferEntity;
import com.elrovio.easyeditor.utils.opengl.FramebufferFactory;
import com.elrovio.easyeditor.utils.opengl.GlCoordinates;
import com.elrovio.easyeditor.utils.opengl.GlSurfaceHost;
import com.elrovio.easyeditor.utils.opengl.TextureEntity;
import com.elrovio.easyeditor.utils.opengl.TextureProgram;

/**
 * 一键美颜的渲染链：原图上传为一帧（original），再经裁剪旋转（{@link TextureDrawer}）得到结果帧。
 * 除 {@link #setBitmap} 外都在渲染线程上调用。
 */
public class RenderChain {

    private final GlSurfaceHost host;
    private final TextureDrawer textureDrawer = new TextureDrawer();
    private final TextureProgram uploader = new TextureProgram();
    private Bitmap bitmap;
    /**
     * Set by setBitmap and cleared on the render thread once the upload runs.
     */
    private boolean bitmapChanged;
    /**
     * Null until the first upload; release drops it.
     */
    private FramebufferEntity originalFrame;

    public RenderChain(GlSurfaceHost host) {
        this.host = host;
    }

    public void init() {
        uploader.init();
        textureDrawer.initGl();
    }

    /** The next frame uploads this bitmap as the new original. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.bitmapChanged = true;
    }

    public FramebufferEntity getOriginalFrame() {
        // Uploads only when a new bitmap is pending and the second check on it passes; otherwise
        // the last frame, or null, is returned.
        if (bitmapChanged && com.renvozo.library.k.e.a_2.f(bitmap)) {
            bitmapChanged = false;
            TextureEntity source = FramebufferFactory.createFromBitmap(bitmap);
            originalFrame = FramebufferEntity.ensureSize(originalFrame, source.width, source.height);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, originalFrame.framebufferId);
            GLES20.glViewport(0, 0, source.width, source.height);
            // Draws the uploaded texture into the framebuffer using the framebuffer quad and full
            // texture coordinates.
            uploader.prepare(source.textureId, null, GlCoordinates.createCoordBuffer(true), GlCoordinates.createTextureBuffer());
            uploader.draw();
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            // Once its pixels are in the framebuffer, the temporary bitmap texture is deleted; the
            // framebuffer keeps the image.
            GLES20.glDeleteTextures(1, new int[]{source.textureId}, 0);
            // TextureDrawer learns the new source size before the next process call.
            textureDrawer.setSize(source.width, source.height);
        }
        return originalFrame;
    }

    public FramebufferEntity getResultFrame() {
        FramebufferEntity original = getOriginalFrame();
        // No result exists before the first upload.
        return original == null ? null : textureDrawer.process(original);
    }

    public void release() {
        textureDrawer.release();
        uploader.release();
        if (originalFrame != null) {
            originalFrame.release();
            originalFrame = null;
        }
    }

    /** Runs task on the render thread. */
    public void queueEvent(Runnable task) {
        host.queueEvent(task);
    }

    /** The original frame as a bitmap (render thread); null before the source is uploaded. */
    public Bitmap getPreviewBitmap() {
        return readBitmap(getOriginalFrame());
    }

    /** The edited result frame as a bitmap (render thread); null before the source is uploaded. */
    public Bitmap getResultBitmap() {
        return readBitmap(getResultFrame());
    }

    private static Bitmap readBitmap(FramebufferEntity frame) {
        if (frame == null || !frame.isValid()) {
            return null;
        }
        // Four bytes per RGBA pixel: a 1080x1440 frame needs 6,220,800 bytes.
        ByteBuffer pixels = ByteBuffer.allocateDirect(frame.width * frame.height * 4).order(ByteOrder.nativeOrder());
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frame.framebufferId);
        // Reads from the frame's own framebuffer, then binds framebuffer 0 again so later draws go
        // to the window.
        GLES20.glReadPixels(0, 0, frame.width, frame.height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        Bitmap bitmap = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888);
        // copyPixelsFromBuffer reads from the buffer's current position, so the buffer is rewound
        // to the start.
        pixels.rewind();
        bitmap.copyPixelsFromBuffer(pixels);
        return bitmap;
    }
}
