// Stand-in for the face input of the face reconstruction SDK: id, size and the 106 landmarks (x, y pairs).
package com.renvozo.libmt3dface.data;

public class MTFaceInfo {
    public int FaceID;
    public int FaceWidth;
    public int FaceHeight;
    public float[] Face2DPoints;
}
