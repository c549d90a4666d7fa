// Stand-in for the AR kernel's slider parameter (AR rendering is not rebuilt): a default and a current value.
package com.renvozo.mtlab.arkernelinterface.core.ParamControl;

public class ARKernelParamSliderControlJNI extends ARKernelParamControlJNI {

    private final float defaultValue;
    private float currentValue;

    public ARKernelParamSliderControlJNI(int paramFlag, float defaultValue) {
        super(TYPE_SLIDER, paramFlag);
        this.defaultValue = defaultValue;
        this.currentValue = defaultValue;
    }

    public float getDefaultValue() {
        return defaultValue;
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(float value) {
        currentValue = value;
    }
}
