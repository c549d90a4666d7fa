package com.elrovio.camera;

import com.renvozo.library.j.a.n.a_2;
import com.renvozo.library.egl.engine.b_2;
import com.renvozo.library.j.b.e_2;

public class ArSdkHolder {

    private static final String TAG = "a1";

    private static a_2 sdk;

    public static a_2 getSdk() {
        return sdk;
    }

    /**
     * Returns at once when sdk is already set. getSdk() returns null until this has run.
     */
    public static void initSdk() {
        if (sdk != null) {
            return;
        }
        sdk = new a_2();
        sdk.c(true);
        sdk.k();
        // Registers a frame listener whose methods all do nothing.
        sdk.c().a(new b_2() {

            @Override
            public void a(e_2 frame) {
            }

            @Override
            public void c() {
            }

            @Override
            public void e() {
            }

        });
    }

}
