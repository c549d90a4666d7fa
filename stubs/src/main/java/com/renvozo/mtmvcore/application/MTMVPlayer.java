// Stand-in for the vendor video engine's player (com.renvozo.mtmvcore.application, native, not served):
// keeps the play/save state of a time line. No frame is decoded or drawn, so a captured frame is blank,
// and a save writes the time line's first clip unchanged (no effect is rendered into it).
package com.renvozo.mtmvcore.application;

import com.renvozo.media.mtmvcore.MTITrack;
import com.renvozo.media.mtmvcore.MTMVGroup;
import com.renvozo.media.mtmvcore.MTMVTimeLine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class MTMVPlayer {
    private MTMVTimeLine timeLine;
    private boolean playing;
    private boolean looping;
    private float volume = 1.0f;
    private boolean saveMode;
    private boolean released;

    public void setTimeLine(MTMVTimeLine timeLine) {
        this.timeLine = timeLine;
    }

    public MTMVTimeLine getTimeLine() { return timeLine; }

    public void start() {
        playing = !released && timeLine != null;
    }

    public void pause() { playing = false; }
    public void stop() { playing = false; }
    public boolean isPlaying() { return playing; }
    public void setLooping(boolean looping) { this.looping = looping; }
    public boolean isLooping() { return looping; }
    public void setVolume(float volume) { this.volume = volume; }
    public float getVolume() { return volume; }
    public void setSaveMode(boolean saveMode) { this.saveMode = saveMode; }
    public boolean getSaveMode() { return saveMode; }

    /** Writes the current frame (width * height * bytesPerPixel bytes) into buffer: blank, as nothing is drawn. */
    public boolean getCurrentFrame(ByteBuffer buffer, int width, int height, int bytesPerPixel) {
        int size = width * height * bytesPerPixel;
        if (buffer == null || buffer.capacity() < size) {
            return false;
        }
        buffer.clear();
        for (int i = 0; i < size; i++) {
            buffer.put((byte) 0);
        }
        buffer.rewind();
        return true;
    }

    /** Exports the time line to path: the first clip's file, copied. False when there is none or it fails. */
    public boolean saveVideo(String path) {
        String source = null;
        if (timeLine != null) {
            for (MTMVGroup group : timeLine.getGroups()) {
                for (MTITrack track : group.getTracks()) {
                    source = track.getSource();
                    break;
                }
                if (source != null) {
                    break;
                }
            }
        }
        if (source == null || path == null || !new File(source).isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void release() {
        released = true;
        playing = false;
        timeLine = null;
    }
}
