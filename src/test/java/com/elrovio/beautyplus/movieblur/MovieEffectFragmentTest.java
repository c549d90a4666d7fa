/*
 * Sets a saved strength of 45 for filter id 201 in the beautify-degree store and sets the view
 * model's listener and filter list. It then adds the fragment to the host activity. Tapping row 1
 * must select 201 and show the slider at 45; tapping row 0, the original, must hide the slider
 * again.
 */
package com.elrovio.beautyplus.movieblur;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.XSeekBar;
import com.renvozo.template.bean.Filter;

import app.camera.settings.CameraSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testenv.Taps;

/**
 * The movie-effect strip lists the view model's filters; a tap through the window selects one with its saved
 * strength on the slider, the original hides the slider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class MovieEffectFragmentTest {

    @Test
    public void tapSelectsAFilterAndShowsItsStrength() {
        CameraSettings.setBeautifyFilterDegree(201, 45);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The model comes from the host activity's store and is set up before the fragment is
        // added; the test relies on the fragment reading this same activity-scoped instance.
        MovieEffectViewModel model = ViewModelProviders.of(host).get(MovieEffectViewModel.class);
        List<Filter> chosen = new ArrayList<>();
        model.setListener(new MovieEffectFragment.SelectionListener() {
            public void onFilterSelected(Filter filter) {
                chosen.add(filter);
            }

            public void onReset() {
            }
        });
        // The list is set before the fragment is attached, so the fragment sees it as soon as it
        // observes the LiveData.
        model.getFiltersLiveData().setValue(new ArrayList<>(Arrays.asList(new Filter(0, null), new Filter(201, null))));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MovieEffectFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView strip = host.findViewById(R.id.recycler_view);
        XSeekBar strength = host.findViewById(R.id.x_seek_bar);
        // The slider is INVISIBLE, not GONE, before any selection, so it still takes up its space.
        assertEquals(View.INVISIBLE, strength.getVisibility());

        Taps.tap(strip.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(201, chosen.get(0).getFilterId());
        assertEquals(View.VISIBLE, strength.getVisibility());
        assertEquals(45, strength.getProgress());

        // Idling between taps lets work posted by the first tap run first.
        shadowOf(Looper.getMainLooper()).idle();
        Taps.tap(strip.findViewHolderForAdapterPosition(0).itemView);
        // The second selection sits at index 1 of chosen.
        assertEquals(0, chosen.get(1).getFilterId());
        assertEquals(View.INVISIBLE, strength.getVisibility());
    }
}
