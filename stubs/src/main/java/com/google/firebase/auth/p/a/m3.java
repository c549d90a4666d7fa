// Stand-in for Firebase Auth (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// The renamed base of an auth operation: its request goes to the service through b(), the answer fields are
// filled, d() turns them into the result, and b(result) or a(status) completes the caller's task.
package com.google.firebase.auth.p.a;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.firebase_auth.zzeg;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzes;
import com.google.firebase.auth.internal.zzm;

abstract class m3<R, C extends com.google.firebase.auth.internal.d_2> {
    final int a;
    protected final x2 b = new x2(this);
    protected Object c;
    protected zzm d;
    protected C e;
    protected t3<R> g;
    protected zzes k;
    protected zzem l;
    protected zzeg m;
    protected b0 q = new b0();
    protected boolean u;

    m3(int type) {
        this.a = type;
    }

    public abstract void d();

    public abstract String a();

    public abstract TaskApiCall<t2, R> b();

    /** Completes the caller's task with the result. */
    protected final void b(R result) {
        if (g != null) {
            g.task.trySetResult(result);
        }
    }

    /** Fails the caller's task with the status. */
    protected final void a(Status status) {
        if (g != null) {
            g.task.trySetException(new ApiException(status));
        }
    }
}
