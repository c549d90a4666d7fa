/*
 * Sends a recorded AR video with its size, info and multi-record flag to the confirm screen, then
 * maps the outcome onto onVideoConfirmed or onVideoRetry.
 */
package com.elrovio.util.delegate.process

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.elrovio.camera.ArVideoConfirmActivity
import com.elrovio.camera.beauty.ArAnalyAgent
import com.elrovio.util.delegate.DelegateFragment
import com.elrovio.util.delegate.DelegateProcess

abstract class ArVideoProcess(val path: String,
                              val width: Int,
                              val height: Int,
                              val multiRecord: Boolean,
                              val arVideoInfo: ArAnalyAgent.ArVideoInfo,
                              val from: String) : DelegateProcess() {

    override fun onExecute(delegateFragment: DelegateFragment) {
        val context = delegateFragment.context
        val intent = Intent(context, ArVideoConfirmActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("width", width)
        intent.putExtra("height", height)
        intent.putExtra("AR_VIDEO_INFO", arVideoInfo)
        intent.putExtra("VIDEO_MULTI_RECORD", multiRecord)
        // The source page extra is added only for a non-empty from, so an empty string leaves it
        // absent.
        if (!TextUtils.isEmpty(from)) {
            intent.putExtra("OTHER_PAGE_JUMP", from)
        }
        // The confirm activity's own REQUEST_CODE is used here so the check in onActivityResult
        // matches.
        delegateFragment.startActivityForResult(intent, ArVideoConfirmActivity.REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == ArVideoConfirmActivity.REQUEST_CODE) {
            // Any other result code, cancel included, is treated as a retry and passes the stored
            // multiRecord flag back.
            if (resultCode == Activity.RESULT_OK) {
                onVideoConfirmed()
            } else {
                onVideoRetry(multiRecord)
            }
        }
        // Returns false whether or not the request code matched.
        return false
    }


    abstract fun onVideoRetry(isMultiRecord: Boolean)

    abstract fun onVideoConfirmed()
}
