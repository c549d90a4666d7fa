/*
 * A plain Dialog subclass that only forwards its two constructors and adds no state or behaviour.
 */
package com.elrovio.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 进度对话框的基类。
 */
public class BaseProgressDialog extends Dialog {

    public BaseProgressDialog(Context context) {
        super(context);
    }

    public BaseProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
