/*
 * Keeps one process-wide instance: initialize creates it, and getInstance returns it but throws
 * until initialize has run.
 */
package app.core.remote;

import android.content.Context;

/**
 * 远程配置应用：先 initialize，之后 getInstance 才可用。
 */
public final class RemoteApp {

    /**
     * Set by the first initialize and never cleared; guarded by the class lock that both static
     * methods take.
     */
    private static RemoteApp instance;

    private final Context context;
    private final RemoteOptions options;

    private RemoteApp(Context context, RemoteOptions options) {
        this.context = context;
        this.options = options;
    }

    /** 未初始化时抛出 IllegalStateException */
    public static synchronized RemoteApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("RemoteApp is not initialized");
        }
        return instance;
    }

    public static synchronized RemoteApp initialize(Context context, RemoteOptions options) {
        // Only the first call builds the instance; later calls return it and ignore their own
        // context and options.
        if (instance == null) {
            instance = new RemoteApp(context.getApplicationContext(), options);
        }
        return instance;
    }

    public RemoteOptions getOptions() {
        return options;
    }
}
