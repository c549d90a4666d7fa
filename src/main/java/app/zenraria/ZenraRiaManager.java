/*
 * A single eager instance tracks whether init ran; needInit reads that volatile flag so other
 * threads see it, and init stores the context before setting it.
 */
package app.zenraria;

import android.content.Context;

/**
 * 运营广告管理：冷启动时初始化，热启动只在尚未初始化时初始化。
 */
public class ZenraRiaManager {

    private static final ZenraRiaManager INSTANCE = new ZenraRiaManager();

    private volatile boolean initialized;
    private Context context;

    public static ZenraRiaManager getInstance() {
        return INSTANCE;
    }

    public static boolean needInit(Context context) {
        return !INSTANCE.initialized;
    }

    public void init(Context context) {
        this.context = context;
        initialized = true;
    }
}
