/*
 * Exercises WebActivity through the Robolectric shadow of its web view, reaching the
 * WebViewClient, the WebChromeClient, the "jsModel" interface and the download listener. Each test
 * gets a fresh MaterialServer over a temporary folder; pageUrl points at it and tearDown stops it.
 * open() starts every page the same way, and the tests then check the intents the application
 * starts, the JavaScript the page evaluates, the dialogs it shows and the files it writes.
 */
package com.elrovio.beautyplus.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.R;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.MyPageAlbumActivity;
import com.elrovio.widget.dialog.common.CommonDialog;

import localserver.MaterialServer;
import testenv.Taps;
import testenv.Workers;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;

/** The in-app page loads its URL, answers mtcommand:// links through MTJs, serves jsModel, saves images to the album. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class WebActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private MaterialServer server;
    private String pageUrl;

    @Before
    public void setUp() throws Exception {
        // Passing 0 leaves the port to the server, and getUrl below reports the address it ended
        // up on.
        server = new MaterialServer(folder.getRoot(), 0).start();
        pageUrl = server.getUrl() + "/event/page.html";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The caller's intent keeps its own action and data, as with the deep link in
     * closingADeepLinkedPageGoesHome; only the class, URL and title are set here. Idling runs work
     * that the start posts to the main looper.
     */
    private WebActivity open(Intent intent) {
        intent.setClass(app, WebActivity.class).putExtra("url", pageUrl).putExtra("title", "Event");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pageLoadsAndItsCommandsAnswerThroughMTJs() {
        WebActivity activity = open(new Intent());
        BeautyPlusWebView webView = activity.findViewById(R.id.advert_web);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(pageUrl, shadow.getLastLoadedUrl());

        // True means that the page handled the link itself rather than navigating. Its answer is
        // posted, so the looper is idled before reading it back as a javascript: URL that carries
        // the same handler 4.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "mtcommand://getChannel?handler=4"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().startsWith("javascript:MTJs.postMessage({handler:4"));
    }

    @Test
    public void pageLinksOpenTheirScreensAndANewerMinVersionTheUpdateDialog() {
        // Each row pairs a link with the class it must open; null means an intent with no
        // component that carries the link itself as its data.
        String[][] links = {{"beautyplus://zipai", CameraNewActivity.class.getName()},
                {"beautyplus://meiyan?mode=edit", MyPageAlbumActivity.class.getName()}, {"market://details?id=com.example.other", null}};
        for (String[] link : links) {
            WebActivity page = open(new Intent());
            BeautyPlusWebView webView = page.findViewById(R.id.advert_web);
            assertTrue(link[0], shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link[0]));
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(link[0], link[1], next.getComponent() == null ? null : next.getComponent().getClassName());
            // Links opening a screen carry no data; the one with no screen must pass its link on
            // as-is.
            assertEquals(link[1] == null ? link[0] : null, next.getDataString());
        }

        WebActivity page = open(new Intent());
        BeautyPlusWebView webView = page.findViewById(R.id.advert_web);
        // With a minVersion far above the installed version, no screen is started and a
        // CommonDialog becomes the first fragment instead.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "beautyplus://zipai?minVersion=999.0.0"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(page.getSupportFragmentManager().getFragments().get(0) instanceof CommonDialog);
    }

    @Test
    public void sharedPageTextArrivesAsText() {
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        // The share panel is given an installed target package, so that its button can be tapped.
        shadowOf(app.getPackageManager()).installPackage(instagram);
        WebActivity page = open(new Intent());
        BeautyPlusWebView webView = page.findViewById(R.id.advert_web);
        // The link is URL-encoded inside the command; the shared text must contain it decoded.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "mtcommand://shareContent?link=http%3A%2F%2Flocalhost%2Fevent&description=Join"));
        // The share popup appears after a delay, so idling now would not show it; a second of
        // looper time is allowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Taps.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.iv_share_instagram));

        Intent send = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.instagram.android", send.getPackage());
        // The text is the description, a newline, then the decoded link, sent as plain text with
        // no stream.
        assertEquals("Join\nhttp://localhost/event", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("text/plain", send.getType());
        assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void jsModelSignsParamsAndBackClosesThePage() throws Exception {
        WebActivity activity = open(new Intent());
        // The bridge is only typed as Object here, so its methods are looked up by name;
        // setAccessible lets the call through even when the class is not public.
        Object bridge = shadowOf((BeautyPlusWebView) activity.findViewById(R.id.advert_web)).getJavascriptInterface("jsModel");
        Method sign = bridge.getClass().getMethod("sigEncode", String.class, String.class);
        sign.setAccessible(true);
        JSONObject signed = new JSONObject((String) sign.invoke(bridge, "{\"photo\":\"a\"}", "key"));
        assertEquals("a", signed.getJSONObject("body").getString("photo"));
        // The body echoes the parameters, and the signature in meta must be 32 characters long.
        assertEquals(32, signed.getJSONObject("meta").getString("sig").length());

        Method back = bridge.getClass().getMethod("back");
        back.setAccessible(true);
        back.invoke(bridge);
        assertTrue(activity.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void closingADeepLinkedPageGoesHome() {
        // Opened from a deep link, so closing it leads home rather than simply back.
        WebActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("beautyplus://webview")));
        Taps.tap(activity.findViewById(R.id.finishWeb));
        ShadowWebView shadow = shadowOf((BeautyPlusWebView) activity.findViewById(R.id.advert_web));
        // The close tap first asks the page whether it controls closing; the callback gets the
        // page's answer.
        assertEquals("window.MTJs.needControlClose", shadow.getLastEvaluatedJavascript());
        ((ValueCallback<String>) shadow.getLastEvaluatedJavascriptCallback()).onReceiveValue("null");
        assertEquals(NewHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveToClientPromptWritesAJpegToTheAlbum() throws Exception {
        WebActivity activity = open(new Intent());
        BeautyPlusWebView webView = activity.findViewById(R.id.advert_web);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        String data = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);

        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BeautyPlus");
        // list() returns null when the folder does not exist yet, which counts as zero images.
        int before = album.list() == null ? 0 : album.list().length;
        // The prompt message names the command and the default value carries the base64 PNG; true
        // means that the prompt was handled.
        assertTrue(shadowOf(webView).getWebChromeClient().onJsPrompt(webView, pageUrl, "MTJs:saveToClient", data, new JsPromptResult(null)));
        // The image is written on a worker thread: its file shows before its bytes, so wait for the task to end.
        Workers.finish();
        File newest = null;
        for (File f : album.listFiles()) {
            // The newest file wins, and >= lets a later entry win a tie of modification times.
            if (newest == null || f.lastModified() >= newest.lastModified()) {
                newest = f;
            }
        }
        assertEquals(before + 1, album.list().length);
        // A PNG was sent, but the album gets a non-empty .jpg.
        assertTrue(newest.getName().endsWith(".jpg") && newest.length() > 0);
        // The album folder outlives a test in this JVM: leave it as it was.
        assertTrue(newest.delete());
    }

    @Test
    public void aDownloadedApkGoesToTheInstallerWhenItsOwnDownloadCompletes() {
        WebActivity page = open(new Intent());
        DownloadListener downloads = shadowOf((BeautyPlusWebView) page.findViewById(R.id.advert_web)).getDownloadListener();
        // One APK and one image are queued; only the APK's completion should start an installer.
        downloads.onDownloadStart(server.getUrl() + "/event/app.apk", "", "", "application/vnd.android.package-archive", 0);
        downloads.onDownloadStart(server.getUrl() + "/event/poster.jpg", "", "", "image/jpeg", 0);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        long apk = -1;
        long poster = -1;
        // Every queued download is marked successful and then told apart by its title, which is
        // the file name from the URL.
        try (Cursor done = manager.query(new DownloadManager.Query())) {
            while (done.moveToNext()) {
                long id = done.getLong(done.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
                shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
                if ("app.apk".equals(done.getString(done.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE)))) {
                    apk = id;
                } else {
                    poster = id;
                }
            }
        }
        // Clears earlier starts, so that only intents caused by the broadcasts below are counted.
        shadowOf(app).clearNextStartedActivities();
        // The poster completes first and must start nothing; the APK then starts exactly one
        // intent.
        for (long id : new long[]{poster, apk}) {
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent install = shadowOf(app).getNextStartedActivity();
        // The installer gets DownloadManager's URI for the APK's own id, with the package-archive
        // type.
        assertEquals(manager.getUriForDownloadedFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
