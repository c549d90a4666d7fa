// Stand-in for the AR kernel's 3D face reconstruction input (AR rendering is not rebuilt): it keeps whether
// face data was handed in and the counts; the native pointers are only stored.
package com.renvozo.mtlab.arkernelinterface.core;

public class ARKernelFace3DReconstructorInterfaceJNI {

    private int faceCount;
    private boolean withoutCache;
    private int faceId;
    private boolean hasData;
    private int triangleNum;
    private int triangleWithoutLips;
    private int vertexNum;
    private long vertexs;
    private long textureV1;
    private long textureV2;
    private long triangleIndex;
    private long normals;
    private long cameraParam;
    private long matToNdc;

    public void setFaceCount(int count) {
        faceCount = count;
    }

    public int getFaceCount() {
        return faceCount;
    }

    public void setIsWithoutCache(boolean withoutCache) {
        this.withoutCache = withoutCache;
    }

    public void setFaceID(int index, int id) {
        faceId = id;
    }

    public void setHasFace3DReconstructorData(int index, boolean hasData) {
        this.hasData = hasData;
    }

    public boolean hasFace3DReconstructorData(int index) {
        return hasData;
    }

    public void setMeshTriangleNum(int index, int count) {
        triangleNum = count;
    }

    public void setMeshTriangleWithoutLips(int index, int count) {
        triangleWithoutLips = count;
    }

    public void setMeshVertexNum(int index, int count) {
        vertexNum = count;
    }

    public void setReconstructVertexs(int index, long pointer) {
        vertexs = pointer;
    }

    public void setTextureCoordinatesV1(int index, long pointer) {
        textureV1 = pointer;
    }

    public void setTextureCoordinatesV2(int index, long pointer) {
        textureV2 = pointer;
    }

    public void setTriangleIndex(int index, long pointer) {
        triangleIndex = pointer;
    }

    public void setVertexNormals(int index, long pointer) {
        normals = pointer;
    }

    public void setCameraParam(int index, long pointer) {
        cameraParam = pointer;
    }

    public void setMatToNDC(int index, long pointer) {
        matToNdc = pointer;
    }
}
