// Stand-in for Firebase Auth's renamed internal type (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// An account-update request: the id token, the new values and the fields marked for deletion.
package com.google.android.gms.internal.firebase_auth;

import java.util.HashSet;
import java.util.Set;

public class h2 {
    private String idToken;
    private String email;
    private String displayName;
    private String photoUrl;
    private String password;
    private final Set<String> deleteAttributes = new HashSet<>();

    public h2 b(String idToken) { this.idToken = idToken; return this; }
    public h2 c(String email) { this.email = email; return this; }
    public h2 setDisplayName(String displayName) { this.displayName = displayName; return this; }
    public h2 setPhotoUrl(String photoUrl) { this.photoUrl = photoUrl; return this; }
    public h2 setPassword(String password) { this.password = password; return this; }
    public h2 delete(String attribute) { deleteAttributes.add(attribute); return this; }
    public String getIdToken() { return idToken; }

    /** Whether the field (EMAIL, DISPLAY_NAME, PHOTO_URL) is marked for deletion. */
    public boolean a(String attribute) { return deleteAttributes.contains(attribute); }
    public String b() { return email; }
    public String a() { return displayName; }
    public String d() { return photoUrl; }
    public String c() { return password; }
}
