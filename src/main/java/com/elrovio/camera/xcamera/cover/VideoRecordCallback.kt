/*
 * Forwards recorder events into the cover. Time ticks update the record helper, the button
 * progress and the recording state. Start stores the current effect parameter in the helper.
 * Completion sets the stop state and saves the segment with its material details, and in
 * multi-shot or multi-video mode it re-applies the video session.
 */
package com.elrovio.camera.xcamera.cover

import com.elrovio.camera.ArMaterialHelper
import com.elrovio.camera.xcamera.IVideoRecordListener
import com.elrovio.materialmanager.ArRewardManager

class VideoRecordCallback(private val cover: CameraCaptureCover) :IVideoRecordListener {
    override fun onUpdateVideoTime(t: Long) {
        // The time is stored first, so the progress read on the next line already includes t.
        cover.model().recordHelper().updateRecordTime(t)
        cover.binding().cb.setProgress(cover.model().recordHelper().progress)
        cover.viewModel().stateLiveData().value = CameraCaptureViewModel.recordingState()
    }

    override fun onVideoStart() {
        val param = cover.model().currentEffectParam()
         cover.model().recordHelper().setEffectParam(param)
    }

    override fun onVideoError() {
    }

    override fun onVideoComplete(
        videoWidth: Int,
        videoHeight: Int,
        t: Long,
        path: String) {
        val param = cover.model().currentEffectParam()
        val isGroupMaterial = ArMaterialHelper.isSpecialGroupMaterial(param.material())

        // These defaults are saved with the segment when the effect parameter has no material.
        var isPaid = false
        var mMaterialId:Int  = -1
        param.material()?.run {
            mMaterialId = number
            isPaid = ArRewardManager.getDefault().isPaid(arMaterialPaidInfoNumber)
        }
        // The stop state is set before the segment is added to the helper.
        cover.viewModel().stateLiveData().value = CameraCaptureViewModel.recordStopState()

        cover.model().recordHelper().addVideoSegment(
            path, videoWidth, videoHeight,
            isPaid, isGroupMaterial, mMaterialId )

        // The video session is re-applied through withVideoSession, using the helper's current
        // videoTypeIndex and an empty string.
        if (cover.viewModel().isMultiShot() || cover.model().recordHelper().isMultiVideo()) {
            cover.withVideoSession {
                cover.applyVideoSession(it
                    ,cover.model().recordHelper().videoTypeIndex
                ,"")
            }
        }

    }
}
