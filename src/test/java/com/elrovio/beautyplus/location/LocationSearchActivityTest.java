package com.elrovio.beautyplus.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowGeocoder;

import testenv.Taps;
import testenv.Workers;

/**
 * The AR location sticker's place picker, opened at the photo's coordinates as the editor's AR tool opens it,
 * tells when it finds no place there; a typed search (on a device without a geocoder) lists the typed name, and a row tapped through the
 * window is handed back by name.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationSearchActivityTest {

    @Test
    public void aSearchedPlaceTappedIsHandedBack() {
        // This host's geocoder service never answers a search by name: the device here has none.
        ShadowGeocoder.setIsPresent(false);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LocationSearchActivity.class)
                .putExtra(LocationSearchActivity.EXTRA_LATITUDE, -33.85).putExtra(LocationSearchActivity.EXTRA_LONGITUDE, 151.21);
        LocationSearchActivity activity = Robolectric.buildActivity(LocationSearchActivity.class, intent).setup().get();
        Workers.finish();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty_tips).getVisibility());

        EditText input = activity.findViewById(R.id.et_input);
        Taps.tap(input);
        input.setText("Harbour Bridge");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.findViewById(R.id.rv_nearby_list);
        Workers.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return list.getChildCount() > 0;
        });
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty_tips).getVisibility());
        TextView row = list.getChildAt(0).findViewById(R.id.text_view);
        assertEquals("Harbour Bridge", row.getText().toString());

        Taps.tap(row);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Harbour Bridge", shadowOf(activity).getResultIntent().getStringExtra(LocationSearchActivity.EXTRA_WAYPOINT_NAME));
        ShadowGeocoder.setIsPresent(true);
    }
}
