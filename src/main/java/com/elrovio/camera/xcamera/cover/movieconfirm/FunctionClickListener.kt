/*
 * Adapts a Kotlin lambda to View.OnClickListener by passing each clicked view, possibly null, to
 * the callback.
 */
package com.elrovio.camera.xcamera.cover.movieconfirm

import android.view.View

internal class FunctionClickListener(private val callback: (view: View?) -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        callback.invoke(v)
    }
}
