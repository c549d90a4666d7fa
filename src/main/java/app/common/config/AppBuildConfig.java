package app.common.config;

/**
 * Settings fixed when the app is built. This build is the standard edition, not the Pro edition
 * (which ships without the subscription entries).
 */
public final class AppBuildConfig {

    private static final boolean PRO = false;

    private AppBuildConfig() {
    }

    public static boolean isPro() {
        return PRO;
    }
}
