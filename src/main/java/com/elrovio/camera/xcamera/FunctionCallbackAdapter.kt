/*
 * Adapts a Kotlin lambda to interface a_2: its method a passes the frame bytes, size, rotation and
 * rectangle to the lambda unchanged and returns the lambda's Int.
 */
package com.elrovio.camera.xcamera

import android.graphics.RectF

private class FunctionCallbackAdapter(
        private val callback: (nv21: ByteArray, width: Int, height: Int, rotation: Int, rectF: RectF) -> Int) :
        com.renvozo.library.camera.m.d_2.a_2 {
    override fun a(nv21: ByteArray, width: Int, height: Int, rotation: Int, rectF: RectF): Int {
        return callback(nv21, width, height, rotation, rectF)
    }
}
