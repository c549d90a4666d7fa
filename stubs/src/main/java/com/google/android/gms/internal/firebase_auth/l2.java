// Stand-in for Firebase Auth's renamed internal type (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// A sign-up/sign-in response: refresh token (b), access token (a), lifetime in seconds (c).
package com.google.android.gms.internal.firebase_auth;

public class l2 {
    private final String refreshToken;
    private final String accessToken;
    private final long expiresIn;

    public l2(String refreshToken, String accessToken, long expiresIn) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public String b() { return refreshToken; }
    public String a() { return accessToken; }
    public long c() { return expiresIn; }
}
