/*
 * Saves a strength of 35 for filter id 101 and gives the fragment two filters, ids 0 and 101, with
 * none selected. It then attaches the fragment to a host activity and clicks row 1. The callback
 * must receive filter 101 carrying alpha 35, and the slider must appear at 35. After the click
 * guard has passed, the blur tab must show the blur shapes and hide the filter list.
 */
package com.elrovio.beautyplus.movieblur;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The movie/blur list hands a tapped filter on with its saved strength; the blur tab swaps the filters for the blur shapes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class MovieBlurListFragmentTest {

    @Test
    public void tappedFilterCarriesItsSavedStrengthAndBlurTabShowsTheShapes() {
        // The strength is saved before the fragment exists, so it is already stored when the tap
        // reads it.
        CameraSettings.setFilterProgress(101, 35);
        List<Filter> chosen = new ArrayList<>();
        MovieBlurListFragment list = MovieBlurListFragment.newInstance();
        list.setFilters(new ArrayList<>(Arrays.asList(new Filter(0, null), new Filter(101, null))));
        // With no filter selected, the strength slider starts hidden, as the first check asserts.
        list.setSelectedFilter(null);
        list.updateMode(MovieBlurListFragment.MODE_MOVIE);
        // Only onFilterSelected records anything; isSeekBarVisible answers true, and the other
        // callbacks are left empty.
        list.setCallback(new MovieBlurListFragment.MovieBlurCallback() {
            public void onPanelClick() {
            }

            public void onTabChanged(int step) {
            }

            public void onLightChanged(int mode, int progress) {
            }

            public void onFilterSelected(Filter filter) {
                chosen.add(filter);
            }

            public void onProgressChanged(int mode, int progress) {
            }

            public boolean isSeekBarVisible() {
                return true;
            }
        });
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist once the looper idles.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        XSeekBar strength = host.findViewById(R.id.sb_alpha);
        assertEquals(View.GONE, strength.getVisibility());

        RecyclerView filters = host.findViewById(R.id.rv_movie_list);
        // performClick calls the row's listener directly rather than sending touch events through
        // the window.
        filters.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(101, chosen.get(0).getFilterId());
        // The handed-on filter's default alpha is filled from the saved progress, 35, not left at
        // the constructor's value.
        assertEquals(35, chosen.get(0).getFilterDefaultAlpha());
        assertEquals(View.VISIBLE, strength.getVisibility());
        assertEquals(35, strength.getProgress());

        // Past the click guard of an earlier tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.findViewById(R.id.iv_tab_blur).performClick();
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_blur_mode).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.rl_movie_filter).getVisibility());
    }
}
