/*
 * Reuses the native ad builder and only reshapes the window after the parent creates the dialog:
 * the height wraps the content and the window sits at the bottom. A dialog without a window is
 * returned unchanged.
 */
package com.elrovio.camera;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * 横幅样式的保存后广告：与弹窗样式同一布局，窗口贴在屏幕底部、高度随内容。
 */
public class BannerAdDialog extends NativeAdDialog {

    public BannerAdDialog(@NonNull Context context) {
        super(context);
    }

    public static class Builder extends NativeAdDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public AdvertPopDialog create() {
            AdvertPopDialog dialog = super.create();
            Window window = dialog.getWindow();
            if (window != null) {
                // The attributes are changed and then written back with setAttributes so the
                // window applies them.
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
            return dialog;
        }
    }
}
