package com.elrovio.beautyplus.armaterial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import localserver.LocalServerRule;
import testenv.Workers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Job 23: the sticker panel opens on trending stickers, a typed word lists its results, and loading more appends the next page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class ArGiphyMaterialFragmentTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Test
    public void searchListsStickersAndLoadMoreAppendsTheNextPage() throws Exception {
        server.write("giphy/v1/stickers/trending", "{\"data\":[{\"type\":\"sticker\",\"id\":\"t1\"}],\"meta\":{\"status\":200,\"response_id\":\"t\"}}");
        server.write("giphy/v1/stickers/search", "{\"data\":[{\"type\":\"sticker\",\"id\":\"s1\"},{\"type\":\"sticker\",\"id\":\"s2\"}],"
                + "\"meta\":{\"status\":200,\"response_id\":\"s\"}}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ArGiphyMaterialFragment()).commitNow();
        RecyclerView stickers = host.findViewById(R.id.material_list);
        Workers.await(() -> stickers.getAdapter().getItemCount() == 1);

        ((EditText) host.findViewById(R.id.search_input)).setText("cat");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Workers.await(() -> stickers.getAdapter().getItemCount() == 2);

        ((SmartRefreshLayout) host.findViewById(R.id.refresh_layout)).loadMore();
        Workers.await(() -> stickers.getAdapter().getItemCount() == 4);
        List<Uri> searches = server.getRequests().stream().filter(r -> r.contains("/giphy/v1/stickers/search"))
                .map(r -> Uri.parse(r.substring(r.indexOf(' ') + 1))).collect(Collectors.toList());
        assertEquals(2, searches.size());
        assertEquals("cat", searches.get(1).getQueryParameter("q"));
        assertEquals(Integer.parseInt(searches.get(0).getQueryParameter("offset")) + 20, Integer.parseInt(searches.get(1).getQueryParameter("offset")));
    }
}
