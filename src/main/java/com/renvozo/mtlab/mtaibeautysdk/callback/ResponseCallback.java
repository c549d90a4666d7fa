/*
 * Receives a request's body text on success, or an error code and message.
 */
package com.renvozo.mtlab.mtaibeautysdk.callback;

public interface ResponseCallback {
    void onSuccess(String resp);
    void onError(int code,String msg);
}
