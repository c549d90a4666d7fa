package com.elrovio.materialmanager.download.d

/**
 * What a material request tells its caller: start, progress in percent, success or failure.
 */
interface DownloadListener2 {
    fun onStart()
    fun onProgress(progress: Int)
    fun onError(e: Exception?)
    fun onSuccess()
}
