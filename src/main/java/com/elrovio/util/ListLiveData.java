package com.elrovio.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 持有一份列表数据：withData 的回调在数据已设置时立即执行，否则等 setData 时执行（每次 setData 后回调清空）。
 */
public class ListLiveData<T> {

    public interface DataCallback<T> {
        void onData(T data);
    }

    private T data;
    private final List<DataCallback<T>> pending = new ArrayList<>();

    public void setData(T data) {
        this.data = data;
        List<DataCallback<T>> callbacks = new ArrayList<>(pending);
        pending.clear();
        for (DataCallback<T> callback : callbacks) {
            callback.onData(data);
        }
    }

    public void withData(DataCallback<T> callback) {
        if (data != null) {
            callback.onData(data);
        } else {
            pending.add(callback);
        }
    }
}
