/*
 * Mutable holder that TouchListener fills for each event and passes to the TouchCallback methods,
 * whose receivers can rewrite any pair through the setters. Raw values are MotionEvent pixels and
 * scene values come from the base listener's conversion. GL values span -1 to 1 across the view at
 * scale 1 with no translation, with y pointing up.
 */
package com.elrovio.beautymain.opengl;

/**
 * 封装原始坐标、转换后的场景坐标以及GL坐标。
 */

public class TouchPoint {
    private float rawX;
    private float rawY;

    private float sceneX;
    private float sceneY;

    private float glX;
    private float glY;

    public TouchPoint(float rawX, float rawY, float sceneX, float sceneY, float glX, float glY) {
        this.rawX = rawX;
        this.rawY = rawY;
        this.sceneX = sceneX;
        this.sceneY = sceneY;
        this.glX = glX;
        this.glY = glY;
    }

    public float getGlX() {
        return glX;
    }

    public float getGlY() {
        return glY;
    }

    public float getSceneX() {
        return sceneX;
    }

    public float getSceneY() {
        return sceneY;
    }

    public float getRawX() {
        return rawX;
    }

    public float getRawY() {
        return rawY;
    }

    public void setGlX(float glX) {
        this.glX = glX;
    }

    public void setGlY(float glY) {
        this.glY = glY;
    }

    public void setSceneX(float sceneX) {
        this.sceneX = sceneX;
    }

    public void setSceneY(float sceneY) {
        this.sceneY = sceneY;
    }

    public void setRawX(float rawX) {
        this.rawX = rawX;
    }

    public void setRawY(float rawY) {
        this.rawY = rawY;
    }
}
