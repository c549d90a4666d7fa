/*
 * Built from one effect entry. The group uses 1 as the framebuffer mode and 1 for processFilters,
 * so it allocates three framebuffers. Each drawTexture first runs queued tasks, then draws the
 * input into framebuffer 0, either unchanged when showing the original or through the effect pass.
 * Every uniform and texture setter forwards to that pass.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;

import com.renvozo.core.parse.MteDict;

import java.nio.FloatBuffer;

/**
 * 由效果描述（plist 中的一项）建成的一步着色器效果：Name 为效果名，FragmentShader 为片元着色器
 * （raw 资源名）。输入纹理经着色器画入帧缓冲 0，结果为 getTextures()[0]；纹理、uniform 按名字交给着色器。
 * 一个效果只有一步，各 setter 的 index（第几步）只有 0。
 */
public class EffectTextureTuneGroup extends BaseTuneGroup {

    private final String name;
    private final TuneTextureFilter pass;

    public EffectTextureTuneGroup(Context context, MteDict effectDict) {
        super(context, "texture_v", "texture_f", 1, 1);
        this.name = effectDict.stringValueForKey("Name");
        String fragment = effectDict.stringValueForKey("FragmentShader");
        // A missing fragment shader name falls back to texture_f.
        pass = new TuneTextureFilter(context, "texture_v", fragment != null ? fragment : "texture_f");
        addChild(pass);
    }

    public String getName() {
        // A null name is returned as an empty string.
        return name == null ? "" : name;
    }

    /** 绘制前确保着色器已建好（须在 GL 线程） */
    public void prepareDraw() {
        initProgram();
    }

    @Override
    public void drawTexture(int textureId, FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer) {
        super.drawTexture(textureId, vertexBuffer, texCoordBuffer);
        // Queued tasks run after super has allocated buffers and before the pass draws, so their
        // changes apply to this frame.
        runPendingTasks();
        bindFramebuffer(0);
        // SHOW_ORI copies the input through the display filter and skips the effect entirely.
        if (showMode == ShowMode.SHOW_ORI) {
            displayFilter.drawTexture(textureId, defaultVertexBuffer, defaultTexCoordBuffer);
        } else {
            pass.drawTexture(textureId, defaultVertexBuffer, defaultTexCoordBuffer);
        }
        unbindFramebuffer(0);
    }

    public void setFloatUniform(TuneTextureFilter.FloatUniform uniform, int index) {
        // index is not used, because there is only the one pass.
        pass.addFloatUniform(uniform, true);
    }

    /** 效果强度（alpha） */
    public void setFloat(float value) {
        pass.addFloatUniform(new TuneTextureFilter.FloatUniform(value, "alpha"), true);
    }

    public void setIntUniform(TuneTextureFilter.IntUniform uniform, int index) {
        pass.addIntUniform(uniform, true);
    }

    public void setFloatArrayUniform(TuneTextureFilter.FloatArrayUniform uniform, int index) {
        pass.addFloatArrayUniform(uniform, true);
    }

    public void setTextureUniform(TuneTextureFilter.TextureInput texture, int index) {
        pass.addTexture(texture, true);
    }

    /** 选用第几张输入纹理 */
    public void setTextureIndices(int[] indices, int index) {
        pass.setTextureIndices(indices);
    }
}
