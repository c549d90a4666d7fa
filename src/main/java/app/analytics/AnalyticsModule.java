/*
 * Package-private marker interface with no members, limited to the library group.
 */
package app.analytics;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface AnalyticsModule {
}
