/*
 * Follows the same steps as d2 but for a q1 response: c(), a() and e() form the Bearer token. The
 * fifth argument to access$3100 comes from the response's b() instead of a constant.
 */
package com.google.firebase.auth.p.a;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth.q1;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.firebase.auth.internal.m0;

final class d3 implements y3 {
    private final b0 b;
    private final q2 a;

    d3(b0 auth, q2 callback) {
        this.b = auth;
        this.a = callback;
    }

    @Override
    public final void a(@Nullable String error) {
        this.a.a(m0.a(error));
    }

    @Override
    public final void onSuccess(Object response) {
        q1 result = (q1) response;
        b0.access$3100(this.b, new zzes(result.c(), result.a(), Long.valueOf(result.e()), "Bearer"), null, null, result.b(), null, this.a, this);
    }
}
