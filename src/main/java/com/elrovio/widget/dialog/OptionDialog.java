/*
 * Holds only the callback interface for option dialogs: the context and index of the picked
 * option, plus show and dismiss events.
 */
package com.elrovio.widget.dialog;

import android.content.Context;

/**
 * 选项对话框的回调：点选的选项序号，以及显示与关闭。
 */
public class OptionDialog {

    public interface OnOptionListener {
        void onOptionClick(Context context, int which);

        void onShow();

        void onDismiss();
    }
}
