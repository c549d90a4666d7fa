/*
 * Base GL filter. Construction reads the shader sources and builds the default quad buffers
 * without calling GL. The first draw compiles the program through initProgram, and onInit then
 * looks up the position, inputTextureCoordinate and inputImageTexture locations. Each draw makes
 * the program current, runs tasks queued from other threads, binds both attribute buffers and the
 * input texture on unit 0, and draws four vertices as a strip. Subclasses hook in through onInit,
 * bindInputTextures and drawArrays; release deletes the program so that the next draw rebuilds it.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.opengl.GLES20;

import com.elrovio.beautymain.opengl.ImageRenderer;
import com.elrovio.beautymain.utils.RawResourceReader;
import com.elrovio.beautymain.utils.ShaderHelper;
import com.elrovio.beautymain.utils.TextureRotationUtils;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.Queue;

/**
 * 描述：GL 滤镜基类。持有着色器程序，把输入纹理（textureId）按给定的顶点/纹理坐标画到当前帧缓冲。
 * 着色器按名称从 raw 资源读取（如 "texture_v"），找不到时再按 assets 路径读取。
 * 所有 GL 调用须在 GL 线程；其它线程通过 queueDrawTask/queueRunnable 把任务排到下一次绘制前执行。
 */
public class TuneFilter {

    protected Context context;
    protected String vertexShader;
    protected String fragmentShader;
    protected int program;
    protected int positionLocation;
    protected int texCoordLocation;
    protected int inputTextureLocation;
    /**
     * -1 means no input: bindInputTextures then binds nothing and leaves the sampler uniform
     * unset.
     */
    protected int textureId = -1;

    /** 视图（输出）尺寸 */
    protected int width;
    protected int height;
    /** 图片（纹理）尺寸 */
    protected int textureWidth;
    protected int textureHeight;
    /**
     * Only stored here, through setTextureSize; both scale factors default to 1.
     */
    protected float displayScaleWidth = 1f;
    protected float displayScaleHeight = 1f;

    /**
     * Built in the constructor from the quad vertices and the unrotated texture coordinates;
     * setTransformMatrix replaces texCoordBuffer.
     */
    protected FloatBuffer vertexBuffer;
    protected FloatBuffer texCoordBuffer;
    protected boolean initialized;

    /**
     * Guarded by its own monitor, because queueDrawTask may be called from any thread while the GL
     * thread drains the queue.
     */
    private final Queue<Runnable> pendingTasks = new LinkedList<>();

    public TuneFilter(Context context, String vertexName, String fragmentName) {
        this.context = context;
        // A name that matches neither a raw resource nor an asset is kept as literal shader source
        // (see loadShader).
        this.vertexShader = loadShader(context, vertexName);
        this.fragmentShader = loadShader(context, fragmentName);
        initBuffers();
    }

    public TuneFilter(Context context, int vertexRes, int fragmentRes) {
        this.context = context;
        this.vertexShader = RawResourceReader.readRawResource(context, vertexRes);
        this.fragmentShader = RawResourceReader.readRawResource(context, fragmentRes);
        initBuffers();
    }

    private void initBuffers() {
        vertexBuffer = createBuffer(ImageRenderer.getCubeVertices());
        texCoordBuffer = createBuffer(TextureRotationUtils.getDefaultTextureCoords());
    }

    protected static FloatBuffer createBuffer(float[] values) {
        // Four bytes per float, in native order, for GL to read from a direct buffer; position is
        // reset to 0 so reads start at the first value. Example: 8 texture coordinates take 32
        // bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** 着色器：raw 资源名 → assets 路径 → 原样作为源码 */
    protected static String loadShader(Context context, String name) {
        // A null name or context returns the name itself, which may be null.
        if (name == null || context == null) {
            return name;
        }
        int resId = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        // getIdentifier returns 0 when no raw resource has this name, so the asset lookup follows.
        if (resId != 0) {
            return RawResourceReader.readRawResource(context, resId);
        }
        try (InputStream in = context.getAssets().open(name)) {
            // The buffer is sized by available() and filled by a single read; a read result of -1
            // becomes an empty string.
            byte[] data = new byte[in.available()];
            int read = in.read(data);
            return new String(data, 0, Math.max(read, 0), "UTF-8");
        } catch (Exception e) {
            // Any failure, including a missing asset, falls back to treating the name itself as
            // shader source.
            return name;
        }
    }

    public void initProgram() {
        // Runs only once until release; it must run on the GL thread because it compiles and
        // links.
        if (initialized) {
            return;
        }
        program = ShaderHelper.buildProgram(vertexShader, fragmentShader);
        // Locations are looked up after the program exists and before initialized is set, so an
        // onInit override sees a valid program.
        onInit();
        initialized = true;
    }

    protected void onInit() {
        // These names must match the shader's variables; a name the program lacks gives location
        // -1.
        positionLocation = GLES20.glGetAttribLocation(program, "position");
        texCoordLocation = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        inputTextureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture");
    }

    public int getProgram() {
        return program;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setTextureSize(int width, int height, float displayScaleWidth, float displayScaleHeight) {
        this.textureWidth = width;
        this.textureHeight = height;
        this.displayScaleWidth = displayScaleWidth;
        this.displayScaleHeight = displayScaleHeight;
    }

    /** 替换纹理坐标 */
    public void setTransformMatrix(float[] textureCoords) {
        if (textureCoords != null) {
            // Each call allocates a new direct buffer; null keeps the current coordinates.
            texCoordBuffer = createBuffer(textureCoords);
        }
    }

    public void queueDrawTask(Runnable runnable) {
        synchronized (pendingTasks) {
            pendingTasks.add(runnable);
        }
    }

    public void queueRunnable(Runnable runnable) {
        queueDrawTask(runnable);
    }

    /**
     * Takes one task at a time under the lock and runs it outside the lock, so a task can queue
     * more tasks; those run in the same pass because the loop continues until the queue is empty.
     */
    protected void runPendingTasks() {
        while (true) {
            Runnable task;
            synchronized (pendingTasks) {
                task = pendingTasks.poll();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }

    public void drawTexture(int textureId, FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer) {
        // The id is kept after this draw and is bound again by later draws through
        // bindInputTextures.
        this.textureId = textureId;
        drawWithBuffers(vertexBuffer, texCoordBuffer);
    }

    public void drawWithMatrix(int textureId, FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer, boolean bright) {
        drawTexture(textureId, vertexBuffer, texCoordBuffer);
    }

    /** 画到屏幕上，与 drawTexture 相同 */
    public void renderTexture(int textureId, FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer, boolean flip) {
        drawTexture(textureId, vertexBuffer, texCoordBuffer);
    }

    protected void drawWithBuffers(FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer) {
        initProgram();
        GLES20.glUseProgram(program);
        // Pending tasks run after this program is made current and before attributes are bound, so
        // uniforms that a task sets apply to this program.
        runPendingTasks();
        // Positions are reset because GL reads from the buffer's current position; each vertex is
        // 2 floats.
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionLocation);
        texCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        bindInputTextures();
        drawArrays();
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
        // Attribute arrays and the texture binding are cleared so that the next filter does not
        // inherit this draw's state.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    protected void bindInputTextures() {
        // Uses unit 0 only; extra inputs need an override that binds further units.
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(inputTextureLocation, 0);
        }
    }

    protected void setUniformFloat(int location, float value) {
        GLES20.glUniform1f(location, value);
    }

    protected void setUniformVec2(int location, float[] value) {
        GLES20.glUniform2fv(location, 1, value, 0);
    }

    protected void drawArrays() {
        // Four vertices drawn as a strip cover the quad with two triangles, matching the 8-float
        // vertex and coordinate arrays.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    public void release() {
        // Only the program is deleted; the float buffers stay. Clearing initialized lets the next
        // draw build the program again.
        if (initialized) {
            GLES20.glDeleteProgram(program);
            initialized = false;
        }
    }

    public void destroy() {
        release();
    }
}
