// Stand-in for a shared base-library logging setting (core.debug.config, not served).
package core.debug.config;

public final class LogConfig {
    public static final String DEFAULT_TAG = "FotoArt";

    private LogConfig() {
    }
}
