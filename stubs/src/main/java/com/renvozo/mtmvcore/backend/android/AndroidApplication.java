// Stand-in for the vendor video engine's Android host (com.renvozo.mtmvcore.backend.android, not served):
// only its listener type, which the video confirm page implements. The engine is not rebuilt, so nothing
// calls it here.
package com.renvozo.mtmvcore.backend.android;

public class AndroidApplication {

    /** Told when the engine's host shuts down. */
    public interface Listener {
        void onExit();
    }
}
