// Stand-in for Firebase Auth (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    private final String verificationId;
    private final String smsCode;
    private final boolean forReauth;

    public PhoneAuthCredential(String verificationId, String smsCode) {
        this(verificationId, smsCode, false);
    }

    private PhoneAuthCredential(String verificationId, String smsCode, boolean forReauth) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
        this.forReauth = forReauth;
    }

    /** A copy with the reauthentication flag set to value. */
    public PhoneAuthCredential b(boolean value) {
        return new PhoneAuthCredential(verificationId, smsCode, value);
    }

    public String getSmsCode() { return smsCode; }
    public boolean isForReauth() { return forReauth; }
}
