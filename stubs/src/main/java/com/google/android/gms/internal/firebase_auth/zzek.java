// Stand-in for Firebase Auth's renamed internal type (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// The account-info response: the users found.
package com.google.android.gms.internal.firebase_auth;

import java.util.ArrayList;
import java.util.List;

public class zzek {
    private final List<zzem> users = new ArrayList<>();

    public List<zzem> T() { return users; }
}
