// Stand-in for Firebase Auth (firebase-auth, not served; sign-in is not rebuilt): only the members the code calls.
// The renamed binding of an operation to the task its caller waits on.
package com.google.firebase.auth.p.a;

import com.google.android.gms.tasks.TaskCompletionSource;

final class t3<R> {
    final m3<R, ?> operation;
    final TaskCompletionSource<R> task;

    t3(m3<R, ?> operation, TaskCompletionSource<R> task) {
        this.operation = operation;
        this.task = task;
    }
}
