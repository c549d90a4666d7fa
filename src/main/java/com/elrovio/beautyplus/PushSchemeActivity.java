/*
 * Entry activity for push notifications and deep links that reports the click and forwards to
 * StartUpAdvertActivity, then finishes. handlePushIntent runs from both onCreate and onNewIntent:
 * it reads the notification extra, reports clicks for type 0, finishes on feedback links while a
 * feedback edit is pending, and asks before discarding unsaved edits. launchStartUpAdvert builds a
 * notification from a native-scheme data URI when no extra exists, reports any ad_id, posts a
 * PushSchemeEvent and passes the notification on as EXTRA_SCHEME.
 */
package com.elrovio.beautyplus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.location.PushHelper;
import app.camera.settings.SettingPrefs;

import com.elrovio.beautyplus.start.StartUpAdvertActivity;
import com.elrovio.beautyplus.web.WebRouter;
import com.elrovio.push.NotificationBarPush;
import com.elrovio.statistics.BannerStats;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.LanguageUtil;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.pushkit.sdk.info.PushChannel;
import com.renvozo.pushkit.sdk.info.PushInfo;

import java.util.HashMap;

public class PushSchemeActivity extends BaseActivity {

    private void handlePushIntent(Intent intent) {
        if(intent == null){
            return;
        }
        NotificationBarPush push = null ;
        try {
            // A bad or unreadable extra is logged and treated as no notification.
            push = (NotificationBarPush) intent.getSerializableExtra("PUSH_NOTIFICATION");
        } catch (Throwable e) {
            Debug.logWarning(e);
        }

        if (push != null) {
            if (push.getPushType() == 0) {
                Debug.logTaggedInfo("MLog", "onClick:" + push.getTaskId() + "," + push.getTitle());
                PushChannel channel = PushHelper.getPushChannel(this);
                PushInfo pushInfo = (PushInfo) (intent.getSerializableExtra("PUSH_INFO"));
                // The channel click report needs both the channel and the PushInfo extra; the
                // enter event is sent either way.
                if (channel != null && pushInfo != null) {
                    PushHelper.reportMessageClick(this, pushInfo, channel);
                }
                reportPushEnter(this, push.getTaskId());
            }
            // After finish this method returns, so neither the dialog nor the forward below
            // runs.
            if (SettingPrefs.hasFeedbackEdit(this) && push.getUri() != null && push.getUri().startsWith("beautyplus://feedback")) {
                finish();
                return;
            }
        }

        // A nonzero edit count or a pending feedback edit counts as unsaved work. Title: count 2
        // gives the image text, any other nonzero count the video text, and a feedback edit
        // overrides both.
        int imageEditStatus = SettingPrefs.getImageEditCount(this);
        if (imageEditStatus != 0 || SettingPrefs.hasFeedbackEdit(this)) {
            String title;
            if(imageEditStatus == 2){
                title = getString(R.string.alert_dialog_img_edit_back_title);
            }else{
                title = getString(R.string.sure_want_to_discard_video);
            }
            if(SettingPrefs.hasFeedbackEdit(this)){
                title = getString(R.string.alert_dialog_edit_back_tips);
            }
            CommonDialog.showDialog(
                    title,
                    getString(R.string.exit),
                    dialog -> {
                        dialog.dismiss();
                        // Both flags are cleared before forwarding, so the next push does not ask
                        // again.
                        if (SettingPrefs.getImageEditCount(this) != 0) {
                            SettingPrefs.setHasImageEdit(this, 0);
                        }
                        if (SettingPrefs.hasFeedbackEdit(
                                PushSchemeActivity.this)) {
                            SettingPrefs.setHasFeedbackEdit(this, false);
                        }
                        launchStartUpAdvert(intent);
                    },
                    getString(R.string.cancel),
                    commonDialog -> {
                        // Cancel finishes without forwarding.
                        finish();
                    });
        } else {
            launchStartUpAdvert(intent);
        }
    }

    private void reportDeeplinkAdId(String schemeUrl) {
        if (TextUtils.isEmpty(schemeUrl)) {
            return;
        }
        try {
            String adId = Uri.parse(schemeUrl).getQueryParameter("ad_id");
            if (!TextUtils.isEmpty(adId)) {
                MtAnalyticsAgent.trackEventKeyValue("deeplink_ad_id", "ad_id", adId);
            }
        } catch (Throwable e) {
            Debug.logDebug(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        handlePushIntent(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlePushIntent(intent);
    }

    private void launchStartUpAdvert(Intent safeIntent) {
        Intent intent = new Intent(PushSchemeActivity.this, StartUpAdvertActivity.class);
        // Clears activities above an existing StartUpAdvertActivity and reuses it if it is already
        // on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        NotificationBarPush push = null;
        try {
            push = (NotificationBarPush) safeIntent.getSerializableExtra("PUSH_NOTIFICATION");
        } catch (Throwable e) {
            Debug.logWarning(e);
        }

        // With no notification extra, a native-scheme data string becomes the URI and its url
        // query parameter the URL.
        if(push == null && !TextUtils.isEmpty(safeIntent.getDataString()) && WebRouter.isNativeScheme(safeIntent.getDataString())){
            push = new NotificationBarPush();
            push.setUri(safeIntent.getDataString());
            Uri schemeUri = safeIntent.getData();
            if(schemeUri != null){
                try{
                    push.setUrl(schemeUri.getQueryParameter("url"));
                }catch (Exception e){
                    Debug.logWarning(e);
                }

            }
        }

        // 上报 deeplink 中的 ad_id
        reportDeeplinkAdId(safeIntent.getDataString());

        //发个 event。
        org.greenrobot.eventbus.EventBus.getDefault().post(new PushSchemeEvent());

        // Stays null when there is neither an extra nor a native-scheme link.
        intent.putExtra("EXTRA_SCHEME", push);
        startActivity(intent);
        finish();
    }

    /**
     * 推送打开事件埋点
     * @param context
     * @param eventValue 推送消息id
     */
    private static void reportPushEnter(Context context, String eventValue) {
        // event_value carries the push task id.
        HashMap<String, String> map = new HashMap<>(4);
        map.put("event_key", "进入量");
        map.put("event_value", eventValue);
        map.put("language", LanguageUtil.getLanguage(context));
        BannerStats.onEvent(context, "outpushenter", map);
    }
}
