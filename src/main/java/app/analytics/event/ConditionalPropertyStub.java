/*
 * Package-private holder for user-property state: a context, an executor, a concurrent map keyed
 * by name, a main-thread handler, and an AtomicFile named FILE_NAME in the app's private files
 * directory. Its methods mirror the property and event calls of EventTracker but change no state.
 * Both list methods return null, so any caller must handle null.
 */
package app.analytics.event;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.AtomicFile;

import app.analytics.event.EventTracker.UserProperty;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

final class ConditionalPropertyStub {

    private static final String FILE_NAME = "acmeRemoteConditionalUserProperty";
    private static final String ENCODING = "UTF-8";

    private final Context context;
    private final ExecutorService executor;

    @GuardedBy("MeituConditionalUserProperty.class")
    private final Map<String, UserProperty> userProperties = new ConcurrentHashMap<>();
    private final AtomicFile storageFile;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    ConditionalPropertyStub(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;

        // AtomicFile writes through a backup, so a reader sees either the old content or the new
        // content, never a partial write.
        storageFile = new AtomicFile(new File(context.getFilesDir(), FILE_NAME));
    }

    public void setUserProperty(@NonNull UserProperty userProperty) {

        Map<String, String> values = new HashMap<>(1);
    }

    public void clearUserProperty(@NonNull String name) {
    }

    public List<UserProperty> getUserProperties() {
        return null;
    }

    public List<UserProperty> getUserPropertiesFiltered(@NonNull String origin,
                                                        @Nullable String name) {
        return null;
    }

    public void trackEvent(@NonNull String origin, @Nullable String name, @Nullable Bundle bundle) {
    }
}
