/*
 * Queues one LookTask on the look sync queue. It first ensures the look material directory exists,
 * because the task downloads into that directory under the URL's file name.
 */
package com.elrovio.materialmanager.download.d

import com.elrovio.camera.xcamera.armaterial.LookEffectParser
import com.elrovio.materialmanager.BpDownloadQueue
import com.elrovio.materialmanager.download.DownloadManager
import com.elrovio.materialmanager.download.e.DownloadTask
import com.elrovio.materialmanager.download.e.LookTask
import com.renvozo.template.bean.LookMaterial
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class LookRequest(lookMaterial: LookMaterial) : BaseMaterialRequest() {

    /**
     * Assigned in init from the constructor argument, so it is always set before onCreateTasks
     * runs.
     */
    lateinit var lookMaterial: LookMaterial

    init {
        this.lookMaterial = lookMaterial
    }

    override fun provideSyncQueue(): BpDownloadQueue {
        return DownloadManager.getInstance().syncLookQueue
    }

    override fun onCreateTasks(taskProgressMap: ConcurrentHashMap<String, Float>?, syncQueue: BpDownloadQueue?, asyncQueue: BpDownloadQueue?) {
        val materialDir = LookEffectParser.getMaterialDir()
        val file = File(materialDir)
        // mkdir creates only the last directory level and needs the parent to exist.
        if (!file.exists()) {
            file.mkdir()
        }

        val task: DownloadTask = LookTask(lookMaterial)
        task.setRequest(this@LookRequest)
        // The queue key is onlineId converted to Int; a null syncQueue drops the task.
        syncQueue?.add(task, lookMaterial.onlineId.toInt())
    }
}
