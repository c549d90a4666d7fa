// Stand-in for the vendor video engine's track type (com.renvozo.media.mtmvcore, native, not served):
// a clip of a source file on the time line with its placement; nothing is decoded or drawn.
package com.renvozo.media.mtmvcore;

public class MTITrack {
    private final String source;
    private final long startPos;
    private final long duration;
    private float volume = 1.0f;
    private int width;
    private int height;
    private float centerX;
    private float centerY;
    private boolean released;

    protected MTITrack(String source, long startPos, long duration) {
        this.source = source;
        this.startPos = startPos;
        this.duration = duration;
    }

    public String getSource() { return source; }
    public long getStartPos() { return startPos; }
    public long getDuration() { return duration; }
    public void setVolume(float volume) { this.volume = volume; }
    public float getVolume() { return volume; }

    public void setWidthAndHeight(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setCenter(float x, float y) {
        centerX = x;
        centerY = y;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public float getCenterX() { return centerX; }
    public float getCenterY() { return centerY; }
    public void release() { released = true; }
    public boolean isReleased() { return released; }
}
