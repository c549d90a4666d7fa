/*
 * Starts a file video for a FeatureFragment and, 800 ms after playback reports, hides the
 * fragment's firstFrameView.
 */
package com.elrovio.widget.dialog;

import android.view.View;

import com.elrovio.widget.VideoPlayView;

class VideoPlayRunnable implements Runnable {

    final VideoPlayView videoView;
    final String url;
    final FeatureFragment fragment;

    VideoPlayRunnable(FeatureFragment fragment, VideoPlayView videoView, String path) {
        this.fragment = fragment;
        this.videoView = videoView;
        this.url = path;
    }

    @Override
    public void run() {
        // Skipped when the fragment is no longer added and visible by the time this runs, so a
        // late post does not touch its views.
        if (fragment.isAdded() && fragment.isVisible()) {
            videoView.setVisibility(View.VISIBLE);
            VideoPlayView finalVideoView = videoView;
            videoView.playFromFile(url, () -> finalVideoView.postDelayed(() -> fragment.firstFrameView.setVisibility(View.INVISIBLE), 800));
        }
    }
}
