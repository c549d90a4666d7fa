/*
 * Callback contract for material changes: success and failure carry the item and an ACTION_ code,
 * plus a separate cleared signal.
 */
package com.elrovio.materialmanager;

/**
 * 用来监听素材的相关变化。
 */
@Deprecated
public interface MaterialObserver<T> {
    final int ACTION_ADD = 1;
    final int ACTION_REMOVE = 2;
    final int ACTION_UPDATE = 3;
    final int ACTION_CLEAR = 4;

    void onSuccess(T item, int action);

    void onCleared2();

    void onFailure(T item, int action, String message);
}
