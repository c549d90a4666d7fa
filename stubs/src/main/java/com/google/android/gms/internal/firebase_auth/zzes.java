// Stand-in for Firebase Auth's renamed internal type (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// A token response: refresh token, access token, lifetime in seconds and token type.
package com.google.android.gms.internal.firebase_auth;

public class zzes {
    private final String refreshToken;
    private final String accessToken;
    private final Long expiresIn;
    private final String tokenType;

    public zzes(String refreshToken, String accessToken, Long expiresIn, String tokenType) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
    }

    public String T() { return accessToken; }
    public String getRefreshToken() { return refreshToken; }
    public Long getExpiresIn() { return expiresIn; }
    public String getTokenType() { return tokenType; }
}
