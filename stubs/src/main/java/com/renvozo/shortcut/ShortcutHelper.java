// Stand-in for the vendor shortcut helper: asks the launcher to pin a home-screen shortcut that opens the app,
// through ShortcutManager where the launcher supports pinning.
package com.renvozo.shortcut;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

public class ShortcutHelper {
    private static final ShortcutHelper INSTANCE = new ShortcutHelper();
    private Activity activity;

    public static ShortcutHelper getInstance() {
        return INSTANCE;
    }

    public ShortcutHelper with(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** @return true when the pin request was sent */
    public boolean start() {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
        if (manager == null || !manager.isRequestPinShortcutSupported()) {
            return false;
        }
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launch == null) {
            return false;
        }
        ShortcutInfo info = new ShortcutInfo.Builder(activity, "app_shortcut")
                .setShortLabel(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setIcon(Icon.createWithResource(activity, activity.getApplicationInfo().icon))
                .setIntent(launch.setAction(Intent.ACTION_MAIN))
                .build();
        return manager.requestPinShortcut(info, null);
    }
}
