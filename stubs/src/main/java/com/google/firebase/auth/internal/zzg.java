// Stand-in for Firebase Auth (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// The sign-in result of a user.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthResult;

public class zzg implements AuthResult {
    private final zzm user;

    public zzg(zzm user) {
        this.user = user;
    }

    public zzm getUser() { return user; }
}
