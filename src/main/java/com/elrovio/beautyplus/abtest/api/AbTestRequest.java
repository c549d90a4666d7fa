/*
 * Delivers AB-experiment operation items to a listener on the main thread: execute() queues a
 * named task on TaskExecutor, and that task builds the list and posts the callback.
 */
package com.elrovio.beautyplus.abtest.api;

import android.content.Context;

import com.elrovio.beautyplus.operation.bean.OperationItem;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 拉取与 AB 实验绑定的运营位。没有配置运营位服务时结果为空列表，在主线程回调。
 */
public class AbTestRequest {

    public interface AbTestLoadListener {
        void onLoaded(List<OperationItem> items);
    }

    private final Context context;
    private final AbTestLoadListener listener;

    public AbTestRequest(Context context, AbTestLoadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void execute() {
        TaskExecutor.execute(new NamedTask("AbTestRequest") {
            @Override
            public void execute() {
                // The list is created empty here and handed over as is, so callers receive an
                // empty list.
                final List<OperationItem> items = new ArrayList<>();
                // With a null listener the task delivers nothing.
                if (listener != null) {
                    ThreadUtil.runOnMainThread(() -> listener.onLoaded(items));
                }
            }
        });
    }
}
