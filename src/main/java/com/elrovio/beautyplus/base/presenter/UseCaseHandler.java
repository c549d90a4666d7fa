/*
 * Runs use cases through one shared scheduler and routes their results back through it. execute
 * stores the request and a wrapped callback on the use case, then submits a task that runs it.
 * When the use case reports through its callback, the wrapper forwards success to notifySuccess
 * and errors to notifyError, both of which hand delivery to the scheduler.
 */
package com.elrovio.beautyplus.base.presenter;

import com.elrovio.util.task.NamedTask;

public class UseCaseHandler {

    private final UseCaseScheduler scheduler;

    private static volatile UseCaseHandler instance;

    private UseCaseHandler(UseCaseScheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Double-checked locking on the volatile field creates one handler, backed by
     * UseCaseThreadPoolScheduler, on first use.
     */
    public static UseCaseHandler getInstance() {
        if (instance == null) {
            synchronized (UseCaseHandler.class) {
                if (instance == null) {
                    instance = new UseCaseHandler(new UseCaseThreadPoolScheduler());
                }
            }
        }
        return instance;
    }

    /**
     * 普通模式执行
     */
    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValue> void execute(final UseCase<T, R> useCase, T requestValues, UseCase.UseCaseCallback<R> callback) {
        // The request and callback live on the use case object and are read only when the task
        // runs, so one instance should not be submitted again before its earlier task has started.
        useCase.setRequestValues(requestValues);
        useCase.setCallback(new UseCaseCallbackWrapper(callback, this));
        scheduler.submit(new NamedTask("UseCaseTask") {
            @Override
            public void execute() {
                useCase.execute();

            }
        });
    }

    /**
     * UT队列异常错误出口
     */
    private <V extends UseCase.ResponseValue> void notifyError(Integer errorMsg, final UseCase.UseCaseCallback<V> callback) {
        scheduler.notifyError(errorMsg, callback);
    }

    /**
     * UT队列成功后，回调出口
     */
    public <V extends UseCase.ResponseValue> void notifySuccess(final V response, final UseCase.UseCaseCallback<V> callback) {
        scheduler.execute(response, callback);
    }

    /**
     * 回调接口实现封装
     */
    private static final class UseCaseCallbackWrapper<V extends UseCase.ResponseValue> implements UseCase.UseCaseCallback<V> {

        private final UseCase.UseCaseCallback<V> callback;
        private final UseCaseHandler handler;

        public UseCaseCallbackWrapper(UseCase.UseCaseCallback<V> callback, UseCaseHandler handler) {
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public void onSuccess(V response) {
            handler.notifySuccess(response, callback);
        }

        @Override
        public void onError(Integer errorMsg) {
            handler.notifyError(errorMsg, callback);
        }
    }
}
