package com.elrovio.util.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Job 144: a delegate process starts its screen through the headless fragment and gets the result back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DelegateManagerTest {

    private static final class RecordingProcess extends DelegateProcess {
        int resultCode = -100;
        String extra;

        @Override
        public void onExecute(DelegateFragment delegateFragment) {
            delegateFragment.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 37);
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != 37) {
                return false;
            }
            this.resultCode = resultCode;
            this.extra = data == null ? null : data.getStringExtra("saveUri");
            return true;
        }
    }

    @Test
    public void processReceivesItsActivityResult() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecordingProcess process = new RecordingProcess();

        new DelegateManager(activity).startProcess(process);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(Settings.ACTION_SETTINGS, started.intent.getAction());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("saveUri", "file:///x.jpg"));

        assertEquals(Activity.RESULT_OK, process.resultCode);
        assertEquals("file:///x.jpg", process.extra);
    }
}
