/*
 * Wraps an MTBPColorRender as a render proxy for color adjustments named by the key constants
 * below. Until init creates the inner renderer, render hands back the input texture id unchanged
 * and setParam does nothing, so init must run before any adjustment takes effect. init registers
 * one asset path each for the brightness, saturation, comparison and temperature keys.
 */
package com.elrovio.easyeditor.adjust;

import androidx.annotation.StringDef;

import com.elrovio.camera.arkernel.BaseRenderProxy;
import com.renvozo.render.MTBPColorRender;

public class ColorAdjustRender extends BaseRenderProxy {

    /**
     * 饱和度
     */
    public static final String KEY_SATURATION = "saturation";
    /**
     * 亮度
     */
    public static final String KEY_BRIGHTNESS = "brightness";
    /**
     * 对比度
     */
    public static final String KEY_COMPARISON = "comparison";
    /**
     * 色温
     */
    public static final String KEY_TEMPERATURE = "temperature";
    /**
     * 细节
     */
    public static final String KEY_DETAIL = "detail";

    @Override
    public void release() {

    }

    /**
     * Restricts setParam's name argument to the five key constants at lint time only; nothing
     * checks the value at runtime.
     */
    @StringDef({
            KEY_DETAIL,
            KEY_BRIGHTNESS,
            KEY_COMPARISON,
            KEY_SATURATION,
            KEY_TEMPERATURE
    })
    @interface ParamName {
    }

    private MTBPColorRender colorRender;

    public ColorAdjustRender() {
    }

    @Override
    public int render(int x, int y, int textureId, int programType,
                      int keepAlpha, int width, boolean faceHTTM) {
        // Before init, the input passes straight through so the caller still has a texture to
        // draw.
        if (colorRender == null) {
            return textureId;
        }
        // Arguments go on in the order x, textureId, y, programType, keepAlpha, width; faceHTTM is
        // not passed on.
        return colorRender.a(x, textureId,
                y, programType, keepAlpha, width);
    }

    public void setParam(@ParamName String paramName, float value) {
        // Calls made before init are dropped, not queued, so any value set earlier has to be set
        // again after init.
        if (colorRender != null) {
            colorRender.a(paramName, value);
        }
    }

    @Override
    public void init() {
        colorRender = new MTBPColorRender();
        colorRender.a(0);
        colorRender.a(KEY_BRIGHTNESS, "baseadjust/brightness/drawArray.plist");
        colorRender.a(KEY_SATURATION, "baseadjust/saturation/drawArray.plist");
        colorRender.a(KEY_COMPARISON, "baseadjust/comparison/drawArray.plist");
        colorRender.a(KEY_TEMPERATURE, "baseadjust/temperature/drawArray.plist");
    }

}
