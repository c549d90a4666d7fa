/*
 * Shows the watermark dialog on a bare activity and lays out its list by hand. It then checks
 * three things: the list has one row per entry in BitmapHolder's watermark list, tapping the first
 * row hands that entity to the click listener, and a tap on the root view closes the dialog.
 */
package com.elrovio.camera.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.comic.entity.WaterEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The photo confirm page's watermark prompt (nothing in the app opens it): it lists the watermarks, reports the tapped one, and a tap beside the list closes it. */
@RunWith(RobolectricTestRunner.class)
public class WaterMarkDialogTest {

    @Test
    public void listsWatermarksAndReportsTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<WaterEntity> picked = new ArrayList<>();
        WaterMarkDialog dialog = new WaterMarkDialog(activity);
        dialog.setClickListener(picked::add);
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.rv_water_mark_list);
        // Measuring and laying out the list at 1000 × 300 makes the RecyclerView create and bind
        // its visible rows; findViewHolderForAdapterPosition only finds rows that exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 300);
        assertEquals(BitmapHolder.getWaterEntities().size(), list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first row must be the entity whose id is BitmapHolder.WATER_NONE.
        assertEquals(BitmapHolder.WATER_NONE, picked.get(0).getId());

        dialog.findViewById(R.id.rl_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
