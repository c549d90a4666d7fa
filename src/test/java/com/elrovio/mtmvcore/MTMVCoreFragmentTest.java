/*
 * Checks MTMVCoreFragment's save with the sound on. Each test builds a Host activity and registers
 * disk statistics so space checks pass. It then writes a clip, attaches the fragment for that clip
 * and calls saveVideo. It polls the main looper until the host records onSaveFinished or the
 * deadline passes, then checks the exact order of the recorded callbacks. The first test also
 * checks that the output is a byte-for-byte copy of the clip; the second deletes the clip before
 * saving and expects the error callback instead of success.
 */
package com.elrovio.mtmvcore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.renvozo.mtmvcore.application.MTMVPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;
import testenv.Workers;

/**
 * Video preview save: with the sound on, saving writes the clip to the output path and the host hears
 * prepareSave, then the save success and onSaveFinished.
 */
@RunWith(RobolectricTestRunner.class)
public class MTMVCoreFragmentTest {

    /**
     * The fragment's host must implement both the fragment host and the player listener
     * interfaces. Only the four save-related callbacks are recorded, in the order they arrive.
     */
    public static class Host extends FragmentActivity implements MTMVCoreFragment.FragmentHost, MTMVPlayerManager.PlayerListener {
        final List<String> calls = new ArrayList<>();

        @Override public void onTimeLineReady() { }
        @Override public void prepareSave() { calls.add("prepareSave"); }
        @Override public void onSaveFinished() { calls.add("onSaveFinished"); }
        @Override public boolean isPlaybackHeld() { return true; }
        @Override public void onPlayerInit(MTMVPlayer player) { }
        @Override public void onVideoPrepared() { }
        @Override public void onPlayerReady() { }
        @Override public void onFirstFrameRendered() { }
        @Override public void onVideoStart() { }
        @Override public void onVideoPause() { }
        @Override public void onPlayProgress(long current, long total) { }
        @Override public void onVideoLoop() { }
        @Override public void onVideoComplete() { }
        @Override public void onVideoSaveStart() { }
        @Override public void onSaveReady() { }
        @Override public void onVideoSaveProgress(int progress) { }
        @Override public void onVideoSaveSuccess() { calls.add("onVideoSaveSuccess"); }
        @Override public void onVideoSaveError() { calls.add("onVideoSaveError"); }
    }

    @Test
    public void saveWithSoundCopiesClipAndTellsHost() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        File dir = host.getFilesDir();
        File ext = host.getExternalFilesDir(null);
        // Registers 100000 total, free and available blocks for the external files directory (or
        // the internal one when it is null), the internal files directory and the Java temp
        // directory, so a free-space check on any of them passes.
        for (File base : new File[]{ext != null ? ext : dir, dir, new File(System.getProperty("java.io.tmpdir"))}) {
            ShadowStatFs.registerStats(base, 100000, 100000, 100000);
        }
        File clip = new File(dir, "clip.mp4");
        byte[] data = {1, 2, 3, 4, 5};
        Files.write(clip.toPath(), data);
        File out = new File(dir, "out.mp4");

        // The boolean argument turns the sound on, which the class comment ties to copying the
        // clip.
        MTMVCoreFragment fragment = MTMVCoreFragment.newInstance(clip.getPath(), 480, 640, true, null);
        // commitNow attaches the fragment at once; the idle call then runs any work the fragment
        // posted while starting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, MTMVCoreFragment.TAG).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        fragment.saveVideo(out.getPath());
        // Every 10 ms the main looper is drained so posted callbacks reach the host; the loop ends
        // at onSaveFinished or at the deadline.
        for (long end = Workers.deadline(); !host.calls.contains("onSaveFinished") && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Exactly three calls means no error or extra callback arrived. The output must match the
        // five clip bytes exactly.
        assertEquals(3, host.calls.size());
        assertEquals("prepareSave", host.calls.get(0));
        assertEquals("onVideoSaveSuccess", host.calls.get(1));
        assertEquals("onSaveFinished", host.calls.get(2));
        assertTrue(out.isFile());
        assertArrayEquals(data, Files.readAllBytes(out.toPath()));
    }

    /** The clip is gone when the sound-on save copies it: the host hears the save error, not a success. */
    @Test
    public void saveWithSoundOfAClipGoneTellsHostTheError() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        File dir = host.getFilesDir();
        File ext = host.getExternalFilesDir(null);
        for (File base : new File[]{ext != null ? ext : dir, dir, new File(System.getProperty("java.io.tmpdir"))}) {
            ShadowStatFs.registerStats(base, 100000, 100000, 100000);
        }
        File clip = new File(dir, "gone.mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        File out = new File(dir, "gone-out.mp4");

        MTMVCoreFragment fragment = MTMVCoreFragment.newInstance(clip.getPath(), 480, 640, true, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, MTMVCoreFragment.TAG).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The clip is deleted only after the fragment was created with it, so it goes missing
        // between attach and save.
        assertTrue(clip.delete());

        fragment.saveVideo(out.getPath());
        for (long end = Workers.deadline(); !host.calls.contains("onSaveFinished") && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Arrays.asList("prepareSave", "onVideoSaveError", "onSaveFinished"), host.calls);
    }
}
