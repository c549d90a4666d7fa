/*
 * Activity-scoped state shared by the camera covers: the capture mode in captureModeEvent, the
 * recording state in recordState, and a multi-shot flag. A null mode reads as photo.
 */
package com.elrovio.camera.xcamera.cover

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * 拍摄模式（拍照、视频、电影）与录制状态，相机的各 Cover 与面板共享。
 */
class CameraCaptureViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The mode values are only compared for equality.
     */
    companion object {
        const val MODE_PHOTO = 0
        const val MODE_VIDEO = 2
        const val MODE_MOVIE = 3

        const val STATE_IDLE = 0
        const val STATE_RECORD_START = 1
        const val STATE_RECORDING = 2
        const val STATE_RECORD_STOP = 3

        @JvmStatic
        fun recordStartState() = STATE_RECORD_START

        @JvmStatic
        fun recordingState() = STATE_RECORDING

        @JvmStatic
        fun recordStopState() = STATE_RECORD_STOP
    }

    /** 当前拍摄模式 */
    val captureModeEvent = MutableLiveData<Int>(MODE_PHOTO)

    private val recordState = MutableLiveData<Int>(STATE_IDLE)

    /** 连拍（多段）模式 */
    var multiShot = false

    /**
     * This returns the same LiveData as captureModeEvent, under another name.
     */
    fun captureStateLiveData(): MutableLiveData<Int> = captureModeEvent

    fun stateLiveData(): MutableLiveData<Int> = recordState

    /**
     * A null value, for example after setValue(null), counts as MODE_PHOTO.
     */
    fun getCameraMode(): Int = captureModeEvent.value ?: MODE_PHOTO

    fun isVideoMode() = getCameraMode() == MODE_VIDEO

    fun isMovieMode() = getCameraMode() == MODE_MOVIE

    fun isMultiShot() = multiShot
}
