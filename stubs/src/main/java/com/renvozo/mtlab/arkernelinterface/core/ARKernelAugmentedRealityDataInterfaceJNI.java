// Stand-in for the AR kernel's augmented-reality input (AR rendering is not rebuilt): it keeps the face meshes,
// their transforms and the camera state the app hands it.
package com.renvozo.mtlab.arkernelinterface.core;

import android.util.SparseArray;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class ARKernelAugmentedRealityDataInterfaceJNI {

    public static class FaceMesh {
        public FloatBuffer vertices;
        public FloatBuffer uvs;
        public FloatBuffer normals;
        public ShortBuffer indices;
        public float[] rotation;
        public float[] translation;
    }

    private int faceMeshCount;
    private final SparseArray<FaceMesh> meshes = new SparseArray<>();
    private int dataSourceType;
    private boolean frontCamera;
    private int deviceOrientationType;

    private FaceMesh mesh(int index) {
        FaceMesh mesh = meshes.get(index);
        if (mesh == null) {
            mesh = new FaceMesh();
            meshes.put(index, mesh);
        }
        return mesh;
    }

    public void setFaceMeshCount(int count) {
        faceMeshCount = count;
    }

    public int getFaceMeshCount() {
        return faceMeshCount;
    }

    public FaceMesh getFaceMesh(int index) {
        return meshes.get(index);
    }

    public void setFaceMeshData(int index, FloatBuffer vertices, FloatBuffer uvs, FloatBuffer normals, ShortBuffer indices) {
        FaceMesh mesh = mesh(index);
        mesh.vertices = vertices;
        mesh.uvs = uvs;
        mesh.normals = normals;
        mesh.indices = indices;
    }

    public void setFaceMeshTransformInfo(int index, float[] rotation, float[] translation) {
        FaceMesh mesh = mesh(index);
        mesh.rotation = rotation == null ? null : rotation.clone();
        mesh.translation = translation == null ? null : translation.clone();
    }

    public void setDataSourceType(int type) {
        dataSourceType = type;
    }

    public void setIsFrontCamera(boolean front) {
        frontCamera = front;
    }

    public void setDeviceOrientationType(int type) {
        deviceOrientationType = type;
    }

    public void reset() {
        faceMeshCount = 0;
        meshes.clear();
    }
}
