// Stand-in for Firebase Auth's renamed internal type (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// A user account as the service returns it.
package com.google.android.gms.internal.firebase_auth;

import java.util.ArrayList;
import java.util.List;

public class zzem {
    private String localId;
    private String email;
    private String displayName;
    private String photoUrl;
    private String passwordHash;
    private List<zzew> providerInfo = new ArrayList<>();

    public zzem() {
    }

    public zzem(String localId) {
        this.localId = localId;
    }

    public String getLocalId() { return localId; }
    public zzem a(String email) { this.email = email; return this; }
    public zzem b(String displayName) { this.displayName = displayName; return this; }
    public zzem c(String photoUrl) { this.photoUrl = photoUrl; return this; }
    public zzem d(String passwordHash) { this.passwordHash = passwordHash; return this; }
    public zzem a(List<zzew> providerInfo) { this.providerInfo = providerInfo; return this; }
    public String getEmail() { return email; }
    public String getDisplayName() { return displayName; }
    public String getPhotoUrl() { return photoUrl; }
    public String getPasswordHash() { return passwordHash; }
    public List<zzew> getProviderInfo() { return providerInfo; }
}
