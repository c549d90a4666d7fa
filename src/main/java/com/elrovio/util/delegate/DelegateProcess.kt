/*
 * Base for one flow: onExecute starts it from the fragment, and the result callbacks each return a
 * Boolean to their caller.
 */
package com.elrovio.util.delegate

import android.content.Intent

/**
 * 通过代理 Fragment 执行的处理流程
 */
abstract class DelegateProcess {

    abstract fun onExecute(delegateFragment: DelegateFragment)

    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        return false
    }

}
