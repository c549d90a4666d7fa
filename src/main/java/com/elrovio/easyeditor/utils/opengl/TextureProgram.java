/*
 * Draws one 2D texture as a four-vertex quad. init compiles and links once, prepare stores the
 * texture, matrix and buffers, and draw binds them and issues the draw into whatever framebuffer
 * and viewport are current. drawTexture combines these for the window surface, building full-quad
 * buffers on its first call. release deletes the program and zeroes its name, which turns draw
 * into a no-op and lets init build the program again.
 */
package com.elrovio.easyeditor.utils.opengl;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

/**
 * 绘制一张 2D 纹理的着色器程序：顶点经 uMatrix 变换后采样纹理输出。
 * 所有方法须在持有 GL 上下文的线程上调用。
 */
public class TextureProgram {

    /**
     * aPosition is fed two floats per vertex; GL fills the missing z and w with 0 and 1, so
     * uMatrix acts on 2D points.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n" +
            "attribute vec2 aTexCoord;\n" +
            "uniform mat4 uMatrix;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "    gl_Position = uMatrix * aPosition;\n" +
            "    vTexCoord = aTexCoord;\n" +
            "}\n";

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "uniform sampler2D uTexture;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(uTexture, vTexCoord);\n" +
            "}\n";

    /**
     * Locations looked up by name in init; GL reports -1 for one it cannot find.
     */
    private int program;
    private int positionHandle;
    private int texCoordHandle;
    private int matrixHandle;
    private int textureHandle;

    private int textureId;
    private float[] matrix;
    private FloatBuffer vertexBuffer;
    private FloatBuffer textureBuffer;

    /**
     * Filled only in init; used when no matrix is prepared and by drawTexture.
     */
    private final float[] identity = new float[16];
    private FloatBuffer quadVertices;
    private FloatBuffer quadTexture;

    /** Compiles and links the program; does nothing once it exists. */
    public void init() {
        if (program != 0) {
            return;
        }
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        // Deleting after linking only flags the shaders; GL frees them together with the program,
        // which stays usable.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
        matrixHandle = GLES20.glGetUniformLocation(program, "uMatrix");
        textureHandle = GLES20.glGetUniformLocation(program, "uTexture");
        Matrix.setIdentityM(identity, 0);
    }

    /** Sets what the next {@link #draw()} draws. */
    public void prepare(int textureId, float[] matrix, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        this.textureId = textureId;
        this.matrix = matrix;
        this.vertexBuffer = vertexBuffer;
        this.textureBuffer = textureBuffer;
    }

    /** Draws the prepared texture into the bound framebuffer and viewport. */
    public void draw() {
        // Skips drawing before init, after release, or with texture name 0.
        if (program == 0 || textureId == 0) {
            return;
        }
        GLES20.glUseProgram(program);
        // glVertexAttribPointer reads from the buffer's current position, so it is rewound first.
        vertexBuffer.position(0);
        // Two tightly packed floats per vertex, so each buffer needs at least eight floats for the
        // four vertices drawn.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        // A null matrix falls back to identity, which draws the quad untransformed.
        GLES20.glUniformMatrix4fv(matrixHandle, 1, false, matrix != null ? matrix : identity, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Sampler value 0 matches texture unit GL_TEXTURE0 activated above.
        GLES20.glUniform1i(textureHandle, 0);
        // Four vertices as a triangle strip make two triangles covering the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Attributes are disabled and the texture unbound so that later programs start without
        // this state.
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /** Draws the whole texture over a width x height viewport of the window surface. */
    public void drawTexture(int textureId, int width, int height) {
        if (quadVertices == null) {
            quadVertices = GlCoordinates.createCoordBuffer(false);
            quadTexture = GlCoordinates.createTextureBuffer();
        }
        // Binding 0 targets the window surface instead of an offscreen framebuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, width, height);
        prepare(textureId, identity, quadVertices, quadTexture);
        draw();
    }

    public void release() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }

    /**
     * Creates, sources and compiles a shader of the given type and returns its GL name.
     */
    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
