package com.elrovio.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.score.ScoreDialogItem;
import com.elrovio.beautyplus.scoretip.ai.GaldaRixScoreTip;
import com.elrovio.statistics.MtAnalyticsAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import testenv.Taps;
import testenv.Views;

/**
 * The feature dialog tells its listener, the score item, the choice and the close: "Interested" reports the time the
 * item's dialog has been shown, and skip then reports a close on the try-it page.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFeatureDialogTest {

    @Test
    public void interestedThenSkipReportsTheTimeShownAndTheClose() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // What the agree step starts before events go out.
        MtAnalyticsAgent.init(activity.getApplication());
        ScoreDialogItem item = new ScoreDialogItem(new GaldaRixScoreTip());
        item.showDialog(activity, null, false);
        NewFeatureDialog dialog = new NewFeatureDialog.FeatureDialogBuilder()
                .setActivity(activity).setListener(item).build(activity);
        dialog.show();
        ShadowLooper.idleMainLooper();

        // Which option says "Interested" is drawn at random.
        View former = dialog.findViewById(R.id.ps_feature_former);
        boolean formerInterested = activity.getString(R.string.d_score_interest).equals(Views.wordOver(former));
        Taps.tap(formerInterested ? former : dialog.findViewById(R.id.ps_feature_latter));
        Taps.tap(dialog.findViewById(R.id.tv_feature_skip));
        assertFalse(dialog.isShowing());

        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Teemo")) {
            if (log.msg.startsWith("Dscore")) {
                sent.add(log.msg);
            }
        }
        assertEquals(sent.toString(), 2, sent.size());
        // Shown well under 10 s before the choice.
        assertTrue(sent.get(0), sent.get(0).startsWith("Dscore_LearnMore_bd") && sent.get(0).matches(".* 弹窗展示时长=\\d-\\d+s\\b.*"));
        assertTrue(sent.get(1), sent.get(1).startsWith("Dscore_close_bd") && sent.get(1).contains(" 位置=learnmore页关闭"));
    }
}
