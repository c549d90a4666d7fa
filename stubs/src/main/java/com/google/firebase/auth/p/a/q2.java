// Stand-in for Firebase Auth (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// The renamed operation callback: an error Status, a bare success, or a token with its user.
package com.google.firebase.auth.p.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzes;

public interface q2 {
    void a(Status status);

    void b();

    void a(zzes token, zzem user);
}
