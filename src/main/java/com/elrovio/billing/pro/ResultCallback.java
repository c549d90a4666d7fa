/*
 * Generic callback that reports either a result of type T or a Throwable.
 */
package com.elrovio.billing.pro;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onError(Throwable throwable);

}
