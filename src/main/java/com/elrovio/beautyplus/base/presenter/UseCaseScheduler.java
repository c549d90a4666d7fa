/*
 * Contract the handler relies on: run submitted tasks, then deliver either a success response or
 * an error code to a callback.
 */
package com.elrovio.beautyplus.base.presenter;

import com.elrovio.util.task.NamedTask;

public interface UseCaseScheduler {
    void submit(NamedTask task);

    <V extends UseCase.ResponseValue> void execute(V response, UseCase.UseCaseCallback<V> callback);

    <V extends UseCase.ResponseValue> void notifyError(Integer errorMsg, final UseCase.UseCaseCallback<V> callback);
}
