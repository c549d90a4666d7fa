// Stand-in for the camera strategy service's settings (com.renvozo.library.camera.strategy.config): nothing is
// fetched (see StrategyManager), so the defaults hold: device info is collected.
package com.renvozo.library.camera.strategy.config;

public final class StrategyConfig {

    private static final StrategyConfig INSTANCE = new StrategyConfig();

    private final boolean deviceInfoEnabled = true;

    private StrategyConfig() {
    }

    public static StrategyConfig getInstance() {
        return INSTANCE;
    }

    public boolean isDeviceInfoEnabled() {
        return deviceInfoEnabled;
    }
}
