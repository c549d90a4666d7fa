// Stand-in for Firebase Auth's renamed internal type (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// The account-update response: the provider info.
package com.google.android.gms.internal.firebase_auth;

import java.util.List;

public class k2 {
    private List<zzew> providerInfo;

    public k2() {
    }

    public k2(List<zzew> providerInfo) {
        this.providerInfo = providerInfo;
    }

    public List<zzew> c() { return providerInfo; }
}
