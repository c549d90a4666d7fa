/*
 * Runs queued Runnables when the owning Looper goes idle and drains the concurrent queue each
 * time; returning true keeps the handler registered for later idle periods.
 */
package com.elrovio.util

import android.os.MessageQueue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 空闲任务队列
 */
class IdleTaskQueue : MessageQueue.IdleHandler {

    private val tasks = ConcurrentLinkedQueue<Runnable>()

    fun getTasks() = tasks

    override fun queueIdle(): Boolean {
        if (!tasks.isEmpty()) {
            var runnable = tasks.poll()
            do {
                runnable?.run()
                runnable = tasks.poll()
            } while (runnable != null)
        }
        return true
    }
}
