// Stand-in for Firebase Auth (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// The renamed sign-in-methods query result.
package com.google.firebase.auth;

public interface m {
}
