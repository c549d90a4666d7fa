/*
 * Drives a text-entry dialog fragment through two rounds on a bare host activity. A listener
 * collects the text passed on Done and dismisses the dialog from both callbacks. The test types
 * past the length limit and taps Done, then shows the same instance again to check that the
 * earlier text comes back and that Cancel adds nothing.
 */
package com.elrovio.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.elrovio.beautyplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testenv.Taps;

/** The AR text dialog keeps the typed text within the sticker's limit, hands it on Done and shows it again next time. */
@RunWith(RobolectricTestRunner.class)
public class ArTextEditDialogTest {

    @Test
    public void completeHandsOnLimitedTextAndReopensWithIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> done = new ArrayList<>();
        ArTextEditDialog dialog = new ArTextEditDialog();
        // With a limit of 4, typing "Happy day" (9 characters) should leave "Happ", the value the
        // first check expects.
        dialog.setMaxLength(4);
        dialog.setListener(new ArTextEditDialog.TextEditListener() {
            @Override
            public void onComplete(String text) {
                done.add(text);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show(activity.getSupportFragmentManager(), ArTextEditDialog.TAG);
        // show only commits a fragment transaction; running the main looper lets it take effect,
        // so getDialog() has a window to search.
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = dialog.getDialog().findViewById(R.id.et_input);
        input.setText("Happy day");
        Taps.tap(dialog.getDialog().findViewById(R.id.pv_complete));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Happ", done.get(0));
        // After dismissal a DialogFragment may drop its dialog, so a null dialog counts as closed,
        // as does one that is not showing.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());

        dialog.show(activity.getSupportFragmentManager(), ArTextEditDialog.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Happ", ((EditText) dialog.getDialog().findViewById(R.id.et_input)).getText().toString());
        Taps.tap(dialog.getDialog().findViewById(R.id.pv_cancle));
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel must not reach onComplete, so the list still holds only the first result.
        assertEquals(1, done.size());
    }
}
