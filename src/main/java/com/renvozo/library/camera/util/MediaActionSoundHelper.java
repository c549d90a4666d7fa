/*
 * Holds one process-wide shutter sound whose loading is reference counted. getInstance lazily
 * creates the single instance with double-checked locking, and every public method is synchronized
 * on that instance. The first loadCaptureSound sets up the audio manager and a player, then loads
 * the sound on a TaskExecutor task; later calls only raise the count. Each load must be matched by
 * a releaseCaptureSound, and only the release that brings the count back to zero frees the player.
 */
package com.renvozo.library.camera.util;

import android.content.Context;
import android.media.AudioManager;

import com.renvozo.library.camera.util.task.CameraTask;
import com.renvozo.library.camera.util.task.TaskExecutor;

public class MediaActionSoundHelper {

    private static MediaActionSoundHelper instance;
    private AudioManager audioManager;
    private com.renvozo.library.renderarch.arch.input.camerainput.CaptureSoundPlayer captureSound;
    /**
     * Set true only after the background load finishes, and false on the final release;
     * playCaptureSound requires it.
     */
    private volatile boolean soundLoaded;
    /**
     * Number of loadCaptureSound calls not yet matched by a release.
     */
    private int loadCount;

    public static MediaActionSoundHelper getInstance() {
        if (instance == null) {
            synchronized (MediaActionSoundHelper.class) {
                if (instance == null) {
                    instance = new MediaActionSoundHelper();
                }
            }
        }
        return instance;
    }

    public synchronized void playCaptureSound() {
        if (CameraLog.isEnabled()) {
            CameraLog.debug("MediaActionSoundHelper", "playCaptureSound");
        }
        // Skips silently until loading completes, or while the notification stream volume is 0.
        if (audioManager != null && captureSound != null && audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0 && soundLoaded) {
            captureSound.play(0);
        }
    }

    public synchronized void loadCaptureSound(Context context) {
        loadCount++;
        if (CameraLog.isEnabled()) {
            CameraLog.debug("MediaActionSoundHelper", "loadCaptureSound init start:" + loadCount);
        }
        if (loadCount > 1) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug("MediaActionSoundHelper", "loadCaptureSound init ignore");
            }
            return;
        }
        // The application context is taken, so the stored manager is not tied to the caller's
        // context.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        captureSound = new com.renvozo.library.renderarch.arch.input.camerainput.CaptureSoundPlayer();
        // Captures this particular player so the task can tell whether it is still the current
        // one.
        final com.renvozo.library.renderarch.arch.input.camerainput.CaptureSoundPlayer player = captureSound;
        TaskExecutor.submit(new CameraTask("load_default_shutter") {
            @Override
            public void execute() {
                synchronized (MediaActionSoundHelper.this) {
                    // If a final release, or a release followed by a new load, cleared or replaced
                    // captureSound before the task ran, this stale player is not loaded.
                    if (captureSound != player) {
                        return;
                    }
                    player.load(0);
                    soundLoaded = true;
                }
                if (CameraLog.isEnabled()) {
                    CameraLog.debug("MediaActionSoundHelper", "loadCaptureSound loaded");
                }
            }
        });

        if (CameraLog.isEnabled()) {
            CameraLog.debug("MediaActionSoundHelper", "loadCaptureSound init complete");
        }
    }

    public synchronized void releaseCaptureSound() {
        loadCount--;
        if (CameraLog.isEnabled()) {
            CameraLog.debug("MediaActionSoundHelper", "releaseCaptureSound start:" + loadCount);
        }
        // Only the release that returns the count to zero frees resources; earlier releases just
        // decrement.
        if (loadCount != 0) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug("MediaActionSoundHelper", "releaseCaptureSound ignore");
            }
            return;
        }
        if (audioManager != null) {
            audioManager = null;
        }
        if (captureSound != null) {
            captureSound.release();
            captureSound = null;
        }
        // Cleared so playCaptureSound stays silent until a later load completes.
        soundLoaded = false;
        if (CameraLog.isEnabled()) {
            CameraLog.debug("MediaActionSoundHelper", "releaseCaptureSound complete");
        }
    }
}
