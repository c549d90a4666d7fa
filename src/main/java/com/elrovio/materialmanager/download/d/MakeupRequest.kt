/*
 * Queues one MakeupTask on the makeup sync queue. It first makes sure the makeup style directory
 * exists, because the task downloads the config archive into that directory.
 */
package com.elrovio.materialmanager.download.d

import com.elrovio.beautyplus.util.PathUtil
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterial
import com.elrovio.materialmanager.BpDownloadQueue
import com.elrovio.materialmanager.download.DownloadManager
import com.elrovio.materialmanager.download.e.DownloadTask
import com.elrovio.materialmanager.download.e.MakeupTask
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class MakeupRequest(val makeupMaterial: MakeupMaterial) : BaseMaterialRequest() {

    override fun onCreateTasks(taskProgressMap: ConcurrentHashMap<String, Float>?, syncQueue: BpDownloadQueue?, asyncQueue: BpDownloadQueue?) {
        val materialDir = PathUtil.getMakeupStyleMaterialDir()
        val file = File(materialDir)
        // mkdir creates just this one directory, not missing parents.
        if (!file.exists()) {
            file.mkdir()
        }

        val task: DownloadTask = MakeupTask(makeupMaterial)
        task.setRequest(this@MakeupRequest)
        // Unlike the filter and look requests, the task is added without an id key.
        syncQueue?.add(task)
    }

    override fun provideSyncQueue(): BpDownloadQueue {
        return DownloadManager.getInstance().syncMakeupQueue
    }

}
