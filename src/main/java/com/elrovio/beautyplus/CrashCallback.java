/*
 * Plugs into the crash-report library's handler. When a crash is being handled, it returns one
 * extra entry, topActivity, holding the simple class name of the activity ActivityTracker reports
 * on top, or "none" when there is none. synchronized keeps crashes handled at the same time on
 * several threads from running this hook at once.
 */
package com.elrovio.beautyplus;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds the screen that was on top to every crash report.
 */
public class CrashCallback extends CrashReport.CrashHandleCallback {

    private static final CrashCallback INSTANCE = new CrashCallback();

    public static CrashCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                               String errorMessage, String errorStack) {
        // Returned as extra data for the report. The map is built fresh each time, so no state
        // carries over between crashes.
        Map<String, String> extra = new HashMap<>(2);
        android.app.Activity top = ActivityTracker.getInstance().getTopActivity();
        extra.put("topActivity", top == null ? "none" : top.getClass().getSimpleName());
        return extra;
    }
}
