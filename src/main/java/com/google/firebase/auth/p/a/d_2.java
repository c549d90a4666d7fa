/*
 * Once a zzes token arrives, builds an h2 holding the token's T() value and the stored email. It
 * then passes the callback, token, h2 and this handler to b0.access$3400. Errors reach q2 through
 * m0.a.
 */
package com.google.firebase.auth.p.a;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth.h2;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.firebase.auth.internal.m0;

final class d_2 implements y3 {
    private final b0 c;
    private final String a;
    private final q2 b;

    d_2(b0 auth, String email, q2 callback) {
        this.c = auth;
        this.a = email;
        this.b = callback;
    }

    @Override
    public final void a(@Nullable String error) {
        this.b.a(m0.a(error));
    }

    @Override
    public final void onSuccess(Object response) {
        zzes token = (zzes) response;
        h2 request = new h2();
        request.b(token.T()).c(this.a);
        b0.access$3400(this.c, this.b, token, request, this);
    }
}
