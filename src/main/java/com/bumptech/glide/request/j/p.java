package com.bumptech.glide.request.j;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The a and b overloads differ only in parameter type, so a SizeReadyCallback and a Drawable pick
 * different methods.
 */
public interface p<R> extends com.bumptech.glide.manager.LifecycleListener {
    /**
     * Shared constant for implementations of this interface.
     */
    public static final int e = Integer.MIN_VALUE;

    @Nullable
    com.bumptech.glide.request.Request w0();

    void a(@NonNull com.bumptech.glide.request.target.SizeReadyCallback sizeReadyCallback);

    void b(@Nullable Drawable drawable);

    void c(@Nullable Drawable drawable);

    void d(@Nullable Drawable drawable);

    void a(@NonNull R r, @Nullable com.bumptech.glide.request.transition.Transition<? super R> transition);

    void b(@NonNull com.bumptech.glide.request.target.SizeReadyCallback sizeReadyCallback);

    void a(@Nullable com.bumptech.glide.request.Request request);
}
