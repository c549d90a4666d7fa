/*
 * Both constructors call setCancelable(false) after the superclass is set up. A caller can still
 * make an instance cancelable again later.
 */
package com.elrovio.util;

import android.content.Context;

import com.elrovio.widget.dialog.ListenerDialog;

/**
 * 不可取消的对话框：返回键和点击外部都不会关闭。
 */
public class PlainDialog extends ListenerDialog {

    public PlainDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    public PlainDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCancelable(false);
    }
}
