/*
 * Wraps VideoView. play resolves a path into a URI, installs prepared, completion, error and info
 * listeners, then sets the URI. start, pause and those callbacks record a state code and report it
 * to the single OnPlayStateChangeListener. Error and info codes also reach the listener through
 * onPlayEvent.
 */
package com.elrovio.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.elrovio.util.common.AssetCopier;

/**
 * 视频播放控件：play(path, looping) 播放文件、资源 URI 或 assets，并把状态报告给监听者。
 * States: 0 idle, 1 prepared, 2 playing, 3 paused, 4 completed, -1 error.
 */
public class MTVideoView extends VideoView {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_COMPLETED = 4;

    public interface OnPlayStateChangeListener {
        void onPlayStateChanged(int state);

        void onPlayEvent(int what, int extra);
    }

    private int mCurrentState = STATE_IDLE;
    private OnPlayStateChangeListener listener;

    public MTVideoView(Context context) {
        super(context);
    }

    public MTVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MTVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getmCurrentState() {
        return mCurrentState;
    }

    public void setOnPlayStateChangeListener(OnPlayStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Each state change goes through here, so mCurrentState and the listener agree; the listener
     * hears every call, even one that repeats the same state.
     */
    private void setState(int state) {
        mCurrentState = state;
        if (listener != null) {
            listener.onPlayStateChanged(state);
        }
    }

    /** Copies an asset into the cache directory so the media player can open it as a file. */
    private Uri assetUri(String name) {
        // The cache file takes the asset's name, so each play of the same asset writes to the same
        // target file.
        java.io.File out = new java.io.File(getContext().getCacheDir(), name);
        AssetCopier.copyAsset(getContext(), name, out.getPath());
        return Uri.fromFile(out);
    }

    /** A file path, a content/android.resource URI, or "assets/..." under the app's assets. */
    public void play(String path, boolean looping) {
        Uri uri;
        // The assets prefix is tested first; any other string with a scheme separator is parsed as
        // a URI, and anything else is treated as a file path.
        if (path.startsWith("assets/")) {
            uri = assetUri(path.substring("assets/".length()));
        } else if (path.contains("://")) {
            uri = Uri.parse(path);
        } else {
            uri = Uri.fromFile(new java.io.File(path));
        }
        setOnPreparedListener(mp -> {
            // The looping flag passed to play is captured here and applied to the prepared player.
            mp.setLooping(looping);
            setState(STATE_PREPARED);
        });
        setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        setOnErrorListener((mp, what, extra) -> {
            if (listener != null) {
                listener.onPlayEvent(what, extra);
            }
            setState(STATE_ERROR);
            // Returning true marks the error as handled, so the completion listener is not called
            // for it.
            return true;
        });
        setOnInfoListener((MediaPlayer mp, int what, int extra) -> {
            if (listener != null) {
                listener.onPlayEvent(what, extra);
            }
            return false;
        });
        setVideoURI(uri);
    }

    @Override
    public void start() {
        super.start();
        // The state is set after the base call, whether or not playback has actually begun yet.
        setState(STATE_PLAYING);
    }

    @Override
    public void pause() {
        super.pause();
        // As in start, the state is recorded right after the base call.
        setState(STATE_PAUSED);
    }
}
