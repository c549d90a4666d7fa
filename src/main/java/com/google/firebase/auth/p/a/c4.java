/*
 * On success, copies field changes from the h2 object onto the zzem record, refreshes the record's
 * provider list from the k2 response, and hands the record to the q2 callback. On failure, only
 * the v3 error callback sees the message.
 */
package com.google.firebase.auth.p.a;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth.h2;
import com.google.android.gms.internal.firebase_auth.k2;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.android.gms.internal.firebase_auth.zzew;

import java.util.ArrayList;
import java.util.List;

final class c4 implements y3 {
    private final b0 f;
    private final h2 a;
    private final zzem b;
    private final q2 c;
    private final zzes d;
    private final v3 e;

    c4(b0 auth, h2 accountInfo, zzem user, q2 callback, zzes tokenResponse, v3 errorCallback) {
        this.f = auth;
        this.a = accountInfo;
        this.b = user;
        this.c = callback;
        this.d = tokenResponse;
        this.e = errorCallback;
    }

    @Override
    public final void a(@Nullable String error) {
        this.e.a(error);
    }

    @Override
    public final void onSuccess(Object response) {
        k2 result = (k2) response;
        // The same rule holds for email, display name and photo URL: a true name check clears the
        // field even if a new value is also present, a non-null value replaces it, and null leaves
        // it unchanged.
        if (this.a.a("EMAIL")) {
            this.b.a((String) null);
        } else if (this.a.b() != null) {
            this.b.a(this.a.b());
        }
        if (this.a.a("DISPLAY_NAME")) {
            this.b.b(null);
        } else if (this.a.a() != null) {
            this.b.b(this.a.a());
        }
        if (this.a.a("PHOTO_URL")) {
            this.b.c(null);
        } else if (this.a.d() != null) {
            this.b.c(this.a.d());
        }
        // A null or empty c() leaves the stored value untouched.
        if (!TextUtils.isEmpty(this.a.c())) {
            // Only a placeholder is kept, not the value itself
            this.b.d(com.google.android.gms.common.util.c_2.a("redacted".getBytes()));
        }
        List<zzew> providerInfo = result.c();
        // A missing provider list becomes an empty one, so the record is given a list rather than
        // null.
        List<zzew> newProviderInfo = providerInfo == null ? new ArrayList<>() : providerInfo;
        this.b.a(newProviderInfo);
        this.c.a(b0.access$3700(this.f, this.d, result), this.b);
    }
}
