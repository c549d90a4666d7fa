/*
 * Builds a frame controller on a real view with native graphics, gives it an all-red 100 by 100
 * photo, and applies the first default frame tinted blue. The capture must show blue at the corner
 * pixel (2, 2) and the red photo at its centre. A later change to green must show at the same
 * corner pixel.
 */
package app.beauty.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.context.AppContextHolder;

import com.elrovio.puzzle.patchedworld.PatchedWorldView;
import com.renvozo.library.uxkit.widget.color.AbsColorBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The photo sits inside the first bundled frame, the frame art takes the chosen tint, and
 * a later colour recolours it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PatchWorldControllerTest {

    @Test
    public void photoInsideTintedFrame() {
        // The application is set on the holder before the controller and view are built.
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        PatchWorldController controller = new PatchWorldController(new PatchedWorldView(RuntimeEnvironment.getApplication()));
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        controller.setSourceBitmap(photo);

        controller.applyPatch(FrameCatalog.getDefaultFrames().get(0), new AbsColorBean(Color.BLUE), false);
        // Idling the main looper runs any work the apply posted before the capture is taken.
        ShadowLooper.idleMainLooper();
        Bitmap framed = controller.captureBitmap();
        assertNotNull(framed);
        // Exact equality requires the corner to be the pure tint, with no blending with the photo.
        assertEquals(Color.BLUE, framed.getPixel(2, 2));
        // The centre comes from the capture's own size, since the framed output need not be 100 by
        // 100 like the photo.
        assertEquals(Color.RED, framed.getPixel(framed.getWidth() / 2, framed.getHeight() / 2));

        controller.applyColor(new AbsColorBean(Color.GREEN));
        ShadowLooper.idleMainLooper();
        assertEquals(Color.GREEN, controller.captureBitmap().getPixel(2, 2));
    }
}
