package app.galdarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.beauty.adjust.GaldaRixFragment;
import app.net.ApiClient;

import com.elrovio.beautymain.activity.EditorRun;
import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.DialogItemBindingBase;
import com.elrovio.widget.dialog.common.CommonDialog;

import localserver.LocalServerRule;

import testenv.Taps;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;

/**
 * Cloud AI beauty through GaldaRixController, as the editor's AI portrait hosts it: after the
 * first-use guide, the photo goes to the cloud and its result replaces the waiting view; on unpaid
 * billing with the free uses spent, apply opens the subscription or, with the subscription switch off,
 * the purchase dialog. An unreachable server shows the network error and closes the tool; a server
 * error shows the fail dialog, whose Retry brings the result.
 */
@RunWith(RobolectricTestRunner.class)
public class GaldaRixControllerTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    @After
    public void tearDown() {
        EditorRun.close();
    }

    /** Opens AI portrait from the editor's menu and confirms the first-use guide when it shows. */
    private EditorRun openAndStart() throws Exception {
        EditorRun run = EditorRun.open(null);
        run.tapMenu(BeautySubModuleEnum.AiPortrait, true);
        run.settle();
        // The guide shows once per install (its count is kept across this run's tests).
        DialogFragment guide = (DialogFragment) run.activity.getSupportFragmentManager().findFragmentByTag("AI_BEAUTY_DIALOG");
        if (guide != null) {
            Taps.tap(guide.getView().findViewById(R.id.btn_start));
        }
        return run;
    }

    /** Serves a green picture as the cloud's answer to /v2/GaldaRix. */
    private void serveResult() throws Exception {
        Bitmap result = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        result.eraseColor(Color.GREEN);
        File image = server.write("result.jpg", "");
        try (FileOutputStream out = new FileOutputStream(image)) {
            result.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        server.write("v2/GaldaRix", "{\"results\":[{\"url\":\"" + server.getUrl() + "/result.jpg\"}]}");
    }

    @Test
    public void cloudResultThenLockedApplyOffersPurchase() throws Exception {
        serveResult();
        while (GaldaRixConfig.getUsedCount() < GaldaRixConfig.FREE_COUNT_LIMIT) {
            GaldaRixConfig.increaseUsedCount();
        }

        EditorRun run = openAndStart();
        assertTrue(run.tool() instanceof GaldaRixFragment);
        View waiting = run.tool().getView().findViewById(R.id.ai_beauty_update_container);
        run.await(() -> waiting.getVisibility() == View.GONE);
        assertTrue(server.getRequests().contains("POST /v2/GaldaRix"));
        assertTrue(server.getRequests().contains("GET /result.jpg"));

        run.applyLocked(run.shownApply(), "AI-BEAUTY-PURCHASE");
        assertFalse(run.session().canUndo());
    }

    /** A server error (404) shows the tool's fail dialog; its Retry, once served, brings a result that applies as an editor step. */
    @Test
    public void serverErrorRetriesAndTheResultAppliesAsAStep() throws Exception {
        GaldaRixConfig.setInt("AI_BEAUTY_USED_COUNT", 0);
        EditorRun run = openAndStart();
        run.await(() -> run.activity.getSupportFragmentManager().findFragmentByTag("CommonDialog") != null);
        CommonDialog fail = (CommonDialog) run.activity.getSupportFragmentManager().findFragmentByTag("CommonDialog");
        DialogItemBindingBase shown = DataBindingUtil.getBinding(fail.getView());
        assertEquals(run.activity.getString(R.string.so_beautful), shown.messageText.getText().toString());
        assertEquals(run.activity.getString(R.string.retry), shown.positiveButton.getText().toString());

        serveResult();
        Taps.tap(shown.positiveButton);
        View waiting = run.tool().getView().findViewById(R.id.ai_beauty_update_container);
        run.await(() -> waiting.getVisibility() == View.GONE);
        run.applyTool(run.shownApply());
        assertTrue(run.session().canUndo());
    }

    @Test
    public void unreachableServerShowsNetworkErrorAndCloses() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ApiClient.setHost("http://localhost:" + closedPort);

        EditorRun run = openAndStart();
        run.await(() -> run.tool() == null);
        CommonDialog error = (CommonDialog) run.activity.getSupportFragmentManager().findFragmentByTag("CommonDialog");
        assertNotNull(error);
        DialogItemBindingBase shown = DataBindingUtil.getBinding(error.getView());
        assertEquals(run.activity.getString(R.string.error_network), shown.messageText.getText().toString());
        error.dismiss();
        run.idle();
    }
}
