package app.beauty.makeup.suit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrovio.beautymain.activity.EditorRun;
import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautyplus.R;

import com.elrovio.camera.makeup.MakeupEntity;
import com.elrovio.camera.makeup.MakeupManager;
import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.detect.MTFaceDetector;
import com.renvozo.room.daowrapper.MakeupEntityDaoWrapper;
import com.renvozo.room.database.BeautyplusDatabaseManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import testenv.Taps;
import testenv.Workers;

/**
 * Makeup opened from the editor's menu on a photo with a face supplied puts a stored makeup, tapped in its
 * tab's list, on the photo as an editor step; with no face (the face stand-in finds none) it tells the user so, in a
 * panel with a size on the window, and the tool's compare button stays clear of the editor's Save.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyMakeupFragmentTest {

    @After
    public void tearDown() {
        MTFaceDetector.supplyFaces(null);
        EditorRun.close();
    }

    /** A lipstick of strength 70 whose configuration lies in its folder, as its download left it. */
    private static MakeupEntity lipstick(int id, String name) throws Exception {
        MakeupEntity lipstick = new MakeupEntity(id);
        lipstick.setCategoryId(1);
        lipstick.setName(name);
        lipstick.setDefaultAlpha(70);
        File config = new File(lipstick.getFilePath(), "configuration.plist");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), "<plist version=\"1.0\"><dict/></plist>".getBytes(StandardCharsets.UTF_8));
        return lipstick;
    }

    /** Stores the makeup where the editor's list reads it and supplies a face for the photo; the test deletes the row. */
    private static MakeupEntityDaoWrapper storeWithAFace(MakeupEntity makeup) {
        MakeupEntityDaoWrapper dao = BeautyplusDatabaseManager.getMakeupEntityDao(RuntimeEnvironment.getApplication());
        dao.insertOrReplace(makeup);
        MakeupManager.getInstance().loadLocalData();
        Workers.finish();
        MTFaceFeature face = new MTFaceFeature();
        face.faceBounds = new RectF(0.25f, 0.2f, 0.75f, 0.8f);
        face.facePoints = new PointF[]{new PointF(0.35f, 0.4f), new PointF(0.65f, 0.4f), new PointF(0.5f, 0.7f)};
        MTFaceDetector.supplyFaces(Collections.singletonList(face));
        return dao;
    }

    @Test
    public void aStoredMakeupOnASuppliedFaceIsAppliedAsAStep() throws Exception {
        Workers.finish();
        MakeupEntity lipstick = lipstick(900002, "Coral");
        MakeupEntityDaoWrapper dao = storeWithAFace(lipstick);
        try {
            EditorRun run = EditorRun.open(null);
            run.tapMenu(BeautySubModuleEnum.Makeup, true);
            run.settle();
            // The lipstick tab's list: None, then the stored makeup.
            RecyclerView list = run.tool().getView().findViewById(R.id.makeup_recycler_view);
            Taps.tap(list.findViewHolderForAdapterPosition(1).itemView);
            run.settle();
            run.applyTool(run.shownApply());
            assertTrue(run.session().canUndo());
        } finally {
            dao.delete(lipstick);
        }
    }

    @Test
    public void aCellRecycledToNoneWhileItsThumbnailLoadsKeepsTheNoneIcon() throws Exception {
        Workers.finish();
        MakeupEntity lipstick = lipstick(900003, "Rose");
        // Its thumbnail is a picture on the device, decoded off the main thread.
        File thumb = new File(lipstick.getFilePath(), "thumb.png");
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        lipstick.setIcon(thumb.getPath());
        MakeupEntityDaoWrapper dao = storeWithAFace(lipstick);
        try {
            EditorRun run = EditorRun.open(null);
            run.tapMenu(BeautySubModuleEnum.Makeup, true);
            run.settle();
            RecyclerView list = run.tool().getView().findViewById(R.id.makeup_recycler_view);
            RecyclerView.ViewHolder cell = list.findViewHolderForAdapterPosition(1);
            // The makeup's cell loads its thumbnail afresh; once the decoded picture is on its way to the main
            // thread, the cell is recycled to the None entry.
            Glide.get(list.getContext()).clearMemory();
            list.getAdapter().bindViewHolder(cell, 1);
            long end = Workers.deadline();
            while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            list.getAdapter().bindViewHolder(cell, 0);
            shadowOf(Looper.getMainLooper()).idle();
            ImageView thumbImage = cell.itemView.findViewById(R.id.thumb_image);
            // None is the selected entry while no makeup is applied.
            Bitmap none = ((BitmapDrawable) list.getContext().getDrawable(R.drawable.makeup_none_ic_select)).getBitmap();
            assertTrue(((BitmapDrawable) thumbImage.getDrawable()).getBitmap().sameAs(none));
        } finally {
            dao.delete(lipstick);
        }
    }

    @Test
    public void noFaceIsToldAndCompareLeavesSaveFree() throws Exception {
        EditorRun run = EditorRun.open(null);
        run.tapMenu(BeautySubModuleEnum.Makeup, true);
        run.settle();
        assertTrue(run.tool() instanceof BeautyMakeupFragment);
        View noFace = run.tool().getView().findViewById(R.id.no_face_layout);
        assertTrue(noFace.isShown() && noFace.getWidth() > 0 && noFace.getHeight() > 0);

        int[] compare = new int[2];
        int[] save = new int[2];
        View compareButton = run.tool().getView().findViewById(R.id.compare_button);
        View saveButton = run.activity.findViewById(R.id.btn_beauty_main_save);
        compareButton.getLocationInWindow(compare);
        saveButton.getLocationInWindow(save);
        assertTrue(compare[1] >= save[1] + saveButton.getHeight());
    }
}
