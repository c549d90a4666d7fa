package com.elrovio.easyeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.elrovio.beautyplus.R;
import com.elrovio.helpcapture.HelpSelfieConfig;
import com.elrovio.mypage.FakeMediaProvider;
import com.renvozo.core.types.FaceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import testenv.Taps;
import testenv.Workers;

/**
 * One-tap beauty on the photo's face is undoable and redoable; Done shows the result page, back
 * returns to editing; the first save offers the home-screen shortcut, which pins it. The face comes in as the detector
 * would report it (the detection kernel is a stand-in that finds none); the result shown and the file saved are the
 * GL frame read back, which holds the photo's own pixels.
 */
@RunWith(RobolectricTestRunner.class)
public class EasyEditorActivityTest {

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = Workers.deadline(); !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void oneTapBeautyIsUndoableAndDoneShowsTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "face.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        int[] red = new int[100 * 100];
        java.util.Arrays.fill(red, Color.RED);
        bitmap.setPixels(red, 0, 100, 0, 0, 100, 100);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The device's media store, which the save adds the photo to.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        Intent intent = new Intent(app, EasyEditorActivity.class).putExtra(EasyEditorActivity.IMAGE_PATH_KEY, photo.getPath());
        EasyEditorActivity activity = Robolectric.buildActivity(EasyEditorActivity.class, intent).setup().get();
        EasyEditorViewModel model = activity.getViewModel();
        idleUntil(() -> model.getSourceBitmap().getValue() != null && Boolean.FALSE.equals(model.getLoading().getValue()));

        FaceData faces = new FaceData();
        FaceData.Face face = new FaceData.Face();
        face.rect.set(60, 60, 140, 140);
        faces.addFace(face);
        model.getFaceData().setValue(faces);
        idleUntil(() -> activity.findViewById(R.id.mode_switch_button).getAlpha() == 1f);

        Taps.tap(activity.findViewById(R.id.auto_edit_button));
        idleUntil(() -> activity.findViewById(R.id.tv_easy_done) != null);
        assertTrue(model.isModified());
        assertTrue(activity.findViewById(R.id.undo_button).isEnabled());
        assertFalse(activity.findViewById(R.id.redo_button).isEnabled());
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        Taps.tap(activity.findViewById(R.id.undo_button));
        assertTrue(activity.findViewById(R.id.redo_button).isEnabled());

        Taps.tap(activity.findViewById(R.id.tv_easy_done));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(ResultFragment.TAG) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.close_button).getVisibility());
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_easy_result)).getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(50, 50));
        assertEquals(Color.LTGRAY, shown.getPixel(150, 150));
        // Back from the result returns to editing.
        Taps.tap(activity.findViewById(R.id.tv_easy_result_back));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ResultFragment.TAG));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.close_button).getVisibility());

        // The first save offers the home-screen shortcut: Add shortcut pins it and shows the hint, Got it closes that.
        HelpSelfieConfig.setShortcutPopupShown(false);
        Taps.tap(activity.findViewById(R.id.auto_edit_button));
        Taps.tap(activity.findViewById(R.id.tv_easy_done));
        idleUntil(() -> activity.findViewById(R.id.tv_easy_result_save) != null);
        Taps.tap(activity.findViewById(R.id.tv_easy_result_save));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ShortcutDialog") != null);
        Dialog offer = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ShortcutDialog")).getDialog();
        Taps.tap(offer.findViewById(R.id.button));
        assertFalse(offer.isShowing());
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        assertEquals("EASY_EDITOR", shortcuts.getPinnedShortcuts().get(0).getId());
        Dialog hint = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ShortcutErrorDialog")).getDialog();
        Taps.tap(hint.findViewById(R.id.title_text));
        assertFalse(hint.isShowing());

        // The save wrote the photo as shown into the album (a JPEG: near its colours).
        idleUntil(() -> model.getFinishEvent().getValue() != null);
        File saved = new File(model.getFinishEvent().getValue());
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(200, written.getWidth());
        assertTrue(Color.red(written.getPixel(50, 50)) > 200 && Color.green(written.getPixel(50, 50)) < 60);
        assertTrue(Math.abs(Color.green(written.getPixel(150, 150)) - Color.green(Color.LTGRAY)) < 20);
        // The save folder is shared by the whole run: leave it as found.
        assertTrue(saved.delete());
    }
}
