package app.core.db.util;

import java.util.Collection;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** Adds every element of from to to; a null from adds nothing. */
    public static <T> void addAll(Collection<T> to, Collection<? extends T> from) {
        if (to != null && from != null) {
            to.addAll(from);
        }
    }
}
