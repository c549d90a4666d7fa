package com.elrovio.util.delegate

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * 无界面的代理 Fragment：替调用方执行处理流程，并把 onActivityResult / 权限结果交回给流程。
 * Processes started before the fragment is attached wait and run once it is.
 */
class DelegateFragment : Fragment() {

    private val processes = mutableListOf<DelegateProcess>()
    private val pending = mutableListOf<DelegateProcess>()

    fun startProcess(delegateProcess: DelegateProcess) {
        processes.add(delegateProcess)
        if (isAdded) {
            delegateProcess.onExecute(this)
        } else {
            pending.add(delegateProcess)
        }
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        val toRun = ArrayList(pending)
        pending.clear()
        toRun.forEach { it.onExecute(this) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The first process that handles the result is done and is dropped.
        val iterator = processes.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().onActivityResult(requestCode, resultCode, data)) {
                iterator.remove()
                break
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val iterator = processes.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                iterator.remove()
                break
            }
        }
    }
}
