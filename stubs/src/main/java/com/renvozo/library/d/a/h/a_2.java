// Stand-in for the ARCore camera SDK's renamed (shrunk) AR session observer (no ARCore session runs here): a camera
// node that also hears the AR session's attach and tracking-state callbacks. Every callback is a no-op by default.
package com.renvozo.library.d.a.h;

import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.renvozo.library.camera.o.f_2;

public interface a_2 extends f_2 {

    /** The session was attached: the frame data, ARCore's session and the SDK's session handler. */
    default void a(com.renvozo.library.d.a.a_2 arData, Session session, com.renvozo.library.d.a.a_2.c_2 sessionHandler) {
    }

    default void a(TrackingState lastTrackingState, TrackingState currentTrackingState) {
    }

    default void A() {
    }
}
