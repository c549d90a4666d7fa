package com.elrovio.camera.xcamera.cover.movieconfirm

import android.content.Context
import com.elrovio.widget.dialog.CommonDialog

class MovieConfirmFragment {

    /**
     * Any button index and a cancel both call removeSelf, so every dialog close removes the
     * fragment.
     */
    class ConfirmDialogListener(val fragment: MovieConfirmFragment) : CommonDialog.CommonDialogListener {
        override fun onShow() {
        }

        override fun onClick(context: Context, index: Int) {
            fragment.removeSelf()
        }

        override fun onCancel() {
            fragment.removeSelf()
        }
    }
}
