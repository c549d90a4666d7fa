/*
 * Shifts the red and blue channels outward from a center point through a shader with a level and a
 * center uniform. applyDispersion updates both values, then queues a redraw of the input into
 * framebuffer 0.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.opengl.GLES20;

/**
 * 色散调节组：按强度与中心点（归一化坐标）把红、蓝通道向外错开（dispersion_f）
 */
public class DispersionTuneGroup extends ShaderTuneGroup {

    private final DispersionFilter dispersionFilter;

    public DispersionTuneGroup(Context context) {
        super(context);
        dispersionFilter = new DispersionFilter(context);
        addChild(dispersionFilter);
    }

    /**
     * @param level 强度 0-100
     * @param xy    中心点，归一化坐标 {x, y}
     */
    public void applyDispersion(int level, float[] xy) {
        // The 0-100 level becomes 0-1, so 50 gives 0.5.
        dispersionFilter.level = level / 100f;
        // A null or too-short center keeps the previous center, which starts at the middle of the
        // image.
        if (xy != null && xy.length >= 2) {
            dispersionFilter.center[0] = xy[0];
            dispersionFilter.center[1] = xy[1];
        }
        queueRunnable(() -> {
            bindFramebuffer(0);
            dispersionFilter.drawTexture(textureId, defaultVertexBuffer, defaultTexCoordBuffer);
        });
    }

    private static class DispersionFilter extends GlShaderFilter {

        float level;
        final float[] center = {0.5f, 0.5f};
        private int levelLocation;
        private int centerLocation;

        DispersionFilter(Context context) {
            super(context, "common_v", "dispersion_f");
        }

        @Override
        protected void onInit() {
            super.onInit();
            levelLocation = GLES20.glGetUniformLocation(program, "level");
            centerLocation = GLES20.glGetUniformLocation(program, "center");
        }

        @Override
        protected void bindInputTextures() {
            super.bindInputTextures();
            GLES20.glUniform1f(levelLocation, level);
            // The center is sent as a single vec2 from the start of the array.
            GLES20.glUniform2fv(centerLocation, 1, center, 0);
        }
    }
}
