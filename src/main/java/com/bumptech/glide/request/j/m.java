package com.bumptech.glide.request.j;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Glide target that ignores the loaded resource and, on the main thread, passes itself to b() so
 * d.clear(this) runs there.
 */
public final class m<Z> extends com.bumptech.glide.request.target.CustomTarget<Z> {
    private static final int f = 1;
    private final com.bumptech.glide.RequestManager d;
    // Hands the target back to the main thread, where it is released
    private static final Handler g = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Only code 1 is handled; returning false lets the Handler's own handleMessage see any
            // other code.
            if (message.what != 1) {
                return false;
            }
            ((m) message.obj).b();
            return true;
        }
    });

    public static <Z> m<Z> a(com.bumptech.glide.RequestManager requestManager, int i2, int i3) {
        return new m<>(requestManager, i2, i3);
    }

    void b() {
        this.d.clear(this);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Z> transition) {
        // Posting defers b() to the main looper, so it never runs inside this callback.
        g.obtainMessage(1, this).sendToTarget();
    }

    private m(com.bumptech.glide.RequestManager requestManager, int i2, int i3) {
        super(i2, i3);
        this.d = requestManager;
    }
}
