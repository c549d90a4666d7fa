// Stand-in for the vendor shortcut library's pin helper (com.renvozo.shortcut.core.ShortcutCreator): asks the
// launcher to pin a home-screen shortcut with the given id, label and icon that opens the given screen.
package com.renvozo.shortcut.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

public final class ShortcutCreator {

    private ShortcutCreator() {
    }

    /** @return true when the pin request was sent */
    public static boolean createShortcut(Activity activity, String id, String label, int iconRes, Class<?> target) {
        if (activity == null) {
            return false;
        }
        ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
        if (manager == null || !manager.isRequestPinShortcutSupported()) {
            return false;
        }
        Intent intent = new Intent(activity, target).setAction(Intent.ACTION_VIEW);
        ShortcutInfo info = new ShortcutInfo.Builder(activity, id)
                .setShortLabel(label)
                .setIcon(Icon.createWithResource(activity, iconRes))
                .setIntent(intent)
                .build();
        return manager.requestPinShortcut(info, null);
    }
}
