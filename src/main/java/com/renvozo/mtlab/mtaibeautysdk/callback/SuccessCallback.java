/*
 * Receives a single string result; it has no error path.
 */
package com.renvozo.mtlab.mtaibeautysdk.callback;

public interface SuccessCallback {
    void onSuccess(String data);
}
