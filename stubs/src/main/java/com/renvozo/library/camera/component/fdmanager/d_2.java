// Stand-in for the camera SDK's renamed (shrunk) face detection listener (face detection is not rebuilt): a node
// that hears each frame's faces.
package com.renvozo.library.camera.component.fdmanager;

import com.renvozo.face.ext.MTFaceData;
import com.renvozo.library.camera.o.f_2;

public interface d_2 extends f_2 {

    default void a(MTFaceData faceData) {
    }
}
