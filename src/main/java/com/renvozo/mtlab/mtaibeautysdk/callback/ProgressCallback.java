/*
 * Reports the start and end of a long task, each with a message.
 */
package com.renvozo.mtlab.mtaibeautysdk.callback;

public interface ProgressCallback {
    void onStart(String message);
    void onFinish(String message);
}
