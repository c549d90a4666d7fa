// Stand-in for the 3D face mesh of the face reconstruction SDK (face kernels are not rebuilt): native pointers
// (0 = none) and counts.
package com.renvozo.libmt3dface.data;

public class MTFace3DMesh {
    public long ptrReconstructVertexs;
    public long ptrTextureCoordinates;
    public long ptrTriangleIndex;
    public long ptrVertexNormals;
    public int nVertex;
    public int nTriangle;
}
