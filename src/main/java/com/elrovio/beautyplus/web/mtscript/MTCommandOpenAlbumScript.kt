/*
 * Sends a page's openAlbum command to the album screen and returns the picked path to the page's
 * JavaScript handler. open stores the handler and starts the album for a result, and the host must
 * then call handleResult, which replies and clears it. One field holds the handler, so a second
 * open before a result replaces the first.
 */
package com.elrovio.beautyplus.web.mtscript

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.elrovio.beautyplus.web.WebActivity
import com.elrovio.beautyplus.web.WebEntity
import com.elrovio.mypage.MyPageAlbumActivity
import com.renvozo.webview.core.CommonWebView
import com.renvozo.webview.mtscript.JsMessageBuilder

/**
 * mtcommand://openAlbum：打开相册选一张照片（请求码 825），结果路径回传给页面。
 */
object MTCommandOpenAlbumScript {

    const val SCHEME = "mtcommand://openAlbum"

    private var handler: String? = null

    fun open(activity: Activity, command: Uri) {
        handler = command.getQueryParameter("handler")
        val intent = Intent(activity, MyPageAlbumActivity::class.java)
        intent.putExtra("KEY_WEB_ENTITY", WebEntity.generateWebEntity(command))
        activity.startActivityForResult(intent, WebActivity.REQUEST_CODE_OPEN_ALBUM)
    }

    fun handleResult(webView: CommonWebView?, saveUri: String?) {
        webView?.runJavascript(JsMessageBuilder.build(handler ?: "''", "{code:0, path:'" + escapeJs(saveUri ?: "") + "'}"))
        handler = null
    }

    /**
     * Backslashes are doubled first so the escapes added after them are not doubled again; e.g.
     * it's becomes it\'s inside the single-quoted path.
     */
    private fun escapeJs(s: String): String =
        s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
}
