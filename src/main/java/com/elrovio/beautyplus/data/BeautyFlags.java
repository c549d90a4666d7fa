/*
 * Holds mutable flags for beauty features and detection state, each with a plain getter and setter
 * and no checks between them. Face shaping starts off, body and skin start on, and ready, tracked,
 * locked, saved and dirty start false.
 */
package com.elrovio.beautyplus.data;

public class BeautyFlags {

    private boolean faceEnabled = false;  //美型

    /**
     * BeautyFaceAdapter.setConfig reads this as its bodyMode; false dims every adapter row except
     * type 4.
     */
    private boolean bodyEnabled = true;  //瘦身

    private boolean skinEnabled = true;  //美肤

    private boolean ready = false;


    private boolean tracked = false;  //是否识别到人脸

    /**
     * BeautyFaceAdapter.setConfig copies this into useAltProgress, which changes how type 12 rows
     * render and respond to clicks.
     */
    private boolean saved;   //美形数据是否被保存过

    public boolean isFaceEnabled() {
        return faceEnabled;
    }

    public boolean isBodyEnabled() {
        return bodyEnabled;
    }

    public boolean isSkinEnabled() {
        return skinEnabled;
    }

    public boolean isTracked() {
        return tracked;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public boolean isSaved() {
        return saved;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isLocked() {
        return locked;
    }


    private boolean locked = false;

    private boolean dirty;

    public void setFaceEnabled(boolean faceEnabled) {
        this.faceEnabled = faceEnabled;
    }

    public void setBodyEnabled(boolean bodyEnabled) {
        this.bodyEnabled = bodyEnabled;
    }

    public void setSkinEnabled(boolean skinEnabled) {
        this.skinEnabled = skinEnabled;
    }

    public void setTracked(boolean tracked) {
        this.tracked = tracked;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
