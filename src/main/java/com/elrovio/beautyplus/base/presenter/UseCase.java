/*
 * Base for a unit of work run by UseCaseHandler: the handler stores the request values and a
 * callback on the instance, then calls execute, which passes the stored request to executeUseCase.
 */
package com.elrovio.beautyplus.base.presenter;

public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> {

    private Q requestValues;
    private UseCaseCallback<P> callback;

    /**
     * Protected so subclasses can read or replace it; it starts at -6.
     */
    protected int errorCode = -6;

    protected abstract void executeUseCase(Q requestValues);

    public Q getRequestValues() {
        return requestValues;
    }

    public UseCaseCallback<P> getCallback() {
        return callback;
    }

    void execute() {
        executeUseCase(requestValues);
    }

    public void setCallback(UseCaseCallback<P> callback) {
        this.callback = callback;
    }

    public void setRequestValues(Q requestValues) {
        this.requestValues = requestValues;
    }

    public interface RequestValues {

    }

    public interface ResponseValue {

    }

    public interface UseCaseCallback<R> {

        void onSuccess(R response);

        void onError(Integer errorMsg);

    }
}
