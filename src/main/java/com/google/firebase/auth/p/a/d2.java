/*
 * Turns a successful l2 response into a Bearer zzes token, with c() boxed as the Long, and passes
 * it to b0.access$3100 with true and this object. Errors reach q2 through m0.a.
 */
package com.google.firebase.auth.p.a;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth.l2;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.firebase.auth.internal.m0;

final class d2 implements y3 {
    private final b0 b;
    private final q2 a;

    d2(b0 auth, q2 callback) {
        this.b = auth;
        this.a = callback;
    }

    @Override
    public final void a(@Nullable String error) {
        this.a.a(m0.a(error));
    }

    @Override
    public final void onSuccess(Object response) {
        l2 result = (l2) response;
        b0.access$3100(this.b, new zzes(result.b(), result.a(), Long.valueOf(result.c()), "Bearer"), null, null, true, null, this.a, this);
    }
}
