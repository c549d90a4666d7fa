/*
 * Receives one recording's events: its start, the elapsed time, an error, or the finished clip's
 * size, length and path.
 */
package com.elrovio.camera.xcamera

/**
 * 录像过程的回调：开始、计时、出错与完成（完成时带回片段的尺寸、时长与路径）。
 */
interface IVideoRecordListener {

    fun onVideoStart()

    /** 已录制的时长（毫秒） */
    fun onUpdateVideoTime(t: Long)

    fun onVideoError()

    fun onVideoComplete(videoWidth: Int, videoHeight: Int, t: Long, path: String)
}
