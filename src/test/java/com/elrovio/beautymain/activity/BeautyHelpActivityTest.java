/*
 * Drives the help page the way a user reaches it: EditorRun opens the editor on its made-up photo,
 * the skin tone tool's help button is tapped, and the intent that tap started is used to build
 * BeautyHelpActivity. The local server rule serves the help config and picture and logs each
 * request. Each test polls that log until the picture is asked for or the Workers deadline passes.
 * The first test then lays the list out to read the tones row, and the second checks that an extra
 * config entry leaves the page open.
 */
package com.elrovio.beautymain.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautyplus.R;

import localserver.LocalServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import testenv.Taps;
import testenv.Workers;

/**
 * A tool's help button (skin tone's) opens the tutorial list at its row; on a connected mobile
 * network the list asks the API host for its config, and the row shows its title and the served picture.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyHelpActivityTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    /**
     * EditorRun.open swaps in a task executor that runs each task at once; close sets the executor
     * back to null so the next test does not start with it.
     */
    @After
    public void tearDown() {
        EditorRun.close();
    }

    @Test
    public void toolHelpListsTheServedPictureOnAMobileNetwork() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes a connected mobile network the active one, which is the network state under which
        // the list fetches its config.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        // server.write gives back the served file, created empty here and then filled with the 8x8
        // green PNG, so the picture URL in the config returns real image bytes.
        try (FileOutputStream out = new FileOutputStream(server.write("beauty_help/tones.png", ""))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // One served entry, keyed tones, with feature 3, version_control 0 and its picture at this
        // server's URL.
        server.write("beauty_help/config", "{\"tones\":{\"feature\":3,\"picture\":\"" + server.getUrl() + "/beauty_help/tones.png\",\"version_control\":0}}");

        EditorRun run = EditorRun.open(null);
        run.tapMenu(BeautySubModuleEnum.SkinTone, true);
        run.settle();
        Taps.tap(run.tool().getView().findViewById(R.id.ibtn_beauty_help));
        Intent help = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BeautyHelpActivity.class.getName(), help.getComponent().getClassName());

        BeautyHelpActivity activity = Robolectric.buildActivity(BeautyHelpActivity.class, help).setup().get();
        // Polls in 10 ms steps, running the main looper's due posts each round, until the request
        // log names tones.png. A timeout raises nothing here; it shows up in the final assertion,
        // whose failure message is that log.
        for (long end = Workers.deadline(); !server.getRequests().toString().contains("tones.png") && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        RecyclerView list = activity.findViewById(R.id.beauty_help_recyclerview);
        // An exact 1080x30000 measure and layout gives the list room to bind its rows; a list that
        // has not been laid out holds no view holders, so the lookup by adapter position would
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(BeautyHelpActivity.HELP_TYPE_3);
        assertNotNull(row);
        assertEquals(activity.getString(R.string.beauty_main_tones),
                ((TextView) row.itemView.findViewById(R.id.beauty_help_title_tv)).getText().toString());
        assertTrue(server.getRequests().toString(), server.getRequests().contains("GET /beauty_help/tones.png"));
    }

    @Test
    public void skipsAServedFeatureTheListHasNoRowFor() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Two entries: later, with feature 15, for which the list is expected to have no row,
        // written ahead of tones with feature 3. No later.png is written on the server.
        server.write("beauty_help/config", "{\"later\":{\"feature\":15,\"picture\":\"" + server.getUrl()
                + "/beauty_help/later.png\",\"version_control\":0},\"tones\":{\"feature\":3,\"picture\":\""
                + server.getUrl() + "/beauty_help/tones.png\",\"version_control\":0}}");

        EditorRun run = EditorRun.open(null);
        run.tapMenu(BeautySubModuleEnum.SkinTone, true);
        run.settle();
        Taps.tap(run.tool().getView().findViewById(R.id.ibtn_beauty_help));
        Intent help = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        BeautyHelpActivity activity = Robolectric.buildActivity(BeautyHelpActivity.class, help).setup().get();
        // The same poll as above; seeing the tones picture requested shows that the config was
        // still read despite the unmatched entry.
        for (long end = Workers.deadline(); !server.getRequests().toString().contains("tones.png") && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(server.getRequests().toString(), server.getRequests().contains("GET /beauty_help/tones.png"));
        // The unmatched feature must leave the page open rather than finishing it.
        assertFalse(activity.isFinishing());
    }
}
