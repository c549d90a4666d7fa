package com.renvozo.library.camera.component.videorecorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvozo.library.camera.MTCamera;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Job 81: a recording on the opened camera writes the named MP4 under the video folder and reports it. */
@RunWith(RobolectricTestRunner.class)
public class BaseVideoRecorderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearVideo() {
        MTCamera.supplyVideo(null);
    }

    @Test
    public void recordingWritesTheNamedMp4AndReportsItsPath() throws Exception {
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        MTCamera.supplyVideo(video);
        MTCamera camera = new MTCamera();
        camera.open("FRONT_FACING");
        camera.startPreview();
        List<String> events = new ArrayList<>();
        List<RecordResult> results = new ArrayList<>();
        BaseVideoRecorder recorder = new BaseVideoRecorder.Builder().setListener(new BaseVideoRecorder.RecordListener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onProgress(long duration) {
            }

            @Override
            public void onFinish(RecordResult result) {
                events.add("finish");
                results.add(result);
            }

            @Override
            public void onError(String error) {
                events.add(error);
            }
        }).build();
        recorder.afterCameraOpen(camera, new MTCamera.CameraDelegate());
        recorder.onPreviewSizeChanged(new MTCamera.PreviewSize(720, 1280));

        // The folder's trailing separator and the name's leading one are dropped when the path is built.
        recorder.newRecordParams(folder.getRoot() + "/video/").setVideoName("/clip.mp4").setVideoSize(720, 1280).start();
        assertTrue(recorder.isRecording());
        ((HardwareVideoRecorder) recorder).stopRecord();

        assertFalse(recorder.isRecording());
        assertEquals("[start, finish]", events.toString());
        File file = new File(folder.getRoot(), "video/clip.mp4");
        assertEquals(file.getPath(), results.get(0).getVideoPath());
        assertArrayEquals(video, Files.readAllBytes(file.toPath()));
    }
}
