package com.google.firebase.auth.p.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Email change: the token answer becomes an account update for the email, which is applied to the user
 * before the callback hears the token and user; an error text reaches the callback as a Status.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountUpdateTest {

    static class Callback implements q2 {
        zzes token;
        zzem user;
        Status status;

        @Override public void a(Status status) { this.status = status; }
        @Override public void b() { }
        @Override public void a(zzes token, zzem user) { this.token = token; this.user = user; }
    }

    @Test
    public void emailUpdateReachesUserAndErrorBecomesStatus() {
        Callback callback = new Callback();
        d_2 step = new d_2(new b0(), "new@example.org", callback);
        zzes token = new zzes("refresh", "access", 3600L, "Bearer");

        step.onSuccess(token);
        assertSame(token, callback.token);
        assertEquals("new@example.org", callback.user.getEmail());
        assertTrue(callback.user.getProviderInfo().isEmpty());
        assertNull(callback.status);

        step.a("EMAIL_EXISTS");
        assertEquals("EMAIL_EXISTS", callback.status.getStatusMessage());
    }
}
