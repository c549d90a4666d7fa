/*
 * Network helpers: a settings prompt for network errors, a Wi-Fi check, an http-to-https rewrite
 * and an IOException test. The error path runs through showNetworkError or showNetworkErrorDialog.
 * These pick a message from a negative error code and then show a two-button CommonDialog whose
 * confirm button opens system settings. The Wi-Fi check builds its join point from netJoinPoint,
 * which the static block sets once. It then gets the active NetworkInfo through MethodAspect
 * instead of calling ConnectivityManager directly.
 */
package com.elrovio.beautyplus.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.hook.MethodAspect;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.util.Debug.Debug;

import java.io.IOException;

public class NetUtil {
    public static void showNetworkError(Activity activity, final int nNetwork){
        // Same as showNetworkErrorDialog with bTerminate false, so the activity stays open
        // whichever button is pressed.
        showNetworkErrorDialog(activity, nNetwork, false);
    }

    public static void showNetworkErrorDialog(final Activity activity, final int nNetwork, final boolean bTerminate){
        // Any exception while loading the strings or showing the dialog is caught here and not
        // rethrown, so callers never see it.
        try{
            String strMsg = getNetworkErrorMessage(activity, nNetwork);

            showNetworkSettingsDialog(strMsg, activity, nNetwork, bTerminate);
        }
        catch (Exception e){
            Debug.c(e);
        }
    }

    private static String getNetworkErrorMessage(Activity activity, final int nNetwork){
        // Codes -2 to -5 each get their own message; any other value, such as 0 or -1, keeps the
        // generic unable_network text.
        String strMsg = activity.getString(R.string.unable_network);
        if(nNetwork == -5){
            strMsg = activity.getString(R.string.no_support_wap);
        }
        else if(nNetwork == -2){
            strMsg = activity.getString(R.string.check_network);
        }
        else if(nNetwork == -3){
            strMsg = activity.getString(R.string.no_start_network);
        }
        else if(nNetwork == -4){
			strMsg = activity.getString(R.string.check_network_exception);
        }

        return strMsg;
    }

    private static void showNetworkSettingsDialog(String strMsg, final Activity activity, final int nNetwork, final boolean bTerminate){
        String strTitle = activity.getString(R.string.prompt);
        // The settings hint is appended to whichever message was chosen, so the dialog body is
        // always that message followed by the hint.
        strMsg += activity.getString(R.string.for_network_setup);
        String setup = activity.getString(R.string.setting);
        String cancel = activity.getString(R.string.cancel);

        CommonDialog.showDialog(strTitle, strMsg, setup, dialog -> {
            // When bTerminate is set, both buttons finish the activity first; the confirm button
            // still starts the settings screen afterwards.
            if(bTerminate){
                activity.finish();
            }
            // Code -5 opens the APN settings. Every other code opens the wireless settings on API
            // 10 and below, or the general settings screen on newer versions.
            if (nNetwork == -5) {
                Intent intent = new Intent(Settings.ACTION_APN_SETTINGS);
                activity.startActivityForResult(intent, 0);
            }
            else {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    activity.startActivityForResult(intent, 0);
                }
                else {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    activity.startActivityForResult(intent, 0);
                }
            }

            dialog.dismiss();
        }, cancel, dialog -> {
            if(bTerminate){
                activity.finish();
            }

            dialog.dismiss();
        });
    }

    /**
     * Built once when the class loads and reused by every isWifiConnected call.
     */
    private static org.aspectj.lang.o.b_2 netJoinPoint;
    static {
        initPointcuts();
    }

    // Static join point for the woven getActiveNetworkInfo() call
    private static void initPointcuts(){
        j.a.b.c.e_2 factory = new j.a.b.c.e_2("NetUtil.java", NetUtil.class);
        netJoinPoint = factory.b("method-call", factory.b("1", "getActiveNetworkInfo", "android.net.ConnectivityManager", "", "", "",
                "android.net.NetworkInfo"), 102);

    }

    public static boolean isWifiConnected(Context context){
        // Returns false on any exception, on a null NetworkInfo, on a network that is not
        // connected, or on a connected network whose type is not Wi-Fi.
        boolean bRet = false;
        try{
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo() goes through the aspect's around advice
            org.aspectj.lang.o joinPoint = j.a.b.c.e_2.a(netJoinPoint, null, connMgr);
            // The closure gets the manager and the join point together. The result is cast to
            // NetworkInfo; any other type would throw ClassCastException, which the catch below
            // turns into false.
            NetworkInfo netInfo = (NetworkInfo) MethodAspect.getInstance().aroundCallGetNetworkInfo(new NetworkInfoClosure(new Object[]{connMgr, joinPoint}).linkClosureAndJoinPoint(16));
            if(netInfo != null && netInfo.isConnected() && netInfo.getType() == ConnectivityManager.TYPE_WIFI){
                bRet = true;
            }
        }
        catch (Exception e){}
        return bRet;
    }

    final static NetworkInfo getActiveNetworkInfo(ConnectivityManager connMgr,org.aspectj.lang.o joinPoint){
        // Holds the plain ConnectivityManager query; the joinPoint parameter is not read in this
        // body.
        return connMgr.getActiveNetworkInfo();
    }


    public static String toHttps(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http://")) {
            return url.replaceFirst("http", "https");
        }
        return url;
    }

    public static boolean isIOException(Throwable throwable){
        // Subclasses of IOException count too; null and every other Throwable give false.
        if(throwable instanceof IOException){
            return true;
        }
        return false;
    }
}
