package app.analytics.module;

import androidx.annotation.RestrictTo;

/**
 * An analytics library module that AnalyticsManager builds when the library is on the class path.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Module {
}
