// Stand-in for the 2D face mesh of the face reconstruction SDK (face kernels are not rebuilt): native pointers
// (0 = none) and counts.
package com.renvozo.libmt3dface.data;

public class MTFace2DMesh {
    public long ptrVertexs;
    public long ptrTextureCoordinates;
    public long ptrTriangleIndex;
    public int nVertex;
    public int nTriangle;
}
