package com.renvozo.library.renderarch.arch.input.camerainput;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.egl.engine.EglEngineManager;
import com.renvozo.library.j.a.m.b_2;
import com.renvozo.library.j.a.s.a_2;

/**
 * 简单相机的相机输入：挂在相机上，相机打开后记下它；拍照时从相机取一张照片，
 * 解码后作为原图（b）和效果图（a）交给帧回调。渲染链按 a(b_3[]) 给定的顺序记录。
 * It is the camera input (CameraInput): preview frames run through its render chain.
 */
public class CaptureCameraInput extends CameraInput {

    private final com.renvozo.library.j.a.p.b_2.e_2 frameCallback;
    private final CameraInputConfig config;
    private final RenderControl renderControl = new RenderControl();
    private MTCamera camera;
    private b_2.b_3[] renderConfigs = new b_2.b_3[0];

    private CaptureCameraInput(d_2 builder) {
        super(new CameraInput.Builder().setMtEngine(builder.engineManager));
        frameCallback = builder.frameCallback;
        config = builder.config;
    }

    /** Pauses (j0) and resumes (h0) the rendering of the input (renamed). */
    public static class RenderControl {
        private boolean paused;

        public void j0() {
            paused = true;
        }

        public void h0() {
            paused = false;
        }

        public boolean isPaused() {
            return paused;
        }
    }

    /** Builder (renamed). */
    public static class d_2 {
        private EglEngineManager engineManager;
        private com.renvozo.library.j.a.p.b_2.e_2 frameCallback;
        private CameraInputConfig config;

        public d_2 a(EglEngineManager engineManager) {
            this.engineManager = engineManager;
            return this;
        }

        public d_2 a(com.renvozo.library.j.a.p.b_2.e_2 frameCallback) {
            this.frameCallback = frameCallback;
            return this;
        }

        public d_2 a(CameraInputConfig config) {
            this.config = config;
            return this;
        }

        public CaptureCameraInput a() {
            return new CaptureCameraInput(this);
        }
    }

    private float previewScale = 1f;

    /** The factor from the stretched preview to the one shown (at most 1). */
    public void b(float scale) {
        previewScale = scale;
    }

    public float getPreviewScale() {
        return previewScale;
    }

    @Override
    public void onCameraOpened(MTCamera camera, MTCamera.CameraInfo info) {
        this.camera = camera;
    }

    /** The renderers of the chain, in drawing order. */
    public void a(b_2.b_3[] renderConfigs) {
        this.renderConfigs = renderConfigs == null ? new b_2.b_3[0] : renderConfigs;
    }

    public b_2.b_3[] getRenderConfigs() {
        return renderConfigs;
    }

    public RenderControl l0() {
        return renderControl;
    }

    /**
     * Captures one picture from the camera: the original frame goes to b() and, when the effect
     * frame is asked for too, the same frame to a(). False when the camera has no picture to give.
     */
    public boolean a(boolean needOriginal, boolean needEffect, boolean withFilter, boolean playSound) {
        if (camera == null || frameCallback == null) {
            return false;
        }
        return camera.takePicture(pictureData -> {
            Bitmap bitmap = BitmapFactory.decodeByteArray(pictureData.data, 0, pictureData.data.length);
            a_2.b_2 frameInfo = new a_2.b_2();
            if (needOriginal) {
                frameCallback.b(bitmap, pictureData.orientation, frameInfo);
            }
            if (needEffect) {
                frameCallback.a(bitmap, pictureData.orientation, frameInfo);
            }
        });
    }
}
