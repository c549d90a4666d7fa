// Stand-in for the camera strategy service (per-device camera settings fetched from a server): nothing is
// fetched, so every device uses the app's defaults.
package com.renvozo.library.camera.strategy;

import android.content.Context;

public class StrategyManager {
    private static final StrategyManager INSTANCE = new StrategyManager();
    private Config config;

    public static StrategyManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Config config) {
        this.config = config;
    }

    public void load() {
    }

    public static class Config {
        private boolean test;

        public Config setTest(boolean test) {
            this.test = test;
            return this;
        }

        public boolean isTest() {
            return test;
        }
    }
}
