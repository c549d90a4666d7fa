/*
 * Shows the cur_filter_no_support_makeup string as a toast each time the Runnable runs.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import app.ui.widget.toast.ToastUtil
import com.elrovio.beautyplus.R

 val noSupportMakeupToast = Runnable {
    ToastUtil.show(R.string.cur_filter_no_support_makeup)
}
