// Stand-in for Firebase Auth's renamed internal type (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// The sign-in-methods request for an email.
package com.google.android.gms.internal.firebase_auth;

public class zzch {
    private final String email;
    private final String tenantId;

    public zzch(String email, String tenantId) {
        this.email = email;
        this.tenantId = tenantId;
    }

    public String H() { return email; }
    public String getTenantId() { return tenantId; }
}
