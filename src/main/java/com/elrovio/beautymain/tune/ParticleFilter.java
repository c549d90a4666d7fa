/*
 * Renders a particle effect over the group's input. Each queued drawParticles task copies the
 * input into framebuffer 1 and parses the particle plist once. It then passes the strength to the
 * renderer and renders with framebuffers and textures 1 and 2. The returned texture is drawn into
 * framebuffer 0. release ends the renderer after the base release.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;

import com.renvozo.core.MTFilterGLRender;
import com.renvozo.parse.FilterData;
import com.renvozo.parse.FilterDataHelper;
import com.renvozo.render.b_2;

import java.io.File;

public class ParticleFilter  extends ShaderTuneGroup {

    private static final String PARTICLE_DIR = "particle/1100";
    /**
     * With Android's "/" separator this is particle/1100/drawArray.plist.
     */
    private static final String PARTICLE_PLIST_PATH = PARTICLE_DIR + File.separator + "drawArray.plist";

    /**
     * Created with the object and used through its MTFilterGLRender type for renderToTexture.
     */
    private b_2 renderer = new b_2();
    private FilterData filterData; // 粒子数据


    public ParticleFilter(Context context) {
        this(context, 3);
    }

    public ParticleFilter(Context context, int maxFrameBufferCount) {
        super(context, maxFrameBufferCount);
    }


    public void drawParticles(final int alpha) {
        queueDrawTask(() -> {
            bindFramebuffer(1);
            // Framebuffer 1 is refilled with the plain input each time, so particles are not
            // stacked onto an earlier result.
            displayFilter.renderTexture(textureId, defaultVertexBuffer, defaultTexCoordBuffer, true);
            resetViewport();
            // Alpha is a percentage: 40 gives 0.4.
            float ratio = alpha * 1.0f / 100;
            // The parsed data is cached in the field, so only the first draw parses the file.
            if (filterData == null) {
                //解析plist文件
                filterData = FilterDataHelper.parserFilterData(PARTICLE_DIR, PARTICLE_PLIST_PATH, 0, 0);
            }

            //渲染粒子
            renderer.setFilterData(filterData);
            renderer.b(ratio);
            MTFilterGLRender render = renderer;
            int resultTexture = render.renderToTexture(frameBuffers[1], textures[1], frameBuffers[2], textures[2], outputWidth, outputHeight);
            bindFramebuffer(0);
            displayFilter.renderTexture(resultTexture, defaultVertexBuffer, defaultTexCoordBuffer, true);
            resetViewport();
        });
    }

    @Override
    public void release() {
        super.release();
        renderer.exitRender();
    }
}
