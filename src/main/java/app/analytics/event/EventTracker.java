/*
 * Common contract for analytics back ends: log named events with an optional Bundle, and set,
 * clear or list user properties.
 */
package app.analytics.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface EventTracker {

    void trackEvent(@NonNull String name, @Nullable Bundle bundle);

    void setUserProperty(@NonNull UserProperty property);

    /**
     * Names must be 1 to 24 characters, as the Size mark states.
     */
    void clearUserProperty(@Size(min = 1L, max = 24L) @NonNull String name);

    @NonNull
    @WorkerThread
    List<UserProperty> getUserProperties();

    /**
     * Plain mutable holder passed between trackers; its public fields are not checked.
     */
    class UserProperty {
        public long creationTimestamp;
        public String name;
        public long timeToLive;
        public Object value;
    }
}
