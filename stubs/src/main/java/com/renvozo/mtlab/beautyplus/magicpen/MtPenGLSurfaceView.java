// Stand-in for the vendor's GL magic/mosaic pen view. The GL pen renderer is not rebuilt: the view is a
// plain GLSurfaceView that keeps the pen settings it is given.
package com.renvozo.mtlab.beautyplus.magicpen;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class MtPenGLSurfaceView extends GLSurfaceView {

    /** Kinds of mosaic pen; type is the value used in the pen xml. */
    public enum MosaicType {
        MOSAIC_VIVA(0), MOSAIC_IMAGE(1), MOSAIC_ALGORITHM(2), MOSAIC_ERASE(3), MOSAIC_TRANSPARENT_IMAGE(4);

        public final int type;

        MosaicType(int type) {
            this.type = type;
        }
    }

    public MtPenGLSurfaceView(Context context) {
        super(context);
    }

    public MtPenGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
