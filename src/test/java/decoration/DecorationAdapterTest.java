/*
 * Builds a decal adapter over three decals, binds each row into a fresh holder and records whether
 * its download button shows and which positions the adapter asks to download on its own. The
 * expected lists fix both rules at once: being on disk hides the button, and the download type
 * together with the network decides the automatic request.
 */
package decoration;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.common.base.adapter.holder.BaseViewHolder;
import app.context.AppContextHolder;

import com.elrovio.beautyplus.R;
import com.renvozo.template.bean.Decoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A decal row shows its download button until the decal is on disk; decals of type 3
 * download by themselves on any network, type 2 only on Wi-Fi (the test device is on mobile data).
 */
@RunWith(RobolectricTestRunner.class)
public class DecorationAdapterTest {

    @Test
    public void autoDownloadFollowsTypeAndNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the adapter is built, so app code that reads the shared holder finds this
        // test's application.
        AppContextHolder.setApplication(app);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Type 3 with a local path: already on disk, so no button and no download.
        Decoration onDisk = decoration("a", 3, "/data/a.png");
        // Type 2 with no local path: needs the file, but waits for Wi-Fi.
        Decoration wifiOnly = decoration("b", 2, null);
        Decoration anyNetwork = decoration("c", 3, null);
        DecorationAdapter adapter = new DecorationAdapter(activity, Arrays.asList(onDisk, wifiOnly, anyNetwork));
        List<Integer> requested = new ArrayList<>();
        // Records each position the adapter asks to download; the download flag is ignored.
        adapter.setOnDecorationClickListener((position, download) -> requested.add(position));
        FrameLayout parent = new FrameLayout(activity);

        List<Integer> downloadButtons = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder per row, so no visibility set while binding one row carries into the
            // next.
            BaseViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            downloadButtons.add(holder.getView(R.id.rl_item_decoration_download).getVisibility());
        }

        // Position 0 has a local path, so GONE; positions 1 and 2 have none, so VISIBLE.
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE, View.VISIBLE), downloadButtons);
        // Only position 2 (type 3) is requested; position 1 (type 2) stays idle on mobile data.
        assertEquals(Arrays.asList(2), requested);
    }

    private static Decoration decoration(String id, int type, String localPath) {
        Decoration decoration = new Decoration();
        decoration.setId(id);
        decoration.setDownloadType(type);
        decoration.setLocalPath(localPath);
        // Each decal gets its own file URL on localhost, so no request reaches a real host.
        decoration.setFile("http://localhost/" + id + ".png");
        return decoration;
    }
}
