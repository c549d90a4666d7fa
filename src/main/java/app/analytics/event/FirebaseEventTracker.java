/*
 * Sends events and conditional user properties to Firebase Analytics. The FirebaseAnalytics
 * instance and the AnalyticsConnector are fetched lazily on first use, and if a fetch fails the
 * field stays null so the next call tries again. Every Firebase call sits in a catch-all, so
 * failures are dropped and callers never see an exception. Without a connector, property calls do
 * nothing and listing returns an empty list. Properties are tagged with origin "app" when set and
 * listed only for that origin.
 */
package app.analytics.event;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class FirebaseEventTracker implements EventTracker {

    /**
     * Written on every property and used as the listing filter, so properties from other origins
     * are not returned.
     */
    private static final String APP_ORIGIN = "app";

    private static final Object LOCK = new Object();

    private final Context context;

    private FirebaseAnalytics firebaseAnalytics;

    private AnalyticsConnector measurement;

    public FirebaseEventTracker(Context context) {
        this.context = context;
    }

    @Nullable
    private FirebaseAnalytics getAnalytics() {
        // Null means either not yet fetched or a prior fetch failed; both cases retry here.
        if (this.firebaseAnalytics == null) {
            try {
                this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            } catch (Throwable ignore) {

            }
        }
        return this.firebaseAnalytics;
    }

    @Nullable
    private AnalyticsConnector getMeasurement() {
        if (measurement == null) {
            try {
                measurement = AnalyticsConnectorImpl.getInstance();
            } catch (Throwable me) {
            }
        }

        return measurement;
    }

    @Override
    public void trackEvent(@NonNull String name, @Nullable Bundle bundle) {
        FirebaseAnalytics firebaseAnalytics = getAnalytics();
        if (firebaseAnalytics != null) {
            try {
                // The bundle may be null, as the interface allows.
                firebaseAnalytics.logEvent(name, bundle);
            } catch (Throwable me) {
            }
        }
    }

    @Override
    public void setUserProperty(@NonNull UserProperty property) {
        AnalyticsConnector measurementClient = getMeasurement();
        if (measurementClient != null) {
            // Copies timestamp, value and time-to-live from the shared UserProperty into the
            // Firebase type.
            AnalyticsConnector.ConditionalUserProperty conditionalUserProperty =
                    new AnalyticsConnector.ConditionalUserProperty();
            conditionalUserProperty.origin = APP_ORIGIN;
            conditionalUserProperty.creationTimestamp = property.creationTimestamp;
            conditionalUserProperty.value = property.value;
            conditionalUserProperty.timeToLive = property.timeToLive;

            try {
                measurementClient.setConditionalUserProperty(conditionalUserProperty);
            } catch (Throwable ignore) {

            }
        }
    }

    @Override
    public void clearUserProperty(@NonNull String name) {
        AnalyticsConnector measurementClient = getMeasurement();
        if (measurementClient != null) {
            try {
                measurementClient.clearConditionalUserProperty(name, null, null);
            } catch (Throwable ignore) {
            }
        }
    }

    @NonNull
    @Override
    public List<UserProperty> getUserProperties() {
        // Checking first ensures the second getMeasurement call below returns the cached connector
        // rather than null.
        if (getMeasurement() == null) {
            return Collections.emptyList();
        }

        List<AnalyticsConnector.ConditionalUserProperty> conditionalUserProperties;

        try {
            conditionalUserProperties = getMeasurement().getConditionalUserProperties(APP_ORIGIN, "");
        } catch (Throwable ignore) {
            return Collections.emptyList();
        }

        // Maps each Firebase property back to a UserProperty field by field, keeping the order
        // Firebase returned.
        int propertyCount = conditionalUserProperties.size();
        List<UserProperty> userProperties = new ArrayList<>(propertyCount);

        for (int i = 0; i < propertyCount; i++) {
            AnalyticsConnector.ConditionalUserProperty conditionalUserProperty = conditionalUserProperties.get(i);
            UserProperty property = new UserProperty();
            property.creationTimestamp = conditionalUserProperty.creationTimestamp;
            property.name = conditionalUserProperty.name;
            property.value = conditionalUserProperty.value;
            property.timeToLive = conditionalUserProperty.timeToLive;
            userProperties.add(property);
        }

        return userProperties;
    }
}
