/*
 * Reads the app's version name from PackageManager for the package named by the context and passes
 * it to the view's showVersion. The context and view come from the constructor. loadVersion does
 * nothing if the context is null and skips the callback if the view is null. It logs and swallows
 * any lookup exception, so in that case no version reaches the view.
 */
package com.elrovio.beautyplus.setting.about;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.renvozo.library.util.Debug.Debug;

public class AboutPresenter implements AboutContract.Presenter {
    private Context context;
    private AboutContract.View2 view;

    public AboutPresenter(Context context, AboutContract.View2 view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadVersion() {
        if (context == null) {
            return;
        }
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            String versionName = info.versionName;
            if (view != null) {
                view.showVersion(versionName);
            }
        } catch (Exception e) {
            Debug.c(e);
        }
    }
}
