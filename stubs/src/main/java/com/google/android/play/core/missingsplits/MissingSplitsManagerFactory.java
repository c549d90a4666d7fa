// Stand-in for Play Core's missing-splits API (com.google.android.play.core.missingsplits, not served): the
// factory of the manager. Only the called members.
package com.google.android.play.core.missingsplits;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class MissingSplitsManagerFactory {

    private MissingSplitsManagerFactory() {
    }

    public static MissingSplitsManager create(Context context) {
        return new Manager(context);
    }

    private static final class Manager implements MissingSplitsManager {

        private final Context context;

        Manager(Context context) {
            this.context = context;
        }

        /** True when the app declares required splits and none of them is installed; it disables nothing. */
        @Override
        public boolean disableAppIfMissingRequiredSplits() {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                boolean required = info.metaData != null
                        && info.metaData.getBoolean("com.android.vending.splits.required", false);
                return required && (info.splitSourceDirs == null || info.splitSourceDirs.length == 0);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
