/*
 * Turns finger positions in GL coordinates into brush quads, which subclasses accumulate into a
 * mask in the last framebuffer, and then blends the final image from that mask. drawScrawl adds
 * each point to pendingPoints under the list's lock and also records it in the OpenGLStack.
 * drawTexture then runs the queued tasks, picks up the mask texture and expands the pending points
 * into quads, which it hands to updateIndices. Subclasses call prepareBlend to draw the new
 * strokes into the mask, then finishBlend to blend through drawLayer and show textures[0]. Undo
 * and redo go through redrawSteps, which clears the mask and replays each stroke with that
 * stroke's own mode.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.opengl.TouchPoint;
import com.elrovio.beautymain.utils.TextureUtils;
import com.elrovio.beautymain.widget.MagnifierFrameView;
import com.elrovio.beautymain.widget.UpShowView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * 描述：涂抹组基类。手指经过的点（GL 坐标）展开成笔刷方块，方块的顶点与索引交给子类（updateIndices）
 * 累加进蒙版帧缓冲；绘制时 prepareBlend 画出新笔触，finishBlend 按蒙版混合出结果（drawLayer）并显示。
 * 橡皮擦模式下笔触从蒙版中减去。
 */
public abstract class AbsBaseScrawlGroup extends BaseTuneGroup {

    /** 涂抹模式 */
    public enum ScrawlMode {
        /**
         * Of these modes, only ERASER gets special treatment through isEraser; both scrawl modes
         * count as painting.
         */
        SCRAWL_MILD, SCRAWL_SEVERE, ERASER;

        public static boolean isEraser(ScrawlMode mode) {
            return mode == ERASER;
        }
    }

    /** 当前蒙版所在的帧缓冲 */
    protected static class FboManager {
        /**
         * Fixed at construction. The constructor passes frameBufferCount - 1, so the mask always
         * lives in the last framebuffer.
         */
        private final int maskIndex;

        FboManager(int maskIndex) {
            this.maskIndex = maskIndex;
        }

        public int getCurrentFboIndex() {
            return maskIndex;
        }
    }

    protected ScrawlMode scrawlMode = ScrawlMode.SCRAWL_SEVERE;
    protected FloatBuffer scrawlVertices;
    protected FloatBuffer scrawlTexCoords;
    /** 笔刷纹理（-1 为没有，遮罩着色器按全覆盖处理） */
    protected int blendSourceTexture = -1;
    /** 蒙版纹理，帧缓冲分配后才有 */
    protected int blendMaskTexture = -1;
    protected final FboManager fboManager;
    protected final int maxWidth;
    protected final int maxHeight;

    /** 笔刷半径（GL 坐标） */
    private float brushRadius = 0.05f;
    /**
     * Points that have arrived since the last geometry build. Every read and write is synchronized
     * on the list itself.
     */
    private final ArrayList<float[]> pendingPoints = new ArrayList<>();
    /** 各笔的撤销、重做 */
    private final OpenGLStack openGLStack = new OpenGLStack(this);

    /**
     * fbCount becomes BaseTuneGroup's mode, which allocates max(fbCount, 1) + 2 framebuffers. For
     * example, fbCount 1 gives three framebuffers and puts the mask at index 2.
     */
    public AbsBaseScrawlGroup(Context context, int fbCount, int maxw, int maxh) {
        super(context, "texture_v", "texture_f", fbCount, 0);
        this.maxWidth = maxw;
        this.maxHeight = maxh;
        // This has to come after super, because frameBufferCount is set in the parent constructor.
        this.fboManager = new FboManager(frameBufferCount - 1);
    }

    protected UpShowView upShowView;
    protected MagnifierFrameView magnifier;
    /** 预览模式：帧缓冲 1 放的是全强度效果图，结果按进度混合 */
    protected boolean previewMode;
    /** 新的一笔画在 native 结果上（蒙版从空白开始），否则接着之前的笔触 */
    protected boolean nativeBase;
    /** 画面缩放，笔刷按它缩小 */
    protected float scale = 1f;
    /** 手指当前位置（放大镜用） */
    protected TouchPoint touchPoint;

    public void setUpShowView(UpShowView upShowView) {
        this.upShowView = upShowView;
    }

    public void setMagnifier(MagnifierFrameView magnifier) {
        this.magnifier = magnifier;
    }

    /** 开始一轮：丢掉未画的点，在下一次绘制前确保着色器可用 */
    public void prepare(Context context) {
        resetTouch();
        queueDrawTask(new Runnable() {
            @Override
            public void run() {
                initProgram();
            }
        });
    }

    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
    }

    public boolean isPreviewMode() {
        return previewMode;
    }

    /** 把图画入帧缓冲 1（效果层）；recycle 时上传后回收 bitmap */
    public void setImage(final Bitmap bitmap, final boolean recycle) {
        // A null or recycled bitmap returns before anything is queued, so it is never uploaded.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        queueDrawTask(new Runnable() {
            @Override
            public void run() {
                // The uploaded texture is temporary. It is deleted after the copy, whether or not
                // the copy happened.
                int texture = TextureUtils.loadTexture(bitmap, recycle);
                // Framebuffer 1 exists only after the first drawTexture has allocated buffers.
                // Before that, the upload is thrown away.
                if (textures != null && textures.length > 1) {
                    bindFramebuffer(1);
                    displayFilter.drawTexture(texture, defaultVertexBuffer, defaultTexCoordBuffer);
                    unbindFramebuffer(1);
                }
                TextureUtils.deleteTexture(texture);
            }
        });
    }

    public void setNativeBase(boolean nativeBase) {
        this.nativeBase = nativeBase;
        // Only true clears the mask. Passing false keeps the strokes that are already there.
        if (nativeBase) {
            queueDrawTask(new Runnable() {
                @Override
                public void run() {
                    clearCanvas();
                }
            });
        }
    }

    /** 笔刷直径（视图像素） */
    public void onValueChanged(int penSize) {
        // The pen size in view pixels is scaled by the view width, so 40 on an 800-pixel-wide view
        // gives 0.05. Before the width is known it falls back to dividing by 1000, so 40 gives
        // 0.04.
        setBrushRadius(width > 0 ? (float) penSize / width : penSize / 1000f);
    }

    public void setScale(float scale) {
        // Zero or negative scales are ignored, which keeps brushRadius / scale finite and
        // positive.
        if (scale > 0) {
            this.scale = scale;
        }
    }

    /** 手指移动但不画：记下位置，刷新画面 */
    public void updateTouch(TouchPoint touchPoint, MTGLSurfaceView surfaceView) {
        this.touchPoint = touchPoint;
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }

    public void setScrawlMode(ScrawlMode mode) {
        applyScrawlMode(mode);
    }

    public void applyScrawlMode(ScrawlMode mode) {
        this.scrawlMode = mode;
    }

    public ScrawlMode getScrawlMode() {
        return scrawlMode;
    }

    public void setBrushRadius(float radius) {
        this.brushRadius = radius;
    }

    public OpenGLStack getOpenGLStack() {
        return openGLStack;
    }

    /** 笔触到达一个点：加入待画的方块，并记入当前这一笔 */
    public void drawScrawl(TouchPoint touchPoint, MTGLSurfaceView surfaceView) {
        synchronized (pendingPoints) {
            // The point is drawn on the next frame. It is also stored in the current stroke, but
            // addPoint drops it if no step has been started with addStep.
            pendingPoints.add(new float[]{touchPoint.getGlX(), touchPoint.getGlY()});
        }
        openGLStack.addPoint(touchPoint.getGlX(), touchPoint.getGlY());
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }

    public void resetTouch() {
        synchronized (pendingPoints) {
            pendingPoints.clear();
        }
    }

    /** 一笔结束 */
    public void endScrawl(MTGLSurfaceView surfaceView) {
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }

    @Override
    public void drawTexture(int textureId, FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer) {
        super.drawTexture(textureId, vertexBuffer, texCoordBuffer);
        runPendingTasks();
        if (textures != null) {
            blendMaskTexture = textures[fboManager.getCurrentFboIndex()];
        }
        buildStrokeGeometry();
    }

    /** 把待画的点展开成方块（每点 4 个顶点、2 个三角形） */
    private void buildStrokeGeometry() {
        float[][] points;
        synchronized (pendingPoints) {
            // Taking a snapshot and clearing the list under the lock means points that arrive
            // during the build wait for the next frame, and no point is drawn twice.
            points = pendingPoints.toArray(new float[0][]);
            pendingPoints.clear();
        }
        // With no new points, the previous vertex buffers stay as they are and updateIndices is
        // not called.
        if (points.length == 0) {
            return;
        }
        float[] vertices = new float[points.length * 8];
        float[] coords = new float[points.length * 8];
        short[] indices = new short[points.length * 6];
        for (int i = 0; i < points.length; i++) {
            float x = points[i][0];
            float y = points[i][1];
            // For example, brushRadius 0.05 at scale 2 gives a half-width of 0.025. A point at
            // (0.1, 0.2) then becomes a quad from x 0.075 to 0.125 and y 0.175 to 0.225.
            float r = brushRadius / scale;
            // The corners go bottom-left, bottom-right, top-left, top-right, which matches the
            // texture coordinates below.
            float[] quad = {x - r, y - r, x + r, y - r, x - r, y + r, x + r, y + r};
            System.arraycopy(quad, 0, vertices, i * 8, 8);
            float[] tex = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
            System.arraycopy(tex, 0, coords, i * 8, 8);
            // Each quad owns four consecutive vertices. For point 2, base is 8 and its triangles
            // are (8, 9, 10) and (9, 11, 10).
            short base = (short) (i * 4);
            short[] tri = {base, (short) (base + 1), (short) (base + 2), (short) (base + 1), (short) (base + 3), (short) (base + 2)};
            System.arraycopy(tri, 0, indices, i * 6, 6);
        }
        // Each build replaces the buffers with direct, native-order storage of 4 bytes per float,
        // rewound to position 0 so GL reads from the start.
        scrawlVertices = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        scrawlVertices.put(vertices).position(0);
        scrawlTexCoords = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        scrawlTexCoords.put(coords).position(0);
        updateIndices(indices);
    }

    /** 清空蒙版，按给定各笔（各用自己的模式）重画；在下一次绘制前于 GL 线程执行 */
    void redrawSteps(final java.util.List<OpenGLStack.Step> steps) {
        queueDrawTask(new Runnable() {
            @Override
            public void run() {
                clearCanvas();
                // The current mode is saved so that each stroke can set scrawlMode for its own
                // onDraw. The live mode is restored once the replay ends.
                ScrawlMode mode = scrawlMode;
                for (OpenGLStack.Step step : steps) {
                    scrawlMode = step.mode;
                    // The pending list is replaced wholesale, so any live points not yet built are
                    // discarded during a replay.
                    synchronized (pendingPoints) {
                        pendingPoints.clear();
                        pendingPoints.addAll(step.points);
                    }
                    buildStrokeGeometry();
                    onDraw();
                }
                scrawlMode = mode;
            }
        });
    }

    /** 画出新笔触到蒙版 */
    protected void prepareBlend() {
        onDraw();
    }

    /** 按蒙版混合出结果并显示 */
    protected void finishBlend() {
        // drawLayer writes the blended result into framebuffer 0, and drawOutput then shows
        // textures[0] on screen.
        drawLayer(fboManager.getCurrentFboIndex());
        drawOutput();
    }

    /** 没有蒙版时直接显示输入 */
    protected void drawDefault() {
        // textureId is the input recorded by the last drawTexture. It is copied unchanged into
        // framebuffer 0.
        bindFramebuffer(0);
        displayFilter.drawTexture(textureId, defaultVertexBuffer, defaultTexCoordBuffer);
        drawOutput();
    }

    protected void finishDraw() {
        // Leaves GL blending switched off for any drawing that follows.
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    protected void onDraw() {
    }

    /** 新的笔刷方块索引 */
    protected abstract void updateIndices(short[] indices);

    /** 按第 indexOfLayer 个帧缓冲中的蒙版混合出结果到帧缓冲 0 */
    protected abstract void drawLayer(int indexOfLayer);

    /** 清空蒙版 */
    protected abstract void clearCanvas();
}
