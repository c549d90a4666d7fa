/*
 * Takes the first zzem listed in a zzek response and passes it, with the stored callback, token
 * and h2 object, to b0.a. Errors go to the v3 callback unchanged.
 */
package com.google.firebase.auth.p.a;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth.h2;
import com.google.android.gms.internal.firebase_auth.zzek;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzes;

import java.util.List;

final class d4 implements y3 {
    private final b0 e;
    private final v3 a;
    private final q2 b;
    private final zzes c;
    private final h2 d;

    d4(b0 auth, v3 errorCallback, q2 callback, zzes tokenResponse, h2 accountInfo) {
        this.e = auth;
        this.a = errorCallback;
        this.b = callback;
        this.c = tokenResponse;
        this.d = accountInfo;
    }

    @Override
    public final void a(@Nullable String error) {
        this.a.a(error);
    }

    @Override
    public final void onSuccess(Object response) {
        List<zzem> mUsers = ((zzek) response).T();
        // A null or empty list is reported as "No users" and stops here, so b0.a is not called
        // without a record; users after the first are ignored.
        if (mUsers == null || mUsers.isEmpty()) {
            this.a.a("No users");
            return;
        }
        this.e.a(this.b, this.c, mUsers.get(0), this.d, this.a);
    }
}
