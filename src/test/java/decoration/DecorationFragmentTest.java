package decoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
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

import java.io.File;
import java.io.FileOutputStream;

/**
 * Job 106: the editor's decoration tool pages the stored groups after "recent" and "star"; a tap
 * on a decal that is on disk places it on the photo, and apply puts the decorated photo on the
 * undo stack.
 */
@RunWith(RobolectricTestRunner.class)
public class DecorationFragmentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        EditorRun.close();
    }

    @Test
    public void tappedDecalIsPlacedAndApplied() throws Exception {
        MaterialServer server = new MaterialServer(folder.newFolder("data"), 0).start();
        try {
            ApiClient.setHost(server.getUrl());
            EditorRun run = EditorRun.open(null);
            File png = folder.newFile("decal.png");
            Bitmap decal = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            decal.eraseColor(Color.GREEN);
            try (FileOutputStream out = new FileOutputStream(png)) {
                decal.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            DecorationGroup group = new DecorationGroup();
            group.setId("t4group");
            group.setIsAvailable(1);
            BeautyplusDatabaseManager.getDecorationGroupDao().save(group);
            Decoration decoration = new Decoration();
            decoration.setId("t4decal");
            decoration.setGroupId("t4group");
            decoration.setStatus(1);
            decoration.setIsAvailable(1);
            decoration.setFile("http://localhost/t4decal.png");
            decoration.setLocalPath(png.getAbsolutePath());
            BeautyplusDatabaseManager.getDecorationDao().save(decoration);

            run.tapMenu(BeautySubModuleEnum.Decorate, false);
            run.await(() -> page(run, "t4group") != null && list(page(run, "t4group")).getAdapter().getItemCount() == 1);
            RecyclerView list = list(page(run, "t4group"));
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 200);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            run.idle();
            assertEquals(1, ((DecorationFragment) run.tool()).getView()
                    .<com.elrovio.beautymain.fragment.decoration.view.DecorationView>findViewById(R.id.dv_decoration)
                    .getDecalImageGroupList().size());

            assertFalse(run.session().canUndo());
            run.applyTool(R.id.ibtn_beauty_apply);
            assertNull(run.tool());
            assertTrue(run.session().canUndo());
        } finally {
            server.stop();
        }
    }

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
}
