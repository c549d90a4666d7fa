// Stand-in for the camera strategy service under its renamed (shrunk) name: no per-device strategy is fetched,
// so each key gets the default strategy.
package com.renvozo.library.camera.strategy;

import com.renvozo.library.camera.strategy.j.k;

public class d_2 {

    private static final d_2 INSTANCE = new d_2();

    public static d_2 h() {
        return INSTANCE;
    }

    /** The strategy for a device key (renamed getter). */
    public k a(Object config, String key) {
        return new k(key);
    }
}
