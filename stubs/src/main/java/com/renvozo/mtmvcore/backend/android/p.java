// Stand-in for the vendor video engine's renamed render-view host interface
// (com.renvozo.mtmvcore.backend.android, not served): d says whether rendering is paused, a/A set and get the view.
package com.renvozo.mtmvcore.backend.android;

public interface p {
    boolean d();

    void a(n surfaceView);

    n A();
}
