package com.elrovio.helpcapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.elrovio.beautyplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.util.Arrays;
import java.util.List;

import java.time.Duration;

import testenv.Taps;

/**
 * Job 52: the help-selfie confirm page shows the captured photo with its anchors; Retake and Use photo, tapped,
 * go to the host through the view model's back and continue events.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpSelfieConfirmFragmentTest {

    @Test
    public void showsThePhotoAndConfirmContinues() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        List<PointF> anchors = Arrays.asList(new PointF(10, 10), new PointF(20, 30));
        HelpSelfieConfirmFragment fragment = new HelpSelfieConfirmFragment();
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
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ImageView image = fragment.requireView().findViewById(R.id.image_view);
        assertSame(photo, ((BitmapDrawable) image.getDrawable()).getBitmap());
        HelpSelfieViewModel viewModel = ViewModelProviders.of(activity).get(HelpSelfieViewModel.class);
        assertNull(viewModel.getContinueEvent().getValue());
        Taps.tap(fragment.requireView().findViewById(R.id.mIvBack));
        assertEquals(Boolean.TRUE, viewModel.getBackEvent().getValue());
        assertNull(viewModel.getContinueEvent().getValue());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Taps.tap(fragment.requireView().findViewById(R.id.icon_front));
        assertEquals(Boolean.TRUE, viewModel.getContinueEvent().getValue());
    }
}
