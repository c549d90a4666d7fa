/*
 * Gathers ARCore AugmentedFace meshes and poses and pushes them to the AR kernel JNI interface.
 * pushToJni sizes the per-face arrays to the current face list, stores each face's vertex, UV,
 * normal and index buffers, and packs its center pose into transformData. It then replays that
 * data into the JNI one face at a time. The public arrays are shared mutable state that every call
 * overwrites.
 */
package com.elrovio.camera.detection.results;

import com.google.ar.core.AugmentedFace;
import com.google.ar.core.Pose;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelAugmentedRealityDataInterfaceJNI;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.List;

public class FaceMeshBuffers {
    public FloatBuffer[] vertexBuffers;
    public FloatBuffer[] uvBuffers;
    public FloatBuffer[] normalBuffers;
    public ShortBuffer[] indexBuffers;

    public float[] transformData;
    public float[] rotationQuat;
    public float[] translationVec;

    private List<AugmentedFace> faces;
    /**
     * Starts at Integer.MIN_VALUE so the first pushToJni, even with zero faces, sees a mismatch
     * and allocates the arrays.
     */
    public int lastFaceCount = Integer.MIN_VALUE;

    public List<AugmentedFace> getFaces() {
        return faces;
    }

    public void setFaces(List<AugmentedFace> faces) {
        this.faces = faces;
    }

    public void pushToJni(ARKernelAugmentedRealityDataInterfaceJNI jni) {
        int currentCount = faces != null ? faces.size() : 0;
        // Arrays are reallocated only when the face count changes; with the same count the
        // previous arrays are reused and overwritten.
        if (lastFaceCount != currentCount) {
            // renew buffers
            vertexBuffers = new FloatBuffer[currentCount];
            uvBuffers = new FloatBuffer[currentCount];
            normalBuffers = new FloatBuffer[currentCount];
            indexBuffers = new ShortBuffer[currentCount];
            // Seven floats per face, quaternion then translation; e.g. two faces use 14 slots,
            // with face 1 starting at index 7.
            transformData = new float[currentCount * 7];
            // These two are single scratch arrays reused for every face, both when reading poses
            // and when handing values to the JNI.
            rotationQuat = new float[4];
            translationVec = new float[3];
        }
        lastFaceCount = currentCount;
        // The count reaches the JNI before any per-face data.
        jni.setFaceMeshCount(currentCount);
        if (faces != null && !faces.isEmpty()) {
            for (int i = 0; i < currentCount; i++) {
                AugmentedFace face = faces.get(i);
                vertexBuffers[i] = face.getMeshVertices();
                uvBuffers[i] = face.getMeshTextureCoordinates();
                normalBuffers[i] = face.getMeshNormals();
                indexBuffers[i] = face.getMeshTriangleIndices();

                Pose pose = face.getCenterPose();
                pose.getRotationQuaternion(rotationQuat, 0);
                pose.getTranslation(translationVec, 0);


                // per face: rotation quaternion (4), then translation (3)
                System.arraycopy(rotationQuat, 0, transformData, i * 7, 4);
                System.arraycopy(translationVec, 0, transformData, i * 7 + 4, 3);
            }
        }

        // lastFaceCount now equals currentCount, so with null or empty faces only the zero count
        // is sent and this loop does not run.
        for (int i = 0; i < lastFaceCount; i++) {
            jni.setFaceMeshData(i, vertexBuffers[i], uvBuffers[i], normalBuffers[i], indexBuffers[i]);

            rotationQuat[0] = transformData[i * 7];
            rotationQuat[1] = transformData[i * 7+1];
            rotationQuat[2] = transformData[i * 7+2];
            rotationQuat[3] = transformData[i * 7+3];

            translationVec[0] = transformData[i * 7+4];
            translationVec[1] = transformData[i * 7+5];
            translationVec[2] = transformData[i * 7+6];

            jni.setFaceMeshTransformInfo(i, rotationQuat, translationVec);
        }
    }
}
