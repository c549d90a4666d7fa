// Stand-in for the AR kernel's parameter control of a part (AR rendering is not rebuilt): it carries its type
// and flag; dispatch() has no native kernel to hand the value to.
package com.renvozo.mtlab.arkernelinterface.core.ParamControl;

public class ARKernelParamControlJNI {

    public static final int TYPE_SLIDER = 1;
    public static final int TYPE_COLOR = 4;

    private final int paramType;
    private final int paramFlag;
    private int dispatchCount;

    public ARKernelParamControlJNI(int paramType, int paramFlag) {
        this.paramType = paramType;
        this.paramFlag = paramFlag;
    }

    public int getParamType() {
        return paramType;
    }

    public int getParamFlag() {
        return paramFlag;
    }

    /** Hands the current value on; here it only counts, since no kernel reads it. */
    public void dispatch() {
        dispatchCount++;
    }

    public int getDispatchCount() {
        return dispatchCount;
    }
}
