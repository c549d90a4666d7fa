// Stand-in for Firebase Auth (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// The renamed auth service glue. There is no auth server: a token is taken as it is, and an account update is
// applied to the user locally (through c4) instead of being sent.
package com.google.firebase.auth.p.a;

import com.google.android.gms.internal.firebase_auth.h2;
import com.google.android.gms.internal.firebase_auth.k2;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.firebase.auth.internal.zzm;

class b0 {

    /** The token after an account update: unchanged. */
    static zzes access$3700(b0 auth, zzes token, k2 response) {
        return token;
    }

    /** Looks up the token's user (an empty account here) and hands both to the callback. */
    static void access$3100(b0 auth, zzes token, String email, String password, boolean newUser, String tenantId,
            q2 callback, v3 errorCallback) {
        callback.a(token, new zzem());
    }

    /** Applies the update to the token's user. */
    static void access$3400(b0 auth, q2 callback, zzes token, h2 request, v3 errorCallback) {
        auth.a(callback, token, new zzem(), request, errorCallback);
    }

    void a(q2 callback, zzes token, zzem user, h2 request, v3 errorCallback) {
        new c4(this, request, user, callback, token, errorCallback).onSuccess(new k2());
    }

    /** The signed-in user made from the service's account. */
    zzm a(Object app, zzem user) {
        return new zzm(user == null ? null : user.getLocalId());
    }
}
