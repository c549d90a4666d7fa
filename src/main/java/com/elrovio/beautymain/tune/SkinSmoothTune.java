/*
 * Builds a fully smoothed copy of a bitmap for this brush group. The constructor adds one
 * smoothing child filter with softness, strength and intensity all at 1. prepareInput queues a GL
 * task that uploads the bitmap, draws it through that filter into framebuffer 1, and then deletes
 * the upload texture.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.graphics.Bitmap;

import com.elrovio.beautymain.utils.TextureUtils;
import com.renvozo.core.types.FaceData;

/**
 * 磨皮涂抹组：在算法美化涂抹组上，由原图做出全强度磨皮结果放入帧缓冲 1，笔刷按蒙版把它混合到原图上。
 */
public class SkinSmoothTune extends ScrawlTuneGroup {

    private final BeautyTuneFilter smoothFilter;

    public SkinSmoothTune(Context context) {
        super(context);
        smoothFilter = new BeautyTuneFilter(context);
        smoothFilter.setSoftness(1f);
        smoothFilter.setStrength(1f);
        smoothFilter.setIntensity(1f);
        addChild(smoothFilter);
    }

    /**
     * 在下一次绘制前，把原图磨皮后画入帧缓冲 1（上传后回收 bitmap）。磨皮作用于整张图，faceData 不参与。
     */
    public void prepareInput(FaceData faceData, final Bitmap bitmap) {
        // A null or recycled bitmap queues nothing, so framebuffer 1 keeps whatever it held
        // before.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        queueDrawTask(new Runnable() {
            @Override
            public void run() {
                // Passing true recycles the bitmap once it is uploaded, so the caller must not use
                // it after this task has run.
                int texture = TextureUtils.loadTexture(bitmap, true);
                // Without a second framebuffer texture the draw is skipped, but the upload texture
                // is still deleted.
                if (textures != null && textures.length > 1) {
                    bindFramebuffer(1);
                    smoothFilter.drawTexture(texture, defaultVertexBuffer, defaultTexCoordBuffer);
                    unbindFramebuffer(1);
                }
                TextureUtils.deleteTexture(texture);
            }
        });
    }
}
