/*
 * The first test hosts HelpSelfieConfirmFragment alone in a bare AppCompatActivity. It feeds the
 * fragment a ConfirmDataProvider with a 40x60 bitmap, two anchors and degree 0, then reads the
 * back and continue events from the activity's HelpSelfieViewModel after each tap. The second test
 * runs the whole HelpSelfieActivity with MTAnchorGeneration supplying two fixed anchors. It taps
 * Take photo, waits for the confirm fragment under its tag, and checks the photo shown and the
 * activity's anchors against each other.
 */
package com.elrovio.helpcapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.elrovio.beautyplus.R;
import com.renvozo.core.mtanchorgeneration.MTAnchorGeneration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.util.Arrays;
import java.util.List;

import java.time.Duration;

import testenv.Taps;
import testenv.Workers;

/**
 * The help-selfie confirm page shows the captured photo with its anchors; Retake and Use photo, tapped,
 * go to the host through the view model's back and continue events. The help-selfie camera's Take photo opens that
 * page with the anchors the anchor model finds in the shot.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpSelfieConfirmFragmentTest {

    @Test
    public void showsThePhotoAndConfirmContinues() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        List<PointF> anchors = Arrays.asList(new PointF(10, 10), new PointF(20, 30));
        HelpSelfieConfirmFragment fragment = new HelpSelfieConfirmFragment();
        // The provider is attached before the transaction commits, so it is in place by the time
        // the fragment's view is created.
        fragment.setListener(new HelpSelfieViewModel.ConfirmDataProvider() {
            @Override
            public Bitmap getBitmap() {
                return photo;
            }

            @Override
            public List<PointF> getAnchorPoints() {
                return anchors;
            }

            @Override
            public int getDegree() {
                return 0;
            }
        });
        // commitNow adds the fragment and builds its view synchronously in the activity's content
        // frame; the idle then drains anything that view posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ImageView image = fragment.requireView().findViewById(R.id.image_view);
        // assertSame checks identity: at degree 0 the page shows the provider's own bitmap, not a
        // scaled or rotated copy.
        assertSame(photo, ((BitmapDrawable) image.getDrawable()).getBitmap());
        HelpSelfieViewModel viewModel = ViewModelProviders.of(activity).get(HelpSelfieViewModel.class);
        assertNull(viewModel.getContinueEvent().getValue());
        Taps.tap(fragment.requireView().findViewById(R.id.mIvBack));
        assertEquals(Boolean.TRUE, viewModel.getBackEvent().getValue());
        // Back must set only the back event; continue stays null until the front icon is tapped.
        assertNull(viewModel.getContinueEvent().getValue());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Taps.tap(fragment.requireView().findViewById(R.id.icon_front));
        assertEquals(Boolean.TRUE, viewModel.getContinueEvent().getValue());
    }

    @Test
    public void takePhotoOpensTheConfirmPageWithTheShotsAnchors() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Anchors are given as fractions; the finally block clears them so later tests in the run
        // don't inherit them.
        MTAnchorGeneration.supplyAnchors(Arrays.asList(new PointF(0.5f, 0.5f), new PointF(0.25f, 0.75f)));
        try {
            HelpSelfieActivity camera = Robolectric.buildActivity(HelpSelfieActivity.class).setup().get();
            // The anchor model loads on the app's workers.
            Workers.finish();
            Taps.tapLater(camera.findViewById(R.id.action_text));
            Workers.await(() -> camera.getSupportFragmentManager().findFragmentByTag("HelpSelfieConfirmFragment") != null);
            shadowOf(Looper.getMainLooper()).idle();

            HelpSelfieConfirmFragment confirm = (HelpSelfieConfirmFragment) camera.getSupportFragmentManager()
                    .findFragmentByTag("HelpSelfieConfirmFragment");
            Bitmap photo = ((BitmapDrawable) ((ImageView) confirm.requireView().findViewById(R.id.image_view)).getDrawable()).getBitmap();
            assertNotNull(photo);
            // The anchors, found on the preview frame's size, are placed on the photo.
            List<PointF> anchors = camera.getAnchorPoints();
            assertEquals(2, anchors.size());
            // Worked example: (0.5, 0.5) maps to x = width/2 and (0.25, 0.75) to x = width/4, each
            // within 1 pixel. y is checked only as a ratio: 0.75 / 0.5 = 1.5, so the second y is
            // 3/2 of the first whatever height both are scaled by.
            assertEquals(photo.getWidth() / 2f, anchors.get(0).x, 1f);
            assertEquals(photo.getWidth() / 4f, anchors.get(1).x, 1f);
            assertEquals(3 * anchors.get(0).y / 2, anchors.get(1).y, 1f);
        } finally {
            MTAnchorGeneration.supplyAnchors(null);
        }
    }
}
