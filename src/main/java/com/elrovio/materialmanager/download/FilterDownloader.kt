package com.elrovio.materialmanager.download

import com.renvozo.template.bean.Filter

/**
 * Questions about a filter's download that need no request of one's own.
 */
object FilterDownloader {

    object FilterRequest {
        /**
         * Whether this filter's download is under way (queued, downloading or unzipping): a group
         * with such a filter is downloading (-1), FilterGroup.computeFilterStatus reads it so.
         */
        fun isCanExecute(filter: Filter): Boolean = filter.downloadState != 1 &&
            !com.elrovio.materialmanager.download.d.FilterRequest(filter, false).isCanExecute()
    }
}
