/*
 * Downloads a filter zip to the filter root as "<filterId>.zip", then unzips it into a folder
 * named by filterId and reports the result through the base class. While it extracts, isUnZipping
 * is true, and FilterRequest reads that flag to avoid queuing the filter again. For example,
 * filterId 12 downloads to root+"12.zip" and extracts to root+"12".
 */
package com.elrovio.materialmanager.download.e

import app.material.MaterialUtils
import com.elrovio.beautyfilter.NewFilterConfig
import com.elrovio.materialmanager.DownloadListener
import com.elrovio.materialmanager.download.DownloadException
import com.renvozo.library.util.Debug.Debug
import com.renvozo.template.bean.Filter
import java.io.File

class FilterTask(private val filter: Filter) : DownloadTask(filter.filterFileUrl, NewFilterConfig.getFilterRootDir() + filter.filterId + ".zip") {

    override fun onDownloaded(listener: DownloadListener?, path: String) {
        filter.isUnZipping = true
        val unZipPath = NewFilterConfig.getFilterRootDir() + filter.filterId
        var file = File(unZipPath)
        if (!file.exists()) {
            file.mkdir()
        }
        val isUnzipSuccess = MaterialUtils.unzipFile(path, file.path)
        // The flag is cleared before the result checks, so a failed unzip also resets it.
        filter.isUnZipping = false
        // The zip is deleted whether or not the unzip worked; a failed delete is only logged.
        val isDelete = File(path).delete()

        if (!isDelete) {
            Debug.log("FilterTask", "zip文件删除失败:$path")
        }

        if (!isUnzipSuccess) {
            super.onFailed(listener, DownloadException("未解压成功"))
            return
        }

        // Success is reported only if the extracted folder exists after the unzip.
        file = File(NewFilterConfig.getFilterRootDir() + filter.filterId)
        if (file.exists()) {
            super.onDownloaded(listener, path)
        } else {
            super.onFailed(listener, DownloadException("未解压成功"))
        }
    }
}
