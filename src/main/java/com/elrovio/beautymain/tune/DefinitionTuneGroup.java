/*
 * Wraps a DefinitionFilter. Each definition or gray-image change queues a redraw of the last input
 * into framebuffer 0, while histogram and tile changes only store values for the next redraw.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;

/**
 * 清晰度调节组：一个 DefinitionFilter，每次调节把输入重画到帧缓冲 0
 */
public class DefinitionTuneGroup extends ShaderTuneGroup {

    private final DefinitionFilter definitionFilter;

    public DefinitionTuneGroup(Context context) {
        super(context);
        definitionFilter = new DefinitionFilter(context);
        addChild(definitionFilter);
    }

    private void refresh() {
        // The queued pass reads textureId when it runs, so it uses the input of the most recent
        // drawTexture.
        queueRunnable(() -> {
            bindFramebuffer(0);
            definitionFilter.drawTexture(textureId, defaultVertexBuffer, defaultTexCoordBuffer);
        });
    }

    /** 清晰度 0-1：锐化与局部对比同步变化 */
    public void setDefinition(float definition) {
        // Sharpening and structure get the same value, so a definition of 0.4 sets both to 0.4.
        definitionFilter.setSharpenStrength(definition);
        definitionFilter.setStructureStrength(definition);
        refresh();
    }

    public void setGrayBlurTexture(byte[] data, int width, int height) {
        definitionFilter.setGrayBlurTexture(data, width, height);
        refresh();
    }

    public void setStructureHistogram(byte[] histogram, int tilesX, int tilesY) {
        definitionFilter.setStructureHistogram(histogram, tilesX, tilesY);
    }

    public void setStructureTiles(int tilesX, int tilesY) {
        definitionFilter.setStructureCountTiles(tilesX, tilesY);
    }
}
