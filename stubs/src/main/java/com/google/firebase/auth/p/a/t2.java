// Stand-in for Firebase Auth (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// The renamed service client; e gives the remote auth service.
package com.google.firebase.auth.p.a;

import com.google.android.gms.common.api.Api;

public interface t2 extends Api.AnyClient {
    c3 e();
}
