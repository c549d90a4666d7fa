package com.elrovio.camera.montage

import android.graphics.SurfaceTexture
import android.view.TextureView

/**
 * 小尺寸预览：把相机预览显示在一个小 TextureView 上（拼图/画中画时使用）。
 * 预览面可用时回调 onPreviewShown，预览面销毁时回调 onPreviewHidden；
 * 渲染用的代理由 setRenderProxy 交给它。
 */
class SmallSizePreviewHelper {

    interface Callback {
        fun onPreviewShown()

        fun onPreviewHidden()
    }

    private var callback: Callback? = null
    private var surfaceView: TextureView? = null
    var renderProxy: Any? = null
        private set

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setRenderProxy(renderProxy: Any?) {
        this.renderProxy = renderProxy
    }

    /**
     * Only the first surface is kept. A surface that is already available counts as shown at once.
     */
    fun attachSurface(surfaceView: TextureView) {
        if (this.surfaceView != null) {
            return
        }
        this.surfaceView = surfaceView
        surfaceView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                callback?.onPreviewShown()
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                callback?.onPreviewHidden()
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
        if (surfaceView.isAvailable) {
            callback?.onPreviewShown()
        }
    }
}
