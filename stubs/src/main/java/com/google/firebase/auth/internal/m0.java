// Stand-in for Firebase Auth (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// Turns the service's error text into a Status.
package com.google.firebase.auth.internal;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class m0 {
    private m0() {
    }

    public static Status a(String error) {
        return new Status(CommonStatusCodes.ERROR, error);
    }
}
