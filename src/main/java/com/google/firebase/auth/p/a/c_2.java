/*
 * Adapts a y3 result to the q2 callback: errors pass through m0.a, and success calls b() without
 * using the response.
 */
package com.google.firebase.auth.p.a;

import com.google.firebase.auth.internal.m0;

final class c_2 implements y3<Object> {
    private final q2 a;

    c_2(b0 auth, q2 callback) {
        this.a = callback;
    }

    @Override
    public final void a(String error) {
        this.a.a(m0.a(error));
    }

    @Override
    public final void onSuccess(Object response) {
        this.a.b();
    }
}
