/*
 * This is the contract for a camera panel view: a makeup-layer mode, the enabled state and a
 * countdown.
 */
package com.elrovio.camera.mvp.view

import com.elrovio.camera.arkernel.ArKernelHelper

interface CameraPanelView {
    fun setMode(@ArKernelHelper.MakeupLayer mode: Int)
    fun setEnabled(enabled: Boolean)
    fun showCountdown(seconds: Int)
}
