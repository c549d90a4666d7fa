package com.elrovio.mtmvcore;

/**
 * What a page playing a video through MTMVCoreFragment hears. The fragment hands its player events to
 * the page it is attached to as a MTMVPlayerManager.PlayerListener; a page that leaves some of them
 * alone (first frame, loop, the save steps) gets them as no-ops here. The page also has the player's
 * error, resume, release and stop, and the effect panel's apply, clear and hide.
 */
public interface VideoPlayerListener {

    interface Callback extends MTMVPlayerManager.PlayerListener {
        void onVideoError(int state);

        void onVideoResume();

        void onVideoRelease();

        void onPlayerStopped();

        void onEffectApplied();

        void onEffectCleared();

        void onPanelHidden();

        @Override
        default void onFirstFrameRendered() {
        }

        @Override
        default void onVideoLoop() {
        }

        @Override
        default void onVideoSaveStart() {
        }

        @Override
        default void onSaveReady() {
        }

        @Override
        default void onVideoSaveProgress(int progress) {
        }

        @Override
        default void onVideoSaveError() {
        }
    }
}
