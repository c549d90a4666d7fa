package com.elrovio.camera.xcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.elrovio.beautyplus.BaseShareFragment;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.beautyplus.util.ArMaterialUtil;
import com.elrovio.beautymain.activity.BeautyMainActivity;
import com.elrovio.camera.arkernel.MakeupRenderer;
import com.elrovio.camera.beauty.SelfieConfirmViewModel;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.detection.results.FaceMeshBuffers;
import com.elrovio.camera.xcamera.cover.selfieConfirm.SelfieConfirmFragment;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.widget.ArCoreSupportUtil;
import com.google.ar.core.AugmentedFace;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.renvozo.library.arcore.camera.MTArCoreCamera;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.statistics.apmlog.AppVersionRecord;
import com.renvozo.library.camera.statistics.event.ApmEventReporter;
import com.renvozo.template.bean.ArMaterial;

import testenv.Taps;
import testenv.Workers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

/**
 * Home's Selfie opens the camera, whose statistics report its opening and leaving; a shot reaches
 * the photo confirm page, whose Save, Edit and Share buttons, tapped through the window, save it, open the editor on it
 * and open the share page; after a retry each shot shows its own photo.
 * An applied AR material's configuration is loaded by the AR kernel; an ARCore AR material runs the ARCore
 * camera, whose tracked faces and tracking state reach the AR renderer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraNewActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000);
    }

    @After
    public void tearDown() {
        MTCamera.supplyFrame(null);
        Session.supplyTrackables(null);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_AR, false);
        ArCoreSupportUtil.check();
        // The camera's and the start's loads end here, not in the next test.
        Workers.finish();
    }

    @Test
    public void homeSelfieOpensTheCameraWhichReportsItsOpeningAndLeaving() {
        // The app's camera statistics are on (the start's settings are read first).
        Workers.finish();
        ApmEventReporter.getInstance().setTrackerEnabled(true);
        int quits = AppVersionRecord.getQuitVersionCount();
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        tap(home.findViewById(R.id.go_camera));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraNewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IS_FROM_HOME", false));

        ShadowLog.clear();
        ActivityController<CameraNewActivity> opened = Robolectric.buildActivity(CameraNewActivity.class, next).setup();
        assertTrue(opened.get().bpCameraViewModel.getCamera().isPreviewing());
        // The camera's statistics report its opening to the app's analytics.
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Teemo")) {
            reported |= item.msg.startsWith("open_camera_bd");
        }
        assertTrue(reported);

        // Back to Home: the camera is released a moment later, which ends the quit event (and the FPS quit record).
        opened.get().onBackPressed();
        assertTrue(opened.get().isFinishing());
        opened.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        opened.destroy();
        assertEquals(quits + 1, AppVersionRecord.getQuitVersionCount());
        // What Home sends when it closes: the (first) opening, ended by the first frame on screen, and the quit timings.
        ShadowLog.clear();
        java.util.Map<String, String> sent = ApmEventReporter.getInstance().getOperateInfo();
        assertTrue(sent.containsKey("special_open_camera"));
        assertEquals("300.0", sent.get("quit_camera"));
        assertTrue(ShadowLog.getLogsForTag("Apm").get(0).msg.contains("camera_sdk_op"));
        ApmEventReporter.getInstance().setTrackerEnabled(false);
    }

    @Test
    public void shotIsConfirmedSavedEditedAndShared() throws Exception {
        Bitmap frame = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        MTCamera.supplyFrame(jpeg.toByteArray());
        // The save folder is the app's (one for the whole run): look for what this save adds.
        File saveDir = new File(PathUtil.getSaveImagePath()).getParentFile();
        java.util.List<String> before = saveDir.list() == null ? new java.util.ArrayList<>()
                : java.util.Arrays.asList(saveDir.list());

        Fragment saved = shoot();
        tap(saved.getView().findViewById(R.id.saveLoadingView));
        Bitmap photo = waitForNewPhoto(saveDir, before);
        assertNotNull(photo);
        // The supplied frame (not the device's plain 640x480 one) is what was saved.
        assertEquals(60, photo.getWidth());
        assertEquals(80, photo.getHeight());
        int pixel = photo.getPixel(30, 40);
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
        // The saved page closes itself once the save ends; its closing tells every open camera (the next one too).
        Workers.await(() -> !saved.isAdded());

        // Another shot: Edit saves it and opens the editor on the saved file.
        Fragment confirm = shoot();
        // The camera, read before the tap: the page may close itself once its save ends.
        Activity camera = confirm.getActivity();
        tap(confirm.getView().findViewById(R.id.edit_container));
        Intent editor = null;
        for (long end = Workers.deadline(); editor == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            editor = shadowOf(camera).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(BeautyMainActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(new File(editor.getStringExtra("EXTRA_IMAGE_PATH")).isFile());

        // And another: Share opens the share page over it.
        confirm = shoot();
        tap(confirm.getView().findViewById(R.id.share_container));
        Fragment share = null;
        for (long end = Workers.deadline(); share == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            share = confirm.getChildFragmentManager().findFragmentByTag(BaseShareFragment.BASE_SHARE_FRAGMENT_TAG);
            Thread.sleep(20);
        }
        assertNotNull(share);
    }

    /** A camera opened afresh, its shutter tapped: the confirm page. */
    private Fragment shoot() {
        CameraNewActivity camera = Robolectric.buildActivity(CameraNewActivity.class,
                new Intent(app, CameraNewActivity.class)).setup().get();
        tap(camera.findViewById(R.id.cb));
        Fragment confirm = camera.getSupportFragmentManager().findFragmentById(R.id.fl_confirm_container);
        assertTrue(confirm instanceof SelfieConfirmFragment);
        return confirm;
    }

    /** A tap through the window, a second after the last (the app's click guards drop quicker ones). */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Taps.tap(view);
    }

    @Test
    public void eachShotAfterARetryShowsItsOwnPhoto() {
        CameraNewActivity camera = Robolectric.buildActivity(CameraNewActivity.class,
                new Intent(app, CameraNewActivity.class)).setup().get();
        for (int color : new int[]{Color.RED, Color.BLUE, Color.GREEN}) {
            MTCamera.supplyFrame(jpeg(color));
            tap(camera.findViewById(R.id.cb));
            Fragment confirm = camera.getSupportFragmentManager().findFragmentById(R.id.fl_confirm_container);
            assertTrue(confirm instanceof SelfieConfirmFragment);
            SelfieConfirmViewModel model = ViewModelProviders.of(confirm).get(SelfieConfirmViewModel.class);
            // The page takes taps once its effect is shown.
            Workers.await(() -> model.getGlEffectLiveData().getValue() != null);
            SelfiePhotoData shown = model.getPhotoLiveData().getValue();
            int pixel = shown.getGlEffectBitmap().getPixel(30, 40);
            assertTrue(Math.abs(Color.red(pixel) - Color.red(color)) + Math.abs(Color.green(pixel) - Color.green(color))
                    + Math.abs(Color.blue(pixel) - Color.blue(color)) < 90);
            // Retry: the page closes and the camera takes the next shot.
            tap(confirm.getView().findViewById(R.id.back_container));
            assertEquals(null, camera.getSupportFragmentManager().findFragmentById(R.id.fl_confirm_container));
        }
    }

    @Test
    public void arCoreMaterialOnTheBackCameraHandsTrackedFacesAndTrackingToTheArRenderer() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_AR, true);
        ArCoreSupportUtil.check();
        AugmentedFace face = new AugmentedFace();
        Session.supplyTrackables(Collections.singletonList(face));
        ArMaterial material = new ArMaterial();
        material.setId(8801L);
        material.setNumber(8801);
        material.setArCoreType(1);
        File plist = new File(ArMaterialUtil.getArRootPath(app) + "8801/ar/configuration.plist");
        plist.getParentFile().mkdirs();
        Files.write(plist.toPath(), "<plist version=\"1.0\"><dict/></plist>".getBytes());

        CameraNewActivity camera = Robolectric.buildActivity(CameraNewActivity.class,
                new Intent(app, CameraNewActivity.class)).setup().get();
        BpCameraViewModel model = camera.bpCameraViewModel;
        model.getCameraController().switchCamera();
        assertFalse(model.getCamera() instanceof MTArCoreCamera);
        model.applyArEffect(material);

        assertTrue(model.getCamera() instanceof MTArCoreCamera);
        FaceMeshBuffers faces = model.getCameraEffectManager().arRenderProxy.getDetectionResult(FaceMeshBuffers.class);
        assertEquals(Collections.singletonList(face), faces.getFaces());
        assertEquals(TrackingState.TRACKING,
                model.getCameraEffectManager().arRenderProxy.getPoseFeature().getTrackingState());
    }

    private static byte[] jpeg(int color) {
        Bitmap frame = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        frame.eraseColor(color);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    @Test
    public void appliedArMaterialIsLoadedByTheArKernel() throws Exception {
        ArMaterial material = new ArMaterial();
        material.setId(9701L);
        material.setNumber(9701);
        File plist = new File(ArMaterialUtil.getArRootPath(app) + "9701/ar/configuration.plist");
        plist.getParentFile().mkdirs();
        Files.write(plist.toPath(), "<plist version=\"1.0\"><dict/></plist>".getBytes());

        CameraNewActivity camera = Robolectric.buildActivity(CameraNewActivity.class,
                new Intent(app, CameraNewActivity.class)).setup().get();
        camera.bpCameraViewModel.applyArEffect(material);

        MakeupRenderer ar = camera.bpCameraViewModel.getCameraEffectManager().arRenderProxy;
        Workers.await(() -> ar.isRunning() && ar.getPlist(144) != null);
        assertEquals(plist.getPath(), ar.getPlist(144).getPath());
        assertTrue(ar.getKernel().getConfigurations().contains(ar.getPlist(144)));
    }

    /** The save runs on a worker thread and posts back: the first new file that decodes whole. */
    private static Bitmap waitForNewPhoto(File dir, java.util.List<String> before) throws Exception {
        for (long end = Workers.deadline(); System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            String[] names = dir.list();
            for (String name : names == null ? new String[0] : names) {
                if (!before.contains(name)) {
                    byte[] bytes = Files.readAllBytes(new File(dir, name).toPath());
                    Bitmap photo = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (photo != null) {
                        return photo;
                    }
                }
            }
            Thread.sleep(20);
        }
        return null;
    }
}
