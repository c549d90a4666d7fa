/*
 * Builds each mtcommand script from an activity, a CommonWebView and an mtcommand Uri, runs
 * execute, and reads the javascript: URL it loaded from the web view's shadow. The number in the
 * Uri's handler parameter must come back as the handler in each MTJs.postMessage call. A fresh
 * activity and web view are built before every test.
 */
package com.elrovio.beautyplus.web.mtscript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.webview.core.CommonWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.camera.settings.SettingPrefs;

/** mtcommand:// scripts answer the page through MTJs.postMessage with the handler the page sent. */
@RunWith(RobolectricTestRunner.class)
public class MTScriptReplyTest {

    private Activity activity;
    private CommonWebView webView;

    @Before
    public void setUp() {
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new CommonWebView(activity);
    }

    @Test
    public void versionAndPendingValueRepliesCarryTheHandler() {
        // The stored version code 7105 comes back as the string '7105' next to platform 'android'.
        SettingPrefs.updateVersionCode(RuntimeEnvironment.getApplication(), 7105);
        new AppVersionScript(activity, webView, Uri.parse("mtcommand://getUpOriginVersion?handler=7")).execute();
        assertEquals("javascript:MTJs.postMessage({handler:7,result: {platform: 'android',version: '7105'}});",
                shadowOf(webView).getLastLoadedUrl());

        PendingValueScript pending = new PendingValueScript(activity, webView, Uri.parse("mtcommand://go2AppSetting?handler=9"));
        // The value set before execute is sent as the reply's data field, here 1.
        pending.setValue(1);
        pending.execute();
        assertEquals("javascript:MTJs.postMessage({handler:9,data: 1});", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void recordPermissionReplyFollowsTheGrant() {
        Uri uri = Uri.parse("mtcommand://requestRecord?handler=3");
        new RecordPermissionScript(activity, webView, uri).execute();
        // Without a RECORD_AUDIO grant, the reply carries data:0.
        assertEquals("javascript:MTJs.postMessage({handler:3,data:0});", shadowOf(webView).getLastLoadedUrl());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // The same Uri is run through a new script after the grant, so only the permission differs
        // and the reply changes to data:1.
        new RecordPermissionScript(activity, webView, uri).execute();
        assertEquals("javascript:MTJs.postMessage({handler:3,data:1});", shadowOf(webView).getLastLoadedUrl());
    }
}
