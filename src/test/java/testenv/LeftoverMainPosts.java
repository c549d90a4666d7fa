package testenv;

import android.content.SharedPreferences;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.core.content.FileProvider;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import kotlin.Lazy;

import org.greenrobot.eventbus.EventBus;

import com.elrovio.beautymain.utils.BeautyUtil;
import com.elrovio.billing.pro.GmsManager;
import com.elrovio.mtmvcore.MtmvUtils;
import com.elrovio.mypage.SystemAlbumLiveData;
import com.elrovio.util.common.BasePreferences;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.widget.dialog.common.CommonDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Test environment (registered in META-INF/services): Robolectric starts BeautyPlusApplication anew for each test but
 * keeps its singletons, and it drops what is still queued on the main looper when a test ends. A LiveData post dropped
 * that way never clears, so that singleton's LiveData ignores every later postValue (GmsManager's purchases, the filter
 * manager's data events, posted by each test's start). Before each test's application starts, this runs the main-thread
 * posts the last test left behind, as the app's own main looper would have. It also gives the test what a new process
 * has: no video engine set up, no file provider roots of the last test's folders, no event subscribers of the last
 * test's screens, no save tasks of its pages, no network error dialog showing, no album media-store data of the last
 * test's screens, the settings holders that keep their SharedPreferences in a static read the test's own (Robolectric
 * gives each test fresh ones), the billing manager has no listener of the last test's screens and dialogs, and no
 * worker waits for a preferences write of the last test.
 */
public final class LeftoverMainPosts implements TestEnvironmentLifecyclePlugin {

    private static final Posts POSTS = new Posts();

    /** The app's settings holders that keep their preferences in a static field. */
    private static final String[] PREFERENCE_HOLDERS = {
            "app.camera.settings.BeautyPrefs", "app.camera.settings.CameraSettings", "app.camera.settings.DefaultConfigPrefs",
            "app.camera.settings.EffectInstallChecker", "app.camera.settings.FilterSavePrefs", "app.camera.settings.MakeupConfig2",
            "app.camera.settings.MiniConfig", "app.camera.settings.MosaicConfig", "app.camera.settings.PictureQualityPrefs",
            "app.camera.settings.PremiumPage", "app.camera.settings.PushConfig", "app.camera.settings.ScrawlConfig",
            "app.camera.settings.SettingConfig", "app.camera.settings.SettingPrefs", "app.camera.settings.SubscribeStore",
            "app.galdarix.GaldaRixConfig", "com.elrovio.advertisiting.FirebaseConfig", "com.elrovio.beautyplus.abtest.store.AbTestPrefs",
            "com.elrovio.beautyplus.playservices.ConfigPreferences", "com.elrovio.camera.lookwheel.LookWheelPreferences",
            "com.elrovio.helpcapture.HelpSelfieConfig"};

    @Override
    public void onSetupApplicationState() {
        ArchTaskExecutor.getInstance().setDelegate(POSTS);
        for (Runnable post : new ArrayList<>(POSTS.queued)) {
            try {
                post.run();
            } catch (RuntimeException e) {
                // An observer of the finished test (its activity is gone): nothing of the next test.
            }
        }
        try {
            // A new process has no last click; the click guard's static one, of the last test's clock, could drop a tap.
            setStatic(ClickGuard.class, "lastClickTime", 0L);
            // Nor a video engine set up (the start-up after the user agreement sets it up once, for the process).
            setStatic(MtmvUtils.class, "initialized", false);
            // Nor the file provider's roots, read from the last test's folders (each test has its own).
            Field fileRoots = FileProvider.class.getDeclaredField("sCache");
            fileRoots.setAccessible(true);
            synchronized (fileRoots.get(null)) {
                ((Map<?, ?>) fileRoots.get(null)).clear();
            }
            // Nor the album's media-store data, still observed by the last test's album screens (each test has its own store).
            setStatic(SystemAlbumLiveData.class, "INSTANCE", null);
            // Nor event subscribers of the last test's screens (a late "confirm page closed" of its camera closed this test's).
            setStatic(EventBus.class, "defaultInstance", null);
            // Nor the save tasks of the last test's pages (the end their loop posts to the main looper went with it).
            setStatic(BeautyUtil.class, "instance", null);
            // Nor a network error dialog of the last test's screens (while one shows, the app shows no other).
            setStatic(CommonDialog.class, "networkErrorShowing", false);
            // Nor does it hold the last test's preferences (a purchase, a subscription, a cleared "new" mark, a count).
            for (String holder : PREFERENCE_HOLDERS) {
                for (Field field : Class.forName(holder).getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                            && (BasePreferences.class.isAssignableFrom(field.getType())
                            || SharedPreferences.class.isAssignableFrom(field.getType()))) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
            // Nor listeners of the last test's screens and dialogs on the billing manager, which would hear this test's purchases.
            Field billing = GmsManager.class.getDeclaredField("instance$delegate");
            billing.setAccessible(true);
            Lazy<?> manager = (Lazy<?>) billing.get(null);
            if (manager.isInitialized()) {
                Field wrapper = GmsManager.class.getDeclaredField("gmsManagerListenerWrapper");
                wrapper.setAccessible(true);
                Object listeners = wrapper.get(manager.getValue());
                Field list = listeners.getClass().getDeclaredField("listeners");
                list.setAccessible(true);
                ((List<?>) list.get(listeners)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Nor a worker of the last test still waiting for the disk write of a preferences apply(): Robolectric drops the
        // queued writes between tests, so that wait would never end (and the worker's task never, for Workers.finish).
        // SharedPreferencesImpl ends the wait on an interrupt.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().equals("android.app.SharedPreferencesImpl$EditorImpl$1")) {
                    thread.getKey().interrupt();
                    break;
                }
            }
        }
    }

    /** Sets a static field of the app's, whatever its access (a primitive field takes its boxed value). */
    private static void setStatic(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static final class Posts extends TaskExecutor {
        private final DefaultTaskExecutor main = new DefaultTaskExecutor();
        private final Set<Runnable> queued = ConcurrentHashMap.newKeySet();

        @Override
        public void executeOnDiskIO(Runnable runnable) {
            main.executeOnDiskIO(runnable);
        }

        @Override
        public boolean isMainThread() {
            return main.isMainThread();
        }

        @Override
        public void postToMainThread(Runnable runnable) {
            Runnable once = new Runnable() {
                @Override
                public void run() {
                    if (queued.remove(this)) {
                        runnable.run();
                    }
                }
            };
            queued.add(once);
            main.postToMainThread(once);
        }
    }
}
