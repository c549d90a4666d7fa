/*
 * Runs a phone-credential check as a Play services task call. The constructor rejects a null
 * credential and builds a zzdj request with the optional tenant. b() dispatches the request, and
 * d() completes only when the returned user's uid matches the one in d.
 */
package com.google.firebase.auth.p.a;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.l1;
import com.google.android.gms.internal.firebase_auth.zzdj;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.internal.zzg;
import com.google.firebase.auth.internal.zzm;

@com.google.android.gms.common.util.d0
final class e1 extends m3<AuthResult, com.google.firebase.auth.internal.d_2> {
    private final zzdj z;

    public e1(PhoneAuthCredential phoneAuthCredential, @Nullable String tenantId) {
        super(2);
        Preconditions.checkNotNull(phoneAuthCredential, "credential cannot be null");
        // The parameter is reassigned, so zzdj is built from what b(false) returns and not from
        // the argument as passed.
        phoneAuthCredential = phoneAuthCredential.b(false);
        this.z = new zzdj(phoneAuthCredential, tenantId);
    }

    @Override
    public final void d() {
        zzm user = this.q.a(this.c, this.l);
        // The uid comparison ignores case, so uids that differ only in letter case count as a
        // match. On a match, the user is handed to e.a with k and the call completes with a zzg.
        if (this.d.getUid().equalsIgnoreCase(user.getUid())) {
            this.e.a(this.k, user);
            b(new zzg(user));
            return;
        }
        // The credential belongs to a different user
        a(new Status(17024));
    }

    @Override
    public final String a() {
        return "reauthenticateWithPhoneCredentialWithData";
    }

    @Override
    public final TaskApiCall<t2, AuthResult> b() {
        // As in d0, u decides both the feature check and what is sent: z.T() when u is set, the
        // whole zzdj otherwise.
        return TaskApiCall.<t2, AuthResult>builder().setAutoResolveMissingFeatures(false)
                .setFeatures(this.u ? null : new Feature[]{l1.b})
                .run((client, task) -> {
                    g = new t3<>(this, task);
                    if (u) {
                        client.e().a(z.T(), b);
                    } else {
                        client.e().a(z, b);
                    }
                }).build();
    }
}
