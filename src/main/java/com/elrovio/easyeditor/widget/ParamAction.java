package com.elrovio.easyeditor.widget;

/**
 * An action that takes one value.
 */
public interface ParamAction<T> {
    void perform(T param);
}
