package app.logging.core;

import android.util.Log;

import app.log.core.LogManager;

/**
 * Short-hand logging through the app's log adapters.
 */
public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void debug(String message) {
        LogManager.log(Log.DEBUG, TAG, message);
    }
}
