// Stand-in for the vendor filter SDK's effect renderer (GL effects are not rebuilt): it keeps its strength and
// the hair mask texture; rendering hands the input texture on unchanged.
package com.renvozo.render;

import com.renvozo.core.MTFilterGLRender;

public class MTEffectRender extends MTFilterGLRender {

    private int hairTexture;

    /** The effect's strength, 0..1 (renamed setter). */
    public void a(float alpha) {
        this.alpha = alpha;
    }

    public void setHairTexture(int texture) {
        hairTexture = texture;
    }

    public int getHairTexture() {
        return hairTexture;
    }
}
