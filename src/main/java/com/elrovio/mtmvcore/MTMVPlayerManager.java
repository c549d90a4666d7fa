package com.elrovio.mtmvcore;

import com.renvozo.media.mtmvcore.MTMVConfig;
import com.renvozo.media.mtmvcore.MTMVTimeLine;
import com.renvozo.mtmvcore.application.MTMVPlayer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Drives the video engine's player for MTMVCoreFragment: plays a time line, keeps the first frame as the cover,
 * and runs a save (startSave enters save mode and reports ready; resumeSave exports and leaves save mode).
 */
public class MTMVPlayerManager {

    public interface PlayerListener {
        void onPlayerInit(MTMVPlayer player);

        void onVideoPrepared();

        void onPlayerReady();

        void onFirstFrameRendered();

        void onVideoStart();

        void onVideoPause();

        void onPlayProgress(long current, long total);

        void onVideoLoop();

        void onVideoComplete();

        void onVideoSaveStart();

        void onSaveReady();

        void onVideoSaveProgress(int progress);

        void onVideoSaveSuccess();

        void onVideoSaveError();
    }

    private MTMVPlayer player;
    private PlayerListener listener;
    private ByteBuffer thumbBuffer;

    public MTMVPlayerManager(MTMVPlayer player) {
        this.player = player;
    }

    public MTMVPlayer getPlayer() {
        return player;
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
        if (listener != null && player != null) {
            listener.onPlayerInit(player);
        }
    }

    public void setLoop(boolean loop) {
        if (player != null) {
            player.setLooping(loop);
        }
    }

    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }

    /** Hands the time line to the player, keeps its first frame as the cover, and plays it when asked. */
    public void setTimeLine(MTMVTimeLine timeLine, boolean play) {
        if (player == null || timeLine == null) {
            return;
        }
        player.setTimeLine(timeLine);
        PlayerListener l = listener;
        if (l != null) {
            l.onVideoPrepared();
            l.onPlayerReady();
        }
        int width = MTMVConfig.getMVSizeWidth();
        int height = MTMVConfig.getMVSizeHeight();
        if (width > 0 && height > 0) {
            ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.LITTLE_ENDIAN);
            if (player.getCurrentFrame(buffer, width, height, 4)) {
                thumbBuffer = buffer;
            }
        }
        if (l != null) {
            l.onFirstFrameRendered();
        }
        if (play) {
            play();
        }
    }

    public ByteBuffer getThumbBuffer() {
        return thumbBuffer;
    }

    public void releaseThumbBuffer() {
        thumbBuffer = null;
    }

    public void play() {
        if (player == null || player.getTimeLine() == null || player.isPlaying()) {
            return;
        }
        player.start();
        if (player.isPlaying() && listener != null) {
            listener.onVideoStart();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            if (listener != null) {
                listener.onVideoPause();
            }
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    /** Enters save mode for the time line; the listener hears the start and then that the player is ready. */
    public void startSave(MTMVTimeLine timeLine, String path) {
        if (player == null || player.getSaveMode()) {
            return;
        }
        player.pause();
        player.setTimeLine(timeLine);
        player.setSaveMode(true);
        if (listener != null) {
            listener.onVideoSaveStart();
            listener.onSaveReady();
        }
    }

    /** Exports the time line to path and leaves save mode, reporting success or error. */
    public void resumeSave(MTMVTimeLine timeLine, String path) {
        if (player == null || !player.getSaveMode()) {
            return;
        }
        player.setTimeLine(timeLine);
        boolean saved = player.saveVideo(path);
        player.setSaveMode(false);
        if (listener == null) {
            return;
        }
        if (saved) {
            listener.onVideoSaveProgress(100);
            listener.onVideoSaveSuccess();
        } else {
            listener.onVideoSaveError();
        }
    }

    /** Stops the player on the engine's thread before the time line is released. */
    public void releaseOnGlThread() {
        if (player != null) {
            player.stop();
            player.setSaveMode(false);
        }
        thumbBuffer = null;
    }

    public void release() {
        if (player != null) {
            player.release();
        }
        player = null;
        listener = null;
        thumbBuffer = null;
    }
}
