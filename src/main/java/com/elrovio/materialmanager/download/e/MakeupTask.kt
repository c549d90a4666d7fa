/*
 * Downloads a makeup style archive from configFile into the makeup style directory, named by the
 * URL's last path segment. It unzips the archive to PathUtil.getMakeupStylePath(makeupMaterial.id)
 * and passes success or failure to the listener through the base class.
 */
package com.elrovio.materialmanager.download.e

import app.material.MaterialUtils
import com.elrovio.beautyplus.util.PathUtil
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterial
import com.elrovio.materialmanager.DownloadListener
import com.elrovio.materialmanager.download.DownloadException
import com.renvozo.library.kit.media.MediaScanner
import java.io.File

class MakeupTask(val makeupMaterial: MakeupMaterial) :
    DownloadTask(makeupMaterial.configFile, PathUtil.getMakeupStyleMaterialDir() + File(makeupMaterial.configFile).name) {

    override fun onDownloaded(listener: DownloadListener?, path: String?) {
        var file = File(path)
        // If the downloaded file is missing, the task fails at once and no unzip is tried.
        if (!file.exists()) {
            super.onFailed(listener, DownloadException("文件不存在"))
            return
        }

        val isUnZipSuccess = MaterialUtils.unzipFile(path, PathUtil.getMakeupStylePath(makeupMaterial.id))

        // The archive stays on disk and is scanned even when the unzip fails.
        MediaScanner.scanFile(file)

        if (isUnZipSuccess) {
            super.onDownloaded(listener, path)
        } else {
            super.onFailed(listener, DownloadException("未解压成功"))
        }
    }
}
