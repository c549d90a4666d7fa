/*
 * Shows the ID photo once the shared IDCardViewModel posts a frame with a bitmap. Retake hides the
 * page and drops the photo. Confirm writes the photo to a new capture file on a worker task, then
 * on the main thread returns RESULT_OK with the path under "saveUri" and closes the activity. If
 * the write fails, the page is hidden instead.
 */
package com.elrovio.camera.xcamera.idcard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.CoverSelfieConfirmBinding
import com.elrovio.beautyplus.util.PathUtil
import com.elrovio.camera.xcamera.cover.AbsCover
import com.elrovio.util.BitmapFileSaver
import com.elrovio.util.TaskExecutor
import com.elrovio.util.ThreadUtil

/**
 * 证件照拍完后的确认层：显示拍到的照片；重拍则收起，确认则存成文件，以 "saveUri" 带回路径并结束。
 */
class IDCardConfirmCover : AbsCover<CoverSelfieConfirmBinding>() {

    /**
     * Scoped to the activity, so it is the same instance IDCardCover uses to take the picture.
     */
    private val idViewModel: IDCardViewModel by lazy {
        ViewModelProvider(coverGroup.mActivity).get(IDCardViewModel::class.java)
    }

    private var photo: Bitmap? = null
    private var confirmView: View? = null

    override fun getLayoutId(): Int = R.layout.cover_selfie_confirm

    override fun initView() {
        // The stub's layout has to be set before it is inflated in show.
        mViewBinding.confirmStub.viewStub?.layoutResource = R.layout.id_card_confirm
    }

    override fun initData() {
        idViewModel.frameLiveData.observe(coverGroup.mActivity, Observer {
            // Frames without a bitmap are ignored.
            val bitmap = it?.bitmap ?: return@Observer
            show(bitmap)
        })
    }

    private fun show(bitmap: Bitmap) {
        photo = bitmap
        // Inflated on the first photo only, with the button listeners attached once; later photos
        // reuse the same view.
        val view = confirmView ?: mViewBinding.confirmStub.viewStub!!.inflate().also { root ->
            confirmView = root
            root.findViewById<View>(R.id.id_card_retake)!!.setOnClickListener { hide() }
            root.findViewById<View>(R.id.id_card_ok)!!.setOnClickListener { save() }
        }
        view.findViewById<ImageView>(R.id.id_card_photo)!!.setImageBitmap(bitmap)
        view.visibility = View.VISIBLE
    }

    private fun hide() {
        confirmView?.visibility = View.GONE
        photo = null
    }

    private fun save() {
        // After a retake photo is null, so a late tap on OK does nothing.
        val bitmap = photo ?: return
        val activity = coverGroup.mActivity
        // The file is written off the main thread; setResult, finish and hide run back on the main
        // thread.
        TaskExecutor.execute {
            val path = PathUtil.newCaptureFilePath() + ".jpg"
            val saved = BitmapFileSaver.save(bitmap, path)
            ThreadUtil.runOnMainThread {
                if (saved) {
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra("saveUri", path))
                    activity.finish()
                } else {
                    // A failed write hides the page the same way a retake does, so the user can
                    // shoot again.
                    hide()
                }
            }
        }
    }
}
