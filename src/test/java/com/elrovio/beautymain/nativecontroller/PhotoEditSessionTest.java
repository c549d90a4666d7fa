/*
 * Writes a 40x20 red JPEG to a temporary folder and loads it into the editor session singleton. It
 * rotates the image through the rotate processor and checks that width and height swap and that
 * undo restores them. The rotate processor is given no session and acts on the same shared one
 * that getInstance returns.
 */
package com.elrovio.beautymain.nativecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.context.AppContextHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The editor session loads a photo, a rotate from the crop tool goes onto the
 * undo stack, and undo brings the photo back.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditSessionTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void rotateIsPushedAndUndone() throws Exception {
        // Sets the global application before any session call.
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        File photo = tmp.newFile("photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        PhotoEditSession session = PhotoEditSession.getInstance();
        assertTrue(session.loadImage(photo.getAbsolutePath(), null));
        assertEquals(40, session.getImageWidth());
        // Loading is not an undoable step, so the stack starts empty.
        assertFalse(session.canUndo());

        // A first value of 90 turns the 40x20 image into 20x40; the other values and the last
        // argument are zero here.
        assertTrue(new RotateProcessor().rotate(new float[]{90f, 0f, 0f}, 0f));
        assertEquals(20, session.getImageWidth());
        assertEquals(40, session.getImageHeight());
        assertTrue(session.canUndo());

        // Undo reports success and restores the 40x20 size loaded first.
        assertTrue(session.undo());
        assertEquals(40, session.getImageWidth());
        assertEquals(20, session.getImageHeight());
    }
}
