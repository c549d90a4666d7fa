package com.elrovio.camera.makeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.XSeekBar;
import com.renvozo.room.database.BeautyplusDatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import testenv.Workers;

/**
 * The older makeup panel lists the stored makeups by type; a tapped makeup is applied with its configuration
 * file at its strength, the strength bar snaps to the default near it, the compare button shows the face without
 * makeup while pressed, and "remove all" clears every makeup.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeupFragmentTest {

    /** The panel has no host screen in the app; any of its activities can carry it. */
    public static class Host extends BaseActivity {
    }

    @Test
    public void makeupAppliesWithStrengthCompareAndRemoveAll() throws Exception {
        Workers.finish();
        MakeupEntity stored = new MakeupEntity(900001);
        stored.setCategoryId(1);
        stored.setName("Rose");
        stored.setDefaultAlpha(70);
        stored.setAlpha(50);
        // Its configuration lies in its folder, as its download left it.
        File config = new File(stored.getFilePath(), "configuration.plist");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), "<plist version=\"1.0\"><dict/></plist>".getBytes(StandardCharsets.UTF_8));
        BeautyplusDatabaseManager.getMakeupEntityDao(RuntimeEnvironment.getApplication()).insertOrReplace(stored);
        MakeupManager.getInstance().loadLocalData();
        Workers.finish();
        MakeupEntity rose = MakeupManager.getInstance().getMaterialsLive().getValue().get(1).get(0);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MakeupFragment panel = new MakeupFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        idle();
        MakeupFragmentViewModel viewModel = new ViewModelProvider(host).get(MakeupFragmentViewModel.class);
        RecyclerView list = panel.getView().findViewById(R.id.recycler_view);
        // Lipstick, then "More".
        assertEquals(2, list.getAdapter().getItemCount());

        tap(list, 0);
        // The lipstick group folds out its "None" and Rose.
        assertEquals(4, list.getAdapter().getItemCount());
        tap(list, 2);
        assertEquals(config.getPath(), viewModel.getSelectedParamsLive().getValue().get(3).getPlistPath());
        XSeekBar strength = panel.getView().findViewById(R.id.seek_bar);
        assertEquals(View.VISIBLE, strength.getVisibility());
        assertEquals(50, strength.getProgress());

        strength.setProgress(69, true);
        assertEquals(70, rose.getAlpha());
        assertEquals(70, strength.getProgress());

        View compare = panel.getView().findViewById(R.id.camera_contract_image);
        compare.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle();
        assertNull(viewModel.getSelectedParamsLive().getValue());
        compare.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        assertTrue(viewModel.getSelectedParamsLive().getValue().containsKey(3));

        panel.getView().findViewById(R.id.linear_layout).performClick();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.common_positive).performClick();
        idle();
        assertFalse(viewModel.hasSelected());
        assertTrue(viewModel.getSelectedParamsLive().getValue().isEmpty());
        assertEquals(View.INVISIBLE, strength.getVisibility());
        // The strength change was stored; the database outlives one test in this JVM.
        Workers.finish();
        BeautyplusDatabaseManager.getMakeupEntityDao(host).delete(rose);
    }

    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
