/*
 * Shows the cur_filter_no_support_makeup toast each time this Runnable is run.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import app.ui.widget.toast.ToastUtil
import com.elrovio.beautyplus.R

 val noSupportMakeupToastCopy = Runnable {
    ToastUtil.show(R.string.cur_filter_no_support_makeup)
}
