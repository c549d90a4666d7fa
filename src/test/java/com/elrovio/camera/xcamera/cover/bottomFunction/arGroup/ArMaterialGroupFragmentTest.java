package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArChildAdapter;
import com.getkeepsafe.relinker.ShadowReLinker;
import com.renvozo.face.bean.ShadowMTModels;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;

import localserver.LocalServerRule;
import testenv.Workers;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;

/** Jobs 55 and 56: the camera's AR button shows the AR panel; a tapped served material is downloaded, unzipped and applied to the camera; back closes the panel. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowReLinker.class, ShadowMTModels.class},
        instrumentedPackages = {"com.getkeepsafe.relinker", "com.renvozo.face.bean"})
public class ArMaterialGroupFragmentTest {

    private static final int NUMBER = 7701;

    @Rule
    public LocalServerRule server = new LocalServerRule();

    private Application app;

    @After
    public void tearDown() {
        Workers.finish();
        // The database and the material folder outlive one test in this JVM.
        BeautyplusDatabaseManager.getArMaterialDao(app).deleteById(NUMBER);
        BeautyplusDatabaseManager.getArMaterialGroupDao(app).deleteById(7731);
        BeautyplusDatabaseManager.getArMaterialGroupDao(app).deleteById(7732);
        ArGroupManager.getInstance().getGroupsLiveData().setValue(null);
    }

    @Test
    public void arButtonShowsPanelAndTappedMaterialIsDownloadedAndApplied() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000);
        server.zip("ar/" + NUMBER + ".zip", "ar/configuration.plist", "<plist version=\"1.0\"><dict/></plist>");
        // Two categories (the panel starts on the second one), the material in the second.
        for (int number : new int[]{7731, 7732}) {
            ArMaterialGroup group = new ArMaterialGroup();
            group.setNumber(number);
            BeautyplusDatabaseManager.getArMaterialGroupDao(app).insertOrReplace(group);
        }
        ArMaterial served = new ArMaterial();
        served.setNumber(NUMBER);
        served.setGroupNumber(7732);
        served.setFileUrl(server.getUrl() + "/ar/" + NUMBER + ".zip");
        BeautyplusDatabaseManager.getArMaterialDao(app).insertOrReplace(served);
        // The AR groups are read once, when the first AR panel registers: read them again with these.
        ArGroupManager.getInstance().getGroupsLiveData().setValue(null);

        CameraNewActivity camera = Robolectric.buildActivity(CameraNewActivity.class,
                new Intent(app, CameraNewActivity.class)).setup().get();
        click(camera.findViewById(R.id.ll_ar_enter));
        Fragment panel = camera.getSupportFragmentManager().findFragmentByTag(BottomFunction.AR.getTag());
        assertTrue(panel instanceof ArMaterialGroupFragment);
        assertTrue(panel.isVisible());

        ArMaterialViewModel model = ViewModelProviders.of(camera).get(ArMaterialViewModel.class);
        Workers.await(() -> model.getGroupsLiveData().getValue() != null);
        // On a low-end device (as here) the pager gets its pages half a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout(panel.getView());
        Workers.await(() -> find(panel.getView()) != null);
        RecyclerView grid = find(panel.getView());
        layout(grid);
        click(grid.findViewHolderForAdapterPosition(indexOf((ArChildAdapter) grid.getAdapter())).itemView);

        Workers.await(() -> model.getCurrentMaterialLiveData().getValue() != null);
        ArMaterial applied = model.getCurrentMaterialLiveData().getValue();
        assertEquals(NUMBER, applied.getNumber());
        assertTrue(applied.isDownload());
        assertTrue(new File(ArGroupManager.getMaterialDir(NUMBER), "ar/configuration.plist").isFile());
        assertTrue(server.getRequests().contains("GET /ar/" + NUMBER + ".zip"));
        // The camera loaded it.
        BpCameraViewModel cameraModel = ViewModelProviders.of(camera).get(BpCameraViewModel.class);
        assertNotNull(cameraModel.currentEffectParam().getArMaterial());
        assertEquals(NUMBER, cameraModel.currentEffectParam().getArMaterial().getNumber());

        // Back closes the panel, not the camera.
        camera.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        camera.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(panel.isHidden());
        assertFalse(camera.isFinishing());
    }

    /** The group page's grid that lists the material, once it is there. */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ArChildAdapter
                && indexOf((ArChildAdapter) ((RecyclerView) view).getAdapter()) != -1) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int indexOf(ArChildAdapter adapter) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object data = adapter.getDataAt(i);
            if (data instanceof ArMaterial && ((ArMaterial) data).getNumber() == NUMBER) {
                return i;
            }
        }
        return -1;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void click(View view) {
        // One click guard throttles the camera's buttons and the panel's cells.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
