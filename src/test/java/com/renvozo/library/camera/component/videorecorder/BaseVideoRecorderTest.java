/*
 * Starts the camera activity under Robolectric and has MTCamera hand over a fixed byte array as
 * the recorded video. It then records one segment through the activity's view model. After
 * stopping and idling the main looper, it checks that the model has left the recording state and
 * that the helper lists a segment with the given path and size. It also checks that the file at
 * that path holds exactly the supplied bytes. tearDown clears the supplied video and finishes
 * background work, so later tests do not see either.
 */
package com.renvozo.library.camera.component.videorecorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.camera.MultiVideoRecordHelper;
import com.elrovio.camera.xcamera.BpCameraViewModel;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.renvozo.library.camera.MTCamera;

import testenv.Workers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;

/** The camera records a video session's segment through its video recorder, which writes the MP4 and reports it. */
@RunWith(RobolectricTestRunner.class)
public class BaseVideoRecorderTest {

    @After
    public void tearDown() {
        // supplyVideo is static state; clearing it keeps later tests from receiving these bytes.
        MTCamera.supplyVideo(null);
        Workers.finish();
    }

    @Test
    public void cameraRecordingWritesTheMp4AndReportsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the activity is built, so its setup runs with camera,
        // audio and storage access.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // ShadowStatFs reports these block counts for the external files directory when code
        // queries StatFs about that path.
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000);
        BpCameraViewModel model = Robolectric.buildActivity(CameraNewActivity.class,
                new Intent(app, CameraNewActivity.class)).setup().get().getBpCameraViewModel();
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        MTCamera.supplyVideo(video);

        // As RecordVideoRunnable starts a segment of a video session (its size) into a temp file.
        String path = PathUtil.generateTempVideoPath();
        model.startRecording(720, 1280, path);
        assertTrue(model.isVideoRecording());
        model.stopRecording();
        // Runs what is queued on the main looper, so the checks below see the state left after
        // stopRecording.
        ShadowLooper.idleMainLooper();

        assertFalse(model.isVideoRecording());
        MultiVideoRecordHelper.VideoSegment segment = model.recordHelper().getVideoSegments().get(0);
        assertEquals(path, segment.path);
        assertEquals(720, segment.width);
        assertEquals(1280, segment.height);
        // The file must hold the supplied bytes unchanged, with nothing added or cut.
        assertArrayEquals(video, Files.readAllBytes(new File(path).toPath()));
    }
}
