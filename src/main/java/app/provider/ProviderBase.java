/*
 * Implements the direct lookups of Provider by calling its suppliers, leaving subclasses to
 * provide those suppliers.
 */
package app.provider;

import androidx.annotation.RestrictTo;

import app.util.ValueProvider;

import java.util.Set;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class ProviderBase implements Provider {

    @Override
    public <T> T get(Class<T> type) {
        ValueProvider<T> valueProvider = getSupplier(type);
        // A missing supplier for the type gives null rather than an error.
        if (valueProvider == null) {
            return null;
        }

        return valueProvider.get();
    }

    @Override
    public <T> Set<T> getAll(Class<T> type) {
        // No null check here: getSupplierOfSet must return a supplier for every type, or this
        // throws NullPointerException.
        return getSupplierOfSet(type).get();
    }
}
