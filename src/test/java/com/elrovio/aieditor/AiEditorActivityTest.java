/*
 * Opens AiEditorActivity from a deep link carrying MODE_RMV_PEOPLE and expects the title of mode
 * 4. With the first-use flag set, the first Try tap starts nothing and shows a consent dialog.
 * Confirming it starts MyPageAlbumActivity with EXTRA_AI_EDIT_MODE 4 and clears the flag. A second
 * Try then starts the album directly.
 */
package com.elrovio.aieditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.web.WebEntity;
import com.elrovio.mypage.MyPageAlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import testenv.Taps;

/**
 * The AI editor intro for a deep-linked mode; the first Try asks for consent, then opens the
 * album in that AI mode; later tries open the album at once.
 */
@RunWith(RobolectricTestRunner.class)
public class AiEditorActivityTest {

    /**
     * Depth-first search for the first TextView with exactly this text; it returns null if the
     * tree has none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void firstTryAsksConsentThenOpensTheAlbumInTheLinkedMode() {
        Application app = RuntimeEnvironment.getApplication();
        // The flag is set through a static setter, and this test clears it, so it is set again
        // here; the consent path depends on it.
        AiEditorModeInfo.setFirstUse(true);
        WebEntity link = new WebEntity();
        link.setMode(AiEditorActivity.MODE_RMV_PEOPLE);
        Intent intent = new Intent(app, AiEditorActivity.class).putExtra(AiEditorActivity.EXTRA_DEEP_LINK, link);
        AiEditorActivity activity = Robolectric.buildActivity(AiEditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // MODE_RMV_PEOPLE from the link must show the title for index 4, the same number the album
        // intent carries below.
        assertEquals(AiEditorModeInfo.getTitle(4), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // Each Try tap follows an hour's advance of the shadow system clock, so the two taps are
        // never close in SystemClock time.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        Taps.tap(activity.findViewById(R.id.btn_try));
        shadowOf(Looper.getMainLooper()).idle();
        // Null shows that the first tap started no activity; only the consent button below starts
        // the album.
        assertNull(shadowOf(app).getNextStartedActivity());
        View consent = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Taps.tap(find(consent, activity.getString(R.string.ai_editor_start_process)));
        Intent album = shadowOf(app).getNextStartedActivity();
        assertEquals(MyPageAlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(4, album.getIntExtra("EXTRA_AI_EDIT_MODE", 0));
        assertFalse(AiEditorModeInfo.isFirstUse());

        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        Taps.tap(activity.findViewById(R.id.btn_try));
        assertEquals(MyPageAlbumActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
