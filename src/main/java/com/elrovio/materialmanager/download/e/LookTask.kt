/*
 * Downloads a look archive into the look material directory, named by the URL's last path segment,
 * so ".../x/b.zip" lands at dir+"b.zip". It then unzips the archive to
 * LookEffectParser.getMaterialPath(lookMaterial) and reports success or failure.
 */
package com.elrovio.materialmanager.download.e

import app.material.MaterialUtils
import com.elrovio.camera.xcamera.armaterial.LookEffectParser
import com.elrovio.materialmanager.DownloadListener
import com.elrovio.materialmanager.download.DownloadException
import com.renvozo.library.kit.media.MediaScanner
import com.renvozo.template.bean.LookMaterial
import java.io.File

class LookTask(private val lookMaterial: LookMaterial) : DownloadTask(lookMaterial.url, LookEffectParser.getMaterialDir() + File(lookMaterial.url).name) {
    override fun onDownloaded(listener: DownloadListener?, path: String?) {
        // A missing downloaded file fails the task before any unzip is tried.
        var file = File(path)
        if (!file.exists()) {
            super.onFailed(listener, DownloadException("文件不存在"))
            return
        }

        val isUnZipSuccess = MaterialUtils.unzipFile(path, LookEffectParser.getMaterialPath(lookMaterial))

        // The archive is scanned whatever the unzip result and, unlike in FilterTask, is kept.
        MediaScanner.scanFile(file)

        if (isUnZipSuccess) {
            super.onDownloaded(listener, path)
        } else {
            super.onFailed(listener, DownloadException("未解压成功"))
        }
    }

}
