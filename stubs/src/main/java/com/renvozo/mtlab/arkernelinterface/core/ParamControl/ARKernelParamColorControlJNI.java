// Stand-in for the AR kernel's colour parameter (AR rendering is not rebuilt): the current RGBA value.
package com.renvozo.mtlab.arkernelinterface.core.ParamControl;

public class ARKernelParamColorControlJNI extends ARKernelParamControlJNI {

    private float[] rgba = {1f, 1f, 1f, 1f};

    public ARKernelParamColorControlJNI(int paramFlag) {
        super(TYPE_COLOR, paramFlag);
    }

    /** A copy of the current value, as the native getter hands back a new array. */
    public float[] getCurrentRGBAValue() {
        return rgba.clone();
    }

    public void setCurrentRGBAValue(float[] value) {
        if (value != null && value.length >= 4) {
            rgba = value.clone();
        }
    }
}
