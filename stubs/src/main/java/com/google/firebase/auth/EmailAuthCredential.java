// Stand-in for Firebase Auth (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
package com.google.firebase.auth;

public class EmailAuthCredential {
}
