/*
 * Fans each EventTracker call out to a list of trackers in list order, and merges their user
 * properties into one list. The list is kept as given, not copied.
 */
package app.analytics.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CompositeEventTracker implements EventTracker {

    private final List<EventTracker> trackers;

    public CompositeEventTracker(List<EventTracker> trackers) {
        this.trackers = trackers;
    }

    @Override
    public void trackEvent(@NonNull String name, @Nullable Bundle bundle) {
        // An exception from one tracker propagates and skips every tracker after it in the list.
        for (int i = 0; i < trackers.size(); i++) {
            trackers.get(i).trackEvent(name, bundle);
        }
    }

    @Override
    public void setUserProperty(@NonNull UserProperty property) {
        for (int i = 0; i < trackers.size(); i++) {
            trackers.get(i).setUserProperty(property);
        }
    }

    @Override
    public void clearUserProperty(@NonNull String name) {
        for (int i = 0; i < trackers.size(); i++) {
            trackers.get(i).clearUserProperty(name);
        }
    }

    @NonNull
    @Override
    public List<UserProperty> getUserProperties() {
        // Merged by name: when two trackers report the same name, the later tracker's entry
        // replaces the earlier one. The result follows HashMap order, not tracker order.
        Map<String, UserProperty> properties = new HashMap<>();
        for (int i = 0; i < trackers.size(); i++) {
            List<UserProperty> trackerProperties = trackers.get(i).getUserProperties();
            for (int j = 0; j < trackerProperties.size(); j++) {
                UserProperty property = trackerProperties.get(j);
                properties.put(property.name, property);
            }
        }

        return new ArrayList<>(properties.values());
    }
}
