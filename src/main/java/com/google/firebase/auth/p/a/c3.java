/*
 * Declares the calls that can be made on a remote auth service. Each call takes its inputs plus an
 * x2 callback and returns void, so any result must come back through that callback. Most calls are
 * overloads of a, one per typed request object. A second set takes raw strings, credentials or
 * settings, and most of that set is marked deprecated. Because the interface extends IInterface,
 * any implementation must also supply asBinder.
 */
package com.google.firebase.auth.p.a;

import android.os.IInterface;

import com.google.android.gms.internal.firebase_auth.zzbn;
import com.google.android.gms.internal.firebase_auth.zzbp;
import com.google.android.gms.internal.firebase_auth.zzbr;
import com.google.android.gms.internal.firebase_auth.zzbt;
import com.google.android.gms.internal.firebase_auth.zzbv;
import com.google.android.gms.internal.firebase_auth.zzbx;
import com.google.android.gms.internal.firebase_auth.zzbz;
import com.google.android.gms.internal.firebase_auth.zzcb;
import com.google.android.gms.internal.firebase_auth.zzcd;
import com.google.android.gms.internal.firebase_auth.zzcf;
import com.google.android.gms.internal.firebase_auth.zzch;
import com.google.android.gms.internal.firebase_auth.zzcj;
import com.google.android.gms.internal.firebase_auth.zzcl;
import com.google.android.gms.internal.firebase_auth.zzcn;
import com.google.android.gms.internal.firebase_auth.zzcp;
import com.google.android.gms.internal.firebase_auth.zzcr;
import com.google.android.gms.internal.firebase_auth.zzct;
import com.google.android.gms.internal.firebase_auth.zzcv;
import com.google.android.gms.internal.firebase_auth.zzcx;
import com.google.android.gms.internal.firebase_auth.zzcz;
import com.google.android.gms.internal.firebase_auth.zzdb;
import com.google.android.gms.internal.firebase_auth.zzdd;
import com.google.android.gms.internal.firebase_auth.zzdf;
import com.google.android.gms.internal.firebase_auth.zzdh;
import com.google.android.gms.internal.firebase_auth.zzdj;
import com.google.android.gms.internal.firebase_auth.zzdl;
import com.google.android.gms.internal.firebase_auth.zzdn;
import com.google.android.gms.internal.firebase_auth.zzdp;
import com.google.android.gms.internal.firebase_auth.zzdr;
import com.google.android.gms.internal.firebase_auth.zzdt;
import com.google.android.gms.internal.firebase_auth.zzdv;
import com.google.android.gms.internal.firebase_auth.zzdx;
import com.google.android.gms.internal.firebase_auth.zzfe;
import com.google.android.gms.internal.firebase_auth.zzfm;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.UserProfileChangeRequest;

/**
 * Remote auth service interface; every call reports its outcome through the given callback.
 */
public interface c3 extends IInterface {
    /**
     * Overloads of a are chosen at compile time by the static type of the first argument, so a
     * bare null request would match many of them and not compile without a cast.
     */
    void a(zzbn request, x2 callback);

    void a(zzbp request, x2 callback);

    void a(zzbr request, x2 callback);

    void a(zzbt request, x2 callback);

    void a(zzbv request, x2 callback);

    void a(zzbx request, x2 callback);

    void a(zzbz request, x2 callback);

    void a(zzcb request, x2 callback);

    void a(zzcd request, x2 callback);

    void a(zzcf request, x2 callback);

    void a(zzch request, x2 callback);

    void a(zzcj request, x2 callback);

    void a(zzcl request, x2 callback);

    void a(zzcn request, x2 callback);

    void a(zzcp request, x2 callback);

    void a(zzcr request, x2 callback);

    void a(zzct request, x2 callback);

    void a(zzcv request, x2 callback);

    void a(zzcx request, x2 callback);

    void a(zzcz request, x2 callback);

    void a(zzdb request, x2 callback);

    void a(zzdd request, x2 callback);

    void a(zzdf request, x2 callback);

    void a(zzdh request, x2 callback);

    void a(zzdj request, x2 callback);

    void a(zzdl request, x2 callback);

    void a(zzdn request, x2 callback);

    void a(zzdp request, x2 callback);

    void a(zzdr request, x2 callback);

    void a(zzdt request, x2 callback);

    void a(zzdv request, x2 callback);

    void a(zzdx request, x2 callback);

    /**
     * From here down every method is deprecated except a(String, x2) and i(String, x2), which
     * remain current next to the typed-request forms.
     */
    @Deprecated
    void a(zzfe request, x2 callback);

    @Deprecated
    void a(zzfm request, x2 callback);

    @Deprecated
    void a(EmailAuthCredential credential, x2 callback);

    @Deprecated
    void a(PhoneAuthCredential credential, x2 callback);

    /**
     * The only call that carries no input besides the callback.
     */
    @Deprecated
    void a(x2 callback);

    @Deprecated
    void a(String value, zzfm request, x2 callback);

    /**
     * The same parameters, String, ActionCodeSettings and x2, also appear in b and c below, so
     * only the method name tells these three calls apart.
     */
    @Deprecated
    void a(String value, ActionCodeSettings actionCodeSettings, x2 callback);

    @Deprecated
    void a(String value, PhoneAuthCredential credential, x2 callback);

    @Deprecated
    void a(String value, UserProfileChangeRequest profileChangeRequest, x2 callback);

    void a(String value, x2 callback);

    /**
     * The multi-string overloads rely on position alone: swapping two string arguments still
     * compiles, so callers must keep the declared order.
     */
    @Deprecated
    void a(String first, String second, x2 callback);

    @Deprecated
    void a(String first, String second, String third, x2 callback);

    /**
     * Methods b through k reuse a few parameter shapes under different names, so choosing the
     * wrong letter with the right arguments compiles silently and calls a different method.
     */
    @Deprecated
    void b(String value, ActionCodeSettings actionCodeSettings, x2 callback);

    @Deprecated
    void b(String value, x2 callback);

    @Deprecated
    void b(String first, String second, x2 callback);

    @Deprecated
    void c(String value, ActionCodeSettings actionCodeSettings, x2 callback);

    @Deprecated
    void c(String value, x2 callback);

    @Deprecated
    void c(String first, String second, x2 callback);

    @Deprecated
    void d(String value, x2 callback);

    @Deprecated
    void d(String first, String second, x2 callback);

    @Deprecated
    void e(String value, x2 callback);

    @Deprecated
    void e(String first, String second, x2 callback);

    @Deprecated
    void f(String value, x2 callback);

    @Deprecated
    void f(String first, String second, x2 callback);

    @Deprecated
    void g(String value, x2 callback);

    @Deprecated
    void h(String value, x2 callback);

    /**
     * The only method named b through k that is not deprecated.
     */
    void i(String value, x2 callback);

    @Deprecated
    void j(String value, x2 callback);

    @Deprecated
    void k(String value, x2 callback);
}
