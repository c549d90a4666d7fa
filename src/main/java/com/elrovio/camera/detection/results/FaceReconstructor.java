/*
 * Builds 2D face meshes from tracked landmarks and loads them into two AR kernel reconstructor
 * interfaces, a main one and a background one. reconstructFromTrackResult takes the MTFaceData
 * path when that data is present and otherwise the FaceData path. Both paths flatten one face's
 * landmarks into a shared float array and ask MTFace2DInterface for a mesh in each requested mode.
 * applyMeshToReconstructor then copies the mesh handles into a reconstructor, which callers read
 * through the two getters.
 */
package com.elrovio.camera.detection.results;

import android.graphics.PointF;

import com.renvozo.core.types.FaceData;
import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.ext.MTFaceData;
import com.renvozo.libmt3dface.MTFace2DInterface;
import com.renvozo.libmt3dface.data.MTFace2DMesh;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelFace2DReconstructorInterfaceJNI;

import java.util.ArrayList;

import app.context.AppContextHolder;

public class FaceReconstructor {

    /**
     * Receives the MT_FACE_25D mesh, tagged with reconstructor type 0.
     */
    private ARKernelFace2DReconstructorInterfaceJNI mainReconstructor = new ARKernelFace2DReconstructorInterfaceJNI();
    /**
     * Receives the MT_FACE_2D_BACKGROUND mesh, tagged with reconstructor type 1.
     */
    private ARKernelFace2DReconstructorInterfaceJNI backgroundReconstructor = new ARKernelFace2DReconstructorInterfaceJNI();
    /**
     * One mesh builder serves both reconstructors and both input paths.
     */
    private final MTFace2DInterface face2DInterface = new MTFace2DInterface(AppContextHolder.getContext());
    /**
     * Reused landmark buffer holding x then y for each point; it is reallocated only when the
     * point count changes, and the two input paths share it.
     */
    private float[] landmarkPoints;

    /**
     * Returns false for a null result or when neither data form is set; MTFaceData wins when both
     * are set.
     */
    public boolean reconstructFromTrackResult(FaceTrackResult result, int imageWidth, int imageHeight, boolean reconstructMain, boolean reconstructBackground) {
        if (result == null) {
            return false;
        }
        if (result.getMtFaceData() != null) {
            return reconstructFromMTFaceData(result.getMtFaceData(), imageWidth, imageHeight, reconstructMain, reconstructBackground);
        } else {
            if (result.getFaceData() != null) {
                FaceData faceData;
                // With more than one face and a built face list, the face chosen by the result's
                // faceIndex is used; otherwise the whole FaceData is passed on and its face 0 is
                // reconstructed.
                if (result.getFaceCount() > 1 && result.hasFaceList()) {
                    faceData = result.getCurrentFaceData();
                } else {
                    faceData = result.getFaceData();
                }
                return reconstructFromFaceData(faceData, imageWidth, imageHeight, reconstructMain, reconstructBackground);
            }
        }

        return false;
    }

    public ARKernelFace2DReconstructorInterfaceJNI getMainReconstructor() {
        return mainReconstructor;
    }

    public boolean reconstructFromMTFaceData(MTFaceData faceData, int imageWidth, int imageHeight, boolean reconstructMain, boolean reconstructBackground) {
        // Returns false when no face is present; the two flags only choose which meshes get built,
        // so true comes back even when both are false.
        if (faceData != null && faceData.getFaceCounts() > 0) {

            // The long handle is passed to the JNI as is and never read here.
            long ptrStandardTexture = face2DInterface.GetStandVerts();
            // Only the first face's points are used, even when more faces are present.
            PointF[] facePoints = faceData.getFacePointsFirst();

            int pointSize = facePoints.length;
            if (this.landmarkPoints == null || this.landmarkPoints.length != pointSize * 2) {
                this.landmarkPoints = new float[pointSize * 2];
            }
            for (int i = 0; i < pointSize; i++) {
                // Points are multiplied by the image size; e.g. x 0.5 with width 720 gives 360.
                this.landmarkPoints[2 * i] = facePoints[i].x * imageWidth;
                this.landmarkPoints[2 * i + 1] = facePoints[i].y * imageHeight;
            }

            // Feature 0 supplies the pitch angle and face id sent with both meshes.
            MTFaceFeature mtFaceFeature = faceData.getFaceFeaturesOriginal().get(0);

            if (reconstructMain) {
                // Both modes use the same landmarks, pitch and face id; only the mode and the
                // target reconstructor differ.
                MTFace2DMesh face2DMesh = face2DInterface.GetFace2DMesh(this.landmarkPoints, imageWidth, imageHeight, mtFaceFeature.pitchAngle, MTFace2DInterface.Reconstruct2DMode.MT_FACE_25D);
                applyMeshToReconstructor(mainReconstructor, ptrStandardTexture, mtFaceFeature.ID, 0, face2DMesh);
            }

            if (reconstructBackground) {
                MTFace2DMesh backgroundFace2DMesh = face2DInterface.GetFace2DMesh(this.landmarkPoints, imageWidth, imageHeight, mtFaceFeature.pitchAngle, MTFace2DInterface.Reconstruct2DMode.MT_FACE_2D_BACKGROUND);
                applyMeshToReconstructor(backgroundReconstructor, ptrStandardTexture, mtFaceFeature.ID, 1, backgroundFace2DMesh);
            }


            return true;
        }
        return false;
    }

    public boolean reconstructFromFaceData(FaceData faceData, int imageWidth, int imageHeight, boolean reconstructMain, boolean reconstructBackground) {
        if (faceData != null && faceData.getFaceCount() > 0) {
            long ptrStandardTexture = face2DInterface.GetStandVerts();
            // Face 0's landmarks are copied unscaled, unlike the MTFaceData path, which multiplies
            // them by the image size.
            ArrayList<PointF> points = faceData.getFaceLandmark(0, 2);
            if (landmarkPoints == null || landmarkPoints.length != points.size() * 2) {
                this.landmarkPoints = new float[points.size() * 2];
            }
            for (int i = 0; i < points.size(); i++) {
                landmarkPoints[2 * i] = points.get(i).x;
                landmarkPoints[2 * i + 1] = points.get(i).y;
            }
            if (reconstructMain) {
                MTFace2DMesh face2DMesh = face2DInterface.GetFace2DMesh(this.landmarkPoints, imageWidth, imageHeight, faceData.getPitchAngle(0), MTFace2DInterface.Reconstruct2DMode.MT_FACE_25D);
                applyMeshToReconstructor(mainReconstructor, ptrStandardTexture, faceData.getFaceID(0), 0, face2DMesh);
            }

            if (reconstructBackground) {
                MTFace2DMesh boardFace2DMesh = face2DInterface.GetFace2DMesh(this.landmarkPoints, imageWidth, imageHeight, faceData.getPitchAngle(0), MTFace2DInterface.Reconstruct2DMode.MT_FACE_2D_BACKGROUND);
                applyMeshToReconstructor(backgroundReconstructor, ptrStandardTexture, faceData.getFaceID(0), 1, boardFace2DMesh);
            }

            return true;
        }
        return false;
    }

    /**
     * Writes one face into slot 0 on each call, replacing whatever that slot held; type is 0 for
     * the main mesh and 1 for the background mesh.
     */
    private void applyMeshToReconstructor(ARKernelFace2DReconstructorInterfaceJNI reconstructor, long ptrStandardTexture, int faceId, int type, MTFace2DMesh face2DMesh) {
        reconstructor.setFaceCount(1);
        reconstructor.setFace2DReconstructorType(type);
        reconstructor.setFaceID(0, faceId);
        // Vertex, texture coordinate and triangle index handles come from the mesh and go with the
        // nVertex and nTriangle counts set below.
        reconstructor.setReconstructVertexs(0, face2DMesh.ptrVertexs);
        reconstructor.setReconstructTextureCoordinates(0, face2DMesh.ptrTextureCoordinates);
        reconstructor.setReconstructStandTextureCoordinates(0, ptrStandardTexture);
        reconstructor.setVertexNum(0, face2DMesh.nVertex);
        reconstructor.setReconstructTriangleIndex(0, face2DMesh.ptrTriangleIndex);
        reconstructor.setTriangleNum(0, face2DMesh.nTriangle);
    }

    public ARKernelFace2DReconstructorInterfaceJNI getBackgroundReconstructor() {
        return backgroundReconstructor;
    }
}
