/*
 * Draws an image on a GL surface after running it through a RenderChain. UI-side setters store
 * state and call requestRender. Each frame clears the screen, hands the current source bitmap to
 * the chain once per setSourceBitmap call, and draws any pending bitmap with outputDrawer. It then
 * draws the chain's original or processed frame to the screen through glFilter, using
 * transformMatrix and the vertex quad. updateProjection rebuilds that quad whenever the surface or
 * the drawn frame changes size, and onCreate sets up GlEngine and the chain.
 */
package com.elrovio.easyeditor.adjust;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.elrovio.easyeditor.engine.GlEngine;
import com.elrovio.easyeditor.utils.opengl.FramebufferEntity;
import com.elrovio.easyeditor.utils.opengl.FramebufferFactory;
import com.elrovio.easyeditor.utils.opengl.GlCoordinates;
import com.elrovio.easyeditor.utils.opengl.GlSurfaceHost;
import com.elrovio.easyeditor.utils.opengl.RenderListener;
import com.elrovio.easyeditor.utils.opengl.TextureEntity;
import com.elrovio.easyeditor.utils.opengl.TextureProgram;
import com.elrovio.util.common.BitmapCompressor;

import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ImageRenderer implements GLSurfaceView.Renderer, RenderListener {

    public static final float DEFAULT_VALUE = 0.0f;

    /**
     * Starts as identity and is replaced by setTransformMatrix; a surface size change resets it to
     * identity in place, which also writes into any array a caller passed in.
     */
    private float[] transformMatrix;
    /**
     * Rewritten by updateProjection with the aspect-fit quad and read by glFilter every frame.
     */
    private final FloatBuffer vertexBuffer;
    private final FloatBuffer textureBuffer;
    private GlSurfaceHost surfaceView;
    private int surfaceWidth;
    private int surfaceHeight;
    private int bitmapWidth;
    private int bitmapHeight;

    /**
     * Cleared by setSourceBitmap so the next frame passes the new bitmap to the chain and
     * initialises glFilter again.
     */
    private boolean textureReady;
    private Bitmap sourceBitmap;
    /**
     * Turned into sourceTexture only once; later values are ignored while sourceTexture exists.
     */
    private Bitmap pendingBitmap;

    private TextureProgram glFilter = new TextureProgram();
    private TextureProgram outputDrawer = new TextureProgram();
    private boolean renderEnabled = true;

    private SizeListener sizeListener;

    private boolean showOriginal;

    private RenderChain filterChain;
    private FramebufferEntity outputFrame;
    private TextureEntity sourceTexture;

    public ImageRenderer(GlSurfaceHost surfaceView) {
        this.surfaceView = surfaceView;
        this.filterChain = new RenderChain(this.surfaceView);
        transformMatrix = new float[16];
        Matrix.setIdentityM(transformMatrix, 0);
        vertexBuffer = GlCoordinates.createCoordBuffer(false);
        textureBuffer = GlCoordinates.createTextureBuffer();
    }

    /**
     * Returns true once the current sourceBitmap has been given to the chain. Returns false while
     * the external check on sourceBitmap fails, and onDrawFrame2 then stops after clearing.
     */
    private boolean prepareSourceTexture() {
        if (textureReady) {
            return true;
        }
        if (!com.renvozo.library.k.e.a_2.f(sourceBitmap)) {
            return false;
        }
        filterChain.setBitmap(sourceBitmap);
        glFilter.init();
        bitmapWidth = sourceBitmap.getWidth();
        bitmapHeight = sourceBitmap.getHeight();
        // Uses the bitmap size for now; onDrawFrame2 switches to the output frame's size if that
        // differs.
        updateProjection(false, bitmapWidth, bitmapHeight);
        textureReady = true;
        return true;
    }

    /**
     * 更新需要显示的纹理
     */
    private void updateSourceTexture() {
        if (pendingBitmap != null && sourceTexture == null) {
            // The bitmap is scaled to the surface's aspect ratio before upload, then both the
            // scaled copy and pendingBitmap are recycled, so the caller must not use pendingBitmap
            // afterwards.
            Bitmap bitmap = BitmapCompressor.scale(this.pendingBitmap, ((float) surfaceWidth) / surfaceHeight, false);
            sourceTexture = FramebufferFactory.createFromBitmap(bitmap);
            outputDrawer.init();
            BitmapCompressor.recycle(bitmap);
            BitmapCompressor.recycle(pendingBitmap);
        }

        // Once the texture exists, it is drawn on every frame, not only on the first.
        if (sourceTexture != null) {
            outputDrawer.drawTexture(sourceTexture.textureId, surfaceWidth, surfaceHeight);
        }

    }

    public void setPendingBitmap(Bitmap pendingBitmap) {
        this.pendingBitmap = pendingBitmap;
        surfaceView.requestRender();
    }


    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
        textureReady = false;
        surfaceView.requestRender();
    }

    @Override
    public void onDrawFrame2() {
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT |
                GLES20.GL_DEPTH_BUFFER_BIT);
        // Without a usable source bitmap the frame stays cleared to black.
        if (!prepareSourceTexture()) {
            return;
        }
        updateSourceTexture();
        // With editing disabled, only the cleared background and any pending-bitmap texture are
        // shown.
        if (!renderEnabled) {
            return;
        }
        outputFrame = showOriginal ? filterChain.getOriginalFrame() : filterChain.getResultFrame();
        // The projection follows the frame actually drawn, so it is recomputed whenever the chosen
        // frame's size differs from the last size used.
        if (bitmapWidth != outputFrame.width || bitmapHeight != outputFrame.height) {
            bitmapWidth = outputFrame.width;
            bitmapHeight = outputFrame.height;
            updateProjection(false, bitmapWidth, bitmapHeight);
        }

        // render to screen
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
        // Framebuffer 0 is the window surface; binding it sends the draw to the screen rather than
        // to any offscreen target bound earlier.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        glFilter.prepare(outputFrame.textureId, transformMatrix, vertexBuffer, textureBuffer);
        glFilter.draw();
    }

    public RenderChain getRenderEngine() {
        return filterChain;
    }

    @Override
    public void onCreate() {
        GlEngine.init();
        filterChain.init();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The GLSurfaceView callbacks forward to the RenderListener methods, so both hosts share
        // one code path.
        onDrawFrame2();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        onSurfaceChanged2(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        onSurfaceCreated2();
    }

    public void setEditEnabled(boolean renderEnabled) {
        this.renderEnabled = renderEnabled;
        surfaceView.requestRender();
    }

    public void setShowOriginal(boolean showOriginal) {
        this.showOriginal = showOriginal;
        surfaceView.requestRender();
    }


    public void setOnRenderSizeChangedListener(SizeListener sizeListener) {
        this.sizeListener = sizeListener;
    }

    public void setTransformMatrix(float[] transformMatrix) {
        // The array is stored by reference, so later edits by the caller show on the next frame.
        this.transformMatrix = transformMatrix;
        surfaceView.requestRender();
    }


    @Override
    public void onSurfaceCreated2() {
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        // This may return false if no bitmap is set yet; the next draw tries again.
        prepareSourceTexture();
    }

    @Override
    public void onSurfaceChanged2(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        // Passing true resets transformMatrix, so a new surface size discards any transform set
        // earlier.
        updateProjection(true, bitmapWidth, bitmapHeight);
    }

    @Override
    public void onRelease() {
        if (filterChain != null) {
            filterChain.release();
        }
        if (sourceTexture != null) {
            // pendingBitmap was already recycled when this texture was created, so only the
            // reference is dropped here.
            GLES20.glDeleteTextures(1, new int[]{sourceTexture.textureId}, 0);
            sourceTexture = null;
            pendingBitmap = null;
        }
        outputDrawer.release();
        glFilter.release();
    }

    /**
     * 更新投影的位置
     */
    private void updateProjection(boolean resetMatrix, int imageWidth, int imageHeight) {
        // A zero size means the surface or the image is not known yet; the other callback calls
        // this again once both are known.
        if (surfaceWidth == 0 || surfaceHeight == 0 || imageWidth == 0 || imageHeight == 0) {
            return;
        }
        if (resetMatrix) {
            Matrix.setIdentityM(transformMatrix, 0);
        }

        // The image is scaled to cover the surface, then x is divided by the height ratio and y by
        // the width ratio, which shrinks the quad to fit. Example: surface 1080x1920, image
        // 1000x1000: scale = max(1.08, 1.92) = 1.92, normalized 1920x1920, ratio0 = 1, ratio1 ≈
        // 1.778, so a vertex at (1, 1) becomes (1, 0.5625), a square 1080 pixels tall.
        float scale = Math.max(surfaceWidth / (float) imageWidth, surfaceHeight / (float) imageHeight);
        int normalizedWidth = Math.round(imageWidth * scale);
        int normalizedHeight = Math.round(imageHeight * scale);
        float ratio0 = normalizedHeight / (float) surfaceHeight;
        float ratio1 = normalizedWidth / (float) surfaceWidth;

        // setup vertex matrix
        float[] offset = GlCoordinates.SCREEN_VERTICES;
        float[] coords = new float[8];

        for (int i = 0; i < 8; i += 2) {
            coords[i + 0] = offset[i + 0] / ratio0;
            coords[i + 1] = offset[i + 1] / ratio1;
        }

        vertexBuffer.clear();
        vertexBuffer.put(coords).position(0);
        // The texture buffer is only rewound; its contents never change.
        textureBuffer.position(0);

        if (sizeListener != null) {
            // onDrawFrame2 also reaches this path, so the listener can be called on the drawing
            // thread.
            sizeListener.onMatrixChanged(surfaceWidth, surfaceHeight, coords);
        }
    }

    public interface SizeListener {
        void onMatrixChanged(int surfaceWidth, int surfaceHeight, float[] coords);
    }

}
