// Stand-in for a parsed AR kernel configuration (plist) (AR rendering is not rebuilt): its path, apply switch,
// part controls and state; nothing is drawn and no background music plays.
package com.renvozo.mtlab.arkernelinterface.core;

public class ARKernelPlistDataInterfaceJNI {
    private int bgmReplays;

    private final String path;
    private ARKernelPartControlInterfaceJNI[] partControls = new ARKernelPartControlInterfaceJNI[0];
    private boolean apply = true;
    private boolean prepared;

    public ARKernelPlistDataInterfaceJNI(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public ARKernelPartControlInterfaceJNI[] getPartControl() {
        return partControls;
    }

    public void setPartControl(ARKernelPartControlInterfaceJNI[] controls) {
        partControls = controls == null ? new ARKernelPartControlInterfaceJNI[0] : controls;
    }

    public void prepare() {
        prepared = true;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /** Puts every part back to applied and visible. */
    public void resetState() {
        for (ARKernelPartControlInterfaceJNI control : partControls) {
            control.setApply(true);
            control.setPartControlVisible(true);
        }
    }

    public boolean isApply() {
        return apply;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }

    public boolean hasBGM() {
        return false;
    }

    public void stopBGM() {
    }

    /** Restarts the material's state machine (as resetState). */
    public void controlResetState() {
        resetState();
    }

    /** Restarts the material's background music. */
    public void replayBGM() {
        bgmReplays++;
    }

    public int getBgmReplays() {
        return bgmReplays;
    }

    /** This configuration described as JSON: the plists it is made of (here the one at its path). */
    public String getPlistDataJSONBuffer() {
        try {
            return new org.json.JSONObject().put("plistArray",
                    new org.json.JSONArray().put(new org.json.JSONObject().put("path", getPath()))).toString();
        } catch (org.json.JSONException e) {
            return "{}";
        }
    }
}
