/*
 * Persists scrawl brush settings in the SCRAWL_INFO preferences file through a lazily created
 * singleton: size, pen type, eraser size and three list positions. Every accessor treats a null
 * context as a no-op. Getters then return the same value they use as the default for an unset key,
 * and setters write nothing.
 */
package app.camera.settings;

import android.content.Context;

import com.elrovio.util.common.BasePreferences;

/**
 * 涂抹配置
 */
public class ScrawlConfig extends BasePreferences {
    private static ScrawlConfig instance;

    public static final String SCRAWL_INFO_NAME = "SCRAWL_INFO";
    /**
     * These key strings are what sits on disk, so changing their spelling would orphan values
     * already saved.
     */
    public static final String PAINT_SIZE_KEY = "SCRAWL_PAITN_SIZE";
    public static final String PEN_TYPE_KEY = "SCRAWL_PEN_TYPE";
    public static final String ERASER_SIZE_KEY = "SCRAWL_ERASERA_SIZE";
    public static final String BRUSH_POSITION_KEY = "BRUSH_PAITN_POSITION";
    public static final String FANTASY_POSITION_KEY = "FANTASY_PAITN_POSITION";
    public static final String LIVE_POSITION_KEY = "LIVE_PAITN_POSITION";


    public ScrawlConfig(Context context, String name) {
        super(context, name);
    }

    /**
     * Synchronized lazy creation; the instance keeps the first context passed. MosaicConfig opens
     * a file of the same name for its own key.
     */
    private synchronized static BasePreferences getPrefs(Context context) {
        if (instance == null) {
            instance = new ScrawlConfig(context, SCRAWL_INFO_NAME);
        }
        return instance;
    }

    public static int getScrawlSize(Context context) {
        if (context == null) {
            // Returns 30 both for a null context and for a size never saved.
            return 30;
        }
        return getPrefs(context).getInt(PAINT_SIZE_KEY, 30);
    }

    public static void setScrawlSize(Context context, int value) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(PAINT_SIZE_KEY, value);
    }

    /**
     * Pen type is 0 when it was never saved or when the context is null.
     */
    public static int getPenType(Context context) {
        if (context == null) {
            return 0;
        }
        return getPrefs(context).getInt(PEN_TYPE_KEY, 0);
    }

    public static void setPenType(Context context, int value) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(PEN_TYPE_KEY, value);
    }

    public static int getEraserSize(Context context) {
        if (context == null) {
            // Default eraser size is 2, again shared by the null-context and unset cases.
            return 2;
        }
        return getPrefs(context).getInt(ERASER_SIZE_KEY, 2);
    }

    public static void setEraserSize(Context context, int value) {
        if (context == null) {
            return;
        }
        getPrefs(context).putInt(ERASER_SIZE_KEY, value);
    }

    public static int getBrushPosition(Context context) {
        if (context == null) {
            return 0;
        }
        return getPrefs(context).getInt(BRUSH_POSITION_KEY, 0);
    }

    public static void setBrushPosition(Context context, int position) {
        // Negative positions are rejected, so setBrushPosition(ctx, -1) leaves the saved position
        // unchanged.
        if (context == null || position < 0) {
            return;
        }
        getPrefs(context).putInt(BRUSH_POSITION_KEY, position);
    }

    public static int getFantasyPosition(Context context) {
        if (context == null) {
            return 0;
        }
        return getPrefs(context).getInt(FANTASY_POSITION_KEY, 0);
    }

    public static void setFantasyPosition(Context context, int position) {
        // Same guard as setBrushPosition: a negative index is dropped.
        if (context == null || position < 0) {
            return;
        }
        getPrefs(context).putInt(FANTASY_POSITION_KEY, position);
    }

    public static int getLivePosition(Context context) {
        if (context == null) {
            return 0;
        }
        return getPrefs(context).getInt(LIVE_POSITION_KEY, 0);
    }

    public static void setLivePosition(Context context, int position) {
        // Same guard: a null context or a negative position writes nothing.
        if (context == null || position < 0) {
            return;
        }
        getPrefs(context).putInt(LIVE_POSITION_KEY, position);
    }
}
