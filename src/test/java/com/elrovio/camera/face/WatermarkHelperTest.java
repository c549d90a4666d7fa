package com.elrovio.camera.face;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.renvozo.library.camera.component.videorecorder.BaseVideoRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The video recorder's watermark: the AR watermark is sized to 27% of the video width and placed in the corner the
 * recording orientation calls for; a mirrored front camera held upright draws it as if turned over.
 */
@RunWith(RobolectricTestRunner.class)
public class WatermarkHelperTest {

    @Test
    public void watermarkSizedToVideoAndPlacedByOrientation() {
        Bitmap mark = WatermarkHelper.loadWatermarkBitmap();
        int width = 292;
        int height = Math.round(mark.getHeight() * width / (float) mark.getWidth());
        BaseVideoRecorder.RecordParams params =
                new BaseVideoRecorder.RecordParams(RuntimeEnvironment.getApplication().getCacheDir().getPath());

        WatermarkHelper.drawWatermark(params, 1080, 90, false);
        assertEquals(3, params.getWatermarkPosition());
        assertEquals(width, params.getWatermarkWidth());
        assertEquals(height, params.getWatermarkHeight());

        WatermarkHelper.drawWatermark(params, 1080, 0, true);
        assertEquals(1, params.getWatermarkPosition());
        assertEquals(height, params.getWatermarkWidth());
        assertEquals(width, params.getWatermarkHeight());
    }
}
