// Stand-in for one part of an AR kernel configuration (AR rendering is not rebuilt): its type, custom name,
// layer, apply and visible switches and its parameter controls.
package com.renvozo.mtlab.arkernelinterface.core;

import com.renvozo.mtlab.arkernelinterface.core.ParamControl.ARKernelParamControlJNI;

public class ARKernelPartControlInterfaceJNI {

    private final int partType;
    private final String customName;
    private ARKernelParamControlJNI[] paramControls = new ARKernelParamControlJNI[0];
    private int layer;
    private boolean apply = true;
    private boolean visible = true;

    public ARKernelPartControlInterfaceJNI(int partType, String customName) {
        this.partType = partType;
        this.customName = customName == null ? "" : customName;
    }

    public int getPartType() {
        return partType;
    }

    public String getCustomName() {
        return customName;
    }

    public ARKernelParamControlJNI[] getParamControl() {
        return paramControls;
    }

    public void setParamControl(ARKernelParamControlJNI[] controls) {
        paramControls = controls == null ? new ARKernelParamControlJNI[0] : controls;
    }

    public int getPartControlLayer() {
        return layer;
    }

    public void setPartControlLayer(int layer) {
        this.layer = layer;
    }

    public boolean isApply() {
        return apply;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }

    public boolean getPartControlVisible() {
        return visible;
    }

    public void setPartControlVisible(boolean visible) {
        this.visible = visible;
    }
}
