// Stand-in for Firebase Auth (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// The renamed callback an operation hands to the remote service.
package com.google.firebase.auth.p.a;

public class x2 {
    private final m3<?, ?> operation;

    x2(m3<?, ?> operation) {
        this.operation = operation;
    }

    m3<?, ?> getOperation() { return operation; }
}
