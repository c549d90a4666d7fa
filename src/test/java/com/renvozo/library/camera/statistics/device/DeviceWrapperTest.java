/*
 * Feeds DeviceWrapper camera details and checks the strings it stores in its info map. Preview
 * sizes and flash modes go under keys with a facing suffix. Sizes and fps ranges come out sorted
 * ascending and joined with '|', and flash modes come out sorted and joined with ','.
 * collectDeviceInfo adds device entries beside these, and they are not all there when it returns,
 * so the test waits for them.
 */
package com.renvozo.library.camera.statistics.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvozo.library.camera.MTCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testenv.Workers;

/** Camera device report: sizes and FPS ranges are stored sorted and joined; other facings are dropped. */
@RunWith(RobolectricTestRunner.class)
public class DeviceWrapperTest {

    @Test
    public void sizesAndRangesAreSortedAndJoined() {
        DeviceWrapper wrapper = new DeviceWrapper();
        List<MTCamera.PreviewSize> sizes = Arrays.asList(new MTCamera.PreviewSize(1280, 720),
                new MTCamera.PreviewSize(640, 480), new MTCamera.PreviewSize(640, 360));
        wrapper.setPreviewSize("FRONT_FACING", sizes);
        // Sizes set for EXTERNAL must not show up as a back-facing entry.
        wrapper.setPreviewSize("EXTERNAL", sizes);
        // Ranges are ordered by lower bound, so {15,30} comes before {30,30} even though it was
        // added second.
        wrapper.setFpsRange(new ArrayList<>(Arrays.asList(new int[]{30, 30}, new int[]{15, 30})));

        assertEquals("640x360|640x480|1280x720", wrapper.getInfoMap().get("preview_size_font"));
        assertFalse(wrapper.hasInfo("preview_size_back"));
        assertEquals("15~30|30~30", wrapper.getInfoMap().get("fps_range"));
    }

    @Test
    public void aCameraWithoutFlashModesStoresNoFlashEntry() {
        DeviceWrapper wrapper = new DeviceWrapper();
        wrapper.setFlashMode("FRONT_FACING", null);
        wrapper.setFlashMode("BACK_FACING", new ArrayList<>(Arrays.asList("torch", "auto", "off")));

        assertFalse(wrapper.hasInfo("flash_mode_font"));
        // The front camera's null list stores nothing, while the back list is sorted
        // alphabetically before joining.
        assertEquals("auto,off,torch", wrapper.getInfoMap().get("flash_mode_back"));
    }

    @Test
    public void collectingAddsTheDeviceBesideWhatTheCameraReported() {
        DeviceWrapper wrapper = new DeviceWrapper();
        wrapper.setUseCamera2(true);
        wrapper.collectDeviceInfo(RuntimeEnvironment.getApplication());

        // The entries arrive after collectDeviceInfo returns, so the test waits for h265_decoder
        // before checking the rest.
        Workers.await(() -> wrapper.hasInfo("h265_decoder"));
        assertTrue(wrapper.hasInfo("hardware"));
        assertEquals("1", wrapper.getInfoMap().get("use_camera2"));
    }
}
