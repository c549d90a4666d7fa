package app.net;

import androidx.annotation.Nullable;

import okhttp3.Response;

/**
 * The default behaviour of {@link ResponseListener}, callable from a listener that overrides a method
 * and still wants the default.
 */
public final class ListenerDefaults {

    private ListenerDefaults() {
    }

    public static <T> boolean onResponse(ResponseListener<T> listener, Response response) {
        return false;
    }

    public static <T> void onNext(ResponseListener<T> listener, @Nullable T t) {
        listener.onSuccess(t);
    }

    public static <T> void onComplete(ResponseListener<T> listener) {
    }
}
