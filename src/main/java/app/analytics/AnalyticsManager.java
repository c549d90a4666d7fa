/*
 * Builds the analytics back ends once, at construction, from whichever optional libraries
 * ModuleAvailability reports as present. Event trackers for Firebase and Teemo are wrapped in one
 * CompositeEventTracker, so a caller makes each call once and it reaches every present back end.
 * Modules for Firebase, Teemo and advertising ID are kept in a read-only list. The A/B test
 * provider is the real one only when the Teemo extension classes load, and a no-op otherwise. The
 * getters hand out these prebuilt objects.
 */
package app.analytics;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.analytics.abtest.AbTestProvider;
import app.analytics.abtest.NoopAbTestProvider;
import app.analytics.abtest.RealAbTestProvider;
import app.analytics.event.CompositeEventTracker;
import app.analytics.event.EventTracker;
import app.analytics.event.FirebaseEventTracker;
import app.analytics.event.TeemoEventTracker;
import app.analytics.module.Module;
import app.analytics.module.advertising.AdvertisingIdModule;
import app.analytics.module.firebase.FirebaseModule;
import app.analytics.module.teemo.TeemoModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AnalyticsManager {

    private final Context context;
    private final ExecutorService executor;
    private final EventTracker eventTrackers;

    private final List<Module> modules;

    private final AbTestProvider abTestProvider;

    public AnalyticsManager(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;

        // Context and executor must be assigned above before these three calls, since each create
        // method passes them into the trackers and modules it builds.
        eventTrackers = createEventTrackers();
        abTestProvider = createAbTestProvider();
        modules = createModules();
    }

    private EventTracker createEventTrackers() {
        // Capacity 2 matches the two trackers that can be added. If neither library is present,
        // the list stays empty and the composite does nothing on every call.
        List<EventTracker> trackers = new ArrayList<>(2);

        if (ModuleAvailability.isFirebaseAvailable()) {
            trackers.add(new FirebaseEventTracker(context));
        }

        if (ModuleAvailability.isTeemoAvailable()) {
            trackers.add(new TeemoEventTracker(context, executor));
        }

        return new CompositeEventTracker(trackers);
    }

    private List<Module> createModules() {
        List<Module> modules = new ArrayList<>(3);

        if (ModuleAvailability.isFirebaseAvailable()) {
            modules.add(new FirebaseModule(context, executor));
        }

        if (ModuleAvailability.isTeemoAvailable()) {
            modules.add(new TeemoModule(context, executor));
        }

        if (ModuleAvailability.isAdvertisingIdAvailable()) {
            modules.add(new AdvertisingIdModule(context, executor));
        }

        // Wrapped read-only so callers of getModules cannot add or drop modules after
        // construction.
        return Collections.unmodifiableList(modules);
    }

    private AbTestProvider createAbTestProvider() {
        // With the extension present, codes come from ABTestingManager. Without it, the no-op
        // provider reports disabled and returns no codes.
        if (ModuleAvailability.isTeemoExtendAvailable()) {
            return new RealAbTestProvider(context);
        } else {
            return new NoopAbTestProvider();
        }
    }

    public EventTracker getEventTrackers() {
        return eventTrackers;
    }

    public List<Module> getModules() {
        return modules;
    }

    @NonNull
    public AbTestProvider getAbTestProvider() {
        return abTestProvider;
    }
}
