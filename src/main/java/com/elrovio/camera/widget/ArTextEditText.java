/*
 * Gives the owner the back key before the input method sees it: once a cancel callback is set,
 * releasing back calls that callback and consumes the key.
 */
package com.elrovio.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * AR 文字输入框：输入法显示时按返回键，先交给 OnCancelDialogImp（关闭输入对话框），而不是只收起输入法。
 */
public class ArTextEditText extends AppCompatEditText {

    public interface OnCancelDialogImp {
        void onCancel();
    }

    private OnCancelDialogImp onCancelDialogImp;

    public ArTextEditText(Context context) {
        super(context);
    }

    public ArTextEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCancelDialogImp(OnCancelDialogImp onCancelDialogImp) {
        this.onCancelDialogImp = onCancelDialogImp;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key-up is taken, so the key-down still goes to the default handling; without a
        // callback the key behaves as in a plain EditText.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onCancelDialogImp != null) {
            onCancelDialogImp.onCancel();
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
