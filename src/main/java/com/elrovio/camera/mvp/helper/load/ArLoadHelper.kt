package com.elrovio.camera.mvp.helper.load

/**
 * AR 素材加载：加载请求通过 Callback 报告进度与模型加载完成。
 */
object ArLoadHelper {

    interface Callback {
        /** 素材模型加载完成 */
        fun onModelLoadFinished()

        /** 加载进度（0～100） */
        fun onProcess(process: Int)
    }
}
