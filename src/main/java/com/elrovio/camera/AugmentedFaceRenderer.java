/*
 * Camera effect stage that draws every tracked AR face mesh as red points over the frame. ARCore
 * listeners feed it the camera view and projection matrices and the latest face list. The render
 * engine listener builds the GL program when the engine starts and frees it on release. render
 * copies the frame into the framebuffer, draws each face, copies the result to the output texture
 * and returns texOrigIn.
 */
package com.elrovio.camera;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.google.ar.core.AugmentedFace;
import com.renvozo.library.ar.provider.ArCoreDetectListener;
import com.renvozo.library.ar.provider.AugmentedFacesListener;
import com.renvozo.library.camera.nodes.NodesServer;
import com.renvozo.library.camera.nodes.NodesObserver;
import com.renvozo.library.egl.core.GLConstants;
import com.renvozo.library.egl.core.TextureRenderer;
import com.renvozo.library.egl.engine.EngineProvider;
import com.renvozo.library.egl.core.engine.RenderEngineListener;
import com.renvozo.library.egl.core.render.RenderPipeline;
import com.renvozo.library.egl.data.RenderFrame;
import com.renvozo.library.egl.util.ProgramUtils;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * 用于画人脸上的几何体
 */
public class AugmentedFaceRenderer implements RenderPipeline.EffectRenderer, ArCoreDetectListener, AugmentedFacesListener, NodesObserver {

    // 顶点着色器
    private static final String VERTEX_SHADER_SOURCE =
            "uniform mat4 u_ModelViewProjection;\n"
                    + "attribute vec4 a_Position;\n"
                    + "void main() {\n"
                    + "   gl_Position = u_ModelViewProjection * vec4(a_Position.xyz, 1.0);\n"
                    + "   gl_PointSize = 3.0;\n"
                    + "}";

    //颜色
    private static final String FRAGMENT_SHADER_SOURCE =
            "precision mediump float;\n"
                    + "void main() {\n"
                    + "     gl_FragColor = vec4(1.0, 0, 0, 1.0);\n"
                    + "}\n";

    /**
     * 0 means no program has been built; initProgram builds one only while this is 0.
     */
    private int programId;               // 程序句柄
    private int positionHandle;          // 位置句柄
    private int mvpMatrixHandle;         // mvp矩阵句柄

    private float[] viewMatrix;
    private float[] projectionMatrix;
    /**
     * Scratch 4x4 column-major matrices reused for every face, so drawing allocates no new arrays.
     */
    private float[] poseMatrix = new float[16];
    private float[] viewPoseMatrix = new float[16];
    private float[] mvpMatrix = new float[16];

    private float[] previewMatrix = GLConstants.IDENTITY_MATRIX;
    private float[] outputMatrix = GLConstants.IDENTITY_MATRIX;

    private TextureRenderer glRenderer;

    /**
     * Replaced by each onFacesUpdated call. render skips drawing while it is null.
     */
    private List<AugmentedFace> augmentedFaces;


    public AugmentedFaceRenderer(EngineProvider provider) {
        provider.getRenderEngine().addListener(new RenderEngineListener() {
            @Override
            public void onEngineStop() {

            }

            @Override
            public void onEngineRelease() {
                if (glRenderer != null) {
                    glRenderer.release();
                }
                // Resetting programId to 0 lets the next onEngineStart build the program again.
                glRenderer = null;
                programId = 0;
            }

            @Override
            public void onEngineStart(RenderFrame renderFrame) {
                initProgram();
            }
        });
    }

    private void setRotation(int rotation) {
        previewMatrix = GLConstants.IDENTITY_MATRIX;
        outputMatrix = GLConstants.IDENTITY_MATRIX;
    }

    private void initProgram() {
        if (programId != 0) {
            return;
        }
        programId = ProgramUtils.createProgram(VERTEX_SHADER_SOURCE, FRAGMENT_SHADER_SOURCE);
        positionHandle = GLES20.glGetAttribLocation(programId, "a_Position");
        mvpMatrixHandle = GLES20.glGetUniformLocation(programId, "u_ModelViewProjection");
        glRenderer = new TextureRenderer(1);
    }

    @Override
    public String getTag() {
        return getRendererName();
    }

    @Override
    public void onFacesUpdated(List<AugmentedFace> faces) {
        augmentedFaces = faces;
    }

    @Override
    public void onRotationChanged(int displayMode) {
        // Example: a displayMode of 270 gives (270 + 90) % 360 = 0, and 0 gives 90.
        setRotation((displayMode + 90) % 360);
    }

    @Override
    public int render(int fboIn, int texIn, int texOrigIn, int texOut, int width, int height) {
        // Before the first face update, or after the engine has been released, the input texture
        // is returned untouched.
        if (augmentedFaces == null || this.glRenderer == null) {
            return texOrigIn;
        }

        GLES20.glViewport(0, 0, width, height);

        // 初始化程序
        initProgram();

        // 画预览贴图到FBO中
        this.glRenderer.draw(GLConstants.VERTEX_COORDS, GLConstants.TEXTURE_COORDS, new int[]{texOrigIn}, GLES20.GL_TEXTURE_2D, texIn, previewMatrix, GLConstants.TEXTURE_MATRIX);

        // 画人脸的效果
        for (AugmentedFace face : augmentedFaces) {
            drawFace(face);
        }

        // 画最终效果的贴图
        this.glRenderer.draw(GLConstants.VERTEX_COORDS, GLConstants.TEXTURE_COORDS, new int[]{texOut}, GLES20.GL_TEXTURE_2D, fboIn, outputMatrix, GLConstants.TEXTURE_MATRIX);
        return texOrigIn;
    }

    /**
     * 画人脸的效果
     */
    private void drawFace(AugmentedFace face) {
        // Writes the face's center pose as a 16-float column-major matrix.
        face.getCenterPose().toMatrix(poseMatrix, 0);
        // Compute the view * face pose matrix.
        Matrix.multiplyMM(viewPoseMatrix, 0, viewMatrix, 0, poseMatrix, 0);
        // Compute the model * view * projection matrix.
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewPoseMatrix, 0);

        FloatBuffer meshVertList = face.getMeshVertices();

        GLES20.glUseProgram(programId);

        // Enable vertex arrays
        GLES20.glEnableVertexAttribArray(positionHandle);
        // Each vertex is 3 tightly packed floats (stride 0), read from the buffer's current
        // position.
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 0, meshVertList);

        // Pass the projection and view transformations to the shader
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);

        // Draw the mesh vertices as points
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, meshVertList.remaining() / 3);

        // Disable vertex arrays
        GLES20.glDisableVertexAttribArray(positionHandle);
    }

    @Override
    public void onPoseDetected(float[] viewMatrix, float[] projectionMatrix) {
        // Stored by reference and read by drawFace, so a pose must arrive before the first face is
        // drawn.
        this.viewMatrix = viewMatrix;
        this.projectionMatrix = projectionMatrix;
    }

    @Override
    public void bindServer(NodesServer nodesServer) {
    }

    @Override
    public boolean hasDetection() {
        // Together with isFaceTrackingEnabled and isEnabled, this always returns true.
        // getNodesServer returns null.
        return true;
    }

    @Override
    public void onAngleChanged(int angle) {

    }

    @Override
    public String getRendererName() {
        return "AugmentedFacesRender";
    }

    @Override
    public NodesServer getNodesServer() {
        return null;
    }

    @Override
    public boolean isFaceTrackingEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
