// Stand-in for Firebase Auth's renamed internal type (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// A request or response type: it is only passed on.
package com.google.android.gms.internal.firebase_auth;

public class zzcz {
}
