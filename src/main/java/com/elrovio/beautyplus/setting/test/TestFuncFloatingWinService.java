package com.elrovio.beautyplus.setting.test;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 内部版本的测试功能入口：一个悬浮按钮，点击打开测试功能页。
 */
public class TestFuncFloatingWinService extends Service {

    private WindowManager windowManager;
    private TextView floatingButton;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatingButton = new TextView(this);
        floatingButton.setText("TEST");
        floatingButton.setTextColor(0xFFFFFFFF);
        floatingButton.setBackgroundColor(0xCCFB5986);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        floatingButton.setPadding(padding, padding, padding, padding);
        floatingButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, TestFuncActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        try {
            windowManager.addView(floatingButton, params);
        } catch (RuntimeException e) {
            floatingButton = null;
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        if (floatingButton != null) {
            windowManager.removeView(floatingButton);
            floatingButton = null;
        }
        super.onDestroy();
    }
}
