// Stand-in for Firebase Auth (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// The renamed error callback.
package com.google.firebase.auth.p.a;

public interface v3 {
    void a(String error);
}
