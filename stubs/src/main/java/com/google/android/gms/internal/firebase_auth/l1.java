// Stand-in for Firebase Auth's renamed internal type (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// The service feature the typed requests need.
package com.google.android.gms.internal.firebase_auth;

import com.google.android.gms.common.Feature;

public final class l1 {
    public static final Feature b = new Feature("firebase_auth_typed_requests", 1L);

    private l1() {
    }
}
