// Stand-in for the AR kernel's per-frame texture data (AR rendering is not rebuilt here): extra textures handed
// to the kernel by type; reset after each frame.
package com.renvozo.mtlab.arkernelinterface.core;

import android.util.SparseIntArray;

public class ARKernelTextureDataInterfaceJNI {
    private final SparseIntArray textures = new SparseIntArray();

    public void setTexture(int type, int textureId) {
        textures.put(type, textureId);
    }

    public int getTexture(int type) {
        return textures.get(type, 0);
    }

    public void reset() {
        textures.clear();
    }
}
