// Stand-in for Firebase Auth's renamed internal type (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// The sign-in methods the service answered for an email.
package com.google.android.gms.internal.firebase_auth;

import java.util.ArrayList;
import java.util.List;

public class zzeg {
    private final List<String> methods = new ArrayList<>();

    public List<String> T() { return methods; }
}
