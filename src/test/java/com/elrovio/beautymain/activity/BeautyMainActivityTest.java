/*
 * Checks the editor end to end through taps. EditorRun opens it on a 64x48 photo and drives the
 * rotate tool and the top bar's undo, redo and save, while the shared PhotoEditSession's image
 * width shows the effect of each step. One test reads back the saved file and its media store row;
 * the other recreates the activity and checks that the edit and the undo survive.
 */
package com.elrovio.beautymain.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautyplus.BaseShareFragment;
import com.elrovio.beautyplus.R;

import java.io.FileInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Tapped through the window: the editor opens the album's photo, a rotate from its menu goes onto the
 * undo stack (undo and redo), and save writes the edited JPEG to the app's save folder and opens sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyMainActivityTest {

    @After
    public void tearDown() {
        EditorRun.close();
    }

    @Test
    public void rotatesUndoesAndSaves() throws Exception {
        EditorRun run = EditorRun.open(null);
        // EditorRun.photo is 64 wide and 48 high, and a right turn swaps the two, so the width
        // reads 64 before the turn and 48 after it.
        assertEquals(64, run.session().getImageWidth());
        // No step has been applied yet, so undo starts disabled.
        assertFalse(run.activity.findViewById(R.id.btn_beauty_main_undo).isEnabled());

        run.tapMenu(BeautySubModuleEnum.Rotate, false);
        run.settle();
        run.tap(R.id.btn_beauty_turn_right);
        // applyTool taps the shown apply control and waits until the tool fragment is gone, so the
        // rotation is committed before the width is read.
        run.applyTool(run.shownApply());
        assertEquals(48, run.session().getImageWidth());
        assertTrue(run.activity.findViewById(R.id.btn_beauty_main_undo).isEnabled());

        run.tapTop(R.id.btn_beauty_main_undo);
        assertEquals(64, run.session().getImageWidth());
        run.tapTop(R.id.btn_beauty_main_redo);
        assertEquals(48, run.session().getImageWidth());

        run.tapTop(R.id.btn_beauty_main_save);
        Fragment share = run.shareAfterSave();
        String path = share.getArguments().getString(BaseShareFragment.EXTRA_SAVE_PIC_PATH);
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(path)) {
            assertEquals(2, in.read(head));
        }
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the save wrote a JPEG and not another
        // format.
        assertEquals((byte) 0xFF, head[0]);
        assertEquals((byte) 0xD8, head[1]);
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(48, saved.getWidth());
        assertEquals(64, saved.getHeight());
        // The save must also register the file: the media store, served by the FakeMediaProvider
        // that EditorRun.open sets up, must hold exactly one row whose DATA column is the saved
        // path.
        try (Cursor row = run.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.Media.DATA + "=?", new String[]{path}, null)) {
            assertEquals(1, row.getCount());
        }
        // The save folder is shared by the whole run: leave it as found.
        assertTrue(new java.io.File(path).delete());
    }

    @Test
    public void keepsTheEditsWhenRecreated() throws Exception {
        EditorRun run = EditorRun.open(null);
        run.tapMenu(BeautySubModuleEnum.Rotate, false);
        run.settle();
        run.tap(R.id.btn_beauty_turn_right);
        run.applyTool(run.shownApply());
        assertEquals(48, run.session().getImageWidth());

        // recreate saves state, destroys the activity and creates it again through the same
        // controller. The width comes from the shared session, while the enabled undo shows that
        // the new activity's top bar picked up the step.
        EditorRun recreated = run.recreate();
        assertEquals(48, recreated.session().getImageWidth());
        assertTrue(recreated.activity.findViewById(R.id.btn_beauty_main_undo).isEnabled());
    }
}
