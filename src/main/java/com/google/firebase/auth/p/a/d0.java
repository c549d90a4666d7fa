/*
 * Requests the sign-in methods registered for an email address as a Play services task call. The
 * constructor validates the email and packs it with the optional tenant into a zzch request. b()
 * sends the request, and d() completes the call with a p0 built from m.T().
 */
package com.google.firebase.auth.p.a;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.l1;
import com.google.android.gms.internal.firebase_auth.zzch;

@com.google.android.gms.common.util.d0
final class d0 extends m3<com.google.firebase.auth.m, com.google.firebase.auth.internal.d_2> {
    private final zzch z;

    public d0(String email, @Nullable String tenantId) {
        super(3);
        // An empty or null email fails here, before any request exists; tenantId may be null and
        // is passed through as given.
        Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        this.z = new zzch(email, tenantId);
    }

    @Override
    public final void d() {
        b(new com.google.firebase.auth.internal.p0(m.T()));
    }

    @Override
    public final String a() {
        return "fetchSignInMethodsForEmail";
    }

    @Override
    public final TaskApiCall<t2, com.google.firebase.auth.m> b() {
        // The flag u picks both the feature check and the call path. When u is set, no feature is
        // demanded and z.H() goes through e; otherwise l1.b is required and the whole zzch goes
        // through a.
        return TaskApiCall.<t2, com.google.firebase.auth.m>builder().setAutoResolveMissingFeatures(false)
                .setFeatures(this.u ? null : new Feature[]{l1.b})
                .run((client, task) -> {
                    g = new t3<>(this, task);
                    if (u) {
                        client.e().e(z.H(), b);
                    } else {
                        client.e().a(z, b);
                    }
                }).build();
    }
}
