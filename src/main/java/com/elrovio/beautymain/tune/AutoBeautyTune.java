/*
 * Redraws the input through a BeautyTuneFilter at a strength derived from the chosen effect level.
 * applyEffect sets the filter's three values straight away, then queues a draw into framebuffer 0.
 * The queued run clears applyingEffect before it calls action.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;

import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

/**
 * 一键美颜（GL）：按所选效果的强度用 BeautyTuneFilter 重画输入。效果 0 为原图，1..n 依次加强。
 * 应用在 GL 线程上进行，完成后在该线程回调 action。
 */
public class AutoBeautyTune extends ShaderTuneGroup {

    /** 效果档位数 */
    public static final int EFFECT_COUNT = 5;

    private final BeautyTuneFilter beautyFilter;
    /**
     * This flag is set by the caller of applyEffect and cleared inside the queued runnable.
     */
    private volatile boolean applyingEffect;
    private FaceData faceData;
    private int inputWidth;
    private int inputHeight;

    public AutoBeautyTune(Context context) {
        super(context);
        beautyFilter = new BeautyTuneFilter(context);
        addChild(beautyFilter);
    }

    /** 记下人脸与输入尺寸 */
    public void prepareInputs(FaceData faceData, NativeBitmap bitmap) {
        this.faceData = faceData;
        if (bitmap != null) {
            inputWidth = bitmap.getWidth();
            inputHeight = bitmap.getHeight();
        }
    }

    public boolean isApplyingEffect() {
        return applyingEffect;
    }

    public void applyEffect(final int effect, final Runnable action) {
        applyingEffect = true;
        // The level is clamped to 0..EFFECT_COUNT and divided by it. Effect 3 gives 0.6, effect 7
        // gives 1.0 and effect -1 gives 0.
        final float strength = Math.max(0, Math.min(EFFECT_COUNT, effect)) / (float) EFFECT_COUNT;
        // Intensity, strength and softness all get the same value.
        beautyFilter.setIntensity(strength);
        beautyFilter.setStrength(strength);
        beautyFilter.setSoftness(strength);
        queueRunnable(() -> {
            bindFramebuffer(0);
            beautyFilter.drawTexture(textureId, defaultVertexBuffer, defaultTexCoordBuffer);
            applyingEffect = false;
            if (action != null) {
                action.run();
            }
        });
    }
}
