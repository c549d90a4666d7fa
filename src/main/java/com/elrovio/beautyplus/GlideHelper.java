/*
 * Static entry point to Glide that cannot be instantiated; each overload forwards to Glide.with,
 * so request lifecycles follow the Context or View passed.
 */
package com.elrovio.beautyplus;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide 入口：按 Context 或 View 取 RequestManager。
 */
public final class GlideHelper {

    private GlideHelper() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
