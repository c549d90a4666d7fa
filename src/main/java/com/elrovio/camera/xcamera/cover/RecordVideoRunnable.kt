/*
 * Starts a recording when the cover's runIfNotBlocked lets the block run, then re-enables the
 * capture button. When that call returns true, the button's progress starts and the view model's
 * state is set to stop or start.
 */
package com.elrovio.camera.xcamera.cover

import com.elrovio.beautyplus.util.PathUtil

class RecordVideoRunnable(private val cover: CameraCaptureCover) : Runnable {

    override fun run() {
        val isBlock = cover.runIfNotBlocked {
            // Stays -1 unless a video session is active, in which case that session's size is
            // passed to startRecording.
            var videoWidth = -1
            var videoHeight = -1
            if (cover.model().recordHelper().isVideoSessionActive()) {
                val  videoSession = cover.model().recordHelper().getCurrentSession()
                videoWidth = videoSession.width
                videoHeight = videoSession.height
            }
            cover.model().startRecording(videoWidth, videoHeight, PathUtil.generateTempVideoPath())
        }
        cover.binding().cb.run {
            isEnabled = true
        }
        if (isBlock) {
            cover.binding().cb.startProgress()
            // Checked again after the recording call, so the state follows whether a session is
            // active now.
            if (cover.model().recordHelper().isVideoSessionActive() ) {
                cover.viewModel().stateLiveData()
                    .value = CameraCaptureViewModel.recordStopState()
            }else{
                cover.viewModel().stateLiveData()
                    .value = CameraCaptureViewModel.recordStartState()
            }

        }
        cover.binding().cb.run {
            isEnabled = true
        }
    }
}
