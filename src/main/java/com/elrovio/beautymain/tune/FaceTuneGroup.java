/*
 * Runs a photo through a chain of adjustment filters and shows the result: a color stage, a
 * highlight stage, effect groups built from an asset dictionary, a clarity stage and an enhance
 * stage. Setters store each value and forward it to its filter, and updateAll then queues one GL
 * task. That task skips each stage whose stored values are all zero and ping-pongs between
 * framebuffer slots 1 and 2, keeping the latest output in resultTexture. The display filter
 * finally draws that texture into slot 0. The applyXxxTune methods and applyGroupChain instead run
 * single stages against fixed slots, so the slot contents they read must already have been
 * written.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.graphics.Bitmap;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.utils.TextureUtils;
import com.renvozo.core.parse.MteDict;
import com.renvozo.core.parse.MtePlistParser;
import com.renvozo.core.processor.ClarityProcessor;
import com.renvozo.core.processor.EnhanceProcessor;
import com.renvozo.core.types.NativeBitmap;

import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * 算法美化——增强组
 */
public class FaceTuneGroup extends ShaderTuneGroup {
    private BeautyTuneFilter colorGroup;
    private DefinitionFilter clarityGroup;
    /**
     * Effect groups run in list order, each one feeding the next. Parameter helpers find them by
     * comparing names.
     */
    private ArrayList<EffectTextureTuneGroup> groups = new ArrayList<>();
    private HalationFilter enhanceGroup;
    private HighlightDodgeFilter shadowGroup;


    /**
     * updateAll compares these stored values against zero to decide which stages run, so a setter
     * must store its value as well as forwarding it.
     */
    private float exposure = 0;
    private float contrast = 0;
    private float highlight = 0;

    private float warmth = 0;
    private float shadow = 0;

    private float saturation = 0;

    private float detail = 0;
    private float glow = 0;
    private float softness = 0;

    private float clarity = 0;

    private int fillLight = 0;

    /**
     * resultTexture is the newest stage output; bufferIndex is the slot, 1 or 2, that the next
     * ping-pong stage writes into.
     */
    private int resultTexture;
    private int bufferIndex;

    private boolean rendering = false;

    public FaceTuneGroup(Context context) {
        // Children are added as color, clarity, the effect groups, enhance, then shadow. This
        // class uses texture slots 0 to 2.
        super(context, 3);
        colorGroup = new BeautyTuneFilter(context);
        addChild(colorGroup);

        clarityGroup = new DefinitionFilter(context);
        addChild(clarityGroup);

        // The first object of the plist asset is the root dictionary, and one nested dictionary is
        // taken from it by key. The casts fail if either entry is not a dictionary.
        MteDict rootDict = (MteDict) new MtePlistParser().parse("glEffectParams.plist", context.getAssets()).objectForIndex(0);
        MteDict level2Dict = (MteDict) rootDict.objectForKey("\u589e\u5f3a");
        loadGroups(context, level2Dict);
        for (EffectTextureTuneGroup group : groups) {
            addChild(group);
        }
        enhanceGroup = new HalationFilter(context);
        addChild(enhanceGroup);

        shadowGroup = new HighlightDodgeFilter(context);
        addChild(shadowGroup);
    }

    private void applyGroupChain() {
        queueDrawTask(new Runnable() {
            @Override
            public void run() {
                // Reads slot 2, which applyFaceTune writes, and passes each group's first texture
                // on to the next group. These draws use vertexBuffer and texCoordBuffer rather
                // than the default buffers.
                int inputTexture = textures[2];
                for (int i = 0; i < groups.size(); i++) {
                    EffectTextureTuneGroup item = groups.get(i);
                    item.prepareDraw();
                    item.drawTexture(inputTexture, vertexBuffer, texCoordBuffer);
                    inputTexture = item.getTextures()[0];
                }
                resultTexture = inputTexture;
            }
        });
    }

    /**
     * Alternates between slots 1 and 2. With bufferIndex 1, the stage just drawn into slot 1
     * becomes resultTexture and the next stage writes slot 2, then back again.
     */
    private void swapBufferIndex() {
        if (bufferIndex == 1) {
            resultTexture = textures[bufferIndex];
            bufferIndex = 2;
        } else {
            resultTexture = textures[bufferIndex];
            bufferIndex = 1;
        }
    }

    /**
     * Reloads filter resources and sets the alpha of the fill-light, shadow, warmth, sharpen and
     * tint groups to zero. The stored float fields are left unchanged.
     */
    public void resetAll() {
        colorGroup.loadResources(context);
        setFillLight(0);
        applyShadowParam(0f);
        applyWarmthParam(0f);
        applySharpenParam(0f);
        applyTintParam(0f);
        initEnhance(context);
        shadowGroup.loadHighlightTexture(context);
    }

    protected void applyFaceTune () {
        queueDrawTask(new Runnable() {
            @Override
            public void run() {
                // Draws slot 1 through clarity into slot 2, so slot 1 must hold the color result,
                // as applyColorTune leaves it.
                bindFramebuffer(2);
                clarityGroup.drawTexture(textures[1], defaultVertexBuffer, defaultTexCoordBuffer);
            }
        });
    }

    protected void applyColorTune() {
        queueDrawTask(new Runnable() {
            @Override
            public void run() {
                // Draws the untouched source texture through the color filter into slot 1.
                bindFramebuffer(1);
                colorGroup.drawTexture(textureId, defaultVertexBuffer, defaultTexCoordBuffer);
            }
        });
    }

    protected void applyEnhanceTune() {
        queueDrawTask(new Runnable() {
            @Override
            public void run() {
                // Draws whatever resultTexture currently holds through the enhance filter into
                // slot 1.
                bindFramebuffer(1);
                enhanceGroup.drawTexture(resultTexture, defaultVertexBuffer, defaultTexCoordBuffer);
            }
        });
    }

    protected void applyShadowTune () {
        queueDrawTask(new Runnable() {
            @Override
            public void run() {
                // Draws slot 1 through the highlight filter straight into slot 0, the displayed
                // slot.
                bindFramebuffer(0);
                shadowGroup.drawTexture(textures[1], defaultVertexBuffer, defaultTexCoordBuffer);
            }
        });
    }

    private void applyWarmthParam(float value) {
        // These four helpers each set the float named alpha at index 0 on every effect group whose
        // name matches the given key.
        applyFloatParam(new TuneTextureFilter.FloatUniform(value, "alpha"), "\u8272\u6e29", 0);
    }

    private void applyTintParam(float value) {
        applyFloatParam(new TuneTextureFilter.FloatUniform(value, "alpha"), "\u892a\u8272", 0);
    }

    private void applyShadowParam(float value) {
        applyFloatParam(new TuneTextureFilter.FloatUniform(value, "alpha"), "\u6697\u90e8\u6539\u5584", 0);
    }

    private void applySharpenParam(float value) {
        applyFloatParam(new TuneTextureFilter.FloatUniform(value, "alpha"), "\u9510\u5316", 0);
    }

    /**
     * Nothing is redrawn here; the new value takes effect the next time updateAll runs. Contrast
     * is forwarded as the color filter's softness.
     */
    public void setContrast(float contrast) {
        this.contrast = contrast;
        colorGroup.setSoftness(contrast);
    }

    public void setClarity(float clarity) {
        this.clarity = clarity;
        // One value drives both sharpening and structure.
        clarityGroup.setSharpenStrength(clarity);
        clarityGroup.setStructureStrength(clarity);
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
        applyTintParam(saturation);
    }

    public void setDetail(float detail) {
        this.detail = detail;
        shadowGroup.setHighDegree(detail);
    }

    public void setSoftness(float softness) {
        this.softness = softness;
        enhanceGroup.setAmount(softness);
    }

    public void setGlow(float glow) {
        this.glow = glow;
        enhanceGroup.setLevel(glow);
    }

    public void setHighlight(float highlight) {
        this.highlight = highlight;
        colorGroup.setStrength(highlight);
    }

    public void setShadow(float shadow) {
        this.shadow = shadow;
        applyShadowParam(shadow);
    }

    @Override
    public void drawTexture(int inputTexture, FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer) {
        // While this draw is in progress, updateAll calls without force return early.
        rendering = true;
        super.drawTexture(inputTexture, vertexBuffer, texCoordBuffer);
        rendering = false;
    }

    public void setWarmth(float warmth) {
        this.warmth = warmth;
        applyWarmthParam(warmth);
    }

    public byte[] computeGrayBlur(NativeBitmap bitmap) {
        return ClarityProcessor.getGrayBlurData(bitmap, 3);
    }

    public void updateAll(boolean force) {
        // The check happens on the calling thread before the task is queued; passing force queues
        // the task anyway.
        if (!force && rendering) {
            return;
        }
        queueDrawTask(new Runnable() {
            @Override
            public void run() {
                System.currentTimeMillis();
                bufferIndex = 1;
                // Each pass restarts from the source texture and slot 1, so stages never build on
                // a previous pass's output.
                resultTexture = textureId;
                //color
                if (exposure != 0 || contrast != 0 || highlight != 0) {
                    bindFramebuffer(bufferIndex);
                    colorGroup.drawTexture(resultTexture, defaultVertexBuffer, defaultTexCoordBuffer);
                    swapBufferIndex();
                }

                if (detail != 0) {
                    bindFramebuffer(bufferIndex);
                    shadowGroup.drawTexture(resultTexture, defaultVertexBuffer, defaultTexCoordBuffer);
                    swapBufferIndex();
                }

                // Effect groups write to their own textures, so this stage neither binds a slot
                // nor swaps bufferIndex; the next ping-pong stage still writes the slot it would
                // have used.
                if (warmth != 0 || shadow != 0 || saturation != 0 || fillLight != 0) {
                    int inputTexture = resultTexture;
                    for (int i = 0; i < groups.size(); i++) {
                        EffectTextureTuneGroup item = groups.get(i);
                        item.prepareDraw();
                        item.drawTexture(inputTexture, vertexBuffer, texCoordBuffer);
                        inputTexture = item.getTextures()[0];
                    }
                    resultTexture = inputTexture;
                }

                if (clarity != 0) {
                    bindFramebuffer(bufferIndex);
                    clarityGroup.drawTexture(resultTexture, defaultVertexBuffer, defaultTexCoordBuffer);
                    swapBufferIndex();
                }

                if (glow != 0 || softness != 0) {
                    bindFramebuffer(bufferIndex);
                    enhanceGroup.drawTexture(resultTexture, defaultVertexBuffer, defaultTexCoordBuffer);
                    swapBufferIndex();
                }
                // When every value is zero, resultTexture is still the source texture and is shown
                // unchanged.
                bindFramebuffer(0);

                // The display filter draws the final result into slot 0.
                displayFilter.drawTexture(resultTexture, defaultVertexBuffer, defaultTexCoordBuffer);
            }
        });
    }

    public void setFillLight(int index) {
        // Clamps to 0..3, so 5 becomes 3 and -2 becomes 0. Zero sets the group's alpha to 0. A
        // value from 1 to 3 sets alpha to 1 and selects texture index value - 1; for example, 3
        // selects index 2.
        index = Math.max(0, Math.min(index, 3));
        fillLight = index;
        if (index == 0) {
            applyIntParam(new int[]{index}, "\u667a\u80fd\u8865\u5149", 0);
            applyFloatParam(new TuneTextureFilter.FloatUniform(0f, "alpha"), "\u667a\u80fd\u8865\u5149", 0);
        } else {
            applyFloatParam(new TuneTextureFilter.FloatUniform(1f, "alpha"), "\u667a\u80fd\u8865\u5149", 0);
            applyIntParam(new int[]{index - 1}, "\u667a\u80fd\u8865\u5149", 0);
        }
    }

    public void setExposure(float exposure) {
        this.exposure = exposure;
        colorGroup.setIntensity(exposure);
    }

    /**
     * computeHistogram fills info with two counts, which serve both as the histogram dimensions
     * and as the structure tile counts.
     */
    public void prepareClarity(NativeBitmap bitmap, int width, int height) {
        clarityGroup.setGrayBlurTexture(computeGrayBlur(bitmap), width, height);

        int[] info = new int[2];
        byte[] data = computeHistogram(info, bitmap);
        clarityGroup.setStructureHistogram(data, info[0], info[1]);
        clarityGroup.setStructureCountTiles(info[0], info[1]);
    }

    public byte[] computeHistogram(int[] info, NativeBitmap bitmap) {
        return ClarityProcessor.getHistongramData(bitmap, info, 25);
    }

    public void setupMask(MTGLSurfaceView mtglSurfaceView, NativeBitmap bitmap) {
        // The mask is built from the bitmap on the calling thread. It is turned into a texture
        // later on the GL thread, and the group chain is then queued to redraw.
        Bitmap mask = EnhanceProcessor.getShadowHighLightMask(bitmap, 30).getImage();
        applyMaskBitmap(mtglSurfaceView, mask);
        applyGroupChain();
    }

    private void loadGroups(Context context, MteDict level2Dict) {
        // Entries are visited in index order, and null entries are skipped, so the list can be
        // shorter than the dictionary.
        for (int i = 0; i < level2Dict.size(); i++) {
            MteDict effectDict = (MteDict) level2Dict.objectForIndex(i);
            if (effectDict != null) {
                EffectTextureTuneGroup group = new EffectTextureTuneGroup(context, effectDict);
                groups.add(group);
            }
        }
    }

    @Override
    public void setShowMode(ShowMode mode) {
        super.setShowMode(mode);
        for (EffectTextureTuneGroup group : groups) {
            group.setShowMode(mode);
        }
    }

    public void applyMaskBitmap(MTGLSurfaceView mtglSurfaceView, final Bitmap mask) {
        // The texture upload runs on the renderer's thread after its next draw, because GL calls
        // need its context. The texture is given to the same group as applyShadowParam.
        mtglSurfaceView.getMTGLRenderer().queueAfterDraw(new Runnable() {
            @Override
            public void run() {
                int maskData = TextureUtils.loadTexture(mask, true);
                applyTextureParam(new TuneTextureFilter.TextureInput(maskData, "mt_tempData3"), "\u6697\u90e8\u6539\u5584", 0);
            }
        });
    }

    /**
     * Every group whose name matches receives the value; an unknown name changes nothing.
     */
    public void applyFloatParam(TuneTextureFilter.FloatUniform value, String tuneName, int index) {
        for (EffectTextureTuneGroup group : groups) {
            if (group.getName().equals(tuneName)) {
                group.setFloatUniform(value, index);
            }
        }
    }

    public void applyTextureParam(TuneTextureFilter.TextureInput value, String tuneName, int index) {
        for (EffectTextureTuneGroup group : groups) {
            if (group.getName().equals(tuneName)) {
                group.setTextureUniform(value, index);
            }
        }
    }

    public void applyIntParam(int[] value, String tuneName, int index) {
        for (EffectTextureTuneGroup group : groups) {
            if (group.getName().equals(tuneName)) {
                group.setTextureIndices(value, index);
            }
        }
    }

    public void initEnhance(Context context) {
        enhanceGroup.loadLookupTexture(context);
    }
}
