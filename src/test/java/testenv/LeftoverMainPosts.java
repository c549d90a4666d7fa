package testenv;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import com.elrovio.util.common.ClickGuard;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Test environment (registered in META-INF/services): Robolectric starts BeautyPlusApplication anew for each test but
 * keeps its singletons, and it drops what is still queued on the main looper when a test ends. A LiveData post dropped
 * that way never clears, so that singleton's LiveData ignores every later postValue (GmsManager's purchases, the filter
 * manager's data events, posted by each test's start). Before each test's application starts, this runs the main-thread
 * posts the last test left behind, as the app's own main looper would have.
 */
public final class LeftoverMainPosts implements TestEnvironmentLifecyclePlugin {

    private static final Posts POSTS = new Posts();

    @Override
    public void onSetupApplicationState() {
        ArchTaskExecutor.getInstance().setDelegate(POSTS);
        // A new process has no last click; the click guard's static one, of the last test's clock, could drop a tap.
        try {
            Field lastClickTime = ClickGuard.class.getDeclaredField("lastClickTime");
            lastClickTime.setAccessible(true);
            lastClickTime.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (Runnable post : new ArrayList<>(POSTS.queued)) {
            try {
                post.run();
            } catch (RuntimeException e) {
                // An observer of the finished test (its activity is gone): nothing of the next test.
            }
        }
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
