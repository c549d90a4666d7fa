/*
 * Every public method ends in showInternal, which drops empty text and builds a Runnable that
 * cancels the previous toast and shows a new one from the app context. The Runnable runs at once
 * on the main thread, or is posted there from any other thread. Because it only runs on the main
 * thread, the shared current field is read and written there alone. Resource-id variants resolve
 * their text first, and a missing context turns them into no-ops.
 */
package app.ui.widget.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import app.context.AppContextHolder;

/**
 * 全局 Toast 工具：在主线程弹出短提示，新的替换旧的。
 */
public class ToastUtil {

    /**
     * Handler on the main looper, used to hop there from background callers.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast current;

    protected ToastUtil() {
    }

    private static void showInternal(CharSequence text, int duration, boolean center) {
        // Null or empty text is dropped here, which also covers a resource id whose text could not
        // be read.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable r = () -> {
            Context context = AppContextHolder.getContext();
            if (context == null) {
                return;
            }
            // Only the latest toast is kept: cancelling it first lets a new message replace the
            // visible one instead of queueing behind it.
            if (current != null) {
                current.cancel();
            }
            current = Toast.makeText(context, text, duration);
            if (center) {
                current.setGravity(Gravity.CENTER, 0, 0);
            }
            current.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    private static CharSequence text(int resId) {
        Context context = AppContextHolder.getContext();
        // Returns null without a context; showInternal then skips it.
        return context == null ? null : context.getText(resId);
    }

    /**
     * Most aliases below give a short toast at the default position; only showLong and showCenter
     * change the duration or the gravity.
     */
    public static void show(CharSequence text) { showInternal(text, Toast.LENGTH_SHORT, false); }
    public static void show(int resId) { show(text(resId)); }
    public static void showToast(CharSequence text) { show(text); }
    public static void showToast(int resId) { show(resId); }
    public static void showToastRes(int resId) { show(resId); }
    public static void showMessage(CharSequence text) { show(text); }
    public static void showMessage(int resId) { show(resId); }
    public static void showTextToast(CharSequence text) { show(text); }
    public static void showTextToast(int resId) { show(resId); }
    public static void showTip(CharSequence text) { show(text); }
    public static void showTip(int resId) { show(resId); }
    public static void showTipRes(int resId) { show(resId); }
    public static void showError(CharSequence text) { show(text); }
    public static void showError(int resId) { show(resId); }
    public static void showErrorToast(CharSequence text) { show(text); }
    public static void showErrorToast(int resId) { show(resId); }
    public static void showWarning(CharSequence text) { show(text); }
    public static void showWarning(int resId) { show(resId); }
    public static void showSuccess(CharSequence text) { show(text); }
    public static void showSuccess(int resId) { show(resId); }
    public static void showShort(CharSequence text) { show(text); }
    public static void showShort(int resId) { show(resId); }
    public static void showLong(CharSequence text) { showInternal(text, Toast.LENGTH_LONG, false); }
    public static void showLong(int resId) { showLong(text(resId)); }
    public static void showCenter(CharSequence text) { showInternal(text, Toast.LENGTH_SHORT, true); }
    public static void showCenter(int resId) { showCenter(text(resId)); }

    /** Shown only in debuggable builds. */
    public static void debugLog(CharSequence text) {
        Context context = AppContextHolder.getContext();
        // FLAG_DEBUGGABLE is set for debuggable builds, so release builds show nothing.
        if (context != null && (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            show(text);
        }
    }
}
