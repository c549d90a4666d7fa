// Stand-in for Firebase Auth (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// The renamed service-response callback: a success value or an error text.
package com.google.firebase.auth.p.a;

public interface y3<T> extends v3 {
    void onSuccess(T response);
}
