/*
 * onStart and onRequestPermissionsResult work as a pair. The first sends at most one request, for
 * the permissions still missing. The second clears the flag and reduces the answer to at most one
 * code on errorEvent.
 */
package com.elrovio.camera.xcamera

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import com.elrovio.util.PermissionUtil

/**
 * 相机界面的权限请求：每次 onStart 时请求尚未授予的相机、存储和录音权限（同一时间只有一次请求），
 * 结果中的拒绝以错误码发到 errorEvent：3 拒绝相机，4 拒绝存储，5 两者都拒绝；
 * 不再询问时 6 为相机，7 为存储。录音被拒只影响视频的声音，不报错。
 */
class BpCameraPermissionCase(private val activity: Activity) {

    companion object {
        const val REQUEST_CODE = 1
        const val ERROR_CAMERA = 3
        const val ERROR_STORAGE = 4
        const val ERROR_CAMERA_AND_STORAGE = 5
        const val ERROR_CAMERA_NEVER_ASK = 6
        const val ERROR_STORAGE_NEVER_ASK = 7

        private val PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        )
    }

    val errorEvent = MutableLiveData<Int>()

    /**
     * Set while a request is out, so a start during the system dialog asks for nothing; only a
     * result carrying REQUEST_CODE clears it.
     */
    private var requesting = false

    fun onStart() {
        if (requesting) {
            return
        }
        val missing = PERMISSIONS.filter {
            PermissionUtil.checkPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isNotEmpty()) {
            requesting = true
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) {
            return
        }
        requesting = false
        var deniedCamera = false
        var deniedStorage = false
        for (i in permissions.indices) {
            // Granted entries, and any permission without a matching result, are skipped.
            if (i >= grantResults.size || grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                continue
            }
            // A denial with no rationale left to show counts as never-ask; the first such camera
            // or storage denial posts its code and ends the scan, so later denials are not
            // reported.
            val neverAsk = !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])
            when (permissions[i]) {
                Manifest.permission.CAMERA -> {
                    if (neverAsk) {
                        errorEvent.value = ERROR_CAMERA_NEVER_ASK
                        return
                    }
                    deniedCamera = true
                }
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    if (neverAsk) {
                        errorEvent.value = ERROR_STORAGE_NEVER_ASK
                        return
                    }
                    deniedStorage = true
                }
            }
        }
        when {
            // Example: camera and storage both denied while a rationale can still be shown gives
            // 5; a storage denial alone gives 4; no denials post nothing.
            deniedCamera && deniedStorage -> errorEvent.value = ERROR_CAMERA_AND_STORAGE
            deniedCamera -> errorEvent.value = ERROR_CAMERA
            deniedStorage -> errorEvent.value = ERROR_STORAGE
        }
    }
}
