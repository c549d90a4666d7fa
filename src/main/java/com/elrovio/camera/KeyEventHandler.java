/*
 * Single-method hook; a false return leaves the key event unhandled.
 */
package com.elrovio.camera;

import android.view.KeyEvent;

/**
 * 相机界面把按键（如音量键拍照、保存）转给当前页面处理，返回 true 表示已处理。
 */
public interface KeyEventHandler {
    boolean onKeyEvent(KeyEvent event);
}
