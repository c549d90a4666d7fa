/*
 * Inserts two downloaded AR materials, numbered 601 and 602, each with a directory holding an
 * ar.plist file, plus a group numbered 3. It then loads that group through ArGroupManager, builds
 * its pager panel, and taps the first grid item to open ArDeleteDialog. In the dialog it checks
 * all, presses the bottom button, and confirms in the CommonDialog. The test then waits until the
 * list is empty, the download tips show, the directories are gone and the rows are no longer
 * downloaded. The click, withText and await helpers drive and poll the main looper.
 */
package com.elrovio.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.R;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupManager;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArGroupPagerAdapter;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.BaseArGroupPanel;
import com.elrovio.util.lifecycle.ActivityRegistry;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import testenv.Taps;
import testenv.Workers;

/** The "My" AR panel's delete entry lists the downloaded materials; check all + delete (tapped through the
 * window) removes their files and marks them not downloaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class ArDeleteDialogTest {

    @Test
    public void deletesCheckedDownloadedMaterials() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File[] dirs = new File[2];
        for (int i = 0; i < 2; i++) {
            ArMaterial material = new ArMaterial();
            // Material numbers are 601+i, and the same numbers name their directories and are
            // later looked up and deleted.
            material.setNumber(601 + i);
            material.setGroupNumber(30);
            material.setIsDownload(1);
            material.setDownloadTime(1000 + i);
            BeautyplusDatabaseManager.getArMaterialDao(app).insertOrReplace(material);
            dirs[i] = new File(ArGroupManager.getMaterialDir(601 + i));
            dirs[i].mkdirs();
            // createNewFile returns false if the file already exists, so files left over from an
            // earlier run fail the test here.
            assertTrue(new File(dirs[i], "ar.plist").createNewFile());
        }
        ArMaterialGroup my = new ArMaterialGroup();
        my.setNumber(3);
        BeautyplusDatabaseManager.getArMaterialGroupDao(app).insertOrReplace(my);
        AtomicReference<ArMaterialGroup> group = new AtomicReference<>();
        // The group is delivered through a callback, so it is held in an AtomicReference and
        // polled for.
        ArGroupManager.getInstance().queryGroup(3, group::set);
        await(() -> group.get() != null);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Home registers itself first in a real run; dialogs show in the top activity.
        ActivityRegistry.getInstance().register(activity);
        ArGroupPagerAdapter pager = new ArGroupPagerAdapter(activity, activity);
        pager.setGroups(Collections.singletonList(group.get()));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // The panel's first child is taken to be its grid of materials.
        BaseArGroupPanel panel = (BaseArGroupPanel) pager.instantiateItem(container, 0);
        RecyclerView grid = (RecyclerView) panel.getChildAt(0);
        // Draining the looper lets the grid lay out, so a view holder exists for position 0.
        shadowOf(Looper.getMainLooper()).idle();
        click(grid.findViewHolderForAdapterPosition(0).itemView);

        ArDeleteDialog dialog = (ArDeleteDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_material);
        // The database outlives one test, so other downloaded rows may also be listed. Only a
        // lower bound of two is checked.
        assertTrue(list.getAdapter().getItemCount() >= 2);
        click(dialog.findViewById(R.id.iv_check_all));
        // The delete button becomes enabled only once something is checked.
        assertTrue(dialog.findViewById(R.id.rl_bottom).isEnabled());
        click(dialog.findViewById(R.id.rl_bottom));
        // The confirmation is a DialogFragment added to the activity's fragment manager under the
        // tag "CommonDialog".
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CommonDialog");
        // The confirm button is found by its delete string rather than by an ID.
        click(withText(confirm.getView(), app.getString(R.string.album_preview_dialog_delete)));

        await(() -> list.getAdapter().getItemCount() == 0);
        // The download tips become visible once the list is empty.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_download_tips).getVisibility());
        for (int i = 0; i < 2; i++) {
            // Files and rows go on a worker.
            File dir = dirs[i];
            await(() -> !dir.exists());
            int number = 601 + i;
            // Each row remains but is no longer marked downloaded, which is why it is deleted
            // explicitly next.
            await(() -> !BeautyplusDatabaseManager.getArMaterialDao(app).findById(number).isDownload());
            // The database outlives one test in this JVM.
            BeautyplusDatabaseManager.getArMaterialDao(app).deleteById(number);
        }
        // The group row inserted at the start is removed as well.
        BeautyplusDatabaseManager.getArMaterialGroupDao(app).deleteById(3);
    }

    private static void click(View view) {
        // One click guard throttles the panel's and dialog's buttons.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Taps.tap(view);
    }

    /**
     * Searches depth first, returning the first TextView whose text equals the given string or
     * null if none does. contentEquals compares against the CharSequence, so styled text still
     * matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // For a view that is not a ViewGroup the loop condition is false at once, so a leaf that
        // does not match returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Polls every 20 ms until Workers.deadline(), draining the main looper on each pass so posted
     * callbacks run. A final check then fails with "timed out" if the condition still does not
     * hold.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = Workers.deadline(); !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
