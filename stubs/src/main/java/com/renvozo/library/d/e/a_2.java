// Stand-in for the camera SDK's renamed (shrunk) detection engine (detection kernels are not rebuilt): it is
// configured (c) but no native kernel loads, so it is never ready (e).
package com.renvozo.library.d.e;

import com.renvozo.library.camera.strategy.j.k;

public class a_2 {

    private final boolean async;
    private final k strategy;

    private a_2(boolean async, k strategy) {
        this.async = async;
        this.strategy = strategy;
    }

    /** Configured with a strategy. */
    public boolean c() {
        return strategy != null;
    }

    /** The native detection kernel is loaded: never here. */
    public boolean e() {
        return false;
    }

    /** Builder (renamed). */
    public static class b_2 {
        private boolean async;
        private k strategy;

        public b_2 a(boolean async) {
            this.async = async;
            return this;
        }

        public b_2 a(k strategy) {
            this.strategy = strategy;
            return this;
        }

        public a_2 a() {
            return new a_2(async, strategy);
        }
    }
}
