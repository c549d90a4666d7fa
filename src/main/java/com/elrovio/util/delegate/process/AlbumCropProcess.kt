/*
 * Opens the album screen in crop mode through the delegate fragment and hands the returned image
 * path to onImageSelected.
 */
package com.elrovio.util.delegate.process

import android.app.Activity
import android.content.Intent
import com.elrovio.mypage.MyPageAlbumActivity
import com.elrovio.util.delegate.DelegateFragment
import com.elrovio.util.delegate.DelegateProcess

abstract class AlbumCropProcess : DelegateProcess() {

    val requestCode: Int = 4000

    override fun onExecute(delegateFragment: DelegateFragment) {
        val intent = Intent(delegateFragment.context, MyPageAlbumActivity::class.java)
        intent.putExtra("IS_CROP_EVENT", true)
        delegateFragment.startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // The parameter shadows the property, hence this.requestCode; only an OK result for 4000
        // is delivered.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            // Null when data or the extra is missing.
            val path = data?.getStringExtra("RETURN_IMG_PATH")
            onImageSelected(path)
        }
        return true
    }

    abstract fun onImageSelected(path: String?)

}
