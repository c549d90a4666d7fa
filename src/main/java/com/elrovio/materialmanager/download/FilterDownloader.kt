package com.elrovio.materialmanager.download

import com.renvozo.template.bean.Filter

/**
 * Questions about a filter's download that need no request of one's own.
 */
object FilterDownloader {

    object FilterRequest {
        /** Whether a download of this filter may start now (it is not queued, unzipping or done). */
        fun isCanExecute(filter: Filter): Boolean =
            com.elrovio.materialmanager.download.d.FilterRequest(filter, false).isCanExecute()
    }
}
