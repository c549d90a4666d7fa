package com.elrovio.camera.ardata;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renvozo.library.util.Debug.Debug;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.net.ApiClient;
import app.net.ResponseListener;

/**
 * Loads one JSON document from the URL a subclass builds and parses it into T, the type argument the
 * subclass gives.
 * A loader whose {@link #isRetryable()} is true asks once more after a failed request.
 */
public abstract class BaseDataLoader<T> {

    private final Context context;
    private final Gson gson = new Gson();

    public BaseDataLoader(Context context) {
        this.context = context;
    }

    protected abstract String buildUrl(Context context);

    @NonNull
    protected abstract String getTag();

    protected void onSuccess(Context context, @Nullable T data) {
        Debug.b(getTag(), "loaded " + (data != null));
    }

    protected boolean isRetryable() {
        return false;
    }

    /** Requests the URL; on a worker thread the reply is handled before this returns. */
    public void load() {
        request(isRetryable());
    }

    private void request(boolean retry) {
        ApiClient.getInstance().getRequest(buildUrl(context)).setTag(getTag())
                .enqueue(new ResponseListener<JsonElement>() {
                    private boolean failed;

                    @Override
                    public void onNext(@Nullable JsonElement json) {
                        BaseDataLoader.this.onSuccess(context, json == null ? null : gson.fromJson(json, dataType()));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        failed = true;
                        Debug.b(getTag(), "load failed: " + throwable);
                    }

                    @Override
                    public void onComplete() {
                        // The tag is free again only now, so a retry goes from here.
                        if (failed && retry) {
                            request(false);
                        }
                    }
                });
    }

    private Type dataType() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == BaseDataLoader.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        return JsonElement.class;
    }
}
