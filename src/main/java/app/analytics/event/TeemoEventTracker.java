/*
 * Forwards events to Teemo as text key-value parameters. It opens private SharedPreferences named
 * FILE_NAME at construction. Its property methods change nothing, and listing returns an empty
 * list.
 */
package app.analytics.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.renvozo.library.analytics.Teemo;
import com.renvozo.library.analytics.sdk.observer.param.EventParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TeemoEventTracker implements EventTracker {

    private static final String FILE_NAME = "acmeRemoteAnalyticsConditionalUserProperty";

    private final Context context;
    private final ExecutorService executor;

    private final SharedPreferences preferences;

    /**
     * A concurrent map lets trackEvent iterate it while other threads change it, without a
     * ConcurrentModificationException.
     */
    private final Map<String, String> userProperties = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TeemoEventTracker(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;

        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void trackEvent(@NonNull String name, @Nullable Bundle bundle) {
        // A null bundle counts as zero values, which also keeps the bundle loop below from running
        // on null.
        int bundleValueCount = bundle != null ? bundle.size() : 0;

        List<EventParam.Param> parameters = new ArrayList<>(
                userProperties.size() + bundleValueCount
        );

        for (Map.Entry<String, String> entry : userProperties.entrySet()) {
            // Stored properties go first, each key prefixed with "up.". For example, a property
            // tier=gold becomes parameter up.tier with value gold.
            parameters.add(new EventParam.Param("up." + entry.getKey(), entry.getValue()));
        }

        if (bundleValueCount > 0) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Every value is turned into text with String.valueOf, so a null value becomes
                // "null" and an int 3 becomes "3".
                parameters.add(new EventParam.Param(key, String.valueOf(value)));
            }
        }

        Teemo.trackEvent(name, parameters.toArray(new EventParam.Param[0]));
    }

    @Override
    public void setUserProperty(@NonNull UserProperty property) {
    }

    @NonNull
    @Override
    public List<UserProperty> getUserProperties() {
        return Collections.emptyList();
    }

    @Override
    public void clearUserProperty(@NonNull String name) {
    }
}
