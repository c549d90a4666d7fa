/*
 * Takes the base camera config and overrides only its top padding.
 */
package com.elrovio.camera.xcamera.idcard

import android.app.Application
import com.elrovio.autocamera.SimpleCameraViewModel
import com.elrovio.beautyplus.R
import com.renvozo.library.k.d.b_2
import com.renvozo.library.k.f.g_2

class IDCardViewModel(application: Application) : SimpleCameraViewModel(application) {

    override fun getCustomerCameraConfig(): SimpleCameraViewModel.CameraConfig = super.getCustomerCameraConfig().apply {
        // The padding is camera_top_1_1_padding truncated to Int when g_2.t() is true, and 0
        // otherwise.
        setTopPadding(if (g_2.t())
            b_2.d(R.dimen.camera_top_1_1_padding).toInt() else 0)
    }
}
