/*
 * Shows a picture passed in the intent inside a crop view, locked to the aspect ratio from the web
 * entity's cropValue, then crops it, saves it and opens the image editor on the result. The
 * picture is decoded on a TaskExecutor thread into mSourceBitmap, and the crop view is set up back
 * on the main thread. Apply reads that same bitmap on another background thread, cuts a native
 * copy and writes it as a PNG. A waiting dialog is shown before each background task, and every
 * path that returns to the UI thread dismisses it.
 */
package com.elrovio.beautyplus.web

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.ui.widget.toast.ToastUtil
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ActivityCropPhotoBinding
import com.elrovio.beautyplus.util.PathUtil
import com.elrovio.camera.mvp.ImageEditLauncher
import com.elrovio.cloudalbum.bean.CAImageInfo
import com.elrovio.util.TaskExecutor
import com.elrovio.util.ThreadUtil
import com.elrovio.util.thread.AbstractNamedRunnable
import com.renvozo.core.imageloader.MteImageLoader
import com.renvozo.core.processor.ImageEditProcessor
import com.renvozo.core.types.NativeBitmap
import com.renvozo.library.image.util.BitmapUtils
import java.io.File

class CropPhotoActivity: BaseActivity() {

    companion object {
        /**
         * Key for the CAImageInfo extra; the web entity is read under the literal key
         * "KEY_WEB_ENTITY" instead.
         */
        val imageExtraKey = "EXTRA_IMAGE"
    }

    var mViewBinding: ActivityCropPhotoBinding? = null
    private var mImageInfo: CAImageInfo? = null
    private var mWebEntity: WebEntity? = null
    /**
     * Written by the loading task and read by the main-thread setup and the crop task, each of
     * which checks it for null and isRecycled before use.
     */
    private var mSourceBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = DataBindingUtil.setContentView<ActivityCropPhotoBinding>(this, R.layout.activity_crop_photo)
        if (intent.getSerializableExtra("KEY_WEB_ENTITY") != null) {
            mWebEntity = (intent.getSerializableExtra("KEY_WEB_ENTITY") as WebEntity)
        }

        if (intent.getSerializableExtra(imageExtraKey) != null) {
            mImageInfo = (intent.getSerializableExtra(imageExtraKey) as CAImageInfo)
        }

        // A missing web entity also finishes, because the safe call yields null and isNullOrEmpty
        // is true for null.
        if (mImageInfo == null || mWebEntity?.cropValue.isNullOrEmpty()) {
            finish()
        } else {
            mViewBinding?.run {
                // Posting defers the load until the view has been laid out, so its width and
                // height are known.
                cropView.post {
                    setBitmapToCropView(cropView.width, cropView.height, mImageInfo!!.width, mImageInfo!!.height)
                }
                btnBack.setOnClickListener {
                    finish()
                }
                btnApply.setOnClickListener {
                    onClickApply()
                }
            }
        }
    }

    private fun setBitmapToCropView(maxWidth: Int, maxHeight: Int, picWidth: Int, picHeight: Int) {
        showWaitingDialog()
        TaskExecutor.execute(object : AbstractNamedRunnable("MONTAGE-CROP-BG") {
            override fun execute() {
                // Load the picture large enough to cover the crop view
                if (maxHeight >= picHeight && maxWidth >= picWidth) {
                    mSourceBitmap = MteImageLoader.loadImageFromFileToBitmap(mImageInfo!!.imagePath,
                        Math.max(picHeight, picWidth), true, false
                    )
                } else if (maxHeight * 1.0f / picHeight < maxWidth * 1.0f / picWidth){
                    mSourceBitmap = MteImageLoader.loadImageFromFileToBitmap(mImageInfo!!.imagePath,
                        Math.max(maxHeight, (picWidth * maxHeight * 1.0f / picHeight).toInt()), true, false
                    )
                } else {
                    mSourceBitmap = MteImageLoader.loadImageFromFileToBitmap(mImageInfo!!.imagePath,
                        Math.max(maxWidth, (picHeight * maxWidth * 1.0f / picWidth).toInt()), true, false
                    )
                }

                Handler(Looper.getMainLooper()).post {
                    dismissWaitingDialog()
                    try {
                        // cropValue must look like "3:4"; a missing colon or a non-number makes
                        // the toInt calls throw, and the catch then finishes the activity.
                        var list = mWebEntity!!.cropValue.split(":")
                        // If decoding produced no bitmap, the dialog still closes but the crop
                        // view is left empty with no message.
                        if (mSourceBitmap != null && !mSourceBitmap!!.isRecycled) {
                            mViewBinding!!.cropView.setTargetBitmap(mSourceBitmap)
                            mViewBinding!!.cropView.setCropRatio(list[0].toInt(), list[1].toInt())
                            mViewBinding!!.cropView.resetCropRect()
                            mViewBinding!!.cropView.refresh()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        finish()
                    }
                }
            }
        })
    }

    private fun onClickApply() {
        mViewBinding?.run {
            // When canCrop is false the click does nothing and no dialog appears.
            if (cropView.canCrop()) {
                showWaitingDialog()
                TaskExecutor.execute(object : AbstractNamedRunnable("CropImageTask") {
                    override fun execute() {
                        if (mSourceBitmap != null && !mSourceBitmap!!.isRecycled) {
                            // The cut runs on this native copy, so mSourceBitmap stays intact for
                            // another attempt; the copy is recycled on both outcomes.
                            val nativeBitmap = NativeBitmap.createBitmap(mSourceBitmap)
                            if (ImageEditProcessor.cut(nativeBitmap, cropView.cropSelectedRectFRatio)) {
                                // The value returned by getDefaultUploadDir is used directly as
                                // the output file path.
                                val filePath = PathUtil.getDefaultUploadDir()
                                BitmapUtils.saveBitmap(nativeBitmap.image, filePath, Bitmap.CompressFormat.PNG)
                                nativeBitmap.recycle()
                                ThreadUtil.runOnUiThread(Runnable {
                                    dismissWaitingDialog()
                                    // The result of saveBitmap is not checked, so the file's
                                    // existence decides between opening the editor and showing the
                                    // failure toast.
                                    if (File(filePath).exists()) {
                                        val uri = Uri.fromFile(File(filePath))
                                        ImageEditLauncher.launch(
                                            this@CropPhotoActivity,
                                            uri,
                                            null,
                                            filePath
                                        )
                                    } else {
                                        ToastUtil.show(R.string.save_image_failure)
                                    }
                                })
                            } else {
                                nativeBitmap.recycle()
                                ThreadUtil.runOnUiThread(Runnable {
                                    dismissWaitingDialog()
                                    ToastUtil.show(R.string.save_image_failure)
                                })
                            }
                        } else {
                            ThreadUtil.runOnUiThread(Runnable {
                                dismissWaitingDialog()
                                ToastUtil.show(R.string.save_image_failure)
                            })
                        }
                    }
                })
            }
        }
    }
}
