/*
 * Wraps one Filter as a download request. onCreateTasks builds a FilterTask linked back to this
 * request and puts it in the filter sync queue under filterId, at the head when isHighPriority is
 * set. isQueuedOrUnzipping and isCanExecute read the same queue plus the filter's isUnZipping flag
 * and downloadState, so a filter that is waiting, downloading, unzipping or in downloadState 1
 * gets no second task. cancelRequest cancels only while the filter is still queued or unzipping.
 */
package com.elrovio.materialmanager.download.d

import com.elrovio.materialmanager.BpDownloadQueue
import com.elrovio.materialmanager.download.DownloadManager
import com.elrovio.materialmanager.download.e.FilterTask
import com.renvozo.template.bean.Filter
import java.util.concurrent.ConcurrentHashMap

class FilterRequest(private val filter: Filter, private val isHighPriority: Boolean) : BaseMaterialRequest() {
    companion object {
        const val TAG = "FilterRequest"

        // A missing filter queue counts as busy, so no task gets created.
        fun isQueuedOrUnzipping(filter: Filter): Boolean {
            val queue = DownloadManager.getInstance().syncFilterQueue ?: return true
            return queue.isWaiting(filter.filterId) || queue.isDownloading(filter.filterId) || filter.isUnZipping
        }
    }

    override fun onCreateTasks(taskProgressMap: ConcurrentHashMap<String, Float>?, syncQueue: BpDownloadQueue?, asyncQueue: BpDownloadQueue?) {
        // Tasks go only into syncQueue, so a null syncQueue queues nothing.
        if (syncQueue != null) {
            // Stops a second task for the same filterId; FilterTask sets isUnZipping while it
            // extracts.
            if (isQueuedOrUnzipping(filter) || filter.downloadState == 1) {
                return
            }

            val task = FilterTask(filter).apply {
                this.setRequest(this@FilterRequest)
            }
            // addFirst puts the task ahead of the filters already waiting.
            if (isHighPriority) {
                syncQueue.addFirst(task, filter.filterId)
            } else {
                syncQueue.add(task, filter.filterId)
            }
        }
    }

    override fun provideSyncQueue(): BpDownloadQueue {
        return DownloadManager.getInstance().syncFilterQueue
    }

    fun cancelRequest() {
        if (isQueuedOrUnzipping(filter)) {
            cancel(filter.filterId)
        }
    }

    /**
     * Uses the same conditions as the guard in onCreateTasks, with the queue taken from
     * provideSyncQueue.
     */
    override fun isCanExecute(): Boolean {
        val queue = provideSyncQueue()
        return !queue.isWaiting(filter.filterId) && !queue.isDownloading(filter.filterId) && !filter.isUnZipping && filter.downloadState != 1
    }
}
