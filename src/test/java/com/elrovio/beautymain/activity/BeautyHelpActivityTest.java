package com.elrovio.beautymain.activity;

import static org.junit.Assert.assertEquals;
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

import app.context.AppContextHolder;
import app.net.ApiClient;

import com.elrovio.beautyplus.R;
import com.renvozo.library.application.BaseApplication;

import localserver.MaterialServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Job 112: the taller screen's help (type 9) opens the tutorial list on Wi-Fi; the list asks the
 * API host for its config and the taller row shows that row's title and the served picture.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyHelpActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void tutorialListShowsTheServedPicture() throws Exception {
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        File data = folder.newFolder("data");
        new File(data, "beauty_help").mkdirs();
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(new File(data, "beauty_help/taller.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MaterialServer server = new MaterialServer(data, 0).start();
        try {
            String json = "{\"taller\":{\"feature\":9,\"picture\":\"" + server.getUrl() + "/beauty_help/taller.png\",\"version_control\":0}}";
            Files.write(new File(data, "beauty_help/config").toPath(), json.getBytes(StandardCharsets.UTF_8));
            ApiClient.setHost(server.getUrl());

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeautyHelpActivity.class);
            intent.putExtra(BeautyHelpActivity.HELP_TYPE_EXTRA_KEY, BeautyHelpActivity.HELP_TYPE_9);
            BeautyHelpActivity activity = Robolectric.buildActivity(BeautyHelpActivity.class, intent).setup().get();
            RecyclerView list = activity.findViewById(R.id.beauty_help_recyclerview);
            for (int i = 0; i < 200 && !server.getRequests().toString().contains("taller.png"); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }

            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 30000);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(BeautyHelpActivity.HELP_TYPE_9);
            assertNotNull(row);
            assertEquals(activity.getString(R.string.beauty_main_taller),
                    ((TextView) row.itemView.findViewById(R.id.beauty_help_title_tv)).getText().toString());
            assertTrue(server.getRequests().toString(), server.getRequests().toString().contains("GET /beauty_help/taller.png"));
        } finally {
            server.stop();
        }
    }
}
