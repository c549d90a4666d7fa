// Stand-in for the 3D face reconstruction kernel (face kernels are not rebuilt): it "loads" the model when its
// files are there, keeps the faces handed in, and hands back empty reconstructions (no mesh, pointers 0).
package com.renvozo.libmt3dface;

import android.content.Context;

import com.renvozo.libmt3dface.data.MTFace3DReconstructData;
import com.renvozo.libmt3dface.data.MTFaceInfo;

import java.io.File;

public class MTFace3DInterface {

    private MTFaceInfo[] faces;

    public MTFace3DInterface(Context context) {
    }

    /** True when every model file exists. */
    public boolean LoadModelFromFile(String... paths) {
        for (String path : paths) {
            if (path == null || !new File(path).isFile()) {
                return false;
            }
        }
        return true;
    }

    public void FillFADataByFrame(MTFaceInfo[] faceInfos, int width, int height, boolean flipX) {
        faces = faceInfos;
    }

    public MTFace3DReconstructData Get3DRecontrctData(int faceIndex, int perspectType, int faceId, long timestamp,
                                                      boolean onlyPosture, boolean noFilter) {
        return new MTFace3DReconstructData();
    }

    /** Native pointers (0 = none): no kernel builds a mean face, face vertices or a projection here. */
    public long GetMeanFace() {
        return 0L;
    }

    public long GetNeuFace(int faceIndex) {
        return 0L;
    }

    public long GetPerspectMVP(int faceIndex, float fov, int type) {
        return 0L;
    }
}
