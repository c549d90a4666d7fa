/*
 * Drives NewHomeActivity's chain of start-up dialogs and link routing under Robolectric. Each test
 * first writes SettingPrefs flags for a chosen start state, then builds the activity and drains
 * the main looper. It then reads the latest shown dialog or the next activity the application
 * started. firstRun leaves only the agreement, the permission explainer and the mini-app guide
 * pending. The routing tests also mark those three steps done, so that nothing blocks the scheme
 * extra. The flags persist in the shared Robolectric application, so each test sets every flag it
 * relies on.
 */
package com.elrovio.home.homepagedialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import app.camera.settings.SettingConfig;
import app.camera.settings.SettingPrefs;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.permission.PermissionAlertDialog;
import com.elrovio.beautyplus.setting.SettingActivity;
import com.elrovio.beautyplus.web.UserProtocolActivity;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mtmvcore.MtmvUtils;
import com.elrovio.push.NotificationBarPush;
import com.elrovio.push.bean.InnerPushBean;
import com.elrovio.widget.UserProtocolDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import testenv.Taps;
import com.elrovio.util.DeviceUtil;
import com.renvozo.countrylocation.LocationBean;

/**
 * Home's dialog chain shows one dialog at a time: the user agreement until agreed, then the
 * permission explainer once, then the mini-app guide; a link or a push in EXTRA_SCHEME opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class ControllerChainTest {

    /**
     * Used both to write preferences and, through shadowOf, to read the activities that were
     * started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The agreement runs the app's start-up, which marks the video engine set up for the whole JVM: undone for the tests after. */
    @After
    public void undoVideoEngineSetUp() throws Exception {
        Field initialized = MtmvUtils.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
    }

    /**
     * Puts Home in a first-run state where only the agreement, the permission explainer and the
     * mini-app guide are still due.
     */
    private void firstRun() {
        SettingPrefs.setAgreeUserProtocol(app, false);
        SettingPrefs.setPermissionTip(app, true);
        // Marks the notification prompt, the welcome, the deferred deep-link pull and the praise
        // dialog as done or off, so that none of them joins the chain.
        SettingPrefs.putBooleanByKey(app, NotificationController.KEY_NOTIFICATION_PROMPTED, true);
        SettingPrefs.putBooleanByKey(app, MiniAppGuideController.KEY_MINI_APP_GUIDE_SHOWN, false);
        SettingPrefs.setPulledFbDeepLink(true);
        SettingPrefs.putBooleanByKey(app, WelcomeController.KEY_WELCOME_SHOWN, true);
        SettingConfig.setNeedShowPraiseDialog(app, false);
    }

    @Test
    public void agreementThenPermissionExplainerThenMiniAppGuide() {
        firstRun();
        // A user located in the EU: the agreement offers its terms and privacy links.
        DeviceUtil.saveLocation(app, new LocationBean("DE", "Germany", "Berlin"));
        // setup() runs the activity through create, start and resume; the idle call then runs work
        // posted during those steps, so the first dialog is up.
        Robolectric.buildActivity(NewHomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog protocol = ShadowDialog.getLatestDialog();
        assertTrue(protocol instanceof UserProtocolDialog);

        // The looper is not drained before the started activity is read, so the tap itself starts
        // the terms page.
        Taps.tap(protocol.findViewById(R.id.text_option2));
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(UserProtocolActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(terms.getBooleanExtra("IS_TERMS_OF_SERVICE_OR_USER_PROTOCOL", false));

        // Agreeing must close the agreement, persist it, and show the permission explainer as the
        // next dialog.
        Taps.tap(protocol.findViewById(R.id.button_agree));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(protocol.isShowing());
        assertFalse(SettingPrefs.isUserProtocolNotAgreed(app));
        Dialog permission = ShadowDialog.getLatestDialog();
        assertTrue(permission instanceof PermissionAlertDialog);
        assertTrue(permission.isShowing());

        // The positive button clears the permission-tip flag, and the chain moves on to a new
        // dialog, the guide, which sets its shown flag.
        Taps.tap(permission.findViewById(R.id.btn_permission_positive));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SettingPrefs.isPermissionTip(app));
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide != permission && guide.isShowing());
        assertTrue(SettingPrefs.getBooleanByKey(app, MiniAppGuideController.KEY_MINI_APP_GUIDE_SHOWN, false));
    }

    @Test
    public void schemeExtraIsRoutedOnceAndInAppPushShows() {
        firstRun();
        // The agreement, the explainer and the guide are all marked done, so the scheme extra is
        // handled with no dialog in front of it.
        SettingPrefs.setAgreeUserProtocol(app, true);
        SettingPrefs.setPermissionTip(app, false);
        SettingPrefs.putBooleanByKey(app, MiniAppGuideController.KEY_MINI_APP_GUIDE_SHOWN, true);
        // Here the scheme is passed as a String extra; the push tests below pass a
        // NotificationBarPush object under the same key.
        Intent intent = new Intent(app, NewHomeActivity.class).putExtra("EXTRA_SCHEME", "beautyplus://goto/settings");
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The extra is removed once it has been handled, which is what keeps it from being routed
        // a second time.
        assertFalse(home.getIntent().hasExtra("EXTRA_SCHEME"));

        // An in-app push posted by the push module while Home is open shows at once; View follows its link.
        EventBus.getDefault().post(new InnerPushBean("p1", "New looks", "Try them", null, "beautyplus://goto/settings", null));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog push = ShadowDialog.getLatestDialog();
        assertTrue(push.isShowing());
        // The started activity is read right after the tap, so following the push link happens
        // during the tap.
        Taps.tap(push.findViewById(R.id.btn_positive));
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushOnAFreshInstallPullsTheDeferredLinkThenOpensItsScreen() {
        firstRun();
        SettingPrefs.setAgreeUserProtocol(app, true);
        SettingPrefs.setPermissionTip(app, false);
        SettingPrefs.putBooleanByKey(app, MiniAppGuideController.KEY_MINI_APP_GUIDE_SHOWN, true);
        // With the deferred link not yet pulled, the first pass fetches it instead of routing the
        // push.
        SettingPrefs.setPulledFbDeepLink(false);
        NotificationBarPush push = new NotificationBarPush();
        push.setUri("beautyplus://zipai");
        Intent intent = new Intent(app, NewHomeActivity.class).putExtra("EXTRA_SCHEME", push);
        ActivityController<NewHomeActivity> home = Robolectric.buildActivity(NewHomeActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The first pass asks for the deferred link (none); the push is routed on the next.
        assertTrue(SettingPrefs.isPulledFbDeepLink());
        // Pausing and resuming gives Home the second pass, in which the push URI is routed to
        // CameraNewActivity.
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CameraNewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void outPushWebviewLinkOpensItsPage() {
        firstRun();
        SettingPrefs.setAgreeUserProtocol(app, true);
        SettingPrefs.setPermissionTip(app, false);
        SettingPrefs.putBooleanByKey(app, MiniAppGuideController.KEY_MINI_APP_GUIDE_SHOWN, true);
        NotificationBarPush push = new NotificationBarPush();
        // The url parameter is percent-encoded; the page must receive it decoded, as asserted
        // below.
        push.setUri("beautyplus://webview?url=http%3A%2F%2Flocalhost%2Fpage");
        Intent intent = new Intent(app, NewHomeActivity.class).putExtra("EXTRA_SCHEME", push);
        Robolectric.buildActivity(NewHomeActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://localhost/page", web.getStringExtra("url"));
        // The "from" extra marks that the page was opened from a notification-bar push.
        assertEquals("out_push", web.getStringExtra("from"));
    }
}
