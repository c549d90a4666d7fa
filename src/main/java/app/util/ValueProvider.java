/*
 * Supplies a value of type T each time get is called.
 */
package app.util;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ValueProvider<T> {

    T get();
}
