// Stand-in for the AR kernel's 2D face reconstruction input (AR rendering is not rebuilt): it keeps the values
// the app hands it for face 0.
package com.renvozo.mtlab.arkernelinterface.core;

public class ARKernelFace2DReconstructorInterfaceJNI {

    private int faceCount;
    private int type;
    private int faceId;
    private long vertexs;
    private long textureCoordinates;
    private long standTextureCoordinates;
    private long triangleIndex;
    private int vertexNum;
    private int triangleNum;

    public void setFaceCount(int count) {
        faceCount = count;
    }

    public int getFaceCount() {
        return faceCount;
    }

    public void setFace2DReconstructorType(int type) {
        this.type = type;
    }

    public void setFaceID(int index, int id) {
        faceId = id;
    }

    public int getFaceID(int index) {
        return faceId;
    }

    public void setReconstructVertexs(int index, long pointer) {
        vertexs = pointer;
    }

    public void setReconstructTextureCoordinates(int index, long pointer) {
        textureCoordinates = pointer;
    }

    public void setReconstructStandTextureCoordinates(int index, long pointer) {
        standTextureCoordinates = pointer;
    }

    public void setVertexNum(int index, int count) {
        vertexNum = count;
    }

    public void setReconstructTriangleIndex(int index, long pointer) {
        triangleIndex = pointer;
    }

    public void setTriangleNum(int index, int count) {
        triangleNum = count;
    }

    /** Clears the frame's reconstruction data. */
    public void reset() {
        faceCount = 0;
        faceId = 0;
        vertexs = 0;
        textureCoordinates = 0;
        standTextureCoordinates = 0;
        triangleIndex = 0;
        vertexNum = 0;
        triangleNum = 0;
    }
}
