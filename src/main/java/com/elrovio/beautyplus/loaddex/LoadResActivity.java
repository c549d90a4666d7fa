/*
 * Runs MultiDex.install on a background thread so the UI thread is not blocked. It then records
 * the install time when the application is a BeautyPlusApplication and finishes the activity on
 * the UI thread.
 */
package com.elrovio.beautyplus.loaddex;

import android.app.Activity;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.elrovio.beautyplus.BeautyPlusApplication;

/**
 * 4.x 系统升级后首次启动：在独立进程加载 dex，完成后记录安装时间并结束，主进程随后正常启动。
 */
public class LoadResActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Thread(() -> {
            MultiDex.install(getApplication());
            if (getApplication() instanceof BeautyPlusApplication) {
                ((BeautyPlusApplication) getApplication()).saveInstallTime(getApplication());
            }
            runOnUiThread(this::finish);
        }, "LoadResActivity").start();
    }

    /**
     * Back is ignored, so the screen cannot be left before loading completes.
     */
    @Override
    public void onBackPressed() {
    }
}
