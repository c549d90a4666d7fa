/*
 * Shows the common dialog twice on one Robolectric activity registered as the top page: first with
 * a message and two buttons, then as the camera error that goes home. Each time, the dialog
 * fragment is found by its CommonDialog tag and its data binding is read, so the texts, hidden
 * views and button taps can be checked. The negative listener dismisses the dialog itself, and the
 * test confirms the fragment is gone before the second dialog appears.
 */
package com.elrovio.widget.dialog.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.DialogItemBindingBase;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.util.lifecycle.ActivityRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import testenv.Taps;

/** The common dialog shows in the top page with the builder's texts and reports the button pressed. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    /**
     * Kept as a field so the shown helper and the test read the same activity's fragment manager.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * Drains the main looper so the fragment transaction commits, then returns the binding
     * attached to the fragment's root view; it throws if no CommonDialog fragment was added.
     */
    private DialogItemBindingBase shown() {
        ShadowLooper.idleMainLooper();
        CommonDialog dialog = (CommonDialog) activity.getSupportFragmentManager().findFragmentByTag("CommonDialog");
        return DataBindingUtil.getBinding(dialog.getView());
    }

    @Test
    public void buttonsReachTheirListenersAndCameraErrorGoesHome() {
        // Home registers itself so: the registry gives the page a dialog shows in.
        ActivityRegistry.getInstance().register(activity);
        List<String> pressed = new ArrayList<>();

        // Only a message and two buttons are given, with no title, so the title view is expected
        // to be gone.
        CommonDialog.showDialog("Delete?", "Delete", d -> pressed.add("positive"), "Keep", d -> {
            pressed.add("negative");
            d.dismiss();
        });
        DialogItemBindingBase binding = shown();
        assertEquals("Delete?", binding.messageText.getText().toString());
        assertEquals(View.GONE, binding.titleText.getVisibility());
        assertEquals("Keep", binding.negativeButton.getText().toString());
        Taps.tap(binding.negativeButton);
        // The negative listener dismisses explicitly; after idling, the tag lookup returning null
        // shows the fragment was removed.
        ShadowLooper.idleMainLooper();
        assertEquals("[negative]", pressed.toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CommonDialog"));

        // The camera error dialog has a title and only a positive button; tapping it starts the
        // home screen and finishes the current activity.
        CommonDialog.showCameraErrorAndHome(activity);
        binding = shown();
        assertEquals(activity.getString(R.string.unable_access_to_camera_or_album), binding.titleText.getText().toString());
        assertEquals(View.GONE, binding.negativeButton.getVisibility());
        Taps.tap(binding.positiveButton);
        assertEquals(NewHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
