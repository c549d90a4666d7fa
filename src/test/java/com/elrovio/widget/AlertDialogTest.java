/*
 * Builds the app's alert dialog with a title, a message and two buttons that share one listener,
 * then shows it on a Robolectric activity. It checks the texts in their views and taps the
 * negative button. The shared listener records the which value, so the test can tell the buttons
 * apart and confirm exactly one press and a closed dialog.
 */
package com.elrovio.widget;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elrovio.beautyplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import testenv.Taps;

/** The common alert dialog shows its texts and reports the button pressed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AlertDialogTest {

    @Test
    public void reportsPressedButtonAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> pressed = new ArrayList<>();
        // One listener serves both buttons, so only the which argument tells them apart.
        DialogInterface.OnClickListener record = (d, which) -> pressed.add(which);

        AlertDialog dialog = new AlertDialog.AlertDialogBuilder(activity)
                .setTitle("Network error")
                .setMessage("Check the connection")
                .setPositiveButton("Retry", record)
                .setNegativeButton("Cancel", record)
                .create();
        dialog.show();
        // Drains the main looper so any work posted by show runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals("Network error", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("Check the connection", ((TextView) dialog.findViewById(R.id.message)).getText().toString());

        // Pressing Cancel must both call the listener with BUTTON_NEGATIVE and close the dialog.
        Taps.tap(dialog.findViewById(R.id.btn_negative));

        // Exactly one entry means the tap reached the listener once and the positive button was
        // never triggered.
        assertEquals(1, pressed.size());
        assertEquals(DialogInterface.BUTTON_NEGATIVE, (int) pressed.get(0));
        assertFalse(dialog.isShowing());
    }
}
