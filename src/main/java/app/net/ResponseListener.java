package app.net;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import okhttp3.Response;

/**
 * Callback of one {@link ApiClient.Request}. The client calls, in order: {@link #onResponse} with the raw
 * reply, then (unless onResponse handled it) {@link #onNext} with the body parsed as T, and last
 * {@link #onComplete}. A failure calls {@link #onError} and then {@link #onComplete}.
 */
public interface ResponseListener<T> {

    /**
     * @return true when the listener consumed the reply itself, so no parsing or onNext follows.
     */
    @WorkerThread
    default boolean onResponse(Response response) {
        return ListenerDefaults.onResponse(this, response);
    }

    default void onNext(@Nullable T t) {
        ListenerDefaults.onNext(this, t);
    }

    default void onSuccess(@Nullable T t) {
    }

    default void onError(Throwable throwable) {
    }

    default void onComplete() {
        ListenerDefaults.onComplete(this);
    }
}
