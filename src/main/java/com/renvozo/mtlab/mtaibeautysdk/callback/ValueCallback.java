/*
 * Delivers a typed value, or an error code with a same-typed message; BitmapsCallback adds bitmap
 * results to progress events.
 */
package com.renvozo.mtlab.mtaibeautysdk.callback;

import android.graphics.Bitmap;

public interface ValueCallback<T> {
    void onSuccess(T value);
    void onError(int code,T msg);

    interface BitmapsCallback extends ProgressCallback {
        void onBitmaps(Bitmap[] bitmap);
    }
}
