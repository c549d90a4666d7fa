// Stand-in for Firebase Auth (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// The sign-in methods of an email.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.m;

import java.util.List;

public class p0 implements m {
    private final List<String> methods;

    public p0(List<String> methods) {
        this.methods = methods;
    }

    public List<String> getSignInMethods() { return methods; }
}
