package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testenv.Taps.tapAt;
import static testenv.Taps.tapLater;
import static testenv.Views.find;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import app.camera.settings.EffectInstallChecker;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.ArDeleteDialog;
import com.elrovio.camera.ar.ArPurchaseDialog;
import com.elrovio.camera.ardata.ArDataHelper;
import com.elrovio.camera.montage.MontageManager;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArChildAdapter;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArEntryItem;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch.ArSearchFragment;
import com.elrovio.mypage.MyPageAlbumActivity;
import com.elrovio.widget.v2.MultiTypeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.renvozo.template.bean.ArMaterialPaidInfo;

import localserver.LocalServerRule;
import testenv.Taps;
import testenv.Workers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The camera's AR panels, tapped through the window. The AR list that Home's Selfie tap preloads from the server is stored; the AR
 * button shows the AR panel with it; a tapped served material is downloaded, unzipped and applied to the camera; back
 * closes the panel. A paid material shows its purchase dialog and stays locked. The search entry opens the search panel, a keyword
 * lists the matching materials a page at a time, and a tapped result is applied the same way. The "My" group
 * lists the downloaded materials, and its delete dialog removes them. A face photo picked from the montage tab
 * becomes a montage material listed in that tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraArPanelTest {

    /** The first material number; the search finds PAGE + 1 of them ("Zebra 0" ...), the first one is served. */
    private static final int FIRST = 7701;
    private static final int PAGE = 30;
    private static final int PAID = FIRST + 2;

    @Rule
    public LocalServerRule server = new LocalServerRule();

    private Application app;
    private CameraNewActivity camera;
    private ArMaterialViewModel model;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000);
        server.zip("ar/" + FIRST + ".zip", "ar/configuration.plist", "<plist version=\"1.0\"><dict/></plist>");
        // The served AR list: two categories (the panel starts on the second one), the materials in the second.
        StringBuilder materials = new StringBuilder();
        for (int i = 0; i <= PAGE; i++) {
            materials.append(i == 0 ? "" : ",").append("{\"number\":").append(FIRST + i).append(",\"title\":\"Zebra ").append(i)
                    .append("\",\"fileUrl\":\"").append(server.getUrl()).append("/ar/").append(FIRST + i).append(".zip\"}");
        }
        server.write("v1/material/beauty_plus_ar.json",
                "{\"code\":0,\"data\":[{\"number\":7731},{\"number\":7732,\"materials\":[" + materials + "]},{\"number\":3}]}");
        // The third material is sold (its purchase record names it); the user has not paid.
        ArMaterialPaidInfo paid = new ArMaterialPaidInfo();
        paid.setId(77L);
        paid.setNumber(77);
        paid.setCategoryNumber(7732);
        paid.setGoodsId("com.test.ar77");
        paid.setItems("[{\"number\":\"" + PAID + "\"}]");
        BeautyplusDatabaseManager.getArMaterialPaidInfoDao(app).insertOrReplace(paid);
        // Home's Selfie tap preloads the AR data before the camera opens (the flag is set again once this load is stored).
        EffectInstallChecker.setArMaterialInstalled(app, false);
        new ArDataHelper(app).loadData();
        Workers.await(() -> EffectInstallChecker.isArMaterialInstalled(app));
        // The AR groups are read once, when the first AR panel registers: read them again with these.
        ArGroupManager.getInstance().getGroupsLiveData().setValue(null);

        camera = Robolectric.buildActivity(CameraNewActivity.class, new Intent(app, CameraNewActivity.class)).setup().get();
        model = ViewModelProviders.of(camera).get(ArMaterialViewModel.class);
    }

    @After
    public void tearDown() {
        Workers.finish();
        // The database outlives one test in this JVM.
        for (int i = 0; i <= PAGE; i++) {
            BeautyplusDatabaseManager.getArMaterialDao(app).deleteById(FIRST + i);
        }
        BeautyplusDatabaseManager.getArMaterialPaidInfoDao(app).deleteById(77L);
        BeautyplusDatabaseManager.getArMaterialGroupDao(app).deleteById(7731);
        BeautyplusDatabaseManager.getArMaterialGroupDao(app).deleteById(7732);
        BeautyplusDatabaseManager.getArMaterialGroupDao(app).deleteById(3);
        ArGroupManager.getInstance().getGroupsLiveData().setValue(null);
    }

    @Test
    public void arButtonShowsPanelAndTappedMaterialIsDownloadedAndApplied() {
        Fragment panel = openArPanel();
        Workers.await(() -> find(panel.getView(), list -> list.getAdapter() instanceof ArChildAdapter && indexOf(list, FIRST) != -1) != null);
        tap(find(panel.getView(), list -> list.getAdapter() instanceof ArChildAdapter && indexOf(list, FIRST) != -1), FIRST);

        assertApplied(FIRST);
        assertTrue(new File(ArGroupManager.getMaterialDir(FIRST), "ar/configuration.plist").isFile());
        assertTrue(server.getRequests().contains("GET /ar/" + FIRST + ".zip"));

        // Back closes the panel, not the camera.
        camera.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        camera.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(panel.isHidden());
        assertFalse(camera.isFinishing());
    }

    @Test
    public void paidMaterialShowsItsPurchaseDialogAndStaysLocked() {
        Fragment panel = openArPanel();
        Workers.await(() -> find(panel.getView(), list -> list.getAdapter() instanceof ArChildAdapter && indexOf(list, PAID) != -1) != null);
        tap(find(panel.getView(), list -> list.getAdapter() instanceof ArChildAdapter && indexOf(list, PAID) != -1), PAID);

        assertTrue(ShadowDialog.getLatestDialog() instanceof ArPurchaseDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, model.getCurrentMaterialLiveData().getValue());
        assertEquals(null, ViewModelProviders.of(camera).get(BpCameraViewModel.class).currentEffectParam().getArMaterial());
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void searchListsMatchesByPageAndAppliesTappedResult() {
        Fragment panel = openArPanel();
        // The group strip's first item is the search entry.
        tapAt(panel.getView().findViewById(R.id.rv_group), 0);
        Fragment search = camera.getSupportFragmentManager().findFragmentByTag(BottomFunction.AR_SEARCH.getTag());
        assertTrue(search instanceof ArSearchFragment);
        assertTrue(search.isVisible());
        assertTrue(panel.isHidden());

        ((EditText) search.getView().findViewById(R.id.search_edit)).setText("zebra");
        // The search runs 300 ms after the last keystroke, on a worker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Workers.finish();
        RecyclerView results = search.getView().findViewById(R.id.material_list);
        assertEquals(PAGE, results.getAdapter().getItemCount());
        // Pulling up at the end of the list loads the next page.
        assertTrue(((SmartRefreshLayout) search.getView().findViewById(R.id.refresh_layout)).loadMore());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PAGE + 1, results.getAdapter().getItemCount());

        tap(results, FIRST);
        assertApplied(FIRST);
    }

    @Test
    public void downloadedMaterialsListInMyGroupAndTheDeleteDialogRemovesThem() throws Exception {
        server.zip("ar/" + (FIRST + 1) + ".zip", "ar/configuration.plist", "<plist version=\"1.0\"><dict/></plist>");
        Fragment panel = openArPanel();
        RecyclerView category = find(panel.getView(), list -> list.getAdapter() instanceof ArChildAdapter && indexOf(list, FIRST) != -1);
        tap(category, FIRST);
        assertApplied(FIRST);
        tap(category, FIRST + 1);
        Workers.await(() -> model.getCurrentMaterialLiveData().getValue().getNumber() == FIRST + 1);
        Workers.finish();

        // The strip's "My" tab (after the search entry and the two categories): the delete entry, then both materials.
        tapAt(panel.getView().findViewById(R.id.rv_group), 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The pager's scroll to that page ends (a device ends it as it draws the frames).
        panel.getView().findViewById(R.id.vp).computeScroll();
        RecyclerView mine = find(panel.getView(), list -> list.getAdapter() instanceof ArChildAdapter
                && list.getAdapter().getItemCount() > 0 && ((MultiTypeAdapter) list.getAdapter()).getDataAt(0) instanceof ArEntryItem);
        assertEquals(3, mine.getAdapter().getItemCount());
        assertTrue(indexOf(mine, FIRST) != -1 && indexOf(mine, FIRST + 1) != -1);

        // The delete entry opens the dialog with both; check all, delete, confirm.
        tapAt(mine, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ArDeleteDialog);
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.rv_material)).getAdapter().getItemCount());
        for (int id : new int[]{R.id.iv_check_all, R.id.rl_bottom, R.id.common_positive}) {
            // The dialog's buttons share one click guard: a finger's taps a second apart.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Taps.tap(ShadowDialog.getLatestDialog().findViewById(id));
        }
        Workers.finish();
        assertFalse(BeautyplusDatabaseManager.getArMaterialDao(app).findById(FIRST).isDownload());
        assertFalse(new File(ArGroupManager.getMaterialDir(FIRST + 1), "ar/configuration.plist").exists());
        assertEquals(0, ((RecyclerView) dialog.findViewById(R.id.rv_material)).getAdapter().getItemCount());
    }

    @Test
    public void montagePhotoBecomesAMaterialInTheMontageTab() throws Exception {
        // The montage tab (group 6, nothing made yet); the server answers a face photo with its AR zip.
        ArMaterialGroup montage = new ArMaterialGroup();
        montage.setNumber(6);
        BeautyplusDatabaseManager.getArMaterialGroupDao(app).insertOrReplace(montage);
        // The camera read the AR groups when it opened: read them again with this one.
        ArGroupManager.getInstance().getGroupsLiveData().setValue(null);
        ArGroupManager.getInstance().register(model);
        server.zip("files/montage.zip", "ar/configuration.plist", "<plist version=\"1.0\"><dict/></plist>");
        server.write("v1/montage", "{\"parameter\":{\"zip_file\":\"" + server.getUrl() + "/files/montage.zip\"}}");
        File photo = new File(app.getCacheDir(), "montage_face.jpg");
        Bitmap face = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.rgb(200, 160, 140));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            face.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        try {
            Fragment panel = openArPanel();
            RecyclerView strip = panel.getView().findViewById(R.id.rv_group);
            MultiTypeAdapter groups = (MultiTypeAdapter) strip.getAdapter();
            int tab = -1;
            for (int i = 0; i < groups.getItemCount(); i++) {
                if (groups.getDataAt(i) instanceof ArMaterialGroup && ((ArMaterialGroup) groups.getDataAt(i)).getNumber() == 6) {
                    tab = i;
                }
            }
            tapAt(strip, tab);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            panel.getView().findViewById(R.id.vp).computeScroll();
            // The empty tab's create button opens the album; the picked face photo comes back.
            Taps.tap(panel.getView().findViewById(R.id.relative_layout));
            Intent album = shadowOf(camera).getNextStartedActivityForResult().intent;
            shadowOf(camera).receiveResult(album, Activity.RESULT_OK, new Intent()
                    .putExtra(MyPageAlbumActivity.KEY_RETURN_IMG_PATH, photo.getPath())
                    .putExtra(MyPageAlbumActivity.KEY_RETURN_FACE_INDEX, 0));

            // The made material is listed in the montage tab, after its create entry.
            Workers.await(() -> find(panel.getView(), list -> list.getAdapter() instanceof ArChildAdapter
                    && indexOf(list, (int) MontageManager.MATERIAL_ID_OFFSET) == 1) != null);
        } finally {
            Workers.finish();
            BeautyplusDatabaseManager.getArMaterialDao(app).deleteById((int) MontageManager.MATERIAL_ID_OFFSET);
            BeautyplusDatabaseManager.getArMaterialGroupDao(app).deleteById(6);
        }
    }

    /** The camera's AR button, then the groups are read and the group pages filled. */
    private Fragment openArPanel() {
        tapLater(camera.findViewById(R.id.ll_ar_enter));
        Fragment panel = camera.getSupportFragmentManager().findFragmentByTag(BottomFunction.AR.getTag());
        assertTrue(panel instanceof ArMaterialGroupFragment);
        assertTrue(panel.isVisible());
        Workers.await(() -> model.getGroupsLiveData().getValue() != null);
        // On a low-end device (as here) the pager gets its pages half a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return panel;
    }

    private void assertApplied(int number) {
        Workers.await(() -> model.getCurrentMaterialLiveData().getValue() != null);
        ArMaterial applied = model.getCurrentMaterialLiveData().getValue();
        assertEquals(number, applied.getNumber());
        assertTrue(applied.isDownload());
        // The camera loaded it.
        ArMaterial loaded = ViewModelProviders.of(camera).get(BpCameraViewModel.class).currentEffectParam().getArMaterial();
        assertNotNull(loaded);
        assertEquals(number, loaded.getNumber());
    }

    private static int indexOf(RecyclerView list, int number) {
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object data = adapter.getDataAt(i);
            if (data instanceof ArMaterial && ((ArMaterial) data).getNumber() == number) {
                return i;
            }
        }
        return -1;
    }

    private static void tap(RecyclerView list, int number) {
        tapAt(list, indexOf(list, number));
    }
}
