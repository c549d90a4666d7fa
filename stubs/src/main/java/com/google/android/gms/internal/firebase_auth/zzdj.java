// Stand-in for Firebase Auth's renamed internal type (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// The reauthenticate-with-phone request.
package com.google.android.gms.internal.firebase_auth;

import com.google.firebase.auth.PhoneAuthCredential;

public class zzdj {
    private final PhoneAuthCredential credential;
    private final String tenantId;

    public zzdj(PhoneAuthCredential credential, String tenantId) {
        this.credential = credential;
        this.tenantId = tenantId;
    }

    public PhoneAuthCredential T() { return credential; }
    public String getTenantId() { return tenantId; }
}
