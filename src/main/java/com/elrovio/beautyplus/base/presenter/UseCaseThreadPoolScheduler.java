/*
 * Runs submitted use case tasks on TaskExecutor and posts their success or error results to the
 * main thread; results reach callbacks only through execute and notifyError.
 */
package com.elrovio.beautyplus.base.presenter;

import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;

/**
 * UseCase 的调度：用例在 TaskExecutor 的后台线程执行，结果回到主线程；没有回调的调用者（如首页协议弹窗）不接收结果。
 */
public class UseCaseThreadPoolScheduler implements UseCaseScheduler {

    @Override
    public void submit(NamedTask task) {
        TaskExecutor.execute(task);
    }

    @Override
    public <V extends UseCase.ResponseValue> void execute(V response, UseCase.UseCaseCallback<V> callback) {
        // A null callback drops the result without posting anything; the same check guards
        // notifyError.
        if (callback != null) {
            ThreadUtil.runOnMainThread(() -> callback.onSuccess(response));
        }
    }

    @Override
    public <V extends UseCase.ResponseValue> void notifyError(Integer errorMsg, UseCase.UseCaseCallback<V> callback) {
        if (callback != null) {
            ThreadUtil.runOnMainThread(() -> callback.onError(errorMsg));
        }
    }
}
