/*
 * One entry in MixImageStack's ordered history: either a stroke step held by the OpenGL stack,
 * with no model, or a native step with its description.
 */
package com.elrovio.beautymain.nativecontroller;

/**
 * 复合栈中的一步：OpenGL 涂抹步骤，或带描述的 native 步骤。
 */
public class MixImageStackModel {

    private final boolean glStep;
    private final ImageStackModel model;

    public MixImageStackModel(boolean glStep, ImageStackModel model) {
        this.glStep = glStep;
        this.model = model;
    }

    public boolean isGLStep() {
        return glStep;
    }

    public ImageStackModel getModel() {
        return model;
    }
}
