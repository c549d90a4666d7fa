/*
 * Tells at run time whether optional libraries are on the classpath. Each check touches the class
 * literals of one library inside a try. If a class is missing, resolving it throws an error, and
 * the catch turns that into false. The answer is cached in a Boolean field where null means not
 * yet checked, so later calls return the stored answer without probing again.
 */
package app.analytics;

import androidx.annotation.GuardedBy;
import androidx.annotation.RestrictTo;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import com.renvozo.library.abtesting.ABTestingManager;
import com.renvozo.library.analytics.Teemo;
import com.renvozo.library.analytics.extend.TeemoExtend;

import java.util.HashSet;
import java.util.Set;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ModuleAvailability {
    /**
     * Throwing here stops instantiation even through reflection, since the class holds only static
     * checks.
     */
    private ModuleAvailability() {
        throw new UnsupportedOperationException();
    }


    /**
     * Adding the probed classes keeps strong references to them. Additions happen under the class
     * lock because HashSet does not synchronize itself.
     */
    @GuardedBy("RuntimeModules")
    private final static Set<Class> loadedClasses = new HashSet<>(10);

    /**
     * Tri-state: null until isFirebaseAvailable first runs, then true or false; once set it is
     * never reassigned.
     */
    private static Boolean firebaseAvailable = null;

    private static Boolean advertisingIdAvailable = null;

    private static Boolean teemoAvailable = null;

    private static Boolean analyticsAvailable = null;

    private static Boolean teemoExtendAvailable = null;

    public static boolean isFirebaseAvailable() {
        if (firebaseAvailable == null) {
            try {
                synchronized (ModuleAvailability.class) {
                    loadedClasses.add(FirebaseAnalytics.class);
                    loadedClasses.add(AnalyticsConnector.class);
                    loadedClasses.add(AnalyticsConnectorImpl.class);
                }
                firebaseAvailable = true;
            } catch (Throwable ignore) {
                firebaseAvailable = false;
            }
        }

        return firebaseAvailable;
    }

    public static boolean isAdvertisingIdAvailable() {
        if (advertisingIdAvailable == null) {
            try {
                synchronized (ModuleAvailability.class) {
                    loadedClasses.add(AdvertisingIdClient.class);
                    loadedClasses.add(AdvertisingIdClient.Info.class);
                }
                advertisingIdAvailable = true;
            } catch (Throwable ignore) {
                advertisingIdAvailable = false;
            }
        }
        return advertisingIdAvailable;
    }

    /**
     * Needs both TeemoExtend and ABTestingManager; if either is missing the result is false.
     */
    public static boolean isTeemoExtendAvailable() {
        if (teemoExtendAvailable == null) {
            try {
                synchronized (ModuleAvailability.class) {
                    loadedClasses.add(TeemoExtend.class);
                    loadedClasses.add(ABTestingManager.class);
                }
                teemoExtendAvailable = true;
            } catch (Throwable ignore) {
                teemoExtendAvailable = false;
            }
        }

        return teemoExtendAvailable;
    }

    /**
     * Probes only the core Teemo class, so this can be true while isTeemoExtendAvailable is false.
     */
    public static boolean isTeemoAvailable() {
        if (teemoAvailable == null) {
            try {
                synchronized (ModuleAvailability.class) {
                    loadedClasses.add(Teemo.class);
                }
                teemoAvailable = true;
            } catch (Throwable ignore) {
                teemoAvailable = false;
            }
        }
        return teemoAvailable;
    }
}
