/*
 * Renders one bitmap texture through a swappable TuneFilter on the GLSurfaceView thread. Other
 * threads never call GL here: setImage, updateTexture and setFilter queue runnables that
 * onDrawFrame runs before drawing, and queueAfterDraw adds work that runs after the draw.
 * calculateLayout turns the view and image sizes into scaleX, scaleY and a shrunk copy of the
 * full-screen quad. That quad fills the vertex buffer handed to the filter together with the
 * texture coordinates.
 */
package com.elrovio.beautymain.opengl;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.elrovio.beautymain.tune.BaseTuneGroup;
import com.elrovio.beautymain.tune.TuneFilter;
import com.elrovio.beautymain.utils.Rotation;
import com.elrovio.beautymain.utils.TextureRotationUtils;
import com.elrovio.beautymain.utils.TextureUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 此类只用来处理OpenGL相关问题，屏幕尺寸，矩阵投影相关，还包括场景对象的初始化已经状态的控制
 */

public class ImageRenderer implements GLSurfaceView.Renderer {
    /**
     * Used for all three channels of the clear color, so the area around the image is light gray.
     */
    public static final float BACKGROUND_GRAY = 0.95294F;

    /**
     * Full-screen quad as four x,y pairs in clip space: bottom-left, bottom-right, top-left,
     * top-right.
     */
    protected static final float[] CUBE_VERTICES = {-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F};
    private float[] vertexCoords = CUBE_VERTICES;
    private final Queue<Runnable> runOnDraw;
    private final Queue<Runnable> runAfterDraw;
    /**
     * Direct buffers in native order, 4 bytes per float, so GL can read them; calculateLayout
     * rewrites them in place instead of allocating new ones.
     */
    private final FloatBuffer vertexBuffer;
    private final FloatBuffer textureBuffer;

    /**
     * -1 means no texture is loaded yet, and onDrawFrame skips the draw until setImage sets one.
     */
    private int textureId = -1;

    private TuneFilter filter;

    private int viewWidth = 0;
    private int viewHeight = 0;

    private int imageWidth = 0;
    private int imageHeight = 0;
    /**
     * Ratio of the cover-scaled image to the view on each axis, about 1 on the tighter axis and
     * above 1 on the other once calculateLayout has run.
     */
    private float scaleX = 1.0F;
    private float scaleY = 1.0F;

    public ImageRenderer(TuneFilter filter) {
        this.runOnDraw = new LinkedList();
        this.runAfterDraw = new LinkedList();
        this.filter = filter;
        this.vertexBuffer = ByteBuffer.allocateDirect(CUBE_VERTICES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(CUBE_VERTICES);
        this.textureBuffer = ByteBuffer.allocateDirect(TextureRotationUtils.getDefaultTextureCoords().length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(TextureRotationUtils.getDefaultTextureCoords());
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Depth testing is off because only one flat quad is drawn; the program is built here
        // because the GL context exists from this callback on.
        GLES20.glClearColor(BACKGROUND_GRAY, BACKGROUND_GRAY, BACKGROUND_GRAY, 1);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_BLEND);
        filter.initProgram();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Viewport, program and filter size are set on every call, but the layout is redone only
        // when the size really changed, since it depends only on view and image sizes.
        boolean shouldCalculateLayout = false;
        if (this.viewWidth != width || this.viewHeight != height) {
            shouldCalculateLayout = true;
            this.viewWidth = width;
            this.viewHeight = height;
        }
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(this.filter.getProgram());
        this.filter.setSize(width, height);
        if (shouldCalculateLayout) {
            calculateLayout();
        }

    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(16384);
        // Queued tasks run before the draw, so a texture or filter set by setImage or setFilter is
        // already used in this frame; the lock keeps other threads from adding while the queue
        // drains.
        synchronized (this.runOnDraw) {
            this.runAll(this.runOnDraw);
        }
        if (this.textureId != -1) {
            filter.drawTexture(this.textureId, vertexBuffer, textureBuffer);
        }
        synchronized (this.runAfterDraw) {
            this.runAll(this.runAfterDraw);
        }
    }

    public static float[] getCubeVertices() {
        return CUBE_VERTICES;
    }

    public float getAspectRatio() {
        // Returns 1 when no image size is known yet; a 4000x3000 image gives 1.333.
        return this.imageHeight != 0 ? (float) this.imageWidth / (float) this.imageHeight : 1.0F;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public void release() {
        if (filter != null) {
            this.filter.destroy();
        }
    }

    /**
     * A null or recycled bitmap is ignored; otherwise the bitmap has to stay usable until the next
     * frame runs the queued task.
     */
    public void setImage(final Bitmap bitmap, final boolean b) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        queueBeforeDraw(new Runnable() {
            public void run() {
                // The old texture is deleted first, and the sizes are stored before
                // calculateLayout and setTextureSize read them.
                TextureUtils.deleteTexture(textureId);
                imageWidth = bitmap.getWidth();
                imageHeight = bitmap.getHeight();
                textureId = TextureUtils.loadTexture(bitmap, b);
                calculateLayout();
                filter.setTextureSize(imageWidth, imageHeight, scaleY, scaleX);
                if (filter instanceof BaseTuneGroup) {
                    ((BaseTuneGroup) filter).allocateBuffers();
                }
            }
        });
    }

    /**
     * Fit-inside rect of the image in view pixels, centered with equal padding. Example: a
     * 2000x1000 image (ratio 2) in a 1080x1920 view (ratio 0.5625) is wider, so it is 1080 wide
     * and 540 high, paddingY = (1920 - 540) / 2 = 690, giving (0, 690, 1080, 1230).
     */
    public RectF getDisplayRect() {
        float imageRatio = (imageWidth * 1.0F) / (imageHeight * 1.0F);
        float viewRatio = (viewWidth * 1.0F) / (viewHeight * 1.0F);
        float paddingX, paddingY;
        float displayImageWidth, displayImageHeight;
        if (imageRatio > viewRatio) {//以屏幕宽度为准适应100%，单位使像素
            displayImageWidth = viewWidth;
            displayImageHeight = (int) (displayImageWidth / imageRatio);//根据图片比例算出真正显示的高度
        } else {
            displayImageHeight = viewHeight;
            displayImageWidth = (int) (displayImageHeight * imageRatio);//根据图片比例算出真正显示的宽度
        }

        paddingX = (viewWidth - displayImageWidth) / 2f;
        paddingY = (viewHeight - displayImageHeight) / 2f;

        return new RectF(paddingX, paddingY, paddingX + displayImageWidth, paddingY + displayImageHeight);

    }

    /**
     * The swap runs on the GL thread: the old program is destroyed before the new one is built,
     * and the new filter gets the current view size, texture size and scales so it can draw at
     * once.
     */
    public void setFilter(final TuneFilter newFilter) {
        queueBeforeDraw(new Runnable() {
            public void run() {
                TuneFilter oldFilter = filter;
                ImageRenderer.this.filter = newFilter;
                if (oldFilter != null) {
                    oldFilter.destroy();
                }

                filter.initProgram();
                GLES20.glUseProgram(filter.getProgram());
                filter.setSize(viewWidth, viewHeight);
                filter.setTextureSize(imageWidth, imageHeight, scaleY, scaleX);
            }
        });
    }

    /**
     * Replaces only the texture; image size, scales and quad stay as they were, so the new bitmap
     * is drawn into the old layout.
     */
    public void updateTexture(final Bitmap bitmap, final boolean b) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        this.queueBeforeDraw(new Runnable() {
            public void run() {
                TextureUtils.deleteTexture(textureId);
                textureId = TextureUtils.loadTexture(bitmap, b);
            }
        });
    }

    /**
     * Returns the live array; calculateLayout assigns a new array each time, so a reference taken
     * earlier keeps the old values.
     */
    public float[] getVertexCoords() {
        return this.vertexCoords;
    }

    public void queueAfterDraw(final Runnable runnable) {
        synchronized (this.runAfterDraw) {
            this.runAfterDraw.add(runnable);
        }
    }

    /**
     * Passed straight to the filter on the caller's thread, not queued.
     */
    public void setTextureCoords(float[] textureCoords) {
        filter.setTransformMatrix(textureCoords);
    }

    /**
     * Does nothing until both view and image sizes are known. The larger fit ratio makes the image
     * cover the view, and dividing the quad by the overflow ratios shrinks it back inside.
     * Example: 1080x1920 view, 1000x1000 image: scale = max(1.08, 1.92) = 1.92, display 1920x1920,
     * scaleY = 1, scaleX ≈ 1.778, so x stays ±1 and y becomes ±0.5625.
     */
    protected void calculateLayout() {
        if (this.viewWidth != 0 && this.viewHeight != 0 && this.imageWidth != 0 && this.imageHeight != 0) {
            float scale = Math.max((float) viewWidth / (float) imageWidth, (float) viewHeight / (float) imageHeight);
            final int displayWidth = Math.round((float) imageWidth * scale);
            final int displayHeight = Math.round((float) imageHeight * scale);

            scaleY = (float) displayHeight / (float) viewHeight;
            scaleX = (float) displayWidth / (float) viewWidth;

            float[] textureCords = TextureRotationUtils.getRotatedTextureCoords(Rotation.NORMAL, false, false);
            float[] cube = CUBE_VERTICES;
            vertexCoords = new float[]{cube[0] / scaleY, cube[1] / scaleX, cube[2] / scaleY, cube[3] / scaleX, cube[4] / scaleY, cube[5] / scaleX, cube[6] / scaleY, cube[7] / scaleX};
            // clear resets the position so put writes from index 0, and position(0) rewinds the
            // buffer for the draw.
            this.vertexBuffer.clear();
            this.vertexBuffer.put(vertexCoords).position(0);
            this.textureBuffer.clear();
            this.textureBuffer.put(textureCords).position(0);

        }
    }

    protected void queueBeforeDraw(Runnable runnable) {
        synchronized (this.runOnDraw) {
            this.runOnDraw.add(runnable);
        }
    }

    /**
     * The caller holds the same lock, which is reentrant, so a task that queues another task from
     * the GL thread has it run in this same pass.
     */
    private void runAll(Queue<Runnable> queue) {
        while (!queue.isEmpty()) {
            queue.poll().run();
        }

    }
}
