/*
 * Base for tune groups that draw through the texture_v and texture_f shaders. Each drawTexture
 * call runs the base draw, then runPendingTasks, then shows either the untouched input or the slot
 * 0 result, depending on showMode.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;

import java.nio.FloatBuffer;

public class ShaderTuneGroup extends BaseTuneGroup {
    protected static final int DEFAULT_MODE = 1;

    public ShaderTuneGroup(Context context) {
        this(context, DEFAULT_MODE);
    }

    public ShaderTuneGroup(Context context, int mode) {
        this(context, mode, 0);
    }

    /**
     * Every constructor ends here with the same shader names; the two shorter ones default mode to
     * 1 and processFilters to 0.
     */
    public ShaderTuneGroup(Context context, int mode, int processFilters) {
        super(context, "texture_v", "texture_f", mode, processFilters);
    }

    @Override
    public void drawTexture(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        super.drawTexture(textureId, vertexBuffer, textureBuffer);
        runPendingTasks();
        drawByShowMode();
    }

    @Override
    protected void drawFrame() {
        // Nothing is drawn while no textures have been allocated.
        if(textures == null || textures.length <= 0){
            return;
        }
        resetViewport();
        displayFilter.drawTexture(textures[0], vertexBuffer, texCoordBuffer);
    }

    protected void drawByShowMode() {
        if (showMode == ShowMode.SHOW_ORI) {
            drawOriginal();
        } else {
            drawFrame();
        }
    }

    protected void drawOriginal() {
        resetViewport();
        displayFilter.drawTexture(textureId, vertexBuffer, texCoordBuffer);
    }
}
