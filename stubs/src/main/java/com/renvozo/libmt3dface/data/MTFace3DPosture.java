// Stand-in for the head posture of the face reconstruction SDK (face kernels are not rebuilt): native pointers
// (0 = none).
package com.renvozo.libmt3dface.data;

public class MTFace3DPosture {
    public long ptrCameraParam;
    public long ptrMatToNDC;
}
