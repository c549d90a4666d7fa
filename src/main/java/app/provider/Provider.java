/*
 * Looks up objects by class: a single instance, a supplier of it, all instances as a set, or a
 * supplier of that set.
 */
package app.provider;

import androidx.annotation.RestrictTo;

import app.util.ValueProvider;

import java.util.Set;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Provider {

    <T> T get(Class<T> type);

    <T> ValueProvider<T> getSupplier(Class<T> type);

    <T> Set<T> getAll(Class<T> type);

    <T> ValueProvider<Set<T>> getSupplierOfSet(Class<T> type);
}
