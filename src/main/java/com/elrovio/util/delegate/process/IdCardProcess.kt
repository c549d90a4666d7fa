/*
 * Launches the ID card camera with request code 306 and reports the saved image's saveUri to
 * onImageSaved.
 */
package com.elrovio.util.delegate.process

import android.content.Intent
import com.elrovio.camera.xcamera.idcard.IDCardCameraActivity
import com.elrovio.util.delegate.DelegateFragment
import com.elrovio.util.delegate.DelegateProcess

abstract class IdCardProcess : DelegateProcess() {
    override fun onExecute(delegateFragment: DelegateFragment) {
        delegateFragment.startActivityForResult(Intent(delegateFragment.activity, IDCardCameraActivity::class.java), 306)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // The result code is not checked, so a cancel also calls onImageSaved, with null when no
        // data came back.
        if (requestCode == 306) {
            var path = data?.getStringExtra("saveUri")
            onImageSaved(path)
        }
        return true
    }

    abstract fun onImageSaved(saveUri: String?)
}
