// Stand-in for the camera SDK's face data listener (face detection is not rebuilt): a node that asks for each
// frame's face data and is handed it (null when no face was found).
package com.renvozo.library.camera.component.fdmanager;

import com.renvozo.face.ext.MTFaceData;
import com.renvozo.library.camera.nodes.NodesObserver;

public interface FaceDataListener extends NodesObserver {
    boolean needFaceData();

    void onFaceDataUpdated(MTFaceData faceData);
}
