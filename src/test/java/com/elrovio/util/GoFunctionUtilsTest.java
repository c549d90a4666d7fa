/*
 * Drives each GoFunctionUtils navigation entry point from one Robolectric activity and checks the
 * intent it starts, by target screen class, a key extra, an action or the data URI. Most calls go
 * through opened, which runs the call and pops the next started intent from the shadow activity.
 * Each check therefore sees only the intent its own call produced, and the order of calls matters.
 * The two entry points that start for a result are read from the separate for-result queue
 * instead.
 */
package com.elrovio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.elrovio.aieditor.AiEditorActivity;
import com.elrovio.beautyplus.setting.SettingActivity;
import com.elrovio.beautyplus.web.CrashFeedBackActivity;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.beautyplus.web.WebEntity;
import com.elrovio.billing.activity.IapSaleOffActivity;
import com.elrovio.billing.activity.SubscribeActivity;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.MyPageAlbumActivity;
import com.renvozo.template.feedback.FeedbackActivity;

import com.renvozo.library.application.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Each navigation method opens the screen it names, with the extras that screen reads. */
@RunWith(RobolectricTestRunner.class)
public class GoFunctionUtilsTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh activity
     * and an empty started-intent queue.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * Runs a navigation call and returns the intent it started, failing with the message "nothing
     * started" instead of a later NullPointerException when the call launched nothing.
     */
    private Intent opened(Runnable call) {
        call.run();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue("nothing started", intent != null);
        return intent;
    }

    /**
     * Shorthand for checks that need only the target class name; an intent built from an action
     * alone has no component and would throw here, so such calls use opened directly.
     */
    private String screen(Runnable call) {
        return opened(call).getComponent().getClassName();
    }

    /**
     * Runs before each test so code under test that reads the global application gets the
     * Robolectric one.
     */
    @Before
    public void setUp() {
        // What the application does at every start.
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void opensEachNamedScreen() {
        // One WebEntity in Filter mode is shared by the camera, editor and AI editor calls below.
        WebEntity filter = new WebEntity();
        filter.setMode("Filter");

        assertEquals(CameraNewActivity.class.getName(), screen(() -> GoFunctionUtils.openCamera(activity)));
        assertEquals(CameraNewActivity.class.getName(), screen(() -> GoFunctionUtils.openCameraWithEntity(activity, filter)));
        assertEquals(CameraNewActivity.class.getName(), screen(() -> GoFunctionUtils.openCameraWithEntityTracked(activity, filter)));
        // For this Filter entity the editor call lands on the album screen with EXTRA_TO_FILTER
        // set, so the check reads that flag as well as the class.
        Intent editor = opened(() -> GoFunctionUtils.openEditor(activity, filter, false));
        assertEquals(MyPageAlbumActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getBooleanExtra("EXTRA_TO_FILTER", false));
        assertEquals(AiEditorActivity.class.getName(), screen(() -> GoFunctionUtils.openAiEditor(activity, filter)));
        assertEquals(SettingActivity.class.getName(), screen(() -> GoFunctionUtils.openSettings(activity)));
        assertEquals("https://example.org/page", opened(() -> GoFunctionUtils.openWebPage(activity, "https://example.org/page")).getStringExtra("url"));
        assertEquals("help_feedback", opened(() -> GoFunctionUtils.openHelpFeedback(activity)).getStringExtra("to"));
        assertEquals("restore_failure", opened(() -> GoFunctionUtils.openRestoreFailureFeedback(activity, "subscribe")).getStringExtra("from"));
        Intent referral = opened(() -> GoFunctionUtils.openReferral(activity, "home"));
        assertEquals(WebActivity.class.getName(), referral.getComponent().getClassName());
        // The entry value must sit between two ampersands, so it is a middle query parameter of
        // the url, neither first nor last; the url itself is passed as the failure message.
        assertTrue(referral.getStringExtra("url"), referral.getStringExtra("url").contains("&entry=home&"));
        assertEquals(FeedbackActivity.class.getName(), screen(() -> GoFunctionUtils.openFeedback(activity, "setting", "home")));
        assertEquals(CrashFeedBackActivity.class.getName(), screen(() -> GoFunctionUtils.openCrashFeedback(activity)));
        assertEquals(IapSaleOffActivity.class.getName(), screen(() -> GoFunctionUtils.openIapSaleOff(activity)));
        // openSubscribe puts its source under SubscribeActivity's own extra key;
        // openSubscribeSource is checked only for its target screen.
        assertEquals("home", opened(() -> GoFunctionUtils.openSubscribe(activity, "home")).getStringExtra(SubscribeActivity.EXTRA_SOURCE));
        assertEquals(SubscribeActivity.class.getName(), screen(() -> GoFunctionUtils.openSubscribeSource(activity, "web")));
        // Storage settings is a system screen, so this intent is identified by its action and has
        // no component.
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, opened(() -> GoFunctionUtils.openStorageSettings(activity)).getAction());
        assertEquals(Uri.parse("market://details?id=com.example.app"),
                opened(() -> GoFunctionUtils.openPackageLink(activity, Uri.parse("beautyplus://open?packagename=com.example.app"))).getData());
        assertEquals(Uri.parse("https://example.org/x"), opened(() -> GoFunctionUtils.openUri(activity, "https://example.org/x")).getData());

        // openHome also finishes the caller, so it comes after the plain launches; the two
        // for-result calls below still record their intents on the finishing activity.
        assertEquals(NewHomeActivity.class.getName(), screen(() -> GoFunctionUtils.openHome(activity)));
        assertTrue(activity.isFinishing());

        // A capture path under the cache directory and a null third argument; this launch goes to
        // the for-result queue, not the one opened reads.
        GoFunctionUtils.openCaptureForResult(activity, activity.getCacheDir() + "/id.jpg", null);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraNewActivity.class.getName(), capture.intent.getComponent().getClassName());
        assertEquals(306, capture.requestCode);
        // The caller's request code reaches the started intent unchanged, here 35, unlike the
        // fixed 306 checked for capture.
        GoFunctionUtils.openSubscribeWithCode(activity, 35, "confirm");
        assertEquals(35, shadowOf(activity).getNextStartedActivityForResult().requestCode);

    }
}
