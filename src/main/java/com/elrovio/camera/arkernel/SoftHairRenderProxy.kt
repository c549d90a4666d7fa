/*
 * Draws a soft-hair effect over the camera texture. The MTEffectRender is created lazily on the
 * first enabled frame. Each frame, it is given the depth from the FaceOrientationMetrics detection
 * result as the hair texture. Strength is kept as an integer from 0 to 100, and the effect is
 * enabled only when that value is in 1..100. Enabling also requests face detection. Releasing GL
 * resources drops the renderer, so the next enabled frame rebuilds it.
 */
package com.elrovio.camera.arkernel

import com.elrovio.camera.detection.results.FaceOrientationMetrics
import com.renvozo.parse.FilterDataHelper
import com.renvozo.render.MTEffectRender

class SoftHairRenderProxy : BaseRenderProxy() {
    companion object {
        private const val FILTER_TYPE = "hair"
        private const val PLIST_PATH = "hair/soft_hair.plist"
        private const val FILTER_ID = 1010
    }

    private var renderer: MTEffectRender? = null

    private var effectAlpha = 0

    /**
     * When the effect is disabled or no renderer exists, texA is passed through unchanged.
     */
    override fun onRender(fboA: Int, fboB: Int, texA: Int, texB: Int, width: Int, height: Int, isCaptureFrame: Boolean): Int {
        if (!isEnabled) {
            return texA
        }
        if (renderer == null) {
            initSoftHairRenderer()
        }
        applyHairMask(getDetectionResult(FaceOrientationMetrics::class.java))
        return renderer?.renderToTexture(fboA, texA, fboB, texB, width, height) ?: texA
    }

    override fun setEnable(enable: Boolean) {
        super.setEnable(enable)
        // Face detection is requested only while the effect is on, so disabling it stops providing
        // masks.
        setDetectionRequired(enable, FaceOrientationMetrics::class.java)
    }

    override fun onGlResourceInit() {

    }

    override fun onGlResourceRelease() {
        renderer?.exitRender()
        // Clearing the field makes the next enabled onRender create a fresh renderer in the new GL
        // context.
        renderer = null
    }

    /**
     * 检查是否应用柔发
     */
    fun applySwitch(soft: Boolean) {
        // Turning the switch on does not force the effect on. With effectAlpha at 0, it stays
        // disabled.
        val enable = when (soft) {
            true -> 1 <= effectAlpha && 100 >= effectAlpha
            false -> false
        }
        setEnable(enable)
    }

    private fun initSoftHairRenderer() {
        val filterData = FilterDataHelper.parserFilterData(FILTER_TYPE, PLIST_PATH, FILTER_ID, FILTER_ID)
        val render = MTEffectRender()
        render.setFilterData(filterData)
        // The 0..100 strength is scaled to a fraction, so 60 becomes 0.6.
        render.a(effectAlpha / 100f)
        renderer = render
    }

    /**
     * 设置头发蒙版纹理
     */
    private fun applyHairMask(hairMaskData: FaceOrientationMetrics?) {
        hairMaskData?.also {
            renderer?.setHairTexture(it.getDepth())
        }
    }


    fun setBlurAlpha(alpha: Float) {
        // The value is truncated: 0.456 becomes 45. A value such as 1.2 becomes 120, which falls
        // outside 1..100 and disables the effect.
        effectAlpha = (100 * alpha).toInt()
        if (1 > effectAlpha || 100 < effectAlpha) {
            setEnable(false)
        } else {
            setEnable(true)
            // This is queued through queueEvent. With no renderer yet, init applies effectAlpha
            // instead.
            renderer?.let { renderer ->
                queueEvent { renderer.a(alpha) }
            }
        }
    }

    fun setBlurAlpha(alpha: Int) {
        effectAlpha = alpha
        if (1 > effectAlpha || 100 < effectAlpha) {
            setEnable(false)
        } else {
            setEnable(true)
            // The queued lambda reads effectAlpha when it runs, so a later call made before then
            // changes the value applied.
            renderer?.let { renderer ->
                queueEvent { renderer.a(effectAlpha / 100f) }
            }
        }
    }

}
