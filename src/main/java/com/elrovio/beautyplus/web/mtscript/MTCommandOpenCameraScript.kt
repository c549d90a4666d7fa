/*
 * Works like the album command but for the camera: open stores the handler and starts capture into
 * savePath, handleResult returns the path with code 0 and clears the handler, and handleFailure
 * replies with code 110. handleFailure reads the handler from the command it is given, not from
 * the stored field, and leaves that field set.
 */
package com.elrovio.beautyplus.web.mtscript

import android.app.Activity
import android.net.Uri
import com.elrovio.beautyplus.web.WebEntity
import com.elrovio.util.GoFunctionUtils
import com.renvozo.webview.core.CommonWebView
import com.renvozo.webview.mtscript.JsMessageBuilder
import com.renvozo.webview.mtscript.ScriptCallback

/**
 * mtcommand://openCamera：打开相机拍一张照片（请求码 306），结果路径回传给页面。
 */
object MTCommandOpenCameraScript {

    const val SCHEME = "mtcommand://openCamera"

    private var handler: String? = null

    fun open(activity: Activity, command: Uri, savePath: String) {
        handler = command.getQueryParameter("handler")
        GoFunctionUtils.openCaptureForResult(activity, savePath, WebEntity.generateWebEntity(command))
    }

    fun handleResult(webView: CommonWebView?, saveUri: String?) {
        webView?.runJavascript(JsMessageBuilder.build(handler ?: "''", "{code:0, path:'" + (saveUri ?: "") + "'}"))
        handler = null
    }

    fun handleFailure(webView: CommonWebView?, command: Uri) {
        webView?.runJavascript(ScriptCallback.failure(command.getQueryParameter("handler") ?: "''", 110))
    }
}
