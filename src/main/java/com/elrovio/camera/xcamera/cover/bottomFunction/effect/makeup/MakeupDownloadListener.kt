/*
 * Mirrors one material's download lifecycle into its stored row and into every registered view
 * model. The start, success and failure callbacks set the downloading, state and progress fields,
 * write the material through materialDao, and then set view-model LiveData on the UI thread.
 * Progress updates are only posted and are not saved. A failure that NetUtil classes as an
 * IOException also posts a network error flag to each view model.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import com.elrovio.beautyplus.util.NetUtil
import com.elrovio.materialmanager.download.d.DownloadListener2 as OnDownloadListener
import com.elrovio.util.ThreadUtil
import com.elrovio.util.print

class MakeupDownloadListener(private val material: MakeupMaterial) : OnDownloadListener {

    override fun onSuccess() {
        print("onSuccess", "csx")
        material.run {
            // A state of 1 marks the material as downloaded; onStart and onError set it back to 0.
            state = 1
            downloading = false
        }
        MakeupMaterialRepository.materialDao.update(material)
        MakeupMaterialRepository.viewModels.forEach{
            // LiveData.setValue must run on the main thread, so each update is posted through
            // runOnUiThread.
            ThreadUtil.runOnUiThread(Runnable {
                it.downloadSuccess.value = material
            })
        }

    }

    override fun onError(e: Exception?) {
        print("onError", "csx")
        material.run{
            progress = 0
            downloading = false
            state = 0
        }
        MakeupMaterialRepository.materialDao.update(material)
        MakeupMaterialRepository.viewModels.forEach{
            ThreadUtil.runOnUiThread(Runnable {
                it.downloadFailed.value = material
            })
        }

        if (NetUtil.isIOException(e)) {
            MakeupMaterialRepository.viewModels.forEach{
                it.networkError.postValue(true)
            }
        }

    }

    override fun onStart() {
        print("onStart", "csx")
        material.run {
            downloading = true
            state = 0
        }
        MakeupMaterialRepository.materialDao.update(material)
        MakeupMaterialRepository.viewModels.forEach{
            ThreadUtil.runOnUiThread(Runnable {
                it.downloadStart.value = material
            })
        }

    }

    override fun onProgress(progress: Int) {
        print("onSuccess", "csx")
        // Progress stays in memory here, and the next onSuccess or onError update writes the row.
        material.progress = progress
        MakeupMaterialRepository.viewModels.forEach{
            it.downloadProgress.postValue(material)
        }
    }
}
