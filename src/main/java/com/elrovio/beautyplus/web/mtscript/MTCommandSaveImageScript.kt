/*
 * Handles the page's saveImage command by saving an image to the gallery. The parsed Model's type
 * picks the source: type 0 downloads an http or https URL and type 1 decodes a Base64 string, each
 * on a background TaskExecutor task named "SaveImageTask". Both paths write to a fresh path from
 * ImagePathUtils.createSavePath and call ScriptUtils.notifyGallery. They then switch to the main
 * thread to show an optional toast and answer the page's callback id, either with a success object
 * holding the path or with failure code 110.
 */
package com.elrovio.beautyplus.web.mtscript

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.webkit.URLUtil
import app.context.AppContextHolder
import com.elrovio.beautyplus.R
import com.elrovio.util.DownloadUtils
import com.elrovio.util.TaskExecutor
import com.elrovio.util.ThreadUtil
import com.elrovio.util.task.NamedTask
import com.google.gson.annotations.SerializedName
import com.renvozo.library.util.bitmap.BitmapUtils
import com.renvozo.library.util.io.MediaScanner
import com.renvozo.webview.core.CommonWebView
import com.renvozo.webview.mtscript.MTScript
import com.renvozo.webview.mtscript.ScriptCallback
import com.renvozo.webview.utils.ImagePathUtils
import com.renvozo.webview.utils.ScriptUtils
import com.renvozo.webview.utils.UnProguard

/**
 * 提供图片保存功能
 *
 */
class MTCommandSaveImageScript : MTScript {

    companion object {
        /**
         * Fixed scheme string, returned by getScheme.
         */
        private val saveImageScheme = "mtcommand://saveImage"

        fun getScheme(): String {
            return saveImageScheme
        }
    }

    constructor(activity: Activity?, commonWebView: CommonWebView?, params: Uri?) : super(activity, commonWebView, params)

    /**
     * parseParams hands the decoded Model to ModelHandler.handle. The saving itself runs later on
     * a TaskExecutor task, so the returned true says nothing about whether the save worked.
     */
    override fun execute(): Boolean {
        parseParams(ModelHandler())
        return true
    }

    private inner class ModelHandler : MTScript.ParamsCallback<Model>(Model::class.java) {

        override fun handle(model: Model) {
            dispatchModel(model)
        }
    }

    private fun dispatchModel(model: Model) {
        // Type 0 downloads model.url and type 1 decodes model.base64. Any other value matches no
        // branch, so nothing is saved and no callback is sent.
        when(model.type) {
                0 -> {
                saveOnlineImage(model)
            }
                1 -> {
                saveBase64(model)
            }
        }

    }

    private fun saveBase64(model: Model) {
        // An empty or null base64 starts no task and sends no callback.
        if (!TextUtils.isEmpty(model.base64)) {
            TaskExecutor.execute(object : NamedTask("SaveImageTask") {
                override fun runTask() {
                    try {
                        val decodedString = Base64.decode(model.base64, Base64.NO_WRAP)
                        // The decoded bytes are turned into a Bitmap, and BitmapUtils.isValid must
                        // accept it before anything is written.
                        val bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                        if (BitmapUtils.isValid(bitmap)) {
                            // 将Bitmap写入文件,返回路径
                            val path = ImagePathUtils.createSavePath()
                            // The image is always re-encoded as JPEG, whatever format the Base64
                            // bytes held.
                            BitmapUtils.saveBitmap(bitmap, path, Bitmap.CompressFormat.JPEG)
                            ScriptUtils.notifyGallery(path)
                            ThreadUtil.runOnMainThread(Runnable {
                                if (model.toast) {
                                    ScriptUtils.showToast(AppContextHolder.getContext().getString(R.string.save_to_album))
                                }
                                // The success payload is built by string concatenation, with the
                                // path placed between single quotes, for example {code:0,
                                // path:'/some/dir/x.jpg'}.
                                runJavascript(ScriptCallback.success(getCallbackId(), "{code:0, path:'" + path + "'}"))
                            })
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any exception thrown while decoding or saving is reported to the page as
                        // failure code 110, and this report is also posted to the main thread.
                        ThreadUtil.runOnMainThread(Runnable { runJavascript(ScriptCallback.failure(getCallbackId(), 110)) })
                    }

                }
            })
        }
    }

    private fun saveOnlineImage(model: Model) {
        // Only non-empty URLs that URLUtil recognises as http or https are accepted. Anything else
        // returns without a task or a callback.
        if (!TextUtils.isEmpty(model.url) && (URLUtil.isHttpsUrl(model.url) || URLUtil.isHttpUrl(model.url))) {
            TaskExecutor.execute(object : NamedTask("SaveImageTask") {
                override fun runTask() {
                    try {
                        // A null result counts as a failed download and leads to the failure
                        // branch below.
                        val file = DownloadUtils.download(model.url, "html")
                        var isSucs = false
                        var filePath: String? = null
                        if (file != null) {
                            filePath = ImagePathUtils.createSavePath()
                            // The downloaded file is copied to a new save path, and it is this
                            // copy's path that goes to the gallery and to the page.
                            MediaScanner.copyFile(file, filePath)
                            ScriptUtils.notifyGallery(filePath)
                            isSucs = true
                        }
                        // Copied into a val so the main-thread lambda reads a fixed value.
                        val finalFilePath = filePath
                        ThreadUtil.runOnMainThread(Runnable {
                            if (isSucs) {
                                if (model.toast) {
                                    ScriptUtils.showToast(AppContextHolder.getContext().getString(R.string.save_to_album))
                                }
                                runJavascript(ScriptCallback.success(getCallbackId(), "{code:0, path:'" + finalFilePath + "'}"))
                            } else {
                                runJavascript(ScriptCallback.failure(getCallbackId(), 110))
                            }
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ThreadUtil.runOnMainThread(Runnable {
                            runJavascript(ScriptCallback.failure(getCallbackId(), 110))
                        })
                    }

                }
            })
        }

    }

    override fun isNeedProcessInterval(): Boolean {
        return true
    }

    /**
     * Gson maps the page's JSON keys onto these fields by their SerializedName values.
     */
    class Model : UnProguard {
        /**
         * 要保存的图片url
         */
        @SerializedName("url")
        var url: String? = null

        /**
         * 保存是否提示"成功存到相册"，默认false
         */
        @SerializedName("toast")
        var toast: Boolean = false

        /**
         * 保存的图片言类型（0：在线图片, 1: base64编码的bitmap）
         */
        @SerializedName("type")
        var type: Int = 0


        /**
         * base64编码的bitmap
         */
        @SerializedName("base64")
        var base64: String? = null
    }
}
