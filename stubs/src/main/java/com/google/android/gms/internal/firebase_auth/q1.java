// Stand-in for Firebase Auth's renamed internal type (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// A credential sign-in response: refresh token (c), access token (a), lifetime in seconds (e), new user (b).
package com.google.android.gms.internal.firebase_auth;

public class q1 {
    private final String refreshToken;
    private final String accessToken;
    private final long expiresIn;
    private final boolean newUser;

    public q1(String refreshToken, String accessToken, long expiresIn, boolean newUser) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.newUser = newUser;
    }

    public String c() { return refreshToken; }
    public String a() { return accessToken; }
    public long e() { return expiresIn; }
    public boolean b() { return newUser; }
}
