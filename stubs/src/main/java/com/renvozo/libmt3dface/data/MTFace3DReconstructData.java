// Stand-in for one 3D reconstruction result of the face reconstruction SDK (face kernels are not rebuilt).
package com.renvozo.libmt3dface.data;

public class MTFace3DReconstructData {
    public MTFace3DMesh Mesh3D = new MTFace3DMesh();
    public MTFace3DPosture Posture = new MTFace3DPosture();
}
