// Stand-in for Firebase Auth (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// The renamed callback that stores a signed-in user and its token.
package com.google.firebase.auth.internal;

import com.google.android.gms.internal.firebase_auth.zzes;

public interface d_2 {
    void a(zzes token, zzm user);
}
