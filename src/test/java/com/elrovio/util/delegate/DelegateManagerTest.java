/*
 * Runs each delegate process through one DelegateManager on a single activity, answers the screen
 * it opened with a chosen result, and records which callback fired. Starting and answering must
 * alternate, because each answer pops the next started-for-result intent. The final log proves
 * that every result reached the right callback, in order. The extras the processes put on their
 * launch intents are checked along the way.
 */
package com.elrovio.util.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.elrovio.beautyplus.setting.SettingActivity;
import com.elrovio.billing.activity.SubscribeActivity;
import com.elrovio.camera.ArVideoConfirmActivity;
import com.elrovio.camera.beauty.ArAnalyAgent;
import com.elrovio.camera.xcamera.idcard.IDCardCameraActivity;
import com.elrovio.mypage.MyPageAlbumActivity;
import com.elrovio.util.delegate.process.AlbumCropProcess;
import com.elrovio.util.delegate.process.ArVideoProcess;
import com.elrovio.util.delegate.process.IdCardProcess;
import com.elrovio.util.delegate.process.PaidFilterProcess;
import com.elrovio.util.delegate.process.SelfieSettingProcess;
import com.elrovio.util.delegate.process.SubscribeProcess;

import com.renvozo.library.application.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Each delegate process opens its screen through the headless fragment and hands the result to its caller. */
@RunWith(RobolectricTestRunner.class)
public class DelegateManagerTest {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    /**
     * Shared log of callback calls, each entry naming the process and the value it received.
     */
    private final List<String> heard = new ArrayList<>();

    /** Answers the screen the last process opened, after checking which one it is. */
    private Intent answer(Class<? extends Activity> screen, int resultCode, Intent data) {
        // Pops the oldest for-result launch; the class check fails if another screen was started,
        // which would mean the queue is out of step with the processes.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // Delivers the result as if the screen had finished, matched by the started intent, so the
        // process that launched it handles it.
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
        // Returns the launched intent so the test can check the extras the process put on it.
        return started.intent;
    }

    @Before
    public void setUp() {
        // What the application does at every start.
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eachProcessReturnsItsResult() {
        // One manager serves all six processes in turn.
        DelegateManager manager = new DelegateManager(activity);

        manager.startProcess(new AlbumCropProcess() {
            public void onImageSelected(String path) { heard.add("crop " + path); }
        });
        // The album answers OK with the path under RETURN_IMG_PATH, which arrives in
        // onImageSelected and is logged as "crop /a.jpg".
        Intent album = answer(MyPageAlbumActivity.class, Activity.RESULT_OK, new Intent().putExtra("RETURN_IMG_PATH", "/a.jpg"));
        assertTrue(album.getBooleanExtra("IS_CROP_EVENT", false));

        manager.startProcess(new IdCardProcess() {
            public void onImageSaved(String saveUri) { heard.add("id " + saveUri); }
        });
        answer(IDCardCameraActivity.class, Activity.RESULT_OK, new Intent().putExtra("saveUri", "file:///id.jpg"));

        // The filter id 12 shapes the subscribe source, so the page opens with SubSource
        // "filter12".
        manager.startProcess(new PaidFilterProcess(12) {
            public void onSubscribeSuccess() { heard.add("paid"); }
        });
        assertEquals("filter12", answer(SubscribeActivity.class, Activity.RESULT_OK, null).getStringExtra("SubSource"));

        // The billing stand-in is unpaid: whatever the page answers, the store holds no subscription.
        manager.startProcess(new SubscribeProcess("home") {
            public void onSubscribeResult(boolean isSuccess) { heard.add("subscribed " + isSuccess); }
        });
        // The SubSource here is the constructor's "home" passed through unchanged.
        assertEquals("home", answer(SubscribeActivity.class, Activity.RESULT_OK, null).getStringExtra("SubSource"));

        manager.startProcess(new SelfieSettingProcess() {
            public void onSettingSaved() { heard.add("settings"); }
        });
        // Settings is answered with CANCELED yet the log still gets "settings", so onSettingSaved
        // does not depend on RESULT_OK; the opened screen carries FROM_CAMERA true.
        assertTrue(answer(SettingActivity.class, Activity.RESULT_CANCELED, null).getBooleanExtra("FROM_CAMERA", false));

        // Path, two dimensions, a multi-record flag of true, an info object and a source; that
        // true flag is what onVideoRetry reports back.
        manager.startProcess(new ArVideoProcess("/v.mp4", 720, 1280, true, new ArAnalyAgent.ArVideoInfo(), "ar") {
            public void onVideoRetry(boolean isMultiRecord) { heard.add("retry " + isMultiRecord); }
            public void onVideoConfirmed() { heard.add("confirmed"); }
        });
        // A CANCELED answer from the confirm screen ends as a retry: the log gets "retry true" and
        // no "confirmed" entry.
        assertEquals("/v.mp4", answer(ArVideoConfirmActivity.class, Activity.RESULT_CANCELED, null).getStringExtra("path"));

        // The whole log is compared as one string, so both the order and the content of the six
        // entries are checked.
        assertEquals("[crop /a.jpg, id file:///id.jpg, paid, subscribed false, settings, retry true]", heard.toString());
    }
}
