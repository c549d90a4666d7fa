package com.miraclevision.fotoart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: runs the app the way a launcher does. It starts the manifest's MAIN/LAUNCHER activity, lets the
 * main looper run (so timers such as the splash countdown fire), follows each activity that the app itself
 * starts, prints each screen's class and writes a PNG of its window under target/screens/.
 * It asserts nothing; run it with {@code mvn -B test -Pstart}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = com.elrovio.beautyplus.BeautyPlusApplication.class)
public class LaunchRun {

    private static final int MAX_SCREENS = 12;
    private static final int MAX_WAIT_SECONDS = 15;

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            ComponentName component = resolve(app, intent);
            if (component == null) {
                System.out.println("start: no activity of this app handles " + intent);
                return;
            }
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("screen " + screen + ": " + type.getName());
            intent = null;
            for (int second = 0; second < MAX_WAIT_SECONDS && intent == null; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                // Work the screens hand to worker threads posts back in real time.
                Thread.sleep(200);
                intent = shadowOf(app).getNextStartedActivity();
            }
            write(activity, screen + "_" + type.getSimpleName());
        }
    }

    private static ComponentName resolve(Application app, Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent();
        }
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
    }

    private static void write(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            System.out.println("  (window not laid out: no picture)");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("  picture: " + out.getPath());
    }
}
