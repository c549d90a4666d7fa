/*
 * Applies the skin-smoothing shader with three float uniforms. Their locations are looked up once
 * in onInit, and the current values are pushed each time input textures are bound. A setter
 * therefore takes effect on the next draw.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.opengl.GLES20;

/**
 * 美肤滤镜：磨皮柔和度（softness）、力度（strength）与整体强度（intensity）作为 uniform 交给着色器。
 * 着色器（beauty_f）按强度在原图与柔化结果之间混合。
 */
public class BeautyTuneFilter extends GlShaderFilter {

    private float softness;
    private float strength;
    private float intensity;
    private int softnessLocation;
    private int strengthLocation;
    private int intensityLocation;

    public BeautyTuneFilter(Context context) {
        super(context, "common_v", "beauty_f");
    }

    @Override
    protected void onInit() {
        super.onInit();
        // The uniform locations can only be looked up once the program is linked, which is why
        // this happens here and not in the constructor.
        softnessLocation = GLES20.glGetUniformLocation(program, "softness");
        strengthLocation = GLES20.glGetUniformLocation(program, "strength");
        intensityLocation = GLES20.glGetUniformLocation(program, "intensity");
    }

    @Override
    protected void bindInputTextures() {
        super.bindInputTextures();
        GLES20.glUniform1f(softnessLocation, softness);
        GLES20.glUniform1f(strengthLocation, strength);
        GLES20.glUniform1f(intensityLocation, intensity);
    }

    public void setSoftness(float softness) {
        this.softness = softness;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    /** 着色器之外没有其它资源需要载入 */
    public void loadResources(Context context) {
        initProgram();
    }
}
