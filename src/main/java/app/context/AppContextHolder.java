package app.context;

import android.content.Context;

import androidx.annotation.RestrictTo;

/**
 * Restricted to the library group. The constructor keeps nothing from the given context.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AppContextHolder {

    public AppContextHolder(Context appContext) {
    }
}
