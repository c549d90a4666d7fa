// Stand-in for Firebase Auth (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// The signed-in user.
package com.google.firebase.auth.internal;

public class zzm {
    private final String uid;

    public zzm(String uid) {
        this.uid = uid;
    }

    public String getUid() { return uid; }
}
