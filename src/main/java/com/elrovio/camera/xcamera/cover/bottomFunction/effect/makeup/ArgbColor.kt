/*
 * Holds one color as four integer channels and gives each as a float divided by 255, so 255
 * becomes 1.0.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

/**
 * 颜色分量
 */
class ArgbColor(val red: Int, val green: Int, val blue: Int, val alpha: Int) {

    val normalizedRed: Float
        get() = red / 255.0f

    val normalizedGreen: Float
        get() = green / 255.0f

    val normalizedBlue: Float
        get() = blue / 255.0f

    val normalizedAlpha: Float
        get() = alpha / 255.0f

    override fun toString(): String {
        return "Color(r=$red, g=$green, b=$blue, a=$alpha)"
    }

}
