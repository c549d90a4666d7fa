package com.elrovio.camera.montage;

import android.content.Context;

import com.renvozo.library.egl.engine.EglEngineManager;
import com.renvozo.library.renderarch.arch.consumer.RendererManager;

/**
 * 画中画：把小尺寸预览的画面叠到相机画面上，挂在相机上并排进渲染顺序（Y 给出它的渲染环节）。
 * GL 叠加不在这里重建：渲染环节原样返回输入纹理。
 */
public class PicInPicRenderer {

    private final RendererManager.Renderer renderer =
            (srcFrameBuffer, dstFrameBuffer, srcTexture, dstTexture, width, height, isCaptureFrame) -> srcTexture;
    private volatile boolean enabled;

    public PicInPicRenderer(Context context, EglEngineManager engineManager, boolean isSmallPreview) {
    }

    /** Shown while the small-size preview is (BpCameraViewModel.showSmallPreview). */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The rendering step this renderer takes part in the camera's renderer order with. */
    public RendererManager.Renderer Y() {
        return renderer;
    }
}
