/*
 * Drives the editor through real taps against a local material server. One available group with
 * one decal is saved, and the decal's local path points at a real PNG, so no download is needed.
 * The test opens the decoration tool and waits until the group's page exists with one item. It
 * taps the group's tab, lets the pager settle, taps the decal and checks that the decoration view
 * holds one decal group. Apply must then close the tool and make undo possible. Every step shares
 * the EditorRun, which tearDown closes.
 */
package decoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ApiClient;

import com.elrovio.beautymain.activity.EditorRun;
import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautyplus.R;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.template.bean.Decoration;
import com.renvozo.template.bean.DecorationGroup;

import localserver.MaterialServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testenv.Taps;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Tapped through the window: the editor's decoration tool pages the stored groups after "recent" and "star"; a tap
 * on a decal that is on disk places it on the photo, and apply puts the decorated photo on the
 * undo stack.
 */
@RunWith(RobolectricTestRunner.class)
public class DecorationFragmentTest {

    /**
     * Holds both the server's data folder and the decal PNG, and is removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs even when an assertion fails, so the next test starts without an open editor.
     */
    @After
    public void tearDown() {
        EditorRun.close();
    }

    @Test
    public void tappedDecalIsPlacedAndApplied() throws Exception {
        // Port 0 lets the server take any free port; getUrl then reports the one it got.
        MaterialServer server = new MaterialServer(folder.newFolder("data"), 0).start();
        try {
            ApiClient.setHost(server.getUrl());
            EditorRun run = EditorRun.open(null);
            File png = folder.newFile("decal.png");
            // Writes an 8×8 green image as a PNG, so the stored local path names a file that can
            // be decoded.
            Bitmap decal = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            decal.eraseColor(Color.GREEN);
            try (FileOutputStream out = new FileOutputStream(png)) {
                decal.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            DecorationGroup group = new DecorationGroup();
            group.setId("decal-group");
            group.setIsAvailable(1);
            BeautyplusDatabaseManager.getDecorationGroupDao().save(group);
            Decoration decoration = new Decoration();
            decoration.setId("decal");
            decoration.setGroupId("decal-group");
            // Status and availability are both 1, which makes the decal show in its group's list.
            decoration.setStatus(1);
            decoration.setIsAvailable(1);
            decoration.setFile("http://localhost/decal.png");
            decoration.setLocalPath(png.getAbsolutePath());
            BeautyplusDatabaseManager.getDecorationDao().save(decoration);

            run.tapMenu(BeautySubModuleEnum.Decorate, false);
            // Pages are built after the tool opens, so the test polls until the group's page has a
            // view and its list holds the single decal.
            run.await(() -> page(run, "decal-group") != null && list(page(run, "decal-group")).getAdapter().getItemCount() == 1);
            RecyclerView list = list(page(run, "decal-group"));
            // The group's tab (after "recent" and "star") shows its page, whose decal is tapped.
            RecyclerView tabs = run.tool().getView().findViewById(R.id.rv_pager_title_decoration);
            // Position 2 is the group's tab, because "recent" (0) and "star" (1) come first.
            tap(run, tabs.findViewHolderForAdapterPosition(2).itemView);
            // The window draws while the pager slides to the page.
            Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
            // 20 rounds of 50 ms advance the main looper by one second of animation time, drawing
            // the window after each round.
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                run.activity.getWindow().getDecorView().draw(frame);
            }
            tap(run, list.findViewHolderForAdapterPosition(0).itemView);
            run.idle();
            // One decal group on the view means the tap placed the decal on the photo.
            assertEquals(1, ((DecorationFragment) run.tool()).getView()
                    .<com.elrovio.beautymain.fragment.decoration.view.DecorationView>findViewById(R.id.dv_decoration)
                    .getDecalImageGroupList().size());

            // Before apply nothing is on the undo stack, so the later true comes from apply alone.
            assertFalse(run.session().canUndo());
            run.applyTool(R.id.ibtn_beauty_apply);
            assertNull(run.tool());
            assertTrue(run.session().canUndo());
        } finally {
            server.stop();
        }
    }

    /**
     * Finds the page fragment by its group-id argument, or null while the tool or the page's view
     * does not exist yet.
     */
    private static Fragment page(EditorRun run, String groupId) {
        Fragment tool = run.tool();
        if (tool == null) {
            return null;
        }
        for (Fragment child : tool.getChildFragmentManager().getFragments()) {
            if (child.getView() != null && groupId.equals(child.getArguments().getString(DecorationPageFragment.ARGS_KEY_DECORATION_GROUP_ID))) {
                return child;
            }
        }
        return null;
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.rv_decoration);
    }

    /** A tap through the window, past the tools' shared tap guard. */
    private static void tap(EditorRun run, View view) throws InterruptedException {
        // Settles pending work, lets 310 ms of real time pass since the last tap, taps, then
        // settles again so the tap's effects are done.
        run.settle();
        Thread.sleep(310);
        Taps.tap(view);
        run.settle();
    }
}
